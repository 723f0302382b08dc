package ru.calrera.local_module.network

import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.calrera.local_module.di.DI

/**
 * Registers the module's network pieces: the JSON parser for error bodies and the Retrofit
 * service. Every call passes its full address, so the base url only satisfies Retrofit.
 */
val networkModule: (DI.Builder) -> Unit = { builder ->
    builder.single { Moshi.Builder().build() }
    builder.single {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(LocalModuleNetworkConstants.PROD_HOST)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NetworkService::class.java)
    }
}
