/*
 * Builds a Retrofit service over an OkHttp client whose interceptor reads ApiSession.token each
 * time a request is sent. The base URL comes from the api_base_url string resource, and one shared
 * Gson parses every body. A main-looper Handler runs the callbacks, so ApiCallback subclasses may
 * touch views directly.
 */
package io.elvizo.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.elvizo.a2416.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP side of the API client: one OkHttp client and the Retrofit service built on it. The
 * admin session token travels with every request as the X-Session header. Answers are handed
 * to the callbacks on the main thread.
 */
public final class CommunicationManager {

    /**
     * One instance serves both Retrofit's converter and ApiCallback's error-body parsing, so both
     * read JSON the same way.
     */
    private static final Gson gson = new GsonBuilder().create();

    public final OkHttpClient httpClient;
    public final ApiService service;

    public CommunicationManager(Context context) {
        httpClient = new OkHttpClient.Builder().addInterceptor(new SessionInterceptor()).build();
        // Retrofit requires this base URL to end with a slash, so that the relative paths in
        // ApiService resolve beneath it.
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(httpClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    public static Gson getGson() {
        return gson;
    }

    static final class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read per request, not when the client is built, so a login changes the
            // header without a rebuild; a null or empty token sends the request unchanged.
            if (ApiSession.token != null && !ApiSession.token.isEmpty()) {
                request = request.newBuilder().header("X-Session", ApiSession.token).build();
            }
            return chain.proceed(request);
        }
    }
}
