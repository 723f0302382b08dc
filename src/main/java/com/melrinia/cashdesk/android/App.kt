package com.melrinia.cashdesk.android

import androidx.multidex.MultiDexApplication
import app.di.InjectableApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: root of the Hilt component tree (App_HiltComponents.SingletonC). Its Hilt base
 * creates the singleton component and injects the application once in onCreate.
 */
@HiltAndroidApp(MultiDexApplication::class)
class App : InjectableApplication()
