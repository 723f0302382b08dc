package com.melrinia.cashdesk.client.bean;

/**
 * An enum whose constants carry the numeric code the server uses.
 */
public interface EnumCode {
    int getCode();
}
