/*
 * Mutable holder for a sum, a fiscal number, a document number and a date-time, filled through
 * setters and read through getters that return the stored values as they are.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.driver;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Class for containing fiscal info
 */
public class FiscalInfo {
    /**
     * Stays null until setSum is called; likewise dateTime, while the two numbers default to 0.
     */
    public BigDecimal sum;
    public long fiscalNumber, documentNumber;
    public Date dateTime;

    public final BigDecimal getSum() {
        return this.sum;
    }

    public final long getFiscalNumber() {
        return this.fiscalNumber;
    }

    public final long getDocumentNumber() {
        return this.documentNumber;
    }

    public final Date getDateTime() {
        return this.dateTime;
    }


    public final void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public final void setFiscalNumber(long fiscalNumber) {
        this.fiscalNumber = fiscalNumber;
    }

    public final void setDocumentNumber(long documentNumber) {
        this.documentNumber = documentNumber;
    }


    public final void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

}
