/*
 * Builds a question about one item from saved state and user settings, then reports the user's
 * answer as an event. The text is fixed once in init. addToBasket and close each post a single
 * Boolean event to actionEvents.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.StringPref
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class MarkActionViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    state: SavedStateHandle,
) : ViewModel() {

    val viewData = MarkActionViewData()

    private val actEvent = MutableLiveData<Event<Boolean>>()
    val actionEvents = actEvent

    init {
        // The delete wording is used when MARK_ORDER_ITEM_ACTION equals "1" or the user lacks
        // SKIP_DATAMATRIX. For example, "0" with the permission gives the skip wording.
        val showDelOnlyAction = userContext.getStringProperty(StringPref.MARK_ORDER_ITEM_ACTION) == "1" || !userContext.hasPermission(Permission.SKIP_DATAMATRIX)
        val action = if (showDelOnlyAction) "Удалить" else "Пропустить"
        // The order suffix is added only with the delete wording.
        viewData.text = "$action \"${state.get<Any>("description")}\" ${if (showDelOnlyAction) "из заказа?" else "?"}"
        // data binding id of the text property
        viewData.notifyPropertyChanged(153)
    }

    /**
     * The user confirmed the offered action (delete or skip).
     */
    fun addToBasket(view: View) {
        actEvent.postValue(Event(true))
    }

    /**
     * The user declined; nothing is done to the item.
     */
    fun close(view: View) {
        actEvent.postValue(Event(false))
    }
}
