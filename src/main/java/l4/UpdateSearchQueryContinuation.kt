package l4

internal class UpdateSearchQueryContinuation(
    private val viewModel: GoodsSearchViewModel,
    private val query: String
) {
    suspend fun invokeSuspend() {
        // emit suspends, so this finishes only once queryFlow accepts the query.
        viewModel.queryFlow.emit(query)
    }
}
