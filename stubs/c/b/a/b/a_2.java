// Stands in for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under its shrunk name
// c.b.a.b.a_2; a() is mainThread().
package c.b.a.b;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static c.b.h_2 a() {
        return new c.b.h_2(AndroidSchedulers.mainThread());
    }
}
