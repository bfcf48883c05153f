// Stands in for dagger.internal.Preconditions under its shrunk name b.a.d_2; a(..) is
// checkNotNull(..).
package b.a;

import dagger.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
