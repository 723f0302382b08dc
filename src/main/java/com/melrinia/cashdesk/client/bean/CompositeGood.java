package com.melrinia.cashdesk.client.bean;

/**
 * Part or analogue of a composite good.
 */
public class CompositeGood {
}
