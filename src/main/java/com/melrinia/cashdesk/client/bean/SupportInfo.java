/*
 * Holds support contact details: a phone number and an organization's name and description, all
 * plain strings. They are filled through setters or through the three-argument constructor.
 */
package com.melrinia.cashdesk.client.bean;

public class SupportInfo {

    private String phone;
    private String organizationName;
    private String organizationDescription;

    public SupportInfo() {
    }

    public String getOrganizationDescription() {
        return organizationDescription;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setOrganizationDescription(String organizationDescription) {
        this.organizationDescription = organizationDescription;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Arguments come in field order: phone, name, description. Nothing is validated or trimmed.
     */
    public SupportInfo(String phone, String organizationName, String organizationDescription) {
        this.phone = phone;
        this.organizationName = organizationName;
        this.organizationDescription = organizationDescription;
    }
}
