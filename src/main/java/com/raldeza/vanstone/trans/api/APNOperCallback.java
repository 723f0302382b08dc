/*
 * Binder stub that receives, from a remote service, the boolean outcome of a request to set the
 * default access point name.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IAPNOperSer;

final class APNOperCallback extends IAPNOperSer.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.IAPNOperSer
    public final void setDefaultAPNResult(boolean setDefaultAPNResult) throws RemoteException {
    }
}
