package com.melrinia.cashdesk.client.bean;

/**
 * Receiver of documents of a shared cash register.
 */
public class SharedKkmReceiver {
}
