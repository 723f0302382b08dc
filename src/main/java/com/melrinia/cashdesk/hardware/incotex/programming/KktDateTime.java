package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

import java.util.Date;

/**
 * Дата и время ККТ.
 *
 */
/* @formatter:off */
public class KktDateTime extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Настроечные дата и время ККТ.
     */
    public Date dateTime = null;

    /**
     * Конструктор для создания KktDateTime
     */
    public KktDateTime() {
        // Binds to KKT_DATE_TIME; dateTime is null until assigned.
        super(Parameter.KKT_DATE_TIME);
    }

    /**
     * A null dateTime prints as dateTime=null and does not throw.
     */
    @Override
    public final String toString() {
        return "KktDateTime{dateTime=" + dateTime + "}";
    }
}
