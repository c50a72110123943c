package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of a point transfer: code 200 when the points moved, and the server's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelPointTransferResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
