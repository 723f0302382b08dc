/*
 * Builds the OkHttp/Retrofit client for the cash-desk REST service and keeps its OAuth session.
 * auth() and renewToken() fetch tokens with the password and refresh_token grants. They store the
 * access token, the refresh token and the time of the fetch, and report each new refresh token to
 * a RefreshTokenEvent. Every request whose path contains "protected" passes through
 * ProtectedInterceptor, which adds the bearer token and, on a 401, renews the token once under the
 * HttpSource lock and retries. setRefreshToken can seed a saved refresh token before the first
 * protected call, so renewal works without a fresh login.
 */
package com.melrinia.cashdesk.client;

import com.melrinia.cashdesk.client.bean.AuthorizationResponse;
import com.melrinia.cashdesk.client.common.LogoutEvent;
import com.melrinia.cashdesk.client.common.ProxySettings;
import com.melrinia.cashdesk.client.common.RefreshTokenEvent;
import com.google.gson.Gson;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import lombok.SneakyThrows;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpSource {
    /**
     * Created lazily by httpServiceApi() from the shared Retrofit instance and null until then.
     */
    private HttpServiceApi httpServiceApi;
    private Retrofit retrofit;
    private LogoutEvent logoutEvent;
    private RefreshTokenEvent refreshTokenEvent;

    private String refreshToken;
    /**
     * Sent as the Bearer token; while it is null, protected requests go out with no Authorization
     * header at all.
     */
    private String token;

    /**
     * Millisecond time of the last successful token fetch. It is volatile so interceptor threads
     * can read it outside the lock and use it as a version that shows whether another request
     * already renewed the token.
     */
    private volatile long tokenTs;

    public HttpSource(
        String path,
        ProxySettings proxySettings,
        Gson gson,
        RefreshTokenEvent refreshTokenEvent,
        LogoutEvent logoutEvent
    ) {
        // Uses no custom logger and no timeout, so OkHttp's default timeouts apply.
        this(path, proxySettings, gson, refreshTokenEvent, logoutEvent, null, null);
    }

    /**
     * Logs in with the password grant and sends the fields as multipart form parts; SneakyThrows
     * lets the IOException from execute() escape unchecked. On success the tokens and tokenTs are
     * replaced. The new refresh token goes to the callback passed here, not to the one given to
     * the constructor. The raw response is returned either way, so callers check isSuccessful()
     * themselves.
     */
    @SneakyThrows
    public retrofit2.Response<AuthorizationResponse> auth(String username, String password, RefreshTokenEvent refreshTokenEvent) {
        retrofit2.Response<AuthorizationResponse> response = httpServiceApi().getToken(
                MultipartBody.Part.createFormData("username", username),
                MultipartBody.Part.createFormData("password", password),
                MultipartBody.Part.createFormData("client_id", "cashdesk-rest-client"),
                MultipartBody.Part.createFormData("client_secret", "cashdesk-rest-client"),
                MultipartBody.Part.createFormData("grant_type", "password")
        ).execute();

        if (response.isSuccessful()) {
            token = response.body().getAccessToken();
            refreshToken = response.body().getRefreshToken();
            tokenTs = System.currentTimeMillis();

            refreshTokenEvent.updatedRefreshToken(refreshToken);
        }

        return response;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Synchronized so that concurrent first callers get the same proxy and Retrofit.create runs
     * only once.
     */
    public synchronized HttpServiceApi httpServiceApi() {
        if(httpServiceApi == null) {
            httpServiceApi = retrofit.create(HttpServiceApi.class);
        }
        return httpServiceApi;
    }

    /**
     * Exchanges the stored refresh token for new tokens and returns the HTTP status, which the
     * interceptor acts on: 200 leads to a retry and 401 to logout. On failure, token, refreshToken
     * and tokenTs keep their old values.
     */
    @SneakyThrows
    public int renewToken() {
        retrofit2.Response<AuthorizationResponse> response = httpServiceApi().restoreSession(
                MultipartBody.Part.createFormData("grant_type", "refresh_token"),
                MultipartBody.Part.createFormData("refresh_token", refreshToken),
                MultipartBody.Part.createFormData("client_id", "cashdesk-rest-client"),
                MultipartBody.Part.createFormData("client_secret", "cashdesk-rest-client")
        ).execute();

        if (response.isSuccessful()) {
            token = response.body().getAccessToken();
            refreshToken = response.body().getRefreshToken();
            refreshTokenEvent.updatedRefreshToken(refreshToken);
            tokenTs = System.currentTimeMillis();
        }

        return response.code();
    }

    /**
     * Seeds the refresh token, for example one saved from an earlier updatedRefreshToken callback,
     * so renewToken can run before auth.
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public HttpSource(
        String path,
        ProxySettings proxySettings,
        Gson gson,
        RefreshTokenEvent refreshTokenEvent,
        LogoutEvent logoutEvent,
        HttpLoggingInterceptor.Logger interceptorLogger
    ) {
        // Same as the full constructor with no read or write timeout.
        this(path, proxySettings, gson, refreshTokenEvent, logoutEvent, interceptorLogger, null);
    }

    public HttpSource(
        String path,
        ProxySettings proxySettings,
        Gson gson,
        RefreshTokenEvent refreshTokenEvent,
        LogoutEvent logoutEvent,
        HttpLoggingInterceptor.Logger interceptorLogger,
        Long timeout
    ) {
        this.logoutEvent = logoutEvent;
        this.refreshTokenEvent = refreshTokenEvent;

        HttpLoggingInterceptor logging;
        if (interceptorLogger != null) {
            logging = new HttpLoggingInterceptor(interceptorLogger);
        } else {
            logging = new HttpLoggingInterceptor();
        }
        // BASIC logs only request lines and response status and size, never headers, so the
        // Authorization header does not reach the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // ProtectedInterceptor runs before logging, so the logger sees the request with its
        // Authorization header, and a 401 followed by a retry shows up as two logged exchanges.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .addInterceptor(new ProtectedInterceptor())
            .addInterceptor(logging);
        // The value is in seconds and covers reads and writes only; the connect timeout stays at
        // the OkHttp default.
        if (timeout != null) {
            httpClient.readTimeout(timeout, TimeUnit.SECONDS);
            httpClient.writeTimeout(timeout, TimeUnit.SECONDS);
        }
        // Routes all traffic through an HTTP proxy; a NumberFormatException raised while building
        // it is rethrown as a RuntimeException that names the port.
        if (proxySettings != null) {
            try {
                httpClient.proxy(new Proxy(
                        Proxy.Type.HTTP,
                        new InetSocketAddress(proxySettings.getProxyHost(), proxySettings.getProxyPort())
                ));

                // Proxy credentials are attached only when a login is set; when the proxy asks for
                // authentication, the request is resent with a Basic Proxy-Authorization header.
                if (proxySettings.getProxyLogin() != null) {
                    httpClient.proxyAuthenticator(new Authenticator() {
                        @Override
                        public Request authenticate(Route route, Response response) {
                            String credential = Credentials.basic(
                                    proxySettings.getProxyLogin(),
                                    proxySettings.getProxyPassword()
                            );
                            return response.request().newBuilder()
                                    .header("Proxy-Authorization", credential)
                                    .build();
                        }
                    });
                }
            } catch (NumberFormatException e) {
                throw new RuntimeException("Incorrect proxy port: " + proxySettings.getProxyPort(), e);
            }
        }
        // NullOrEmptyConverterFactory comes before Gson, so a body with content length 0 becomes
        // null and never reaches Gson, while any other body is handed to the Gson converter.
        retrofit = new Retrofit.Builder()
            .baseUrl(path)
            .client(httpClient.build())
            .addConverterFactory(new NullOrEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build();
    }

    /**
     * Inner class, so it reads and updates the enclosing token and tokenTs and locks on the
     * enclosing HttpSource.
     */
    private class ProtectedInterceptor implements Interceptor {

        /**
         * header() replaces any existing Authorization value, so calling this again after a
         * renewal overwrites the stale token instead of adding a second header.
         */
        private void setAuthHeader(Request.Builder builder) {
            if (token != null) {
                builder.header("Authorization", "Bearer " + token);
            }
        }

        @Override
        @SneakyThrows
        public Response intercept(Interceptor.Chain chain) {
            if (chain.request().url().encodedPath().contains("protected")) {
                // Snapshot of the token version this attempt used; after a 401 it is compared with
                // tokenTs under the lock.
                long requestTs = tokenTs;
                Request.Builder builder = chain.request().newBuilder();
                setAuthHeader(builder);
                Response response = chain.proceed(builder.build());

                // Example: requests A and B both send token T1 at tokenTs 1000 and both get a 401.
                // A takes the lock first, sees 1000 == 1000, renews so that tokenTs becomes 2000,
                // and retries with T2. B then sees 1000 != 2000, skips renewal and retries with
                // T2, so concurrent 401s cause a single refresh call.
                if (response.code() == 401) {
                    synchronized (HttpSource.this) {
                        // the token is renewed only if no other request has renewed it meanwhile
                        if (requestTs == tokenTs) {
                            int code = renewToken();
                            if (code == 200) {
                                setAuthHeader(builder);
                            } else {
                                // A 401 from renewal means the refresh token was rejected, so the
                                // user is logged out. Any other failing code just returns the
                                // original 401 without logout.
                                if (code == 401) {
                                    logoutEvent.logoutUser();
                                }
                                return response;
                            }
                        }
                        setAuthHeader(builder);
                        // The 401 response is closed before the retry to release its connection.
                        // The retry happens once, and its result, even another 401, is returned as
                        // it comes.
                        response.close();
                        return chain.proceed(builder.build());
                    }
                } else {
                    return response;
                }
            } else {
                return chain.proceed(chain.request());
            }
        }
    }
}
