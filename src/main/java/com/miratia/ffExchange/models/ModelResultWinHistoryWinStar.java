package com.miratia.ffExchange.models;

/**
 * A starline bid or win history row, which names the time slot instead of the session.
 */
public class ModelResultWinHistoryWinStar extends ModelWinHistoryResultMainGame {
    private String bazaarTime;

    public String getBazaarTime() {
        return bazaarTime;
    }
}
