package com.dorrania.multipos;

public final class BuildConfig {
}
