package com.calravik.lotus.presentation;

public final class ProviderFactory implements b.a.b_2<ProviderImpl> {

    private static final ProviderFactory FACTORY = new ProviderFactory();

    @Override
    public ProviderImpl c() {
        return createProvider();
    }

    public ProviderImpl createProvider() {
        return new ProviderImpl();
    }

    public static b.a.b_2<ProviderImpl> getFactory() {
        return FACTORY;
    }
}
