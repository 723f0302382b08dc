package com.melrinia.cashdesk.client.bean;

import java.util.List;

/**
 * Accounting document together with its items, as the server sends and takes it.
 */
public class DocumentContainer<D, I> {

    private D document;
    private List<I> items;
}
