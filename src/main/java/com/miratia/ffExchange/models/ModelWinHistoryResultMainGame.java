package com.miratia.ffExchange.models;

/**
 * A win history row: the bid row with the amount won and the wallet after the win.
 */
public class ModelWinHistoryResultMainGame extends ModelWinHistoryResult {
    private String afterWinWallet;
    private String winAmount;

    public String getAfterWinWallet() {
        return afterWinWallet;
    }

    public String getWinAmount() {
        return winAmount;
    }
}
