/*
 * Holds one status entry of an online order as a mutable bean: the no-argument constructor leaves
 * every field null, setters fill them one by one, and getters return them unchanged, so callers
 * must allow for null in any field that was never set.
 */
package com.melrinia.cashdesk.client.bean;

public class OnlineOrderStatusDto {

    private Long id;
    private Long onlineOrderId;
    /**
     * Kept as a boxed Long with no unit or conversion in this class, so it can be null.
     */
    private Long statusDate;
    private String statusInfo;
    private OnlineOrderStatusTypeDto statusType;
    private String userLogin;

    public OnlineOrderStatusDto() {
    }

    public Long getId() {
        return id;
    }

    public Long getOnlineOrderId() {
        return onlineOrderId;
    }

    public Long getStatusDate() {
        return statusDate;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public OnlineOrderStatusTypeDto getStatusType() {
        return statusType;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setOnlineOrderId(final Long onlineOrderId) {
        this.onlineOrderId = onlineOrderId;
    }

    public void setStatusDate(final Long statusDate) {
        this.statusDate = statusDate;
    }

    public void setStatusInfo(final String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setStatusType(final OnlineOrderStatusTypeDto statusType) {
        this.statusType = statusType;
    }

    public void setUserLogin(final String userLogin) {
        this.userLogin = userLogin;
    }

    /**
     * Lists statusType before statusDate, unlike the field order, and wraps the two string fields
     * in single quotes; unset fields print as null.
     */
    @Override
    public String toString() {
        return "OnlineOrderStatusDto{" + "id=" + id + ", onlineOrderId=" + onlineOrderId + ", statusType=" + statusType
                + ", statusDate=" + statusDate + ", statusInfo='" + statusInfo + '\'' + ", userLogin='" + userLogin
                + '\'' + '}';
    }

}
