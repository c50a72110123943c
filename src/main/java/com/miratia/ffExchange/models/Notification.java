package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A notification sent to the user, as the alerts list shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification {
    private String title;
    private String message;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
