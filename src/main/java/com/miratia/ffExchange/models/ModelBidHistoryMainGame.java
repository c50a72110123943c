package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of the main and jackpot win histories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelBidHistoryMainGame {
    private List<ModelWinHistoryResultMainGame> result;

    public List<ModelWinHistoryResultMainGame> getResult() {
        return result;
    }
}
