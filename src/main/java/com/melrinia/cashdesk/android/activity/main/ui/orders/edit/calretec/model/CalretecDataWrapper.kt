package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The chosen calretec, keyed by nomenclature id, passed as one navigation argument or fragment
 * result ("calretecData", "CALRETEC_BUNDLE").
 */
@Parcelize
data class CalretecDataWrapper(
    val data: Map<Long, NomenclatureData>
) : Parcelable
