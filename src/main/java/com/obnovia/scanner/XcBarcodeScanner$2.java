/*
 * Service connection that runs when the scanner service binds. It resolves the binder to an
 * IScanner, stores it in the shared static XcBarcodeScanner.scanner, then registers a
 * symbology-result callback. It writes the same static field as the barcode connection, so
 * whichever connection completes last decides the stored scanner.
 */
package com.obnovia.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

class XcBarcodeScanner$2 implements ServiceConnection {
    public XcBarcodeScanner$2() {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Value unused; the read only touches the stub class.
        int stubState = IScanner.Stub.STUB_STATE;
        IScanner scanner;
        if (iBinder == null) {
            scanner = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.obnovia.scanner.IScanner");
            if (localInterface != null && localInterface instanceof IScanner) {
                scanner = (IScanner) localInterface;
            } else {
                scanner = new IScanner.Stub.Proxy(iBinder);
            }
        }
        // Overwrites any scanner stored by the barcode connection, and disconnection leaves this
        // value in place.
        XcBarcodeScanner.scanner = scanner;
        try {
            scanner.registerSymResultCallBack(new XcBarcodeScanner$2$1());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
