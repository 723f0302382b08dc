/*
 * Declares a type with no fields, methods or serialisation behaviour.
 */
package com.raldeza.vanstone.trans.api.struct;

public class DFNameInfo {
}
