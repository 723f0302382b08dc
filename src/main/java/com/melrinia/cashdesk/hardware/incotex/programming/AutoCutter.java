package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Настройка автоотрезчика.
 *
 */
/* @formatter:off */
public class AutoCutter extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Значение настройки автоотрезчика.
     */
    public long value = 0L;

    /**
     * Конструктор для создания AutoCutter
     */
    public AutoCutter() {
        // Binds this setting to AUTO_CUTTER; value stays 0 until a caller assigns it.
        super(Parameter.AUTO_CUTTER);
    }

    /**
     * Final, so subclasses cannot change how this setting prints.
     */
    @Override
    public final String toString() {
        return "AutoCutter{value=" + value + '}';
    }
}
