package com.melrinia.cashdesk.client.bean;

/**
 * Booking of a place in a hall.
 */
public class BookingDto {
}
