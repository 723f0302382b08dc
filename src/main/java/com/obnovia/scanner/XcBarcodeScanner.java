/*
 * Holds the single static scanner handle that both service connections overwrite when they
 * connect.
 */
package com.obnovia.scanner;

public class XcBarcodeScanner {
    public static IScanner scanner;
}
