/*
 * Shared factory: getInstance returns the one static INSTANCE, whose get builds a new ImageMapper
 * on every call.
 */
package com.calravik.lotus.presentation.mapping;

import dagger.internal.Factory;

public final class ImageMapperFactory implements Factory<ImageMapper> {

    private static final ImageMapperFactory INSTANCE = new ImageMapperFactory();

    @Override
    public ImageMapper get() {
        return new ImageMapper();
    }

    public static Factory<ImageMapper> getInstance(){
        return INSTANCE;
    }
}
