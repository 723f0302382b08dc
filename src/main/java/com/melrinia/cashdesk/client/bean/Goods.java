package com.melrinia.cashdesk.client.bean;

/**
 * Goods of a catalog.
 */
public class Goods {
}
