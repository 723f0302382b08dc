package com.melrinia.cashdesk.android.di

import com.melrinia.cashdesk.android.context.UserContext
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module in the application-wide component; it binds the one session UserContext.
 */
@Module
@InstallIn(SingletonComponent::class)
object ContextModule {
    @Provides
    @Singleton
    fun provideUserContext(): UserContext = UserContext()
}
