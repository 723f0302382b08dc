package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Формат замещающего чека.
 *
 */
/* @formatter:off */
public class FormatReplacementReport extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Формат замещающего чека.
     */
    public long format = 0L;

    /**
     * Конструктор для создания FormatReplacementReport
     */
    public FormatReplacementReport() {
        // Binds to FORMAT_REPLACEMENT_REPORT; format is a numeric code that starts at 0 until set.
        super(Parameter.FORMAT_REPLACEMENT_REPORT);
    }

    /**
     * Final, so subclasses keep this output.
     */
    @Override
    public final String toString() {
        return "FormatReplacementReport{format=" + format + '}';
    }
}
