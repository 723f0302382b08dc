package com.melrinia.cashdesk.client.bean.communal;

/**
 * Request to add a payment of a communal client.
 */
public class AddPaymentRequestBody {
}
