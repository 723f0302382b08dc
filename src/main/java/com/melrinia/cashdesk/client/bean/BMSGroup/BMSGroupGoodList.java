package com.melrinia.cashdesk.client.bean.BMSGroup;

/**
 * Goods list of a group receipt.
 */
public class BMSGroupGoodList {
}
