package com.melrinia.cashdesk.client.bean;

/**
 * Ticket of a loyalty discount.
 */
public class LoyaltyTicketDto {
}
