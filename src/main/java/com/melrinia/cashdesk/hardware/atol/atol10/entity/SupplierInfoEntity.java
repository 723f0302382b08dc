/*
 * Holds a supplier's phone numbers, name and tax number for a receipt item; fill it all at once
 * through the constructor, or field by field after the no-argument one.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

/**
 * Атрибуты для поставщика
 */
public class SupplierInfoEntity {
    /**
     * Массив телефонов поставщика
     */
    private String[] phones;
    /**
     * Имя поставщика
     */
    private String name;
    /**
     * ИНН поставщика
     */
    private String vatin;

    /**
     * The array reference is stored as given, so later changes to the caller's array show up here.
     */
    public SupplierInfoEntity(String[] phones, String name, String vatin) {
        this.phones = phones;
        this.name = name;
        this.vatin = vatin;
    }

    public String getName() {
        return name;
    }

    public String[] getPhones() {
        return phones;
    }

    public String getVatin() {
        return vatin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhones(String[] phones) {
        this.phones = phones;
    }

    public void setVatin(String vatin) {
        this.vatin = vatin;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public SupplierInfoEntity(){
    }
}
