package com.melrinia.cashdesk.client.bean.communal;

/**
 * Request for the communal clients.
 */
public class GetClientsRequestBody {
}
