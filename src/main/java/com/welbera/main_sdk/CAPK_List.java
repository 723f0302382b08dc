/*
 * Empty data class with only a no-argument constructor.
 */
package com.welbera.main_sdk;

public class CAPK_List {

    public CAPK_List() {
    }
}
