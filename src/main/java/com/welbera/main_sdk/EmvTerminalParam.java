/*
 * Empty data class with only a no-argument constructor.
 */
package com.welbera.main_sdk;

public class EmvTerminalParam {

    public EmvTerminalParam() {
    }
}
