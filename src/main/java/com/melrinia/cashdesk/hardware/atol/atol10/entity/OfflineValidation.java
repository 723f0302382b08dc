package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Результат проверки наличия маркируемого товара в базе маркированного товара WC
 * Автономный режим. Отсутствует в ответе при пробитии в онлайн-режиме, может отсутствовать при ошибке
 */
public class OfflineValidation {
    /**
     * Код ошибки при проверки товара в базе
     */
    private String fmCheckErrorReason;
    /**
     * Признак проверки статуса маркированного товара в базе WC
     */
    private boolean fmCheck;
    /**
     * Результат проверки статуса маркированного товара в базе WC
     * true - проверка пройдена успешно (маркированный товар активен или перемаркирован)
     * false - не удалось выполнить проверку (ошибка проверки, нет связи с ресурсом и пр.)
     */
    private boolean fmCheckResult;

    /**
     * Can be null, since the field has no default and no setter.
     */
    public String getFmCheckErrorReason() {
        return fmCheckErrorReason;
    }

    /**
     * Read this before isFmCheckResult: when unset, the primitive result is false and looks like a
     * failed check.
     */
    public boolean isFmCheck() {
        return fmCheck;
    }

    public boolean isFmCheckResult() {
        return fmCheckResult;
    }
}
