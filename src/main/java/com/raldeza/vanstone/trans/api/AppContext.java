/*
 * Holds the DEFAULT_MODE constant, zero, which FileApi.normalizePath reads.
 */
package com.raldeza.vanstone.trans.api;

import java.util.Vector;

public class AppContext
{
    public static final int DEFAULT_MODE = 0;

    static {
        new Vector<>();
    }
}
