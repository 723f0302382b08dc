// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface ISwitchCallback), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISwitchCallback extends IInterface {

    void swich(int type, String ip) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements ISwitchCallback {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.ISwitchCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISwitchCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISwitchCallback ? (ISwitchCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
