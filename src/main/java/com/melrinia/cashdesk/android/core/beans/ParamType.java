package com.melrinia.cashdesk.android.core.beans;

/**
 * Kind of a driver connection parameter; decides which row the settings screens show for it.
 */
public enum ParamType {
    BOOLEAN,
    INTEGER,
    LIST,
    STRING,
    PASSWORD,
    HEADER,
    CALCULATION
}
