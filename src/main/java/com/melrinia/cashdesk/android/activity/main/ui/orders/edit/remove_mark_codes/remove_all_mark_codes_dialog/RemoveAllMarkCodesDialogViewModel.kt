/*
 * Holds two one-shot event streams, one for confirming and one for cancelling, plus a flag for the
 * cancel button's visibility.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RemoveAllMarkCodesDialogViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The confirm getter returns this same mutable object, not a read-only view, so both names can
     * be posted to.
     */
    val confirmEvent = MutableLiveData<Event<Any>>()
    val confirm get() = confirmEvent

    val cancelEvent = MutableLiveData<Event<Any>>()
    val cancel get() = cancelEvent

    /** Set hides the cancel button, so only confirming is left. */
    val isCancelVisible = ObservableBoolean(false)

}
