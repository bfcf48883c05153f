// Stands in for RxJava 2's io.reactivex.ObservableSource under its shrunk name c.b.f_2.
package c.b;

public interface f_2<T> extends io.reactivex.ObservableSource<T> {
}
