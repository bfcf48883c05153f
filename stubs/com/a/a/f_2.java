// Shrunk name of com.bumptech.glide.GlideBuilder (glide 4.8.0, a final class): wraps the real builder.
package com.a.a;

import com.bumptech.glide.GlideBuilder;

public class f_2 {
    final GlideBuilder builder;

    public f_2(GlideBuilder builder) {
        this.builder = builder;
    }
}
