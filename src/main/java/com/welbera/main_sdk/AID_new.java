/*
 * Empty data class with only a no-argument constructor.
 */
package com.welbera.main_sdk;

public class AID_new {

    public AID_new() {
    }
}
