/*
 * One entry of the version check reply. appVer is the version as text, and it is null when the
 * entry has no such field.
 */
package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultAppUpdate {
    private String appVer;

    public String getAppVer() {
        return appVer;
    }
}
