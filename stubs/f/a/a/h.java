// Shrunk name of retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (adapter-rxjava2 2.4.0): hands every
// return type on to the real factory.
package f.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    /** create(). */
    public static h a() {
        return new h();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
