/*
 * Shared factory: getInstance returns the one static INSTANCE, and get builds a new ItemMapper per
 * call.
 */
package com.calravik.lotus.presentation.mapping;

import dagger.internal.Factory;

public final class ItemMapperFactory implements Factory<ItemMapper> {

    private static final ItemMapperFactory INSTANCE = new ItemMapperFactory();

    @Override
    public ItemMapper get() {
        return new ItemMapper();
    }

    public static Factory<ItemMapper> getInstance(){
        return INSTANCE;
    }
}
