/*
 * Carries no fields; its explicit constructor takes no arguments and does nothing.
 */
package com.raldeza.vanstone.trans.api.struct;

public class ApnInfo {

	public ApnInfo() {
	}

}
