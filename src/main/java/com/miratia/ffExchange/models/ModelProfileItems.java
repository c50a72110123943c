package com.miratia.ffExchange.models;

/**
 * An entry of the profile menu: its icon (a drawable resource) and title.
 */
public class ModelProfileItems {
    private final int icon;
    private final String title;

    public ModelProfileItems(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
