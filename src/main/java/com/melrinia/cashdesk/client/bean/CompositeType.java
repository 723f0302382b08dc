/*
 * Three composite kinds with no numeric codes; only their names identify them.
 */
package com.melrinia.cashdesk.client.bean;

public enum CompositeType {
  INGREDIENT, MODIFIER, ANALOG;
}
