/*
 * Callable whose call always throws NullPointerException, never returning a value.
 */
package com.melrinia.cashdesk.android.db.dao

import java.util.concurrent.Callable

class ReceiptsDaoCallable31 : Callable<Any>{
    override fun call(): Any {
        throw NullPointerException()
    }
}
