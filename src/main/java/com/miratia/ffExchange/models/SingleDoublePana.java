package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A number a game offers, with the pannas grouped under it (ank) for the panna games. The selected
 * ids are set on the screen for the number the user typed. toString gives the number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleDoublePana {
    private String number;
    private String singleNumberId;
    private List<Ank> ank;
    private String selectedAnkId;
    private String selectedOpenAnkId;
    private String selectedCloseAnkId;

    public String getNumber() {
        return number;
    }

    public String getSingleNumberId() {
        return singleNumberId;
    }

    public List<Ank> getAnk() {
        return ank;
    }

    public String getSelectedAnkId() {
        return selectedAnkId;
    }

    public void setSelectedAnkId(String selectedAnkId) {
        this.selectedAnkId = selectedAnkId;
    }

    public String getSelectedOpenAnkId() {
        return selectedOpenAnkId;
    }

    public void setSelectedOpenAnkId(String selectedOpenAnkId) {
        this.selectedOpenAnkId = selectedOpenAnkId;
    }

    public String getSelectedCloseAnkId() {
        return selectedCloseAnkId;
    }

    public void setSelectedCloseAnkId(String selectedCloseAnkId) {
        this.selectedCloseAnkId = selectedCloseAnkId;
    }

    @Override
    public String toString() {
        return number;
    }
}
