/*
 * Binder stub for events from a remote numeric keypad: availability and release, an exception
 * message, a pay request object, display update text, and key down and key up, each with a key
 * code and an extra string argument. Calls from another process arrive on Binder threads, not the
 * main thread, so any handling added here must post to the main thread before touching views.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.INumKeyBoardListener;
import com.vanstone.appsdk.api.interfaces.INumKeyPayRequest;

final class NumKeyBoardListenerStub extends INumKeyBoardListener.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onAvailable() throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onRelease() throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onException(String message) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onPayRequest(INumKeyPayRequest request) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onDisplayUpdate(String data) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onKeyDown(int keyCode, String ext_arg) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.INumKeyBoardListener
    public final void onKeyUp(int keyCode, String ext_arg) throws RemoteException {
        throw null;
    }
}
