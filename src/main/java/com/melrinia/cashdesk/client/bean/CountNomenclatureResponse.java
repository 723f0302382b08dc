package com.melrinia.cashdesk.client.bean;

/**
 * Number of nomenclatures the server holds.
 */
public class CountNomenclatureResponse {
}
