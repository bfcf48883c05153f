// Stands in for dagger.internal.Factory under its shrunk name b.a.b_2: both a real Factory and a
// javax.a.a_2 (c() is get()).
package b.a;

public interface b_2<T> extends dagger.internal.Factory<T>, javax.a.a_2<T> {
}
