package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base class for a use case: builds an {@link Observable} request, runs it on the work executor
 * and delivers the result to a {@link DisposableObserver} on the provided scheduler.
 */
public abstract class UseCase<T, Params> {
    private final WorkExecutor executor;
    private final SchedulerProvider scheduler;
    private final CompositeDisposable disposables;

    public UseCase(WorkExecutor executor, SchedulerProvider scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
        disposables = new CompositeDisposable();
    }

    protected abstract Observable<T> createRequest(Params params);

    /**
     * createRequest runs on the calling thread. Only the subscription moves to the executor, and
     * results move to the scheduler. Each call adds one more tracked subscription.
     */
    public void execute(DisposableObserver<T> observer, Params params) {
        final Observable<T> request = createRequest(params);
        Disposable d = request.subscribeOn(Schedulers.from(executor))
                .observeOn(scheduler.getScheduler())
                .subscribeWith(observer);
        trackSubscription(d);
    }

    public void unsubscribe() {
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    private void trackSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes the tracked subscriptions; the use case can be executed again afterwards.
     */
    public void dispose() { disposables.clear(); }
    public void addDisposable(Disposable d) { disposables.add(d); }
}
