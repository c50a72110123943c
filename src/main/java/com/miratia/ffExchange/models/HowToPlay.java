/*
 * Holds the how-to-play text and its list of links as the reply gives them. Unknown JSON fields
 * are skipped.
 */
package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HowToPlay {
    private String playDetail;
    private List<String> links;

    public String getPlayDetail() {
        return playDetail;
    }

    public List<String> getLinks() {
        return links;
    }
}
