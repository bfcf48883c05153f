// Stands in for RxJava 2's io.reactivex.observers.DisposableObserver under its shrunk name
// c.b.f.a_2: onNext/onError/onComplete hand on to the shrunk a_/a/c_; a() is dispose().
package c.b.f;

import io.reactivex.observers.DisposableObserver;

public abstract class a_2<T> extends DisposableObserver<T> {
    public void a_(T value) {
    }

    public void a(Throwable error) {
    }

    public void c_() {
    }

    @Override
    public void onNext(T value) {
        a_(value);
    }

    @Override
    public void onError(Throwable error) {
        a(error);
    }

    @Override
    public void onComplete() {
        c_();
    }

    public final void a() {
        dispose();
    }
}
