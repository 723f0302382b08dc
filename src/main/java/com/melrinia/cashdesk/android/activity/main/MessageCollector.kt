package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.models.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that forwards emitted messages to the view model's message event.
 */
class MessageCollector(private val model: MainViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Called once per emitted string, in emission order, with the view model's messageEvent as
        // target.
        model.messageEvent.postValue(Event(value))
    }
}
