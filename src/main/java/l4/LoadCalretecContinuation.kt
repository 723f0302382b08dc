package l4

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.BoolPref
import ma.Event

internal class LoadCalretecContinuation(
    private val query: String?,
    private val exactMatch: Boolean,
    private val viewModel: GoodsSearchViewModel
) {
    suspend fun invokeSuspend() {
        val list = mutableListOf<GoodSearchItemViewModel>()
        // A null or empty query gives an empty list without querying the repository.
        val defaultList = if (!query.isNullOrEmpty()) {
            //ищем по точному соответствию
            if (exactMatch) {
                viewModel.nomenclatureRepository.searchExact(
                    query, viewModel.primaryFilter,
                    viewModel.secondaryFilter
                ).items
            } else {
                viewModel.nomenclatureRepository
                    .searchCalretec(
                        query,
                        viewModel.primaryFilter,
                        viewModel.secondaryFilter,
                        withReadableGoods = false,
                        withRemain = false
                    )
            }
        } else listOf()
        //если нашли единственное совпадение
        if (exactMatch && defaultList.size == 1) {
            // Exactly one exact match opens that item directly, and the owner list is not posted.
            // Several exact matches fall through to the list branch.
            val good =
                viewModel.sessionRepository.goods.loadGood(defaultList.first().id.toString(), viewModel.prefs.requiredToId())
            viewModel.selectedItemEvent.postValue(Event(viewModel.buildLoadedItem(defaultList.first(), good)))

        } else {
            // Read once and shared by every item built below.
            val loadImages = viewModel.prefs.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
            if (defaultList.isNotEmpty()) {
                defaultList.forEach { nomenclature ->
                    GoodSearchItemViewModel(
                        nomenclature, loadImages,
                        null,
                        null != null &&
                                !viewModel.prefs.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS),
                        viewModel.prefs.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                        viewModel.nomenclatureRepository.getItemDescription(nomenclature, null)
                    ).apply {
                        updateData(viewModel.dataById[nomenclature.id])
                    }.let(list::add)
                }
                viewModel.owner.postValue(list)
            } else {
                // Only an exact-match search reports "not found". A normal search with no results
                // is silent.
                if (exactMatch) {
                    viewModel.errorMessage.postValue(Event(viewModel.resources.getString(R.string.nomenclature_not_found)))

                }
                // An empty list is still posted so earlier results are replaced.
                viewModel.owner.postValue(list)
            }
        }
    }
}
