/*
 * Empty listener interface that declares no methods.
 */
package com.welbera.listener;

public interface SaleListener {
}
