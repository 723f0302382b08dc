// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface ITaskCallback), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITaskCallback extends IInterface {

    void getWifiProbeCallback(String strMac, String level, long utcTime) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements ITaskCallback {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.ITaskCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITaskCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITaskCallback ? (ITaskCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
