/*
 * Retrofit converter factory that wraps whichever response body converter comes after it in the
 * chain, so empty responses become null instead of reaching that converter.
 */
package com.melrinia.cashdesk.android.rest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOrEmptyConverterFactory extends Converter.Factory {

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so it must be added to Retrofit before the
        // real converter.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // An empty body (explicit length 0) converts to null; any other body goes to the delegate.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // An unknown length is reported as -1, not 0, so such bodies still go to the
                // delegate.
                if (body.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}
