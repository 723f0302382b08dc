/*
 * Barcode callback that drops the barcode and logs a constant line reporting isActivate as false.
 */
package com.obnovia.scanner;

import android.os.RemoteException;
import android.util.Log;

class XcBarcodeScanner$3 extends IScannerCallBack.Stub {
    XcBarcodeScanner$3() {
    }

    @Override
    public final void onBarcodeResult(String barcode) throws RemoteException {
        Log.d("XcBarcodeScanner", "registerInnerCallback isActivate=" + false);
    }
}
