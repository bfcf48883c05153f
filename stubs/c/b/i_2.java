// Stands in for RxJava 2's io.reactivex.Single under its shrunk name c.b.i_2 (what e_2.g(), toList,
// returns): a Single that subscribes to the source it wraps.
package c.b;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public class i_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public i_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** toObservable */
    public e_2<T> d_() {
        return e_2.wrap(toObservable());
    }
}
