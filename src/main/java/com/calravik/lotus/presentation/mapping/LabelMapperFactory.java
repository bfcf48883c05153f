/*
 * Shared factory: getInstance returns the one static INSTANCE, whose get builds a new LabelMapper
 * on every call.
 */
package com.calravik.lotus.presentation.mapping;

import dagger.internal.Factory;

public final class LabelMapperFactory implements Factory<LabelMapper> {

    private static final LabelMapperFactory INSTANCE = new LabelMapperFactory();

    @Override
    public LabelMapper get() {
        return new LabelMapper();
    }

    public static Factory<LabelMapper> getInstance(){
        return INSTANCE;
    }
}
