/*
 * String callback that ignores its argument and does nothing.
 */
package com.melrinia.cashdesk.android.repository

internal object DevicesRepositoryInitDirectPosSession3 : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
