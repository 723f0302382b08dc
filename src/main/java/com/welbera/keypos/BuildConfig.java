package com.welbera.keypos;

public final class BuildConfig {
}
