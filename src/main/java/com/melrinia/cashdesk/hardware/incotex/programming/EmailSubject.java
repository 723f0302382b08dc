package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Тема почтового сообщения.
 *
 */
/* @formatter:off */
public class EmailSubject extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Тема почтового сообщения.
     */
    public String subject = "";

    /**
     * Конструктор для создания EmailSubject
     */
    public EmailSubject() {
        // Binds to EMAIL_SUBJECT; subject starts as an empty string, not null.
        super(Parameter.EMAIL_SUBJECT);
    }

    /**
     * Final, so subclasses cannot change this text form.
     */
    @Override
    public final String toString() {
        return "EmailSubject{subject=" + subject + '}';
    }
}
