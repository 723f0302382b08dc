/*
 * Success callback for a KKM connection. It reads the KKM info, stores its number in a shared
 * holder and resumes the waiting coroutine with that info.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class DevicesRepositoryKkmInfoCallback(
    private val kkmNumberHolder: Ref.ObjectRef<String>,
    private val continuation: CancellableContinuation<KkmInfo>
) : Function1<KkmInterface, Unit> {
    override fun invoke(connection: KkmInterface) {
        val info = connection.kkmInfo()
        // The number is written before the resume, so the holder is already filled when the
        // suspended caller continues.
        kkmNumberHolder.element = info.kkmNumber
        continuation.resume(info)
    }
}
