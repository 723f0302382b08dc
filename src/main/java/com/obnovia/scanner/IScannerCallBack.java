/*
 * Binder interface that carries one barcode string between processes. A sender holding a remote
 * IBinder wraps it in Proxy. Proxy.onBarcodeResult writes the interface token and the string, then
 * sends transaction 1. The receiver subclasses Stub, whose onTransact checks the token, reads the
 * string and calls the subclass's onBarcodeResult. Default does nothing and has no binder.
 */
package com.obnovia.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScannerCallBack extends IInterface {

    public static class Default implements IScannerCallBack {
        @Override
        public final void onBarcodeResult(String barcode) throws RemoteException {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IScannerCallBack {
        public static final int STUB_STATE;

        static {
            STUB_STATE = 0;
        }

        public static class Proxy implements IScannerCallBack {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void onBarcodeResult(String barcode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token and string must be written in the order Stub.onTransact reads
                    // them, and a different descriptor makes enforceInterface reject the call.
                    data.writeInterfaceToken("com.obnovia.scanner.IScannerCallBack");
                    data.writeString(barcode);
                    if (!this.mRemote.transact(1, data, reply, 0)) {
                        // Value unused; the read only touches the stub class.
                        int stubState = Stub.STUB_STATE;
                    }
                    // Rethrows, in this process, any exception the receiving Stub recorded in the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface hand this object straight
            // to callers in the same process, so no proxy is needed.
            attachInterface(this, "com.obnovia.scanner.IScannerCallBack");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.obnovia.scanner.IScannerCallBack");
                onBarcodeResult(data.readString());
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.obnovia.scanner.IScannerCallBack");
                return true;
            }
        }
    }

    void onBarcodeResult(String barcode) throws RemoteException;
}
