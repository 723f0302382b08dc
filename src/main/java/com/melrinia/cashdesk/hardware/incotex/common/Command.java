package com.melrinia.cashdesk.hardware.incotex.common;

/**
 * Commands of the register's exchange protocol.
 */
public enum Command {
    CHECK_TAPE,
    DOCUMENT,
    MANAGE,
    PRINT_CODE,
    PROGRAMMING,
    READ_OFD_DATA,
    READ_PARAMETERS,
    SOFTWARE_INFO,
    TEST,
    WRITE_MESSAGE
}
