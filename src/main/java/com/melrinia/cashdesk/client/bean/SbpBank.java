package com.melrinia.cashdesk.client.bean;

/**
 * Bank of the fast payment system.
 */
public class SbpBank {
}
