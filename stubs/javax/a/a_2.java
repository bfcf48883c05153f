// Stands in for javax.inject.Provider under its shrunk name javax.a.a_2: a sub-type of the real
// Provider whose c() is get(); an implementation may override either name.
package javax.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    default T c() {
        return get();
    }

    @Override
    default T get() {
        return c();
    }
}
