// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface IFaceDetecResult), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFaceDetecResult extends IInterface {

    void onError(int retCode) throws RemoteException;

    void onTip(int retCode) throws RemoteException;

    void onSuccess(android.os.Bundle bundle) throws RemoteException;

    void onShowFrame(android.graphics.RectF backRect, int width, int height) throws RemoteException;

    void onPreview(byte[] previewData, int previewWidth, int previewHeight) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements IFaceDetecResult {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.IFaceDetecResult";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFaceDetecResult asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFaceDetecResult ? (IFaceDetecResult) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
