// Stands in for RxJava 2's io.reactivex.Scheduler under its shrunk name c.b.h_2: a Scheduler that
// hands all work on to the real scheduler it wraps.
package c.b;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class h_2 extends Scheduler {
    private final Scheduler scheduler;

    public h_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler.now(unit);
    }
}
