// Stands in for dagger.internal.MembersInjectors under its shrunk name b.a.c_2; a() is noOp(),
// a(injector, instance) is injectMembers(injector, instance).
package b.a;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class c_2 {
    private c_2() {
    }

    public static <T> b.a_2<T> a() {
        final MembersInjector<T> noOp = MembersInjectors.noOp();
        return new b.a_2<T>() {
            @Override
            public void a(T instance) {
                noOp.injectMembers(instance);
            }
        };
    }

    public static <T> T a(MembersInjector<T> injector, T instance) {
        return MembersInjectors.injectMembers(injector, instance);
    }
}
