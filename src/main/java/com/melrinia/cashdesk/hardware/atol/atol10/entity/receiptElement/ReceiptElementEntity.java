package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

/**
 * Общий класс для всех элементов чека.
 */
public abstract class ReceiptElementEntity {
    /**
     * Тип элемента. Возможные значения: text, barcode, position, userAttribute, payment
     */
    protected String type;

    /**
     * Each subclass shown passes its own fixed tag here.
     */
    protected ReceiptElementEntity(String type) {
        this.type = type;
    }
}
