package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Абстрактный класс программируемого параметра.
 *
 */
/* @formatter:off */
public abstract class AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания параметра по типу.
     *
     * @param parameter тип параметра
     */
    public AbstractProgrammingParameter(Parameter parameter) {
    }
}
