/*
 * Exposes the defaultValue constant, zero, and at class load builds an anonymous scan-result
 * Binder stub. Its success and failure callbacks write the scanned code, or the error code and
 * message, to the debug log under the ScanApi tag, and the button callback receives the clicked
 * button's name.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;
import android.util.Log;

import com.vanstone.appsdk.api.interfaces.IScanResult;

public class ScanApi
{
    public static final int defaultValue = 0;

    static {
        new IScanResult.Stub() {
            @Override // com.vanstone.appsdk.api.interfaces.IScanResult
            public final void onScanSuccessed(String code) throws RemoteException {
                // The scanned code is written to the debug log in full.
                Log.d("ScanApi", "onScanSuccessed  code=" + code);
                int value = ScanApi.defaultValue;
            }


            @Override // com.vanstone.appsdk.api.interfaces.IScanResult
            public final void onScanFailed(int errCode, String errMsg) throws RemoteException {
                Log.d("ScanApi", "errCode=" + errCode + ",errMsg=" + errMsg);
                int value = ScanApi.defaultValue;
            }

            @Override // com.vanstone.appsdk.api.interfaces.IScanResult
            public final void onButtonClick(String name) throws RemoteException {
                int value = ScanApi.defaultValue;
                throw null;
            }
        };
    }
}
