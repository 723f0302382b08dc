/*
 * Forwards each String message into the given MutableLiveData as an Event.
 */
package com.melrinia.cashdesk.android.repository

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.Event
import kotlin.jvm.internal.Lambda

internal class CalretecRepositoryOnModifiersSelected5(private val liveData: MutableLiveData<Event<String>>) : Lambda<Unit>(1), (String) -> Unit
{
    // postValue allows calls from off the main thread.
    override fun invoke(it: String) = liveData.postValue(Event(it))
}
