// Stand-in for the Vanstone POS SDK (appsdk AIDL callback interface INumKeyBoardListener), which no registry serves.
package com.vanstone.appsdk.api.interfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface INumKeyBoardListener extends IInterface {

    void onAvailable() throws RemoteException;

    void onRelease() throws RemoteException;

    void onException(String message) throws RemoteException;

    void onPayRequest(INumKeyPayRequest request) throws RemoteException;

    void onDisplayUpdate(String data) throws RemoteException;

    void onKeyDown(int keyCode, String extArg) throws RemoteException;

    void onKeyUp(int keyCode, String extArg) throws RemoteException;

    /** Local binder side: the callback lives in this process, so the binder is the object itself. */
    abstract class Stub extends Binder implements INumKeyBoardListener {
        private static final String DESCRIPTOR = "com.vanstone.appsdk.api.interfaces.INumKeyBoardListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INumKeyBoardListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INumKeyBoardListener ? (INumKeyBoardListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
