/*
 * Settings object for the user name parameter; the name lives in a public String, empty by
 * default, so a fresh instance prints UserName{userName=}.
 */
package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Имя пользователя.
 *
 */
/* @formatter:off */
public class UserName extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Имя пользователя.
     */
    public String userName = "";

    /**
     * Конструктор для создания UserName
     */
    public UserName() {
        super(Parameter.USER_NAME);
    }

    @Override
    public final String toString() {
        return "UserName{userName=" + userName + '}';
    }
}
