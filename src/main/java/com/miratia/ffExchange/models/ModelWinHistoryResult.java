/*
 * Jackson fills each field from the JSON property of the same name through its getter. Every
 * value, amounts included, stays text, so callers parse numbers themselves.
 */
package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A bid history row. The date is "yyyy-MM-dd" and bazaarType "1" is the open session.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelWinHistoryResult {
    private String date;
    private String bazaarName;
    /**
     * Jackson turns a JSON number into this String. A comparison with "1" therefore works whether
     * the server sends 1 or "1".
     */
    private String bazaarType;
    private String gameName;
    private String number;
    private String bidAmount;
    private String afterBidWallet;

    public String getDate() {
        return date;
    }

    public String getBazaarName() {
        return bazaarName;
    }

    public String getBazaarType() {
        return bazaarType;
    }

    public String getGameName() {
        return gameName;
    }

    public String getNumber() {
        return number;
    }

    public String getBidAmount() {
        return bidAmount;
    }

    public String getAfterBidWallet() {
        return afterBidWallet;
    }
}
