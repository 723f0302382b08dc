/*
 * Empty data class with only a no-argument constructor.
 */
package com.welbera.main_sdk;

public class EMVCRL_List {

    public EMVCRL_List() {
    }
}
