/*
 * Observer that drops every value, error and completion. As a DisposableObserver it can still be
 * disposed.
 */
package com.calravik.lotus.interactor;

import io.reactivex.observers.DisposableObserver;

public class NoOpSubscriber<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T obj) {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onComplete() {

    }
}
