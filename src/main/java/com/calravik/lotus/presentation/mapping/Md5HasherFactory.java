/*
 * Shared factory: getInstance returns the one static INSTANCE, and get builds a new Md5Hasher per
 * call.
 */
package com.calravik.lotus.presentation.mapping;

import dagger.internal.Factory;

public final class Md5HasherFactory implements Factory<Md5Hasher> {

    private static final Md5HasherFactory INSTANCE = new Md5HasherFactory();

    @Override
    public Md5Hasher get() {
        return new Md5Hasher();
    }

    public static Factory<Md5Hasher> getInstance(){
        return INSTANCE;
    }
}
