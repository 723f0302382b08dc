package com.melrinia.cashdesk.client.bean;

/**
 * Cash register registered for an INN.
 */
public class KkmInnInfo {
}
