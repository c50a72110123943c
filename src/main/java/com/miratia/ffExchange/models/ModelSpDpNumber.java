package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of the SP/DP motor combination calls: the pannas made from the typed digits.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelSpDpNumber {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private String number;

        public String getNumber() {
            return number;
        }
    }
}
