package com.melrinia.cashdesk.android.models

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(val content: T) {

    /**
     * Set by EventObserver on first delivery, after which the content is no longer passed on.
     */
    var handled = false

}
