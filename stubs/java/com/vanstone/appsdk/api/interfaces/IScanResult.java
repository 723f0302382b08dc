// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IScanResult), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanResult extends IInterface {

    void onScanSuccessed(String code) throws RemoteException;

    void onScanFailed(int errCode, String errMsg) throws RemoteException;

    void onButtonClick(String name) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IScanResult {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IScanResult";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IScanResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IScanResult ? (IScanResult) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
