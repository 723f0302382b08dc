/*
 * Binder stub through which a remote location service answers: onSuccess carries a result Bundle,
 * and onError carries an error code with a message. Calls from another process arrive on a Binder
 * thread.
 */
package com.raldeza.vanstone.trans.api;

import android.os.Bundle;
import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IAidlLocationCallbackAIDL;

final class LocationCallbackStub extends IAidlLocationCallbackAIDL.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.IAidlLocationCallbackAIDL
    public final void onSuccess(Bundle result) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.IAidlLocationCallbackAIDL
    public final void onError(final int errorCode, final String errorMsg) throws RemoteException {
        throw null;
    }
}
