// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IApkUnInstallResultAIDL), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IApkUnInstallResultAIDL extends IInterface {

    void onDeleteFinished(String packageName, int resultCode, String resultMsg) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IApkUnInstallResultAIDL {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IApkUnInstallResultAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IApkUnInstallResultAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IApkUnInstallResultAIDL ? (IApkUnInstallResultAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
