/*
 * Wraps any (String) -> Unit function as a class, passing each id through unchanged.
 */
package com.melrinia.cashdesk.android.repository

internal class CalretecRepositoryDelete2(private val f: (String) -> Unit):
    (String) -> Unit {

    override fun invoke(nomenclatureId: String) {
        f(nomenclatureId)
    }

}
