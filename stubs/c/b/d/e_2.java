// Stands in for RxJava 2's io.reactivex.functions.Function under its shrunk name c.b.d.e_2:
// apply hands on to the shrunk a.
package c.b.d;

public interface e_2<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
