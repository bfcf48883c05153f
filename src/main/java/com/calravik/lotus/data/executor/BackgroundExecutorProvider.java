/*
 * Exposes BackgroundExecutor through a Dagger Factory, so code outside the package can get one
 * despite its package-private constructor.
 */
package com.calravik.lotus.data.executor;

import dagger.internal.Factory;

// Factory handing out a new BackgroundExecutor on each request.
public final class BackgroundExecutorProvider implements Factory {
    /**
     * Each executor it builds has its own thread pool.
     */
    private static final BackgroundExecutorProvider instance = new BackgroundExecutorProvider();

    @Override
    public Object get() {
        return createExecutor();
    }

    public BackgroundExecutor createExecutor() {
        return new BackgroundExecutor();
    }

    public static Factory<BackgroundExecutor> getInstance() {
        return instance;
    }
}
