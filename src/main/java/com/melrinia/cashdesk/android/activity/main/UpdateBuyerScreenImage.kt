/*
 * Stores an uploaded buyer screen image. It reads a JSON map keyed by BuyerScreenType from prefs
 * and saves the content once per key. It then emits an UpdateBuyerScreen result event and a
 * Success state tagged with the action's uuid.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.activity.webserver.repository.ScreenContentRepository
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.melrinia.cashdesk.android.server.ViewModelAction
import com.melrinia.cashdesk.android.server.WebServerViewModelAction
import com.melrinia.cashdesk.android.server.WebServerViewModelResult
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayInputStream

suspend fun updateBuyerScreenImage(
    model: MainViewModel,
    action: WebServerViewModelAction.UpdateBuyerScreen
) {
    // When the pref is unset the map is null, so nothing is saved, yet both emissions still run;
    // only the map's keys are used.
    val updateFlagsJson = model.prefs.getString(StringPref.LOCAL_SCREEN_CONTENT_UPDATE_FLAGS)
    val updateFlags = updateFlagsJson?.let {
        object : TypeToken<Map<BuyerScreenType, String>>() {}.type.let { type ->
            gson.fromJson<Map<BuyerScreenType, String>>(
                it, type
            )
        }
    }
    // The stream is read once into memory so each save gets its own fresh ByteArrayInputStream;
    // two keys mean two streams over the same bytes.
    val contentBytes = action.inputStream.readBytes()
    updateFlags?.keys?.forEach {
        ScreenContentRepository.saveScreenFile(
            model.context,
            it,
            action.contentType,
            ByteArrayInputStream(contentBytes)
        )
    }

    model.resultFlow.emit(
        Event(
            WebServerViewModelResult.UpdateBuyerScreen
        )
    )

    model.serverController.serverState.emit(ViewModelAction.Success(Unit, action.uuid))
}
