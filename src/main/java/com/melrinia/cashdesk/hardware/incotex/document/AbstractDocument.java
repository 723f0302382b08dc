/*
 * Common base of the document classes, built with a Document kind or null.
 */
package com.melrinia.cashdesk.hardware.incotex.document;

import com.melrinia.cashdesk.hardware.incotex.enums.Document;

public abstract class AbstractDocument {
    public AbstractDocument(Document type) {

    }
}
