package com.melrinia.cashdesk.android.context;

import java.io.Serializable;

/**
 * The supplier the session works for in the EGAIS look-ups (tare opening): its id on the server.
 */
public class SupplierContext implements Serializable {
    private Long suppId;

    public SupplierContext() {
    }

    public SupplierContext(Long suppId) {
        this.suppId = suppId;
    }

    public Long getSuppId() { return suppId; }
    public void setSuppId(Long suppId) { this.suppId = suppId; }
}
