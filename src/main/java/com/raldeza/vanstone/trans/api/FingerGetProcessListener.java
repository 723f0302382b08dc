/*
 * Binder stub for a remote fingerprint read: success delivers a feature byte array with its
 * length, failed a result code, and putFinger and upImg carry no arguments. All four bodies are
 * empty, so each event is accepted and ignored.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IFingerGetProcessAIDL;

final class FingerGetProcessListener extends IFingerGetProcessAIDL.Stub
{

    @Override // com.vanstone.appsdk.api.interfaces.IFingerGetProcessAIDL
    public final void success(byte[] pbFeature, int length) throws RemoteException {
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFingerGetProcessAIDL
    public final void failed(int nRet) throws RemoteException {
    }

    @Override
    public final void putFinger() throws RemoteException {
    }

    @Override
    public final void upImg() throws RemoteException {
    }
}
