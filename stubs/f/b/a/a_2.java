// Shrunk name of retrofit2.converter.gson.GsonConverterFactory (converter-gson 2.4.0, a final class): carries the real one.
package f.b.a;

import retrofit2.converter.gson.GsonConverterFactory;

public class a_2 {
    public final GsonConverterFactory factory;

    private a_2(GsonConverterFactory factory) {
        this.factory = factory;
    }

    /** create(). */
    public static a_2 a() {
        return new a_2(GsonConverterFactory.create());
    }
}
