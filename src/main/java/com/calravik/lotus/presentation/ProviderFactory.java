/*
 * Dagger Factory that makes ProviderImpl objects. getFactory always returns the same factory
 * instance, but each get call builds a new ProviderImpl.
 */
package com.calravik.lotus.presentation;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<ProviderImpl> {

    private static final ProviderFactory FACTORY = new ProviderFactory();

    @Override
    public ProviderImpl get() {
        return createProvider();
    }

    public ProviderImpl createProvider() {
        return new ProviderImpl();
    }

    public static Factory<ProviderImpl> getFactory() {
        return FACTORY;
    }
}
