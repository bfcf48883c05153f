/*
 * Builds typed Retrofit service instances for a given interface and base URL. Each createService
 * call assembles its own Retrofit from a newly built OkHttpClient plus the Gson converter and
 * RxJava2 call adapter factories held since construction, so services from one factory share those
 * two factories but never share an HTTP client.
 */
package com.calravik.lotus.data.repository.datasource.network;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    private final GsonConverterFactory converterFactory;
    private final RxJava2CallAdapterFactory callAdapterFactory;
    private final Context context;

    public ServiceFactory(GsonConverterFactory converterFactory, RxJava2CallAdapterFactory callAdapterFactory, Context context) {
        this.converterFactory = converterFactory;
        this.callAdapterFactory = callAdapterFactory;
        this.context = context;
    }

    public <T> T createService(Class<T> clazz, String baseUrl) {
        // base URL, HTTP client, call adapter factory and converter factory, then build and create
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createClientBuilder().build())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(converterFactory)
                .build()
                .create(clazz);
    }

    /**
     * Returns a builder with no settings added, and every client that createService builds comes
     * from here, so anything set on this builder applies to all services.
     */
    private OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
