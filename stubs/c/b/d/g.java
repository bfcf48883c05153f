// Stands in for RxJava 2's io.reactivex.functions.Predicate under its shrunk name c.b.d.g:
// test hands on to the shrunk a.
package c.b.d;

public interface g<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
