package com.calravik.lotus.data.repository.datasource.network;

import android.content.Context;

import net.http.x;

import f.a.a.h;
import f.n;

/**
 * Every service built here shares the converter and call adapter factories given to the
 * constructor. Only the base URL changes from one call to the next.
 */
public class ServiceFactory {
    private final f.b.a.a_2 converterFactory;
    private final h callAdapterFactory;
    private final Context context;

    public ServiceFactory(f.b.a.a_2 converterFactory, h callAdapterFactory, Context context) {
        this.converterFactory = converterFactory;
        this.callAdapterFactory = callAdapterFactory;
        this.context = context;
    }

    public <T> T createService(Class<T> clazz, String baseUrl) {
        // base URL, HTTP client, call adapter factory and converter factory, then build and create
        return new n.a_2()
                .a(baseUrl)
                .a(createClientBuilder().a())
                .a(callAdapterFactory)
                .a(converterFactory)
                .a()
                .a(clazz);
    }

    /**
     * A new builder is returned on every call, so services never share builder state.
     */
    private x.a_2 createClientBuilder() {
        return new x.a_2();
    }
}
