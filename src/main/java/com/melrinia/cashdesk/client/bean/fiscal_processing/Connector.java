package com.melrinia.cashdesk.client.bean.fiscal_processing;

/**
 * Connector of fiscal processing.
 */
public class Connector {
}
