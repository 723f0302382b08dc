package com.melrinia.cashdesk.client.bean;

/**
 * Blocking of a nomenclature.
 */
public class BlockedNomenclature {
}
