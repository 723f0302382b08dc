/*
 * Holds the count of unsent documents plus the date-time and number of the first one; the class
 * never assigns these fields, so they stay null unless filled from outside.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

import java.util.Date;

public class OfdStatusEntity {
    private Integer notSentCount;
    private Date notSentFirstDocDateTime;
    private Integer notSentFirstDocNumber;

    public Integer getNotSentCount() {
        return notSentCount;
    }

    public Date getNotSentFirstDocDateTime() {
        return notSentFirstDocDateTime;
    }

    public Integer getNotSentFirstDocNumber() {
        return notSentFirstDocNumber;
    }
}
