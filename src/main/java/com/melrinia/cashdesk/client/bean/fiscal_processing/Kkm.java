package com.melrinia.cashdesk.client.bean.fiscal_processing;

/**
 * Cash register of fiscal processing.
 */
public class Kkm {
}
