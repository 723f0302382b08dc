/*
 * Binder stub through which a remote face-detection service reports back: error and tip codes, a
 * result Bundle on success, a frame rectangle with its width and height, and raw preview bytes
 * with their dimensions. Calls from another process arrive on a Binder thread, so any handling
 * added here must not touch views directly.
 */
package com.raldeza.vanstone.trans.api;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.IFaceDetecResult;

final class FaceDetectCallback extends IFaceDetecResult.Stub {
    @Override // com.vanstone.appsdk.api.interfaces.IFaceDetecResult
    public final void onError(int retCode) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFaceDetecResult
    public final void onTip(int retCode) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFaceDetecResult
    public final void onSuccess(Bundle bundle) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFaceDetecResult
    public final void onShowFrame(RectF backRect, int width, int height) throws RemoteException {
        throw null;
    }

    @Override // com.vanstone.appsdk.api.interfaces.IFaceDetecResult
    public final void onPreview(byte[] previewData, int previewWidth, int previewHeight) throws RemoteException {
        throw null;
    }
}
