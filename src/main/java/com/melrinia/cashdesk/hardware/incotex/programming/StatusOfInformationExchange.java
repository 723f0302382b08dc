/*
 * Settings object for the information exchange status parameter, with no fields; toString always
 * returns the same text.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

import java.util.Arrays;

/**
 * Статус информационного обмена.
 *
 */
/* @formatter:off */
public class StatusOfInformationExchange extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания StatusOfInformationExchange
     */
    public StatusOfInformationExchange() {
        super(Parameter.STATUS_OF_INFORMATION_EXCHANGE);
    }

    @Override
    public final String toString() {
        // Arrays.toString of a null array gives null, so the text is
        // StatusOfInformationExchange{status=null, isReadStarted=false, countMessages=0,
        // firstDocNumber=0, dateTime=0}.
        return new StringBuilder("StatusOfInformationExchange{status=").append(Arrays.toString((byte[]) null))
                .append(", isReadStarted=").append(false).append(", countMessages=").append(0L)
                .append(", firstDocNumber=").append(0L).append(", dateTime=").append(0L).append('}').toString();
    }
}
