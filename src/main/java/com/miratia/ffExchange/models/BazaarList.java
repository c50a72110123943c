package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A bazaar (or a starline/jackpot time slot) of a dashboard list. Serializable, because it travels
 * to the game screens as the "bazar" extra. Status 1 is open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BazaarList implements Serializable {
    private String id;
    private String bazaarName;
    private String openTime;
    private String closeTime;
    private String bazzarResult;
    private int bazaarStatus;

    public String getId() {
        return id;
    }

    public String getBazaarName() {
        return bazaarName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getBazzarResult() {
        return bazzarResult;
    }

    public int getBazaarStatus() {
        return bazaarStatus;
    }
}
