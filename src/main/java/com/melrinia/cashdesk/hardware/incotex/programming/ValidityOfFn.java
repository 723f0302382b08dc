/*
 * Settings object for the FN validity parameter, holding no fields; toString gives a fixed text.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

import java.util.Arrays;

/**
 * Срок действия фискального накопителя.
 *
 */
/* @formatter:off */
public class ValidityOfFn extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания ValidityOfFn
     */
    public ValidityOfFn() {
        super(Parameter.VALIDITY_OF_FN);
    }

    @Override
    public final String toString() {
        // dateTime is a literal 0 and Arrays.toString of a null array returns null, giving
        // ValidityOfFn{dateTime=0, numberOfRemainingReports=null,
        // numberOfAlreadyMadeReports=null}.
        return "ValidityOfFn{dateTime=0, numberOfRemainingReports=" + Arrays.toString((byte[]) null)
                + ", numberOfAlreadyMadeReports=" + Arrays.toString((byte[]) null) + "}";
    }
}
