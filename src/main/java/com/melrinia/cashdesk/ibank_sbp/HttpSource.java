package com.melrinia.cashdesk.ibank_sbp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the Retrofit service for the SBP device endpoints; every request carries the API key.
 */
public class HttpSource {

    private final Retrofit retrofit;
    private IbankSpbApi httpServiceApi;

    public HttpSource(String url, HttpLoggingInterceptor.Logger logger, String apiKey) {
        HttpLoggingInterceptor logging = logger != null
                ? new HttpLoggingInterceptor(logger)
                : new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("x-api-key", apiKey)
                        .build()))
                .addInterceptor(logging)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public synchronized IbankSpbApi httpServiceApi() {
        if (httpServiceApi == null) {
            httpServiceApi = retrofit.create(IbankSpbApi.class);
        }
        return httpServiceApi;
    }
}
