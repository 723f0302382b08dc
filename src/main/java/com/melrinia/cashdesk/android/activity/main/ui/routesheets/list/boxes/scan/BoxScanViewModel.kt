/*
 * Box-scan screen state. On creation it parses the boxes argument from saved state as a JSON list
 * of strings, and throws if that argument is absent. It also exposes an empty scannedBoxes list, a
 * count that starts at zero, a title and a finish event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BoxScanViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    // Box numbers are passed in as a JSON array
    val boxes: List<String> = LoginUtils.fromJson(TypeToken.getParameterized(List::class.java, String::class.java), gson, state.get<String>("boxes")!!) as List<String>

    val scannedBoxes = arrayListOf<String>()

    val viewData = BoxScanViewData()

    val count = MutableLiveData<Int>(0)

    val titleData = MutableLiveData<String>()
    /**
     * Same object as titleData, so a value set through either name reaches the same observers;
     * finishEventSource aliases finishEvent in the same way.
     */
    val title: MutableLiveData<String> = titleData

    val finishEvent = MutableLiveData<Event<Any?>>()
    val finishEventSource = finishEvent

}
