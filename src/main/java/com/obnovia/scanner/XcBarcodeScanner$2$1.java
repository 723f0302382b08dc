/*
 * Symbology-result callback that keeps the base stub's discard-and-log handling unchanged.
 */
package com.obnovia.scanner;

class XcBarcodeScanner$2$1 extends IScannerSymResultCallBack.Stub {

    public XcBarcodeScanner$2$1() {
    }
}
