package com.melrinia.cashdesk.hardware.atol.atol10.typeEnums;

/**
 * Barcode kinds the printer draws, named as in the JSON tasks.
 */
public enum BarcodeType {
    EAN8("EAN8"),
    EAN13("EAN13"),
    UPCA("UPCA"),
    UPCE("UPCE"),
    CODE39("CODE39"),
    CODE93("CODE93"),
    CODE128("CODE128"),
    ITF("ITF"),
    QR("QR"),
    PDF417("PDF417");

    private String strBarcodeType;

    private BarcodeType(String strBarcodeType) {
        this.strBarcodeType = strBarcodeType;
    }

    public String getStrBarcodeType() {
        return strBarcodeType;
    }

    /**
     * The constant whose string is given, or null when none matches.
     */
    public static BarcodeType fromString(String strBarcodeType) {
        for (BarcodeType type : values()) {
            if (type.strBarcodeType.equals(strBarcodeType)) {
                return type;
            }
        }
        return null;
    }
}
