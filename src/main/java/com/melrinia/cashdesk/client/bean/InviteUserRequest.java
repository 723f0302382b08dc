/*
 * Carries the data for inviting a user: phone number, organization, a set of trade object ids, a
 * role name with a BigInteger permission value, and a position. It can be filled through the
 * six-argument constructor or through the no-argument constructor and setters; neither path checks
 * any value.
 */
package com.melrinia.cashdesk.client.bean;

import java.math.BigInteger;
import java.util.Set;

public class InviteUserRequest {
    private String phoneNumber;
    private String organizationId;
    /**
     * The set is stored as passed, so later changes the caller makes to it show through this
     * object.
     */
    private Set<String> tradeObjectsIds;
    private String role;
    private BigInteger rolePerms;
    private String position;

    public InviteUserRequest() {

    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPosition() {
        return position;
    }

    public BigInteger getRolePerms() {
        return rolePerms;
    }

    public Set<String> getTradeObjectsIds() {
        return tradeObjectsIds;
    }

    /**
     * The role field is exposed as userRole, so tools that go through accessors see the property
     * userRole, while field-based ones see role.
     */
    public String getUserRole() {
        return role;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRolePerms(BigInteger rolePerms) {
        this.rolePerms = rolePerms;
    }

    public void setTradeObjectsIds(Set<String> tradeObjectsIds) {
        this.tradeObjectsIds = tradeObjectsIds;
    }

    public void setUserRole(String role) {
        this.role = role;
    }

    public InviteUserRequest(String phoneNumber, String organizationId, Set<String> tradeObjectsIds, String role,
            BigInteger rolePerms, String position) {
        this.phoneNumber = phoneNumber;
        this.organizationId = organizationId;
        this.tradeObjectsIds = tradeObjectsIds;
        this.role = role;
        this.rolePerms = rolePerms;
        this.position = position;
    }
}
