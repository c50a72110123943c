package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the UPI data call: the payee that UPI add-fund payments go to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelUpiData {
    private Result result;

    public Result getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private String payeeName;
        private String payeeVpa;

        public String getPayeeName() {
            return payeeName;
        }

        public String getPayeeVpa() {
            return payeeVpa;
        }
    }
}
