// Stands in for RxJava 2's io.reactivex.subjects.Subject under its shrunk name c.b.i.b_2: an
// Observable (c.b.e_2) over the real subject it wraps; a_ is onNext.
package c.b.i;

import io.reactivex.subjects.Subject;

public class b_2<T> extends c.b.e_2<T> {
    private final Subject<T> subject;

    protected b_2(Subject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public void a_(T value) {
        subject.onNext(value);
    }
}
