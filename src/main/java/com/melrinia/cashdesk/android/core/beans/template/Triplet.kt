/*
 * Holds three separately typed values that can be changed later, each null by default.
 */
package com.melrinia.cashdesk.android.core.beans.template

data class Triplet<L, C, R>(
		var left : L? = null,
		var center : C? = null,
		var right : R? = null )
