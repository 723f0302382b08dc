/*
 * Empty data class with only a no-argument constructor.
 */
package com.welbera.sdk_api;

public class EMVTransInfo {

    public EMVTransInfo() {
    }
}
