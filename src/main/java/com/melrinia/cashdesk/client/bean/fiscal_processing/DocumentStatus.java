package com.melrinia.cashdesk.client.bean.fiscal_processing;

/**
 * State of a document in fiscal processing.
 */
public enum DocumentStatus {

}
