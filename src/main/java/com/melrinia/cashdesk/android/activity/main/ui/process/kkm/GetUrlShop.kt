/*
 * Looks up the current trade object's URL and writes it into the holder only when one is found.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import kotlin.jvm.internal.Ref

internal suspend fun getUrlShop(viewModel: FiscalizationViewModel, urlHolder: Ref.ObjectRef<String>) {
    viewModel.userContext.currentTradeOject?.let {
        viewModel.tradeObjectRepository.getTradeObject(it)?.url
    }?.let {
        urlHolder.element = it
    }
}
