package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Таймаут принтера для перехода в режим ожидания.
 *
 */
/* @formatter:off */
public class PrinterStandbyTimeout extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Таймаут принтера для перехода в режим ожидания.
     */
    public long time = 0L;

    /**
     * Конструктор для создания PrinterStandbyTimeout
     */
    public PrinterStandbyTimeout() {
        // Binds to PRINTER_STANDBY_TIMEOUT; time is a plain long here, unlike the Date used for
        // the buyer display timeout.
        super(Parameter.PRINTER_STANDBY_TIMEOUT);
    }

    @Override
    public final String toString() {
        return "PrinterStandbyTimeout{time=" + time + '}';
    }
}
