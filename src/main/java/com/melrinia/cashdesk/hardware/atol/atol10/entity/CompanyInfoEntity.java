/*
 * Holds one company email string, set only in the constructor and read through getEmail.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class CompanyInfoEntity {

    private String email;

    public CompanyInfoEntity(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
