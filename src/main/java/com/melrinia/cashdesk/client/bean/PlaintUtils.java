package com.melrinia.cashdesk.client.bean;

public final class PlaintUtils {

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    private PlaintUtils() {
    }
}
