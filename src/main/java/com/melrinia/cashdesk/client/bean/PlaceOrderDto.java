package com.melrinia.cashdesk.client.bean;

/**
 * Order placed at a place of a hall.
 */
public class PlaceOrderDto {
}
