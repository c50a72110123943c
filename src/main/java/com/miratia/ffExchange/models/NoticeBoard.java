/*
 * Holds the notice board's contact, boardHeading, forNotice and forWithdrow texts. Jackson fills
 * them from JSON; any the reply lacks stay null.
 */
package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeBoard {
    private String contact;
    private String boardHeading;
    private String forNotice;
    private String forWithdrow;

    public String getContact() {
        return contact;
    }

    public String getBoardHeading() {
        return boardHeading;
    }

    public String getForNotice() {
        return forNotice;
    }

    public String getForWithdrow() {
        return forWithdrow;
    }
}
