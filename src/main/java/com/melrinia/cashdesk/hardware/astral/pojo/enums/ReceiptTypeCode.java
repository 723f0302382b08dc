package com.melrinia.cashdesk.hardware.astral.pojo.enums;

/**
 * Kind of a receipt by its calculation sign (tag 1054): the device takes the numeric code.
 */
public enum ReceiptTypeCode {

	SALE(1),

	SALE_RETURN(2),

	PURCHASE(3),

	PURCHASE_RETURN(4);

	private int code;

	ReceiptTypeCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
