/*
 * Builds CollectionMapper instances for a Dagger Factory; create wraps a Context provider in a new
 * factory, and get hands that provider's Context to a new mapper.
 */
package com.calravik.lotus.presentation.mapping;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectionMapperFactory implements Factory<CollectionMapper> {

    private final Provider<Context> contextProvider;

    public CollectionMapperFactory(Provider<Context> contextProvider) {
        // the context provider must not be null
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }


    @Override
    public CollectionMapper get() {
        // Each call asks the provider for a Context again and returns a fresh mapper.
        return new CollectionMapper(contextProvider.get());
    }

    public static Factory<CollectionMapper> create(Provider<Context> contextProvider) {
        return new CollectionMapperFactory(contextProvider);
    }
}
