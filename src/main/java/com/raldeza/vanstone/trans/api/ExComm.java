/*
 * Encloses a single nested interface, IRs232Oper, which declares no methods.
 */
package com.raldeza.vanstone.trans.api;

public class ExComm
{
    public static interface IRs232Oper {}
}
