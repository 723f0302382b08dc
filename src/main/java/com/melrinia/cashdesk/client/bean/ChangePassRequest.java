package com.melrinia.cashdesk.client.bean;

/**
 * Request to change the password of the user.
 */
public class ChangePassRequest {
}
