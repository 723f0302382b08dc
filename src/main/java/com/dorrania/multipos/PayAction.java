/*
 * Packs a SkyPos payment into a Callable, so the blocking pay call runs on whatever thread
 * executes it.
 */
package com.dorrania.multipos;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

/**
 * Runs a payment on the wrapped SkyPos terminal.
 */
class PayAction implements Callable<com.dorrania.skypos.Transaction> {

    public final SkyRxWrapper wrapper;
    public final BigDecimal amount;

    public PayAction(SkyRxWrapper wrapper, BigDecimal amount) {
        this.wrapper = wrapper;
        this.amount = amount;
    }

    @Override
    public final com.dorrania.skypos.Transaction call() {
        // skyPos is read from the wrapper here, when call runs, not when the action is built.
        return wrapper.skyPos.pay(amount);
    }
}
