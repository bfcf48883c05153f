// Shrunk name of com.google.gson.GsonBuilder (gson 2.8.5, a final class): wraps the real builder.
package com.google.a;

import com.google.gson.GsonBuilder;

public class g {
    private final GsonBuilder builder = new GsonBuilder();

    /** create(). */
    public f_2 a() {
        return new f_2(builder.create());
    }
}
