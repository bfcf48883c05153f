// Shrunk name of okhttp3.OkHttpClient (okhttp 3.10.0): carries the real client; its Builder is x.a_2.
package net.http;

import okhttp3.OkHttpClient;

public class x {
    public final OkHttpClient client;

    x(OkHttpClient client) {
        this.client = client;
    }

    /** OkHttpClient.Builder. */
    public static class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** build(). */
        public x a() {
            return new x(builder.build());
        }
    }
}
