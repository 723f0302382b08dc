/*
 * Navigates from the calretec screen to the weight screen for the chosen item. invoke builds
 * nomenclature data with quantity one and passes it with the receipt type as required arguments.
 * It then sets the receipt id, the navigate-to-receipts flag, and the optional data matrix,
 * modifiers and related goods, with the last two serialised to JSON.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import android.view.View
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.repository.CalretecRepository
import java.math.BigDecimal

class NomenclatureSelectedNavigationCallback(
    private val view: View,
    private val itemViewModel: NomenclatureItemViewModel,
    private val viewModel: CalretecViewModel
) : (String?, CalretecRepository.ModifiersDataWrapper?, CalretecRepository.RelatedGoodsDataWrapper?) -> Unit {

    override fun invoke(
        dataMatrix: String?,
        modifiersData: CalretecRepository.ModifiersDataWrapper?,
        relatedData: CalretecRepository.RelatedGoodsDataWrapper?
    ) {
        val controller = view.findNavController()
        val data = viewModel.createNomenclatureData(
            itemViewModel.entity, BigDecimal.ONE, false
        )
        val action =
            CalretecFragmentDirections.actionCalretecFragmentToWeightFragment(
                data,
                viewModel.receiptType
            ).apply {
                // receiptContainer must be non-null here, or this throws before any navigation
                // happens.
                setReceiptId(viewModel.receiptContainer!!.id)
                setNavReceipts(viewModel.navigateToReceipts)
                // An empty data matrix is sent as null, so the destination sees only absent or
                // non-empty values.
                setDataMatrix(if (dataMatrix.isNullOrEmpty()) null else dataMatrix)
                setModifiersData(modifiersData?.toJson())
                setRelateGoodsData(relatedData?.toJson())
            }

        controller.navigate(action)
    }
}
