package com.melrinia.cashdesk.android.core.beans

/**
 * The template a good was created from, as the server sends it: its settings kept as key/value
 * pairs, so a stored template is written back unchanged.
 */
class Template : HashMap<String, Any?>()
