package com.melrinia.cashdesk.client.bean;

/**
 * Card payment provider available to the organization.
 */
public class CardProviderInfoDto {
}
