/*
 * Resumes ReferencesRepository.syncContractors after a suspension: invokeSuspend stores the
 * incoming result, sets the sign bit of resumeFlags and calls syncContractors again with null and
 * this object as its continuation. The lateinit fields are for syncContractors to set and read,
 * and reading one before it is set throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.Contractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Состояние приостановки для [ReferencesRepository.syncContractors].
 */
internal class ReferencesRepositorySyncContractorsContinuation(
    private val owner: ReferencesRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    lateinit var repository: ReferencesRepository
    lateinit var contractorList: Any
    lateinit var contractorIterator: Iterator<Contractor>
    lateinit var currentContractor: Contractor
    lateinit var suspendResult: Any
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // Помечает продолжение как возобновлённое
        resumeFlags = resumeFlags or Integer.MIN_VALUE
        // Whatever syncContractors returns, a value or a suspension marker, is passed straight
        // back to the caller.
        return owner.syncContractors(null, this)
    }
}
