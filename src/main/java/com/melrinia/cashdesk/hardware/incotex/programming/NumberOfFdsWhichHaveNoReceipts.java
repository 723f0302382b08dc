package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Количество ФД в фискальном накопителе, по которым нет чеков/бланков строгой отчетности.
 *
 */
/* @formatter:off */
public class NumberOfFdsWhichHaveNoReceipts extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания NumberOfFdsWhichHaveNoReceipts
     */
    public NumberOfFdsWhichHaveNoReceipts() {
        super(Parameter.NUMBER_OF_FDS_WHICH_HAVE_NO_RECEIPTS);
    }

    /**
     * There is no countFd field; the count passed is the literal 0, so every instance reports
     * countFd as 0.
     */
    @Override
    public final String toString() {
        return "NumberOfFdsWhichHaveNoReceipts{countFd=" + 0L + '}';
    }
}
