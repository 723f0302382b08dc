package com.dorrania.skypos;

public final class BuildConfig {
}
