package com.melrinia.cashdesk.android.services.shtrih

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleService
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.repository.ShtrihReceiptsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The background service that stands in for a Shtrih cash register towards other apps on the
 * device: it keeps the receipts they register through [shtrihReceiptsRepository] for the user
 * of [userContext]. It runs from start until it is stopped.
 */
@AndroidEntryPoint(LifecycleService::class)
class ShtrihBackgroundService : Hilt_ShtrihBackgroundService() {

    @Inject
    lateinit var shtrihReceiptsRepository: ShtrihReceiptsRepository

    @Inject
    lateinit var userContext: UserContext

    companion object {
        fun startService(context: Context) {
            context.startService(Intent(context, ShtrihBackgroundService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, ShtrihBackgroundService::class.java))
        }
    }
}
