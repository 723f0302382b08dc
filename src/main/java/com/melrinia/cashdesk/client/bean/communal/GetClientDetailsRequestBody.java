package com.melrinia.cashdesk.client.bean.communal;

/**
 * Request for the details of a communal client.
 */
public class GetClientDetailsRequestBody {
}
