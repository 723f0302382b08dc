package com.melrinia.cashdesk.android.rest;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.NullOrEmptyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOrEmptyConverterFactory extends Converter.Factory {

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Asks Retrofit for the next converter after this factory, so the delegate must be
        // registered later in the converter list.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new NullOrEmptyConverter(delegate, 12);
    }
}
