package com.melrinia.cashdesk.client.bean.communal;

/**
 * Service of a communal client.
 */
public class ClientService {
}
