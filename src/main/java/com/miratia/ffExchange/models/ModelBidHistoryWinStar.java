package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of the main and jackpot bid histories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelBidHistoryWinStar {
    private List<ModelWinHistoryResult> result;

    public List<ModelWinHistoryResult> getResult() {
        return result;
    }
}
