// Shrunk name of retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (adapter-rxjava2 2.4.0). The real factory adapts
// exactly io.reactivex.Observable; the app's services return c.b.e_2 (an Observable under its shrunk name), so this
// factory asks the real one for Observable<T> and wraps what it gives in a c.b.e_2.
package f.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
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
        if (getRawType(returnType) != c.b.e_2.class || !(returnType instanceof ParameterizedType)) {
            return delegate.get(returnType, annotations, retrofit);
        }
        final Type itemType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observableType = new ParameterizedType() {
            @Override public Type[] getActualTypeArguments() { return new Type[] {itemType}; }
            @Override public Type getRawType() { return Observable.class; }
            @Override public Type getOwnerType() { return null; }
        };
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> observableAdapter =
                (CallAdapter<Object, Object>) delegate.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return observableAdapter.responseType();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object adapt(Call<Object> call) {
                return new c.b.e_2<>((Observable<Object>) observableAdapter.adapt(call));
            }
        };
    }
}
