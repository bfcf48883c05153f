// Stands in for dagger.internal.DoubleCheck under its shrunk name b.a.a_2; a(Provider) is
// provider(Provider), returned under the shrunk Provider name.
package b.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static <T> javax.a.a_2<T> a(Provider<? extends T> delegate) {
        final Provider<? extends T> provider = DoubleCheck.provider(delegate);
        return new javax.a.a_2<T>() {
            @Override
            public T c() {
                return provider.get();
            }
        };
    }
}
