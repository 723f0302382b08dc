package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Настройка автоматическое отрезание документа после его закрытия.
 *
 */
/* @formatter:off */
public class AutomaticCutTheDocument extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Включить автоматическое отрезание.
     */
    public boolean isOn = false;

    /**
     * Конструктор для создания AutomaticCutTheDocument
     */
    public AutomaticCutTheDocument() {
        // Binds to AUTOMATIC_CUT_THE_DOCUMENT; isOn defaults to false, so cutting is off until
        // set.
        super(Parameter.AUTOMATIC_CUT_THE_DOCUMENT);
    }

    /**
     * A new instance prints AutomaticCutTheDocument{isOn=false}.
     */
    @Override
    public final String toString() {
        return "AutomaticCutTheDocument{isOn=" + isOn + "}";
    }
}
