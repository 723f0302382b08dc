/*
 * Plain holder for seven string parameters: organisation name and address, physical address,
 * sender e-mail, FNS server address, cashier tax id and vending serial. An instance can be created
 * empty and filled through the setters, or filled all at once through the seven-argument
 * constructor.
 */
package com.melrinia.cashdesk.mobile.models;

public class KktParametersInfo {
    private String orgName;
    private String orgAddress;
    private String physicalAddress;
    private String senderEmail;
    private String fnsServerAddress;
    private String cashierTaxId;
    private String vendingSerial;

    /**
     * Kept alongside the full constructor so an instance can be created empty and filled field by
     * field.
     */
    public KktParametersInfo() {
    }

    public String getCashierTaxId() {
        return cashierTaxId;
    }

    public String getFnsServerAddress() {
        return fnsServerAddress;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getVendingSerial() {
        return vendingSerial;
    }

    public void setCashierTaxId(String cashierTaxId) {
        this.cashierTaxId = cashierTaxId;
    }

    public void setFnsServerAddress(String fnsServerAddress) {
        this.fnsServerAddress = fnsServerAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setVendingSerial(String vendingSerial) {
        this.vendingSerial = vendingSerial;
    }

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles. The order is
     * orgName, orgAddress, physicalAddress, senderEmail, fnsServerAddress, cashierTaxId,
     * vendingSerial.
     */
    public KktParametersInfo(String orgName, String orgAddress, String physicalAddress, String senderEmail, String fnsServerAddress, String cashierTaxId, String vendingSerial) {
        this.orgName = orgName;
        this.orgAddress = orgAddress;
        this.physicalAddress = physicalAddress;
        this.senderEmail = senderEmail;
        this.fnsServerAddress = fnsServerAddress;
        this.cashierTaxId = cashierTaxId;
        this.vendingSerial = vendingSerial;
    }
}
