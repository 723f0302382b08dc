package com.melrinia.cashdesk.client;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Преобразует любое тело ответа в <code>null</code>
 * если тело ответа сервера пустое (не имеет длины)
 * в противном случае продолжает преобразование со следующим доступным преобразователем
 **/
public class NullOrEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit
    ) {
        // Looked up once per type, skipping this factory, so that non-empty bodies go to the next
        // registered converter.
        Converter<ResponseBody, Object> delegate =
            retrofit.nextResponseBodyConverter(this, type, annotations);

        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // Only an explicit length of 0 counts as empty. An unknown length of -1 still goes
                // to the delegate.
                if (body.contentLength() == 0) {
                    return null;
                }

                return delegate.convert(body);
            }
        };
    }
}
