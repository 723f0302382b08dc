/*
 * Binder stub whose single argument-less callback, onInstallFinished, the remote side calls
 * through the install-result interface.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IVosInstallResultAIDL;

final class VosInstallResultStub extends IVosInstallResultAIDL.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.IVosInstallResultAIDL
    public final void onInstallFinished() throws RemoteException {
        throw null;
    }
}
