package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Период расхождения действительной даты ККТ с датой, указанной в ФД.
 *
 */
/* @formatter:off */
public class ValidDateDivergencePeriod extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Период расхождения действительной даты ККТ с датой, указанной в ФД.
     */
    public long period = 0L;

    /**
     * Конструктор для создания ValidDateDivergencePeriod
     */
    public ValidDateDivergencePeriod() {
        // Binds to VALID_DATE_DIVERGENCE_PERIOD; period starts at 0, and no unit or range is
        // enforced here.
        super(Parameter.VALID_DATE_DIVERGENCE_PERIOD);
    }

    @Override
    public final String toString() {
        return "ValidDateDivergencePeriod{period=" + period + '}';
    }
}
