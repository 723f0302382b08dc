package com.melrinia.cashdesk.client.bean;

/**
 * Place (table) of a hall.
 */
public class PlaceDto {
}
