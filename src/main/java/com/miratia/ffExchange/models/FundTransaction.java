package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One add or withdraw fund request of the user. requestType holds a TransactionType id and status
 * is "0" pending or "1" completed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FundTransaction {
    private String date;
    private String requestType;
    private String amount;
    private String status;

    public String getDate() {
        return date;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
