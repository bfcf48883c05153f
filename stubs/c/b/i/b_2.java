// Stands in for RxJava 2's io.reactivex.subjects.Subject under its shrunk name c.b.i.b_2: an
// Observable (c.b.e_2) and Observer over the real subject it wraps; a_ is onNext.
package c.b.i;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

public class b_2<T> extends c.b.e_2<T> implements Observer<T> {
    private final Subject<T> subject;

    protected b_2(Subject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    public void a_(T value) {
        onNext(value);
    }
}
