/*
 * A suspending step that hands the chosen related-goods result to the repository, along with the
 * view model's receipt container, receipt type and errorMessage, passing an empty success
 * callback.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.repository.CalretecRepository

internal class OnRelatedGoodsSelectedCoroutine(private val viewModel: CalretecViewModel, private val relatedGoodsWrapper: CalretecRepository.RelatedGoodsResultWrapper) {
  suspend fun invokeSuspend() {
    viewModel.`calretecRepository`.onRelatedGoodsSelected(relatedGoodsWrapper, viewModel.`receiptContainer`, viewModel.`receiptType`, viewModel.`errorMessage`,
        onSuccess = OnRelatedGoodsSelectedSuccessCallback(viewModel))
  }
}
