// Stands in for RxJava 2's io.reactivex.Observable under its shrunk name c.b.e_2: an Observable
// (and a c.b.f_2) that subscribes to the source it wraps; the shrunk members hand on to the real
// operators.
package c.b;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.Callable;

public class e_2<T> extends Observable<T> implements f_2<T> {
    private final ObservableSource<T> source;

    public e_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    static <R> e_2<R> wrap(Observable<R> o) {
        return o instanceof e_2 ? (e_2<R>) o : new e_2<R>(o);
    }

    /** defer */
    public static <T> e_2<T> a(Callable<? extends ObservableSource<? extends T>> supplier) {
        return wrap(Observable.<T>defer(supplier));
    }

    /** just */
    public static <T> e_2<T> b(T item) {
        return wrap(Observable.just(item));
    }

    /** error */
    public static <T> e_2<T> b(Throwable error) {
        return wrap(Observable.<T>error(error));
    }

    /** fromIterable */
    public static <T> e_2<T> a(List<T> items) {
        return wrap(Observable.fromIterable(items));
    }

    /** flatMap */
    public <R> e_2<R> b(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(flatMap(mapper));
    }

    /** concatMap */
    public <R> e_2<R> a(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return wrap(concatMap(mapper));
    }

    /** map */
    public <R> e_2<R> c(Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }

    /** filter */
    public e_2<T> a(Predicate<? super T> predicate) {
        return wrap(filter(predicate));
    }

    /** toList */
    public i_2<List<T>> g() {
        return new i_2<List<T>>(toList());
    }

    /** observeOn */
    public e_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn */
    public e_2<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** subscribe(Observer) */
    public void a(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeWith */
    public <E extends Observer<? super T>> E c(E observer) {
        return subscribeWith(observer);
    }
}
