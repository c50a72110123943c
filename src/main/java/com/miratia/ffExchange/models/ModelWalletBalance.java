/*
 * Maps the reply's result object onto the nested Result. Unknown fields are ignored at both
 * levels, so added server fields do not break parsing.
 */
package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of getWallet: the balance as integer text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelWalletBalance {
    /**
     * Null if the reply has no result object.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private String wallet;

        public String getWallet() {
            return wallet;
        }
    }
}
