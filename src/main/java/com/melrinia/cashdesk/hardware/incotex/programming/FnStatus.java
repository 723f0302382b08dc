/*
 * Settings object for the FN status parameter, with no fields of its own; toString prints a fixed
 * text naming eight status parts.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

import java.util.Arrays;

/**
 * Статус Фн.
 *
 */
/* @formatter:off */
public class FnStatus extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания FnStatus
     */
    public FnStatus() {
        super(Parameter.FN_STATUS);
    }

    @Override
    public final String toString() {
        // Arrays.toString of a null array and append of a null String both give null, so the
        // result is always FnStatus{statePhaseOfLife=null, currentDocument=null,
        // documentData=null, shiftState=null, warningFlags=null, lastDocDateTime=0, fnNumber=null,
        // lastFdNumber=0}.
        return new StringBuilder("FnStatus{statePhaseOfLife=").append(Arrays.toString((byte[]) null))
                .append(", currentDocument=").append(Arrays.toString((byte[]) null)).append(", documentData=")
                .append(Arrays.toString((byte[]) null)).append(", shiftState=").append(Arrays.toString((byte[]) null))
                .append(", warningFlags=").append(Arrays.toString((byte[]) null)).append(", lastDocDateTime=")
                .append(0L).append(", fnNumber=").append((String) null).append(", lastFdNumber=").append(0L).append('}').toString();
    }
}
