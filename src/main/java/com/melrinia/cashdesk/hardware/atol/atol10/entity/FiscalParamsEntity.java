package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Only getters are exposed. Fields are never assigned here, so unset numbers read as 0 and unset
 * strings as null.
 */
public class FiscalParamsEntity {
    /**
     * Дата и время фискального документа
     */
    private String fiscalDocumentDateTime;
    /**
     * Фискальный номер документа: параметр тега 1040 ФФД
     */
    private int fiscalDocumentNumber;
    /**
     * Фискальный признак документа: параметр тега 1077 ФФД
     */
    private String fiscalDocumentSign;

    /**
     * Порядковый номер фискального документа
     */
    private int fiscalReceiptNumber;
    /**
     * Номер ФН
     */
    private String fnNumber;
    /**
     * Адрес сайта ФНС для проверки чека
     */
    private String fnsUrl;
    /**
     * Регистрационный номер ККТ
     */
    private String registrationNumber;
    /**
     * Номер смены ККТ
     */
    private int shiftNumber;
    /**
     * Сумма чека
     */
    private double total;

    public String getFiscalDocumentDateTime() {
        return fiscalDocumentDateTime;
    }

    public int getFiscalDocumentNumber() {
        return fiscalDocumentNumber;
    }

    public String getFiscalDocumentSign() {
        return fiscalDocumentSign;
    }

    public int getFiscalReceiptNumber() {
        return fiscalReceiptNumber;
    }

    public String getFnNumber() {
        return fnNumber;
    }

    public String getFnsUrl() {
        return fnsUrl;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public int getShiftNumber() {
        return shiftNumber;
    }

    public double getTotal() {
        return total;
    }
}
