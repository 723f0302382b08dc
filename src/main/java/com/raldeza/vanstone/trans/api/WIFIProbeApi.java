/*
 * Groups two nested marker interfaces that declare no methods at all.
 */
package com.raldeza.vanstone.trans.api;

public class WIFIProbeApi {
	/**
	 * wifi搜索回调
	 */
	public static abstract interface ITaskCallback_Api {
	}

	/**
	 * wifi状态回调
	 */
	public static abstract interface ISwitchCallback_Api {
	}
}
