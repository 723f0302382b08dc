package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec

import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * Сравнить идентификаторы наименований
 *
 * @param oldItem старый элемент
 * @param newItem новый элемент
 * @receiver текущая модель представления
 * @return истина - если у элементов совпадают идентификаторы наименований
 */
private val CalretecViewModel.NomenclatureItemIdComparator: ((ItemViewModel, ItemViewModel) -> Boolean)?
    get() = { oldItem: ItemViewModel, newItem: ItemViewModel -> (oldItem as? NomenclatureItemViewModel)?.entity?.id == (newItem as? NomenclatureItemViewModel)?.entity?.id }
