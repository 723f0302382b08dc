/*
 * Command subclass that adds nothing beyond a no-argument constructor.
 */
package com.welbera.main_sdk;

import com.welbera.keypos.Command;

public class InitPinEntry extends Command {

    public InitPinEntry() {
    }
}
