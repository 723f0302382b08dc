package com.melrinia.cashdesk.android.models

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is only invoked if the [Event]'s content hasn't been handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * LiveData re-delivers its last value to new observers, for example after the view is
     * re-created. The handled flag keeps the same message from showing twice.
     */
    override fun onChanged(event: Event<T>) {
        val content = if (event.handled) {
            null
        } else {
            event.handled = true
            event.content
        }
        // A null content is never passed on, even on first delivery.
        content?.let { onEventUnhandledContent(it) }
    }
}
