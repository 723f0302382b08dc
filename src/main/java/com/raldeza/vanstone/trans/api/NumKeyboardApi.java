/*
 * Encloses three nested listener and request interfaces, none of which declares methods.
 */
package com.raldeza.vanstone.trans.api;

public class NumKeyboardApi
{
    public static interface NumKeyCheckListener{}
    public static interface NumKeyListener{}
    public static interface NumKeyPayRequest{}
}
