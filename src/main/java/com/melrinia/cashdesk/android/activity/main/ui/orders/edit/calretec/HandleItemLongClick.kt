/*
 * Handles a long click on a list item according to its label. For label 0, it adds or removes the
 * item's entry in selectedData, gives the matching list row that entry as quantityData, swaps the
 * row's two visibility fields and posts the map. For label 1, it opens the create screen with the
 * item's current selected quantity. Any other label does nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.models.ItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * Label 0 toggles the item in selectedData and label 1 opens the create screen. Both do nothing
 * unless navigateToCalretec is set.
 */
internal suspend fun CalretecViewModel.handleItemLongClick(
    view: View,
    itemViewModel: ItemViewModel
) {
    // Only nomenclature items are expected here
    itemViewModel as NomenclatureItemViewModel

    // The unnumbered cast above smart-casts itemViewModel for the rest of the function, and any
    // other ItemViewModel type throws ClassCastException before the label is read.
    when (itemViewModel.label) {

        0 -> {

            if (navigateToCalretec) {

                val entity = itemViewModel.entity

                // selected becomes true only when an existing entry is removed, so it marks a
                // deselection rather than a new selection.
                var selected = false
                var data = selectedData[entity.id]

                // Toggle the item's selection
                data?.run {

                    selectedData.remove(entity.id)
                    selected = true

                } ?: run {

                    // A new entry starts with quantity one, and data is re-read from the map so
                    // the row update below gets the stored object.
                    selectedData[entity.id] = createNomenclatureData(entity, BigDecimal.ONE, true)
                    data = selectedData[entity.id]
                }

                // This runs in both branches, and after a removal data still holds the removed
                // entry, so the row keeps it as quantityData.
                data?.run quantityData@{

                    // items must already hold a list because !! throws on null, and if no row has
                    // the entry's nomenclatureId nothing changes.
                    items.value!!
                        .find { it.entity.id == nomenclatureId }
                        ?.run {

                            quantityData = this@quantityData

                            // For example, a second long click on the same item removes its entry,
                            // so selectedPosition becomes VISIBLE and visibility GONE, while the
                            // first click did the reverse.
                            if (selected) {
                                selectedPosition = View.VISIBLE
                                visibility = View.GONE
                            } else {
                                selectedPosition = View.GONE
                                visibility = View.VISIBLE
                            }
                        }
                }

                // postValue works from any thread and posts the same map instance that was just
                // changed.
                selectedDataUpdate.postValue(selectedData)
            }
        }

        1 -> {

            if (navigateToCalretec) {

                // The navigation call uses the view's NavController, so it runs on the main
                // dispatcher, since this suspend function may be called on another one.
                withContext(Dispatchers.Main) {

                    // The quantity passed is the item's entry in selectedData, or null when the
                    // item is not selected.
                    view.findNavController().navigate(
                        CalretecFragmentDirections
                            .actionCalretecFragmentToNomenclatureCreateFragment()
                            .setNomenclatureData(
                                createNomenclatureData(
                                    itemViewModel.entity,
                                    selectedData[itemViewModel.entity.id]?.quantity,
                                    false
                                )
                            )
                            .setGrouped(true)
                    )
                }
            }
        }
    }
}
