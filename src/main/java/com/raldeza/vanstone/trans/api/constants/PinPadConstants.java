/*
 * No fields or methods; only the implicit public constructor is declared.
 */
package com.raldeza.vanstone.trans.api.constants;

public class PinPadConstants {

}
