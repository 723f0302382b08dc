// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IApkInstallResultAIDL), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IApkInstallResultAIDL extends IInterface {

    void onInstallFinished(String packageName, int resultCode, String resultMsg) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IApkInstallResultAIDL {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IApkInstallResultAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IApkInstallResultAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IApkInstallResultAIDL ? (IApkInstallResultAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
