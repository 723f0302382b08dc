package com.melrinia.cashdesk.client.bean.fiscal_processing;

/**
 * Receipt sent to fiscal processing.
 */
public class Receipt {
}
