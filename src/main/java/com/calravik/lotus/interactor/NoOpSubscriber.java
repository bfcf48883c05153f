package com.calravik.lotus.interactor;

/**
 * All three callbacks are empty, so values, completion and any error passed in are dropped without
 * a trace.
 */
public class NoOpSubscriber<T> extends c.b.f.a_2<T> {
    @Override
    public void a_(T obj) {

    }

    @Override
    public void a(Throwable error) {

    }

    @Override
    public void c_() {

    }
}
