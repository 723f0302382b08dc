package com.melrinia.cashdesk.hardware.incotex.programming;

import com.melrinia.cashdesk.hardware.incotex.enums.Parameter;

/**
 * Протокол защищенного шифрования (SSL) сервера исходящей почты.
 *
 */
/* @formatter:off */
public class SslEncryptionProtocolSmtpServer extends AbstractProgrammingParameter {

    /* @formatter:on */

    /**
     * Протокол защищенного шифрования (SSL) сервера исходящей почты.
     */
    public long protocol = 0L;

    /**
     * Конструктор для создания SslEncryptionProtocolSmtpServer
     */
    public SslEncryptionProtocolSmtpServer() {
        // Binds to SSL_ENCRYPTION_PROTOCOL_SMTP_SERVER; protocol is a numeric code, not a name,
        // and starts at 0 until assigned.
        super(Parameter.SSL_ENCRYPTION_PROTOCOL_SMTP_SERVER);
    }

    @Override
    public final String toString() {
        return "SslEncryptionProtocolSmtpServer{protocol=" + protocol + '}';
    }
}
