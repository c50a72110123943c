package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the user search by mobile: code 200 with the user found, or the server's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelSearchUser {
    private int code;
    private String message;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private String id;
        private String fullName;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }
    }
}
