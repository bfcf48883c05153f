// Stands in for RxJava 2's io.reactivex.subjects.PublishSubject under its shrunk name c.b.i.a_2;
// h() is create().
package c.b.i;

import io.reactivex.subjects.PublishSubject;

public class a_2<T> extends b_2<T> {
    private a_2() {
        super(PublishSubject.<T>create());
    }

    public static <T> a_2<T> h() {
        return new a_2<T>();
    }
}
