/*
 * Starts the UTM service for the current trade object only when the loaded entity's usage is FULLY
 * and it has a host address; otherwise returns quietly.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.utils.PlainUtils

class InitUtmServiceLambda(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        val tradeObject = viewModel.userContext.getCurrentTradeOject() ?: return
        val entity = viewModel.utmRepository.loadUtm(tradeObject)

        if (entity?.usage == UtmUsage.FULLY) {
            PlainUtils.startUtmService(viewModel.context, entity.hostAddress ?: return)
        }
    }
}
