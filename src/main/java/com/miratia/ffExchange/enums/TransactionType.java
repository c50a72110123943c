package com.miratia.ffExchange.enums;

/**
 * Kinds of fund request; the id is the requestType the app posts to fundRequest.
 */
public enum TransactionType {
    ADD("1"), WITHDRAW("2");

    private final String id;

    TransactionType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
