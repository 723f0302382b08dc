/*
 * Empty public class: it declares no fields or methods.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

public class ShtrihTableConstants {
}
