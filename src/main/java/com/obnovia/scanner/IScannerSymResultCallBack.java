/*
 * Binder interface whose Stub accepts transaction 1 with two strings. It discards both strings,
 * logs a fixed line and reports success. Proxy only wraps a remote binder and sends nothing.
 * Default returns no binder.
 */
package com.obnovia.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface IScannerSymResultCallBack extends IInterface {
    public static abstract class Stub extends Binder implements IScannerSymResultCallBack {
        public static class Proxy implements IScannerSymResultCallBack {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.obnovia.scanner.IScannerSymResultCallBack");
                // The two strings are read to consume the payload in the sender's order, and their
                // values are dropped.
                data.readString();
                data.readString();
                // The log text is a constant and reflects no field or argument.
                Log.d("XcBarcodeScanner", "init registerSymbologyResultCallback XcBarcodeScanner.scannerSymResult is null=true isActivate=false");
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.obnovia.scanner.IScannerSymResultCallBack");
                return true;
            }
        }

        public Stub() {
            // Attaching under the descriptor lets a caller in the same process get this object
            // back from queryLocalInterface instead of building a proxy.
            attachInterface(this, "com.obnovia.scanner.IScannerSymResultCallBack");
        }
    }

    public static class Default implements IScannerSymResultCallBack {
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
