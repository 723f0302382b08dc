/*
 * Binder stub through which a remote fingerprint enrolment reports its steps: entryFinger with
 * current_time, success with a FingerId, failed with a code, a fail time and an index, and the
 * argument-less removeFinger, putFinger and upImg. Each body is empty, so every event is received
 * and discarded.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IFingerEntryProcessAIDL;

final class FingerEntryProcessListenerA extends IFingerEntryProcessAIDL.Stub
{
    @Override // com.vanstone.appsdk.api.interfaces.IFingerEntryProcessAIDL
    public final void entryFinger(int current_time) throws RemoteException {
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFingerEntryProcessAIDL
    public final void success(int FingerId) throws RemoteException {
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFingerEntryProcessAIDL
    public final void failed(int retCode, int FailTime, int ResIndex) throws RemoteException {
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFingerEntryProcessAIDL
    public final void removeFinger() throws RemoteException {
    }

    @Override
    public final void putFinger() throws RemoteException {
    }

    @Override
    public final void upImg() throws RemoteException {
    }
}
