package com.melrinia.cashdesk.client.bean;

/**
 * Provider of fast payment system payments.
 */
public class SbpProvider {
}
