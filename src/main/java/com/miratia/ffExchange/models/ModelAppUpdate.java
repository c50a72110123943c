package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Reply of the version check: a list whose first entry holds the current app version.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelAppUpdate {
    private List<ResultAppUpdate> result;

    public List<ResultAppUpdate> getResult() {
        return result;
    }
}
