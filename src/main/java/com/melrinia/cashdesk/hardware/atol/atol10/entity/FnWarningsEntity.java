package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Each flag is a boxed Boolean and may be null. Using one directly in a condition then throws
 * NullPointerException.
 */
public class FnWarningsEntity {

    // Критическая ошибка ФН
    private Boolean criticalError;

    // Переполнение памяти ФН
    private Boolean memoryOverflow;

    // Требуется приступить к смене ФН или закончился ресурс
    private Boolean needReplacement;

    // Превышено время ожидания по сети от ОФД
    private Boolean ofdTimeout;

    // В ФН закончился ресурс
    private Boolean resourceExhausted;

    public Boolean getCriticalError() {
        return criticalError;
    }

    public Boolean getMemoryOverflow() {
        return memoryOverflow;
    }

    public Boolean getNeedReplacement() {
        return needReplacement;
    }

    public Boolean getOfdTimeout() {
        return ofdTimeout;
    }

    public Boolean getResourceExhausted() {
        return resourceExhausted;
    }
}
