/*
 * Holds no state; its public no-argument constructor does nothing at all.
 */
package com.raldeza.vanstone.trans.api.body;

public class BodyTextProperty {

	public BodyTextProperty() {
	}

}
