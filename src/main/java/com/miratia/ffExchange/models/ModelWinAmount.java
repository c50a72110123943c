package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of getWinData: the user's total winnings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelWinAmount {
    private String result;

    public String getResult() {
        return result;
    }
}
