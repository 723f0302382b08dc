/*
 * ISwitchCallback binder stub taking a type code and IP string; swich declares no checked
 * exception.
 */
package com.raldeza.vanstone.trans.api;

import com.vanstone.appsdk.api.interfaces.ISwitchCallback;

final class WifiProbeSwitchCallback2 extends ISwitchCallback.Stub {
	/**
	 * WIFI状态回调
	 */
	@Override
	public final void swich(int type, String ip) {
		throw null;
	}

};
