/*
 * Resumes ReferencesRepository.syncFeatures after a suspension: invokeSuspend records the incoming
 * result, sets the sign bit of resumeFlags and calls syncFeatures again with null and this object,
 * returning whatever it returns. featureList is lateinit, so it must be set before it is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melrinia.cashdesk.android.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Состояние приостановки для [ReferencesRepository.syncFeatures].
 */
internal class ReferencesRepositorySyncFeaturesContinuation(
    private val owner: ReferencesRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    lateinit var featureList: Any
    lateinit var suspendResult: Any
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // Помечает продолжение как возобновлённое
        resumeFlags = resumeFlags or Integer.MIN_VALUE
        return owner.syncFeatures(null, this)
    }
}
