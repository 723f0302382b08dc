// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IFingerEntryProcessAIDL), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFingerEntryProcessAIDL extends IInterface {

    void entryFinger(int currentTime) throws RemoteException;

    void success(int fingerId) throws RemoteException;

    void failed(int retCode, int failTime, int resIndex) throws RemoteException;

    void removeFinger() throws RemoteException;

    void putFinger() throws RemoteException;

    void upImg() throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IFingerEntryProcessAIDL {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IFingerEntryProcessAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFingerEntryProcessAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFingerEntryProcessAIDL ? (IFingerEntryProcessAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
