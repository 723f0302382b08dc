/*
 * Snapshot of a register's shift: the shift number, the receipt number and an optional raw status
 * string.
 */
package com.melrinia.cashdesk.client.bean.fiscal_processing;

public class ShiftStatus {
    private Long receiptNumber;

    /**
     * статус kkm
     */
    private String raw;

    private Long shiftNumber;

    /**
     * Sets all three fields, including the raw status.
     */
    public ShiftStatus(String raw,Long shiftNumber,Long receiptNumber){
        this.raw=raw;
        this.shiftNumber=shiftNumber;
        this.receiptNumber=receiptNumber;
    }

    public String getRaw() {
        return raw;
    }

    public Long getReceiptNumber() {
        return receiptNumber;
    }

    public Long getShiftNumber() {
        return shiftNumber;
    }

    public void setRaw(final String raw) {
        this.raw = raw;
    }

    public void setReceiptNumber(final Long receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setShiftNumber(final Long shiftNumber) {
        this.shiftNumber = shiftNumber;
    }
    /**
     * Leaves raw null, so callers reading getRaw must handle its absence.
     */
    public ShiftStatus(Long shiftNumber,Long receiptNumber){
        this.shiftNumber=shiftNumber;
        this.receiptNumber=receiptNumber;
    }

}
