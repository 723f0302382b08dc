package com.melrinia.cashdesk.client.bean;

/**
 * Organization with one of its trade objects.
 */
public class OrganizationWithTradeObject {
}
