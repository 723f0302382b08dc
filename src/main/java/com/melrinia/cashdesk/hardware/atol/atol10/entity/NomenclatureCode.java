/*
 * Holds a nomenclature code as type, gtin and serial strings, alongside four public string
 * constants naming product categories.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class NomenclatureCode {
    /**
     * Коды маркировки
     */
    public static final String FURS = "furs";

    public static final String MEDICINES = "medicines";

    public static final String SHOES = "shoes";

    public static final String TOBACCO = "tobacco";

    /**
     * Тип кода маркировки
     */
    private String type;
    private String gtin;
    private String serial;

    /**
     * type is assigned only here. Unlike gtin and serial, it has no getter or setter, so it cannot
     * be read or changed after construction.
     */
    public NomenclatureCode(String type, String gtin, String serial) {
        this.type = type;
        this.gtin = gtin;
        this.serial = serial;
    }

    public String getGtin() {
        return gtin;
    }

    public String getSerial() {
        return serial;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
