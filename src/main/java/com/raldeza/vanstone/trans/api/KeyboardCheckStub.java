/*
 * Binder stub for the numeric keyboard check interface, whose single callback onAttach the remote
 * service invokes.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.INumKeyBoardCheckAIDL;

final class KeyboardCheckStub extends INumKeyBoardCheckAIDL.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardCheckAIDL
    public final void onAttach() throws RemoteException {
        throw null;
    }
}
