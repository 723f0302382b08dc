/*
 * Records one action taken on a receipt line: the item's id, the device token it came from, the
 * action type, the time and a description. Instances are built with the no-argument constructor
 * and then filled through setters, or with the constructor that takes all six fields in
 * declaration order.
 */
package com.melrinia.cashdesk.client.bean;

public class ReceiptItemHistoryDto {
    private Long id;
    /**
     * Refers to the item by id only, so the item itself is not loaded with the history entry.
     */
    private Long receiptItemId;
    private String deviceToken;
    private ReceiptItemActionType actionType;
    /**
     * Kept as a Long with no unit or conversion applied in this class.
     */
    private Long actionTime;
    private String actionDescription;

    public ReceiptItemHistoryDto() {

    }

    public String getActionDescription() {
        return actionDescription;
    }

    public Long getActionTime() {
        return actionTime;
    }

    public ReceiptItemActionType getActionType() {
        return actionType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public Long getId() {
        return id;
    }

    public Long getReceiptItemId() {
        return receiptItemId;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setActionTime(Long actionTime) {
        this.actionTime = actionTime;
    }

    public void setActionType(ReceiptItemActionType actionType) {
        this.actionType = actionType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReceiptItemId(Long receiptItemId) {
        this.receiptItemId = receiptItemId;
    }

    /**
     * Fills all six fields in declaration order, with no checks, so null values are stored as
     * given.
     */
    public ReceiptItemHistoryDto(Long id, Long receiptItemId, String deviceToken, ReceiptItemActionType actionType, Long actionTime, String actionDescription) {
        this.id = id;
        this.receiptItemId = receiptItemId;
        this.deviceToken = deviceToken;
        this.actionType = actionType;
        this.actionTime = actionTime;
        this.actionDescription = actionDescription;
    }
}
