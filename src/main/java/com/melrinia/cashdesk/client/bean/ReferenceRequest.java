/*
 * Pairs a payload of any type T with the organization id it belongs to. The pair is mutable and is
 * filled through setters or through the two-argument constructor.
 */
package com.melrinia.cashdesk.client.bean;

public class ReferenceRequest<T> {
    private T item;
    private String organizationId;

    public ReferenceRequest() {

    }

    public T getItem() {
        return item;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Takes the organization id first, the reverse of the field order.
     */
    public ReferenceRequest(String organizationId, T item) {
        this.organizationId = organizationId;
        this.item = item;
    }
}
