/*
 * Document subclass; its protected constructor passes a null kind.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

public class OpenTurnDocument extends AbstractDocument {
    protected OpenTurnDocument() {
        super(null);
    }
}
