/*
 * Immutable pair of a receipt item id and a value for tag 2106. Both are boxed types, so either
 * can be null.
 */
package com.melrinia.cashdesk.mobile.models;

public class MarkingResult {

    private final Long receiptItemId;
    private final Integer tag2106;

    public MarkingResult(Long receiptItemId, Integer tag2106) {
        this.receiptItemId = receiptItemId;
        this.tag2106 = tag2106;
    }

    public Long getReceiptItemId() {
        return receiptItemId;
    }

    public Integer getTag2106() {
        return tag2106;
    }
}
