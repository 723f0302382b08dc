/*
 * Binder stub whose only callback, putFinger, takes no arguments and does nothing when the remote
 * side invokes it.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IFingerGrapImgProcessAIDL;

final class FingerGrapImgListenerA extends IFingerGrapImgProcessAIDL.Stub
{
    @Override // com.vanstone.appsdk.api.interfaces.IFingerGrapImgProcessAIDL
    public final void putFinger() throws RemoteException {
    }
}
