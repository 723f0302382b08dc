/*
 * Holds a client's address, numeric id, name and personal account; the id getter falls back to the
 * account when no numeric id is set.
 */
package com.melrinia.cashdesk.client.bean.communal;

public class Client {

    private String address;
    private Long   id;
    private String name;
    private String personalAccount;

    public String getAddress() {
        return address;
    }

    /**
     * Example: id 42 yields "42"; with id null and personal account "A-7" it yields "A-7"; with
     * both null it yields null.
     */
    public String getId() {
        return id == null ? personalAccount : String.valueOf(id);
    }

    public String getName() {
        return name;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPersonalAccount(final String personalAccount) {
        this.personalAccount = personalAccount;
    }
}
