/*
 * Binder callback through which a remote service reports a finished package removal, with the
 * package name, a result code and a message.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IApkUnInstallResultAIDL;

final class ApkUninstallResultStub extends IApkUnInstallResultAIDL.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.IApkUnInstallResultAIDL
    public final void onDeleteFinished(String packageName, int resultCode, String resultMsg) throws RemoteException {
    }
}
