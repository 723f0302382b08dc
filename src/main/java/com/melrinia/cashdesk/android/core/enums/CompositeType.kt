package com.melrinia.cashdesk.android.core.enums

/** How a good is linked to a composite good. */
enum class CompositeType {
    INGREDIENT,
    MODIFIER,
    ANALOG,
    RELATED
}
