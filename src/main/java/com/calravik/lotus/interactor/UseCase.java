package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base class for a use case: builds a {@link Single} request, runs it on the work executor
 * and delivers the result to a {@link DisposableSingleObserver} on the provided scheduler.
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

    protected abstract Single<T> createRequest(Params params);

    /**
     * createRequest runs on the calling thread. Only the subscription moves to the executor, and
     * results move to the scheduler. Each call adds one more tracked subscription.
     */
    public void execute(DisposableSingleObserver<T> observer, Params params) {
        final Single<T> request = createRequest(params);
        Disposable d = request.subscribeOn(Schedulers.from(executor))
                .observeOn(scheduler.getScheduler())
                .subscribeWith(observer);
        trackSubscription(d);
    }

    public void unsubscribe() {
        if (disposables.isDisposed()) {
            disposables.clear();
        }
    }

    private void trackSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Once disposed, the CompositeDisposable disposes any later subscription added to it straight
     * away, so execute has no lasting effect after this.
     */
    public void dispose() { disposables.dispose(); }
    public void addDisposable(Disposable d) { disposables.remove(d); }
}
