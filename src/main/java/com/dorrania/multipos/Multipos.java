/*
 * Deprecated interface with no members; the working contract is RxMultipos.
 */
package com.dorrania.multipos;

@Deprecated
interface Multipos {
}
