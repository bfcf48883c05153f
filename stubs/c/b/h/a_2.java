// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under its shrunk name c.b.h.a_2;
// a() is computation().
package c.b.h;

import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    public static c.b.h_2 a() {
        return new c.b.h_2(Schedulers.computation());
    }
}
