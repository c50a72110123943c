package com.miratia.ffExchange.models;

import java.util.Date;

/**
 * An entry of the bid date spinner: the date and its label, which toString gives to the list.
 */
public class BidDate {
    private final String label;
    private final Date date;

    public BidDate(String label, Date date) {
        this.label = label;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return label;
    }
}
