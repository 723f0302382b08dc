/*
 * Final class with no members, so it cannot be subclassed or hold values.
 */
package com.raldeza.vanstone.trans.api.constants;

public final class CoreDefConstants {

}
