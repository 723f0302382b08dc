package com.obnovia.scanner;

public final class BuildConfig {
}
