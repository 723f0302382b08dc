/*
 * Document subclass with a protected constructor giving null kind.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

public class EgaisLastDocument extends AbstractDocument {
    protected EgaisLastDocument() {
        super(null);
    }
}
