package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Искать наименования для каждой новой поисковой строки, отменяя предыдущий поиск
 *
 * @param searchQueries поток поисковых строк
 * @receiver текущая модель представления
 * @return Flow результата поиска
 */
internal fun CalretecViewModel.searchCalretec(searchQueries: Flow<String>) =
    searchQueries.flatMapLatest { searchKeyword ->
        // Идентификатор открытой группы, если она есть
        val parentId = if (navigationStack.isNotEmpty()) navigationStack.last().group.id else null
        // flatMapLatest cancels the running search when a new query arrives. The open group is
        // read per query, so the search stays inside the innermost open group, or is unscoped
        // (null) when none is open.
        loadCalretecSearchFlow(searchKeyword, parentId)
    }

/**
 * Искать наименования по строке внутри группы и получить Flow результата
 *
 * @param searchKeyword поисковая строка
 * @param parentId идентификатор группы
 * @receiver текущая модель представления
 * @return Flow результата поиска
 */
private fun CalretecViewModel.loadCalretecSearchFlow(
    searchKeyword: String,
    parentId: Long?
) = flow {
    // Emits the single repository result, then completes.
    emit(
        calretecRepository.loadCalretec(
            organizationId = organizationId,
            filter = searchKeyword,
            parent = parentId
        )
    )
}.flowOn(Dispatchers.IO)
