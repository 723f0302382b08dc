/*
 * Settings object for the FN version parameter, holding no fields; toString returns the constant
 * text FnVersion{fnVersion=null, softwareTypeFn=null}.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

import java.util.Arrays;

/**
 * Версия фискального накопителя.
 *
 */
/* @formatter:off */
public class FnVersion extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания FnVersion
     */
    public FnVersion() {
        super(Parameter.FN_VERSION);
    }

    @Override
    public final String toString() {
        // Concatenating a null String gives null, and so does Arrays.toString of a null array.
        return "FnVersion{fnVersion=" + (String) null + ", softwareTypeFn=" + Arrays.toString((byte[]) null) + "}";
    }
}
