/*
 * Document subclass with a protected constructor that passes null.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

public class CloseTurnFnDocument extends AbstractDocument {
    protected CloseTurnFnDocument() {
        super(null);
    }
}
