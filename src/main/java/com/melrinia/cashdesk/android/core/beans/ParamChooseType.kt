package com.melrinia.cashdesk.android.core.beans

/** How the value of a device parameter is picked: from attached USB devices or paired Bluetooth devices. */
enum class ParamChooseType {
    USB,
    BLUETOOTH
}
