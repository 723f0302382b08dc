/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.raldeza.vanstone.trans.api.struct;

public class TCpoint {
}
