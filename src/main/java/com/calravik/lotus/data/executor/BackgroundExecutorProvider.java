package com.calravik.lotus.data.executor;

// Factory handing out a new BackgroundExecutor on each request.
public final class BackgroundExecutorProvider implements b.a.b_2 {
    /**
     * The shared provider; every call to it still builds a new executor.
     */
    private static final BackgroundExecutorProvider instance = new BackgroundExecutorProvider();

    @Override
    public Object c() {
        return createExecutor();
    }

    public BackgroundExecutor createExecutor() {
        return new BackgroundExecutor();
    }

    public static b.a.b_2<BackgroundExecutor> getInstance() {
        return instance;
    }
}
