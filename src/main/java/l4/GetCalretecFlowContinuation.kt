package l4

import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.flow.FlowCollector

internal class GetCalretecFlowContinuation(
    private val viewModel: GoodsSearchViewModel,
    private val query: String?
) {
    suspend fun invokeSuspend(
        collector: FlowCollector<List<GoodSearchItemViewModel>>
    ) {
        // The loading flag is cleared at the end, just before emitting, so it is off when
        // collectors receive the list.
        viewModel.state.isLoading = true
        val defaultList =
            if (query.isNullOrEmpty()) {
                // A null or empty query emits an empty list without querying the repository.
                listOf()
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
        // Read once and shared by every item in this result.
        val loadImages = viewModel.prefs.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
        val list = defaultList.map { nomenclature ->
            GoodSearchItemViewModel(
                nomenclature,
                loadImages,
                null,
                null != null && !viewModel.prefs.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS),
                viewModel.prefs.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                viewModel.nomenclatureRepository.getItemDescription(nomenclature, null)
            ).apply {
                updateData(viewModel.dataById[nomenclature.id])
            }
        }.toMutableList()
        viewModel.state.isLoading = false
        // A list is always emitted, even when empty.
        collector.emit(list)
    }
}
