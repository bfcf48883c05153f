// Shrunk name of retrofit2.Retrofit (retrofit 2.4.0, a final class): wraps the real one and maps the shrunk members.
package f;

import retrofit2.Retrofit;

public class n {
    private final Retrofit retrofit;

    n(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** create(Class). */
    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit.Builder. */
    public static class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** baseUrl(String). */
        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** client(OkHttpClient). */
        public a_2 a(net.http.x client) {
            builder.client(client.client);
            return this;
        }

        /** addCallAdapterFactory(CallAdapter.Factory). */
        public a_2 a(f.a.a.h factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        /** addConverterFactory(Converter.Factory). */
        public a_2 a(f.b.a.a_2 factory) {
            builder.addConverterFactory(factory.factory);
            return this;
        }

        /** build(). */
        public n a() {
            return new n(builder.build());
        }
    }
}
