// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IAPNOperSer), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAPNOperSer extends IInterface {

    void setDefaultAPNResult(boolean setDefaultAPNResult) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IAPNOperSer {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IAPNOperSer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAPNOperSer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAPNOperSer ? (IAPNOperSer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
