/*
 * Mutable holder for a money-transfer operator's address, name, phone list and taxpayer number.
 * The constructor takes phones first, then name, address and vatin, an order that differs from the
 * field declarations, so positional arguments must follow it. The phones array is stored and
 * returned by reference.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class MoneyTransferOperator {

    private String address;
    private String name;
    private String[] phones;
    private String vatin;

    public MoneyTransferOperator(String[] phones, String name, String address, String vatin) {
        this.phones = phones;
        this.name = name;
        this.address = address;
        this.vatin = vatin;
    }

    public MoneyTransferOperator() {
    }

    public String getAddress() {
        return address;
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

    public void setAddress(String address) {
        this.address = address;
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
}
