/*
 * Binder stub that receives a message and a status for a system update; its one callback body is
 * empty.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.ISystemUpdate;

final class SystemUpdateStub extends ISystemUpdate.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.ISystemUpdate
    public final void updateAndroidResult(String message, int status) throws RemoteException {
    }
}
