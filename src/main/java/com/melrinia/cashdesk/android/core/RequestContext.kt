package com.melrinia.cashdesk.android.core

import android.content.Context

/**
 * The Android context a device protocol works in (for its USB, Bluetooth and file access), handed
 * to the protocol before it connects.
 */
class RequestContext(val context: Context)
