// Shrunk name of com.bumptech.glide.module.AppGlideModule (glide 4.8.0): applyOptions reaches the shrunk a(Context, f_2).
package com.a.a.e;

import android.content.Context;

import com.a.a.f_2;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
    /** applyOptions(Context, GlideBuilder). */
    public void a(Context context, f_2 builder) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        a(context, new f_2(builder));
    }
}
