package com.melrinia.cashdesk.client.bean;

public final class EnumUtils {

    public static <T extends EnumCode> T fromCode(int code, T[] values) {
        return fromCode(code, values, null);
    }

    /**
     * The constant with the given code; an unknown code throws IllegalArgumentException whose
     * message names the kind of value (errMsgType) when given.
     */
    public static <T extends EnumCode> T fromCode(int code, T[] values, String errMsgType) {
        for (T value : values) {
            if (value.getCode() == code) {
                return value;
            }
        }
        throw new IllegalArgumentException(errMsgType == null
                ? "Неизвестный код: " + code
                : "Неизвестный код " + errMsgType + ": " + code);
    }

    private EnumUtils() {
    }
}
