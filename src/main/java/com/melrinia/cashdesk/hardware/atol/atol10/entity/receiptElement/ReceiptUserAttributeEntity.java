package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

/**
 * Дополнительный реквизит чека. Может быть несколько,
 * соответственно может быть несколько объектов типа userAttribute.
 */
public class ReceiptUserAttributeEntity extends ReceiptElementEntity {

    public static final String USER_ATTRIBUTE = "userAttribute";

    /** Имя атрибута. */
    private String name;
    /** Значение атрибута. */
    private String value;

    /**
     * Name and value are stored as given. A receipt may hold several of these elements.
     */
    public ReceiptUserAttributeEntity(String name, String value) {
        super(USER_ATTRIBUTE);
        this.name = name;
        this.value = value;
    }
}
