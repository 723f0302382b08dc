/*
 * Command subclass that adds nothing beyond a no-argument constructor.
 */
package com.welbera.main_sdk;

import com.welbera.keypos.Command;

public class TranStep1 extends Command {

    public TranStep1() {
    }
}
