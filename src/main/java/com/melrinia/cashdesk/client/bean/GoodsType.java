package com.melrinia.cashdesk.client.bean;

/**
 * Kind of goods of a nomenclature.
 */
public enum GoodsType {

}
