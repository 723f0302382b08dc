/*
 * Settings object for the password parameter; the password sits in a public String, empty by
 * default, and toString writes it out as stored.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Пароль.
 *
 */
/* @formatter:off */
public class Password extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Пароль.
     */
    public String password = "";

    /**
     * Конструктор для создания Password
     */
    public Password() {
        super(Parameter.PASSWORD);
    }

    @Override
    public final String toString() {
        return "Password{password=" + password + '}';
    }
}
