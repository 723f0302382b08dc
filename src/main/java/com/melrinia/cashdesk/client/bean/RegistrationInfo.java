package com.melrinia.cashdesk.client.bean;

/**
 * Registration data of a new account.
 */
public class RegistrationInfo {
}
