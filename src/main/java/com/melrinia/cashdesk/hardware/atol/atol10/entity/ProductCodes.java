package com.melrinia.cashdesk.hardware.atol.atol10.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Only setters exist; any field not set stays null. The shortCode field is written to JSON under
 * the key "short", which is a Java keyword and cannot be a field name.
 */
public class ProductCodes {
    /**
     * Код товара Массив значений шт.
     */
    private String[] codes;
    /**
     * GS1. Код товара. GTIN, 3-й группы, EAN-13
     */
    private String ean13;
    /**
     * GS1. Код товара. GTIN, 3-й группы, EAN-8
     */
    private String ean8;
    /**
     * GS1. Код Росалког"GTIN, 2-й группы, Росалког, код Росалкогольрегулирования + 14 цифр+GS+ID кода
     */
    private String egais20;
    /**
     * GS1. Код товара. GTIN, 3-й группы. ЕГАИС 3.0
     */
    private String egais30;
    private String f1;
    private String f2;
    private String f3;
    private String f4;
    private String f5;
    private String f6;
    /**
     * Код FURS - кассовый центр (сброс)
     */
    private String furs;
    /**
     * GS1 – универсальный. GTIN, 4-й группы, ИП, код ИП (2 цифры) + 13 цифр + GS + ID кода + код проверки цифровой
     * подписи (до 44 знаков)
     */
    private String gs10;
    /**
     * GS1 – универсальный. GTIN, 4-й группы, код маркировки товара средствами идентификации с кодом проверки с длиной
     * до 32 знаков
     */
    private String gs1m;
    /**
     * Неразрушаемый идентификатор логистической единицы
     */
    private String itf14;
    /**
     * Короткий штрихкод, используемый в качестве артикула и тд.
     */
    @SerializedName("short")
    private String shortCode;
    /**
     * Другой тип баркода.
     */
    private String undefined;

    /**
     * The array is stored by reference, not copied.
     */
    public void setCodes(String[] codes) {
        this.codes = codes;
    }

    public void setEan13(String ean13) {
        this.ean13 = ean13;
    }

    public void setEan8(String ean8) {
        this.ean8 = ean8;
    }

    public void setEgais20(String egais20) {
        this.egais20 = egais20;
    }

    public void setEgais30(String egais30) {
        this.egais30 = egais30;
    }

    public void setF1(String f1) {
        this.f1 = f1;
    }

    public void setF2(String f2) {
        this.f2 = f2;
    }

    public void setF3(String f3) {
        this.f3 = f3;
    }

    public void setF4(String f4) {
        this.f4 = f4;
    }

    public void setF5(String f5) {
        this.f5 = f5;
    }

    public void setF6(String f6) {
        this.f6 = f6;
    }

    public void setFurs(String furs) {
        this.furs = furs;
    }

    public void setGs10(String gs10) {
        this.gs10 = gs10;
    }

    public void setGs1m(String gs1m) {
        this.gs1m = gs1m;
    }

    public void setItf14(String itf14) {
        this.itf14 = itf14;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setUndefined(String undefined) {
        this.undefined = undefined;
    }
}
