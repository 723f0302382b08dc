package com.dorrania.usbpos;

public final class BuildConfig {
}
