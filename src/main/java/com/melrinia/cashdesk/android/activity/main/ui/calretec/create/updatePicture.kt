package com.melrinia.cashdesk.android.activity.main.ui.calretec.create

import android.graphics.Bitmap

/**
 * Обновить картинку
 *
 */
fun NomenclatureCreateViewModel.updatePicture(bitmap: Bitmap) {
    // Assigning alone does not refresh the bound view; 233 must be notified.
    viewData.picture = bitmap
    // data binding field id
    viewData.notifyPropertyChanged(233)
}
