package com.melrinia.cashdesk.client.bean;

/**
 * Online order with its items, payments and statuses.
 */
public class OnlineOrderContainerDto {
}
