/*
 * Pairs one purchase order document with its list of items, built either empty and filled through
 * setters or in one step through the two-argument constructor.
 */
package com.melrinia.cashdesk.client.bean;

import java.util.List;

public class PurchaseDocumentContainer {
    private PurchaseOrderDocument document;
    private List<PurchaseOrderItem> items;

    public PurchaseDocumentContainer(){
    }

    public PurchaseOrderDocument getDocument() {
        return document;
    }

    public List<PurchaseOrderItem> getItems() {
        return items;
    }

    public void setDocument(PurchaseOrderDocument document) {
        this.document = document;
    }

    public void setItems(List<PurchaseOrderItem> items) {
        this.items = items;
    }

    /**
     * Stores both references as given, so the list is shared with the caller, not copied.
     */
    public PurchaseDocumentContainer(PurchaseOrderDocument document, List<PurchaseOrderItem> items) {
        this.document = document;
        this.items = items;
    }
}
