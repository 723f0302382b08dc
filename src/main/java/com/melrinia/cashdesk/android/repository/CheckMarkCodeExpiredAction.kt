/*
 * Runs the codes/check request for one mark code as a no-argument suspend function, taking the URL
 * prefix and the code from shared refs.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import kotlin.jvm.internal.Ref

/**
 * Suspend-замыкание, выполняющее проверку срока годности КИ.
 */
internal class CheckMarkCodeExpiredAction(
    private val repository: CrptRepository,
    private val prefixRef: Ref.ObjectRef<String>,
    private val markCodeRef: Ref.ObjectRef<String>,
    private val request: CheckMarkCodeRequest
) : suspend () -> Any? {
    /**
     * Both refs are read only when invoke runs, so any value assigned after construction is used.
     * A null mark code throws NullPointerException.
     */
    override suspend fun invoke(): Any? =
        repository.markCodeProductInfoApi.getMarkCodeItemInfo(
            fullUrl = "${prefixRef.element}codes/check",
            markCode = markCodeRef.element!!,
            markCodeRequest = request
        ).await()
}
