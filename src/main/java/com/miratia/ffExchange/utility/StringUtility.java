package com.miratia.ffExchange.utility;

public class StringUtility {

    /**
     * True for text that is neither null nor empty after trimming.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
