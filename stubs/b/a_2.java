// Stands in for dagger.MembersInjector under its shrunk name b.a_2: a sub-type of the real one
// whose a(T) is injectMembers(T); an implementation may override either name.
package b;

public interface a_2<T> extends dagger.MembersInjector<T> {
    default void a(T instance) {
        injectMembers(instance);
    }

    @Override
    default void injectMembers(T instance) {
        a(instance);
    }
}
