/*
 * Settings object for the registration results parameter, without fields; toString returns one
 * fixed text listing six fiscal attributes.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Фискальные реквизиты.
 *
 */
/* @formatter:off */
public class RegistrationResults extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Конструктор для создания RegistrationResults
     */
    public RegistrationResults() {
        super(Parameter.REGISTRATION_RESULTS);
    }

    @Override
    public final String toString() {
        // Null String and Object arguments append as null, so the text is
        // RegistrationResults{dateTime=0, inn=null, kktRegNumber=null, taxSystemCode=0,
        // kktMode=null, signAgent=null}.
        return new StringBuilder("RegistrationResults{dateTime=").append(0L).append(", inn=").append((String) null)
                .append(", kktRegNumber=").append((String) null).append(", taxSystemCode=").append(0L)
                .append(", kktMode=").append((Object) null).append(", signAgent=").append((Object) null).append('}')
                .toString();
    }
}
