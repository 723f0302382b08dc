package com.melrinia.cashdesk.android.core.enums

/** Whether a catalogue entry is a plain good or a default (service) entry. */
enum class GoodsType {
    DEFAULT,
    GOODS
}
