// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IAidlLocationCallbackAIDL), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAidlLocationCallbackAIDL extends IInterface {

    void onSuccess(android.os.Bundle result) throws RemoteException;

    void onError(int errorCode, String errorMsg) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IAidlLocationCallbackAIDL {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IAidlLocationCallbackAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAidlLocationCallbackAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAidlLocationCallbackAIDL ? (IAidlLocationCallbackAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
