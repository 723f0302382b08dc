/*
 * Hilt module in the application-wide component, currently declaring no bindings at all.
 */
package com.melrinia.cashdesk.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule
