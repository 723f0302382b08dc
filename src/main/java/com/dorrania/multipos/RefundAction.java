package com.dorrania.multipos;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

/**
 * Runs a refund on the wrapped SkyPos terminal; refNum is the reference of the original payment.
 */
class RefundAction implements Callable<com.dorrania.skypos.Transaction> {

    public final SkyRxWrapper wrapper;
    public final BigDecimal amount;
    public final String refNum;

    public RefundAction(SkyRxWrapper wrapper, BigDecimal amount, String refNum) {
        this.wrapper = wrapper;
        this.amount = amount;
        this.refNum = refNum;
    }

    @Override
    public final com.dorrania.skypos.Transaction call() {
        return wrapper.skyPos.refund(amount, refNum);
    }
}
