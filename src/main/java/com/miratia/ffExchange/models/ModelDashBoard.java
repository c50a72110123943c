package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of the three dashboard calls: the contact number and the bazaars (or time slots).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelDashBoard {
    private Result result;

    public Result getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        private String contact;
        private List<BazaarList> bazaarList;

        public String getContact() {
            return contact;
        }

        public List<BazaarList> getBazaarList() {
            return bazaarList;
        }
    }
}
