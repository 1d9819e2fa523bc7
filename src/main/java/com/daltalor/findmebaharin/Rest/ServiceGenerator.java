/*
 * Creates API services. Each createService call builds its own OkHttp client, whose interceptor
 * adds a basic Authorization header to every request, and a Retrofit instance that uses the base
 * URL and Gson conversion. Callers build a new service for each request.
 */
package com.daltalor.findmebaharin.Rest;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the API, whose uploads/ folder the adapters load images from.
 */
public class ServiceGenerator {
    /**
     * Retrofit requires a base URL with a path to end in "/". The relative endpoint paths resolve
     * against it.
     */
    public static final String API_BASE_URL = "http://203.0.113.10/findme/";

    /**
     * Every request of the service carries username and password as HTTP basic credentials.
     */
    public static <S> S createService(Class<S> serviceClass, String username, String password) {
        // Builds the header value once per service: the word "Basic " followed by the Base64 form
        // of "username:password".
        final String credentials = Credentials.basic(username, password);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // header() replaces any Authorization value the request already had.
                        Request request = chain.request().newBuilder()
                                .header("Authorization", credentials)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }
}
