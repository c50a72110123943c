package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of the starline bid and win histories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelBidHistoryWinStar1 {
    private List<ModelResultWinHistoryWinStar> result;

    public List<ModelResultWinHistoryWinStar> getResult() {
        return result;
    }
}
