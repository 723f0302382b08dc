package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class KktStateEntity {

    /**
     * Текущая дата и время на ККТ
     */
    private String currentDateTime;

    /**
     * Информация о смене ККТ. Раздел содержит следующие текстовые значения:
     * opened - смена открыта;
     * expired - смена не закрыта более 24 часов;
     * closed - смена закрыта.
     */
    private String shift;

    /**
     * Признак блокировки ККТ
     */
    private boolean blocked;

    /**
     * Признак открытого корпуса
     */
    private boolean coverOpened;

    /**
     * Признак фискализации ККТ
     */
    private boolean fiscal;

    /**
     * Признак фискализации ФН
     */
    private boolean fnFiscal;

    /**
     * Признак наличия ФН
     */
    private boolean fnPresent;
    /**
     * Признак наличия бумаги
     */
    private boolean paperPresent;

    /**
     * Kept as device-formatted text and not parsed into a date type.
     */
    public String getCurrentDateTime() {
        return currentDateTime;
    }

    /**
     * Raw text rather than an enum, so compare it with equals. It reads as null when unset.
     */
    public String getShift() {
        return shift;
    }

    /**
     * Unset flags read as false, so a missing state looks like "not blocked" or "no paper".
     */
    public boolean isBlocked() {
        return blocked;
    }

    public boolean isCoverOpened() {
        return coverOpened;
    }

    public boolean isFiscal() {
        return fiscal;
    }

    public boolean isFnFiscal() {
        return fnFiscal;
    }

    public boolean isFnPresent() {
        return fnPresent;
    }

    public boolean isPaperPresent() {
        return paperPresent;
    }
}
