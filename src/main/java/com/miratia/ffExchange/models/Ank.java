package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One number a game offers (a digit or a panna) with the server's id for it. toString gives the
 * number, which is what the suggestion lists show and what the typed text is compared with.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Ank {
    private String number;
    private String numberId;

    public String getNumber() {
        return number;
    }

    public String getNumberId() {
        return numberId;
    }

    @Override
    public String toString() {
        return number;
    }
}
