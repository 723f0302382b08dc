package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.os.Bundle
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.CoroutineScope

internal class LoadNomenclatureCoroutine(
    private val fragment: ReceiptsRetailFragment,
    private val bundle: Bundle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Expects CALRETEC_LIST_BUNDLE to hold a single NomenclatureEntity as JSON. A missing
        // key throws NullPointerException through !!. The index comes from lastCode and code stays
        // null.
        fragment.viewModel
            .selectNomenclature(
                entity = gson.fromJson(
                    bundle.getString("CALRETEC_LIST_BUNDLE")!!,
                    NomenclatureEntity::class.java
                ),
                index = fragment.viewModel.lastCode,
                code = null
            )
    }
}
