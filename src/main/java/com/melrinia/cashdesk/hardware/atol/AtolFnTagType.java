package com.melrinia.cashdesk.hardware.atol;

/**
 * How the value of a fiscal storage tag is encoded.
 */
public enum AtolFnTagType {
    BYTE,
    STRING
}
