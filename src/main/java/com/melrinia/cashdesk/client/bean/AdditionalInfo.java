package com.melrinia.cashdesk.client.bean;

/**
 * Additional data of a receipt.
 */
public class AdditionalInfo {
}
