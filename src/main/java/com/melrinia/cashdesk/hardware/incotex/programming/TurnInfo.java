/*
 * Settings object for the shift information parameter, without fields of its own.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Информация по смене.
 *
 */
/* @formatter:off */
public class TurnInfo extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания TurnInfo
     */
    public TurnInfo() {
        super(Parameter.TURN_INFO);
    }

    @Override
    public final String toString() {
        // Built from literals only, so it always returns TurnInfo{open=false, turnNumber=0,
        // receiptNumber=0}.
        return new StringBuilder("TurnInfo{open=").append(false).append(", turnNumber=").append(0L)
                .append(", receiptNumber=").append(0L).append('}').toString();
    }
}
