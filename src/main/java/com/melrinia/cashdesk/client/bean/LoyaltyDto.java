package com.melrinia.cashdesk.client.bean;

/**
 * Loyalty program.
 */
public class LoyaltyDto {
}
