// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IFingerGrapImgProcessAIDL), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFingerGrapImgProcessAIDL extends IInterface {

    void putFinger() throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IFingerGrapImgProcessAIDL {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IFingerGrapImgProcessAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFingerGrapImgProcessAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFingerGrapImgProcessAIDL ? (IFingerGrapImgProcessAIDL) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
