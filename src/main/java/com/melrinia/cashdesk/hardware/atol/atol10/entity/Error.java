package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Only getters are exposed and nothing here assigns the fields, so unset ones read as null.
 */
public class Error {
    /**
     * Числовой код ошибки
     */
    private Long code;

    /**
     * Текстовое сообщение с описанием ошибки.
     */
    private String description;

    /**
     * Общий текст ошибки
     */
    private String error;

    public Long getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getError() {
        return error;
    }

}
