/*
 * Binder stub of ITaskCallback; getWifiProbeCallback takes a MAC string, a level string and a long
 * UTC time, declaring RemoteException.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.ITaskCallback;

final class WifiProbeTaskCallback4 extends ITaskCallback.Stub {
	/**
	 * wifi搜索回调
	 */
	@Override
	public final void getWifiProbeCallback(String strMac, String iLevevl,
			long utcTime) throws RemoteException {
		throw null;
	}

};
