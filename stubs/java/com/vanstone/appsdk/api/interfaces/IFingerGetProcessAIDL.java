// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IFingerGetProcessAIDL), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFingerGetProcessAIDL extends IInterface {

    void success(byte[] pbFeature, int length) throws RemoteException;

    void failed(int nRet) throws RemoteException;

    void putFinger() throws RemoteException;

    void upImg() throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IFingerGetProcessAIDL {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IFingerGetProcessAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFingerGetProcessAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFingerGetProcessAIDL ? (IFingerGetProcessAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
