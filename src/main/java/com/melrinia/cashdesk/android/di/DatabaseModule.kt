package com.melrinia.cashdesk.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Hilt module in the application-wide component; it declares no bindings.
 */
@Module
@InstallIn(ApplicationComponent::class)
object DatabaseModule
