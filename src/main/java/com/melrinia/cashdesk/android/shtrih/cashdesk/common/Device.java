package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

/**
 * Has no numeric code field; only the constant itself identifies a device.
 */
public enum Device {
	/**
	 * ККТ
	 */
	KKT,
	/**
	 * Фискальный Модуль
	 */
	FP,
	/**
	 * ЭКЛЗ
	 */
	EKLZ

}
