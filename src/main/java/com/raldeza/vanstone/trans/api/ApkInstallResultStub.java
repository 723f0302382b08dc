/*
 * Binder callback through which a remote installer reports a finished package install, with the
 * package name, a result code and a message.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IApkInstallResultAIDL;

final class ApkInstallResultStub extends IApkInstallResultAIDL.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.IApkInstallResultAIDL
    public final void onInstallFinished(String packageName, int resultCode, String resultMsg) throws RemoteException {
    }
}
