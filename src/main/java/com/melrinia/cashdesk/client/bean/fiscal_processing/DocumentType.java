package com.melrinia.cashdesk.client.bean.fiscal_processing;

/**
 * Kind of a document in fiscal processing.
 */
public enum DocumentType {

}
