package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Информация о ККТ
 */
public class KktInfoEntity {

    /**
     * Версия прошивки и версия ФФД ФН
     */
    private String firmwareVersion;

    /**
     * Модель ККТ
     */
    private int model;

    /**
     * Строковое название модели ККТ
     */
    private String modelName;

    /**
     * Количество символов в строке, печатаемой на кассовой ленте
     */
    private int receiptLineLength;

    /**
     * Количество пикселей в строке, печатаемой на кассовой ленте
     */
    private int receiptLineLengthPix;

    /**
     * Серийный номер ККТ
     */
    private String serial;

    /**
     * Only getters are exposed. Model and line lengths are ints, so unset values read as 0 and
     * unset strings as null.
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    /**
     * Counts characters; receiptLineLengthPix counts pixels. Do not mix the two when laying out
     * text.
     */
    public int getReceiptLineLength() {
        return receiptLineLength;
    }

    public int getReceiptLineLengthPix() {
        return receiptLineLengthPix;
    }

    public String getSerial() {
        return serial;
    }
}
