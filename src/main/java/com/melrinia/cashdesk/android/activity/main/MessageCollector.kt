package com.melrinia.cashdesk.android.activity.main

import androidx.core.content.f
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that forwards emitted messages to the view model's message event.
 */
class MessageCollector(private val model: MainViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Called once per emitted string, in emission order, with the view model's messageEvent as
        // target.
        f.z(value, model.messageEvent)
    }
}
