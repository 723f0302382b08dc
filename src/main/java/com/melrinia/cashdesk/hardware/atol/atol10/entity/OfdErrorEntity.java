/*
 * Read-only pair of Long values, a document number and a fiscal storage command code, exposed
 * through getters only.
 */
package com.melrinia.cashdesk.hardware.atol.atol10.entity;

public class OfdErrorEntity {

    private Long documentNumber;
    private Long fnCommandCode;

    public Long getDocumentNumber() {
        return documentNumber;
    }

    public Long getFnCommandCode() {
        return fnCommandCode;
    }
}
