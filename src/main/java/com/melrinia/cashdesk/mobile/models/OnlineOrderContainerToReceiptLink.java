/*
 * Mutable pair that links an online order container to the id of a receipt.
 */
package com.melrinia.cashdesk.mobile.models;

import com.melrinia.cashdesk.client.bean.OnlineOrderContainerDto;

public class OnlineOrderContainerToReceiptLink {

    private OnlineOrderContainerDto onlineOrderContainer;

    private String receiptId;

    /**
     * Stores both references as given, with no null check.
     */
    public OnlineOrderContainerToReceiptLink(OnlineOrderContainerDto onlineOrderContainer, String receiptId) {
        this.onlineOrderContainer = onlineOrderContainer;
        this.receiptId = receiptId;
    }

    public OnlineOrderContainerDto getOnlineOrderContainer() {
        return onlineOrderContainer;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setOnlineOrderContainer(OnlineOrderContainerDto onlineOrderContainer) {
        this.onlineOrderContainer = onlineOrderContainer;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public OnlineOrderContainerToReceiptLink() {
    }
}
