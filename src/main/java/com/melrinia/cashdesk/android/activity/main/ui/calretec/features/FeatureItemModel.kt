/*
 * Bundles the data one row of the feature list binds to, built once per row with a Context for
 * resource lookups. The row layout id is fixed, and the label is always 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

data class FeatureItemModel(
    val context: Context,
    val userContext: UserContext,
    val nomenclatureEntity: NomenclatureEntity,
    val nomenclatureFeatures: List<NomenclatureFeatureEntity>,
    val featuresSet: Set<FeatureEntity>,
    val good: GoodEntity?,
    val quantityDescription: String,
    val receiptType: ReceiptType?,
    val isSelected: Boolean
) : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_feature

    /**
     * Resolved from the Context once, when the model is constructed, rather than on each read.
     */
    val noFeaturesText: String = context.getString(R.string.without_features)
    override val label: Int
        get() = 0
}
