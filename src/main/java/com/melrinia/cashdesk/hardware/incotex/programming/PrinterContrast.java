package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Контрастность печатающей головки.
 *
 */
/* @formatter:off */
public class PrinterContrast extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Значение контрастности печатающей головки.
     */
    public long value = 0L;

    /**
     * Конструктор для создания PrinterContrast
     */
    public PrinterContrast() {
        // Binds to PRINTER_CONTRAST; value is a long starting at 0, with no range enforced here.
        super(Parameter.PRINTER_CONTRAST);
    }

    @Override
    public final String toString() {
        return "PrinterContrast{value=" + value + '}';
    }
}
