/*
 * Mutable holder for buyer details on a receipt, all kept as strings: address, birth date,
 * citizenship, contact, identity document, name and taxpayer number. setEmailOrPhone, setName and
 * setVatin return this so they can be chained, while the other setters return void.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class ClientInfoEntity {

    private String address;
    private String birthDate;
    private String citizenship;
    private String emailOrPhone;
    private String identityDocumentCode;
    private String identityDocumentData;
    private String name;
    private String vatin;

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getEmailOrPhone() {
        return emailOrPhone;
    }

    public String getIdentityDocumentCode() {
        return identityDocumentCode;
    }

    public String getIdentityDocumentData() {
        return identityDocumentData;
    }

    public String getName() {
        return name;
    }

    public String getVatin() {
        return vatin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public ClientInfoEntity setEmailOrPhone(String emailOrPhone) {
        // Добавляем '+' если пришел номер телефона
        this.emailOrPhone = emailOrPhone != null && emailOrPhone.matches("^\\d+$") ? "+" + emailOrPhone : emailOrPhone;

        return this;
    }

    public void setIdentityDocumentCode(String identityDocumentCode) {
        this.identityDocumentCode = identityDocumentCode;
    }

    public void setIdentityDocumentData(String identityDocumentData) {
        this.identityDocumentData = identityDocumentData;
    }

    public ClientInfoEntity setName(String name) {
        this.name = name;

        return this;
    }

    public ClientInfoEntity setVatin(String vatin) {
        this.vatin = vatin;

        return this;
    }
}
