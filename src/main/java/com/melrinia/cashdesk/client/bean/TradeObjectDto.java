package com.melrinia.cashdesk.client.bean;

/**
 * Trade object (shop) of an organization.
 */
public class TradeObjectDto {
}
