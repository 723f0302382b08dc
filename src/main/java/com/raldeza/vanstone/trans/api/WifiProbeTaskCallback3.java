/*
 * ITaskCallback binder stub whose getWifiProbeCallback receives a MAC string, a level string and a
 * long UTC time.
 */
package com.raldeza.vanstone.trans.api;

import com.vanstone.appsdk.api.interfaces.ITaskCallback;

final class WifiProbeTaskCallback3 extends ITaskCallback.Stub {
	/**
	 * wifi搜索回调
	 */
	@Override
	public final void getWifiProbeCallback(String strMac, String iLevevl,
			long utcTime) {
		throw null;
	}
};
