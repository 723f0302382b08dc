package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

import java.util.Date;

/**
 * Таймаут перехода покупательского дисплея в режим ожидания.
 *
 */
/* @formatter:off */
public class BuyerDisplayStandbyTimeout extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Таймаут перехода покупательского дисплея в режим ожидания.
     */
    public Date time = null;

    /**
     * Конструктор для создания BuyerDisplayStandbyTimeout
     */
    public BuyerDisplayStandbyTimeout() {
        // The timeout is held as a Date that starts null, so callers must assign it before use.
        super(Parameter.BUYER_DISPLAY_STANDBY_TIMEOUT);
    }

    /**
     * Concatenation prints a null time as time=null and does not throw.
     */
    @Override
    public final String toString() {
        return "BuyerDisplayStandbyTimeout{time=" + time + "}";
    }
}
