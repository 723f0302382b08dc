package ibox.pro.sdk.external.entities;

import java.io.Serializable;

/**
 * A scheduled (recurring) payment created by a payment.
 */
public class ScheduleItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
