package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Порт сервера исходящей почты.
 *
 */
/* @formatter:off */
public class SmtpServerPort extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Порт сервера исходящей почты (порт SMTP).
     */
    public long port = 0L;

    /**
     * Конструктор для создания SmtpServerPort
     */
    public SmtpServerPort() {
        // Binds to SMTP_SERVER_PORT; port starts at 0 and no port range is enforced here.
        super(Parameter.SMTP_SERVER_PORT);
    }

    @Override
    public final String toString() {
        return "SmtpServerPort{port=" + port + '}';
    }
}
