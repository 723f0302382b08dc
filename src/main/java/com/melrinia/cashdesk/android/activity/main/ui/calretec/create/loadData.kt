/*
 * Loads the nomenclature chosen by nomenclatureData into editingNomenclature, copies its grouped
 * flag into viewData.favorite, then fills the views.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

/**
 * Загрузка данных о номенклатуре
 *
 */
suspend fun NomenclatureCreateViewModel.loadData() {
    if (nomenclatureData != null) {
        val nomenclatureId = nomenclatureData!!.nomenclatureId
        editingNomenclature = calretecRepository.loadById(
            nomenclatureId,
            false
        )

        viewData.favorite = editingNomenclature!!.grouped
        // data binding field id
        viewData.notifyPropertyChanged(223)
    }

    // Runs even when nomenclatureData is null, passing editingNomenclature as it stands, possibly
    // null.
    fillViews(editingNomenclature)
}
