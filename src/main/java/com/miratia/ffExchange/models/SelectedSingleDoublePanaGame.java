/*
 * A plain mutable holder with no equals or hashCode. The screen fills it through the setters while
 * adding a bid, and reads open, point and the three ids back when the bids are sent.
 */
package com.miratia.ffExchange.models;

/**
 * A bid row the user has added on a bid screen, before it is sent. Rows are removed by identity.
 */
public class SelectedSingleDoublePanaGame {
    private int id;
    private String open;
    private String close;
    /**
     * Held as text as typed, so any sum or check of the amount needs a parse first.
     */
    private String point;
    /**
     * parentId, ankId and closeAnkId are ids kept as strings, the same type in which
     * SingleDoublePana and Ank carry their ids.
     */
    private String parentId;
    private String ankId;
    private String closeAnkId;

    public void setId(int id) {
        this.id = id;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getAnkId() {
        return ankId;
    }

    public void setAnkId(String ankId) {
        this.ankId = ankId;
    }

    public String getCloseAnkId() {
        return closeAnkId;
    }

    public void setCloseAnkId(String closeAnkId) {
        this.closeAnkId = closeAnkId;
    }
}
