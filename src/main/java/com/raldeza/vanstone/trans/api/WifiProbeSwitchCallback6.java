/*
 * Binder stub of ISwitchCallback; swich receives an int type and an address string, declaring
 * RemoteException.
 */
package com.raldeza.vanstone.trans.api;

import android.os.RemoteException;

import com.vanstone.appsdk.api.interfaces.ISwitchCallback;

final class WifiProbeSwitchCallback6 extends ISwitchCallback.Stub {
	/**
	 * WIFI状态回调
	 */
	@Override
	public final void swich(int type, String addr) throws RemoteException {
		throw null;
	}

};
