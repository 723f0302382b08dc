/*
 * Lists barcode and marking code formats, including an UNKNOWN constant.
 */
package com.melrinia.cashdesk.mobile.models;

public enum MarkType {
    EAN_13,
    ITF_14,
    MI,
    KMK,
    EGAIS_2,   // ЕГАИС 2.0
    EGAIS_3,     // ЕГАИС 3.0
    GS1_M,
    GS1_0,
    UNKNOWN,
    EAN_8
}
