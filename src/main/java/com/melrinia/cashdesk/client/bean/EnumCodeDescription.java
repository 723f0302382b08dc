package com.melrinia.cashdesk.client.bean;

/**
 * An enum whose constants carry a numeric code and a text for the user.
 */
public interface EnumCodeDescription extends EnumCode {
    String getDescription();
}
