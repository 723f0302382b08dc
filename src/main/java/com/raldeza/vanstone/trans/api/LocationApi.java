/*
 * Encloses one nested interface, AidlLocationCallback, which declares no methods.
 */
package com.raldeza.vanstone.trans.api;

public class LocationApi
{
    public static interface AidlLocationCallback {} //内部接口

}
