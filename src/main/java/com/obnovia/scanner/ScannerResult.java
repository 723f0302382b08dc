/*
 * Empty interface that declares no methods or constants.
 */
package com.obnovia.scanner;

public interface ScannerResult {
}
