package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.db.entity.UnitEntity

/**
 * Обработчик типа товара (весовой или штучный/фасовочный)
 *
 */
suspend fun NomenclatureCreateViewModel.onCheckBoxWeightedClick() {

    val markTypes = MarkType.values().toMutableList()

    // Not weighted: every mark type is offered, the mark value is cleared and stock tracking is
    // turned off.
    if (!viewData.weighted) {
        val descs = markTypes.map { it.desc }.toMutableList()

        viewData.userCodeMarks = descs
        // data binding field ids
        viewData.notifyPropertyChanged(279)

        viewData.markValue = ""

        viewData.stockTracked = false
        viewData.notifyPropertyChanged(336)

        onMarkTypeChanged(MarkType.fromDescription(viewData.description))
    } else {
        // Weighted goods cannot take the ALCOHOL mark type, and stock tracking is turned on.
        markTypes.remove(MarkType.ALCOHOL)
        val descriptions = markTypes.map { it.desc }.toMutableList()

        viewData.userCodeMarks = descriptions
        viewData.notifyPropertyChanged(279)

        viewData.stockTracked = true
        viewData.notifyPropertyChanged(336)

        // The unit name becomes the marking code only if unit 166 exists and the description
        // equals OTHER's description.
        val shtuchniyUnit = unitsDao.getByCode(166L)
        if (viewData.description == MarkType.OTHER.desc && shtuchniyUnit != null) {
            viewData.markingCode = shtuchniyUnit.name
        }

        onMarkTypeChanged(MarkType.fromDescription(viewData.description))
    }
}
