/*
 * Barcode callback that ignores the barcode it receives and only logs a constant debug line on the
 * Binder thread that delivers it.
 */
package com.obnovia.scanner;

import android.os.RemoteException;
import android.util.Log;

class XcBarcodeScanner$1$1 extends IScannerCallBack.Stub {

    public XcBarcodeScanner$1$1() {
    }

    @Override
    public final void onBarcodeResult(String barcode) throws RemoteException {
        Log.d("XcBarcodeScanner", "init registerCallback XcBarcodeScanner.scannerResult is null=" + true + " isActivate=" + false);
    }
}
