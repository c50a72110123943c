package com.miratia.ffExchange.enums;

/**
 * The sections of the bank detail screen; the id is the requestType that profileUpdate is sent.
 */
public enum ProfileUpdateType {
    ADDRESS("1"), BANK("2"), PAYTM("3"), GOOGLEPAY("4"), PHONEPE("5");

    private final String id;

    ProfileUpdateType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
