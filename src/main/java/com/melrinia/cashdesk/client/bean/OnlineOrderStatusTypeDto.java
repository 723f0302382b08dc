package com.melrinia.cashdesk.client.bean;

/**
 * State of an online order.
 */
public enum OnlineOrderStatusTypeDto {
    ACCEPTED,
    DISTRIBUTED;
}
