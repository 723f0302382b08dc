package l4

import android.view.View
import androidx.navigation.findNavController
import ma.ItemViewModel

internal class SelectNomenclatureContinuation(
    private val searchItem: ItemViewModel?,
    private val viewModel: GoodsSearchViewModel,
    private val view: View
) {
    suspend fun invokeSuspend() {
        // searchItem must be a non-null GoodSearchItemViewModel, or this cast throws.
        val nomenclature = (searchItem as GoodSearchItemViewModel).nomenclature
        val good = viewModel.sessionRepository.goods.loadGood(
            nomenclature.id.toString(),
            viewModel.prefs.requiredToId()
        )
        // Navigation happens only after the good has loaded. The view must belong to a
        // NavController host.
        view.findNavController()
            .navigate(
                NomenclatureDirection().apply {
                    argsMap["nomenclatureData"] = viewModel.buildLoadedItem(
                        nomenclature,
                        good
                    )
                }
            )
    }
}
