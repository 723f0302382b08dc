/*
 * Settings object for the sender e-mail address parameter; the address is a public String that
 * starts empty, and toString writes it between the braces.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * E-mail адрес отправителя.
 *
 */
/* @formatter:off */
public class SenderEmailAddress extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Email-адрес отправителя.
     */
    public String email = "";

    /**
     * Конструктор для создания SenderEmailAddress
     */
    public SenderEmailAddress() {
        super(Parameter.SENDER_EMAIL_ADDRESS);
    }

    @Override
    public final String toString() {
        // An instance whose email was never set prints SenderEmailAddress{email=}.
        return "SenderEmailAddress{email=" + email + '}';
    }
}
