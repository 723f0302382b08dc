/*
 * Empty data class with only a no-argument constructor.
 */
package com.welbera.sdk_api;

public class LPositon {

    public LPositon() {
    }
}
