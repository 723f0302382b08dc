/*
 * Pairs each VAT rate label with an integer code and looks constants up by that code.
 */
package com.melrinia.cashdesk.hardware.astral.pojo.enums;

public enum VatCode {
	
	VAT_18("НДС 18%", 1),
	
	VAT_20("НДС 20%", 1),
	
	VAT_10("НДС 10%", 2),
	
	VAT_118("НДС 18/118", 3),
	
	VAT_120("НДС 20/120", 3),
	
	VAT_110("НДС 10/110", 4),
	
	VAT_0("НДС 0%", 5),
	
	VAT_NOT("НДС не облагается", 6);
	
	private String description;
	private int code;
	
	VatCode(String description, int code) {
		this.description = description;
		this.code = code;
	}
	
	/**
	 * Scans values() in declaration order and returns the first match, so fromCode(1) yields
	 * VAT_18 and never VAT_20, and fromCode(3) yields VAT_118; an unlisted code such as 7 throws
	 * IllegalArgumentException.
	 */
	public static VatCode fromCode(int code) {
		for (VatCode e : VatCode.values()) {
			if (e.getCode() == code) {
				return e;
			}
		}
		throw new IllegalArgumentException("Illegal code: " + code);
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
	
}
