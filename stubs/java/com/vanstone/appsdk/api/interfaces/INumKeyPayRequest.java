// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface INumKeyPayRequest), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INumKeyPayRequest extends IInterface {

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements INumKeyPayRequest {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.INumKeyPayRequest";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INumKeyPayRequest asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INumKeyPayRequest ? (INumKeyPayRequest) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
