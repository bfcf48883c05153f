// Shrunk name of com.bumptech.glide.RequestManager (glide 4.8.0): pairs the app's request manager with a real one
// that Glide keeps per activity or fragment (built by com.bumptech.glide.GeneratedAppGlideModuleImpl), and maps the
// shrunk members onto it.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class l {
    protected final e_2 a;
    protected final Context b;
    /** The real manager Glide holds for this one. */
    public final RequestManager manager;
    com.a.a.g.e_2 defaultOptions;

    public l(e_2 glide, com.a.a.d.h lifecycle, com.a.a.d.m treeNode, Context context) {
        a = glide;
        b = context;
        manager = new Paired(this, glide.glide, lifecycle, treeNode, context);
        a(new com.a.a.g.e_2());
    }

    static l of(RequestManager manager) {
        return ((Paired) manager).owner;
    }

    /** as(Class). */
    public k a(Class resourceClass) {
        return new k<>(a, this, resourceClass, b);
    }

    /** asBitmap(). */
    public k f() {
        return a(Bitmap.class).a(new com.a.a.g.e_2(RequestOptions.decodeTypeOf(Bitmap.class)));
    }

    /** asDrawable(). */
    public k g() {
        return a(Drawable.class);
    }

    /** load(String). */
    @SuppressWarnings("unchecked")
    public k<Drawable> a(String string) {
        return g().a(string);
    }

    /** load(String), as MyWorksListAdapter calls it. */
    public k<Drawable> b(String string) {
        return a(string);
    }

    /** clear(View). */
    public void a(View view) {
        manager.clear(view);
    }

    /** setRequestOptions(RequestOptions): the defaults each new request starts from. */
    protected void a(com.a.a.g.e_2 requestOptions) {
        defaultOptions = requestOptions;
    }

    private static final class Paired extends RequestManager {
        final l owner;

        Paired(l owner, com.bumptech.glide.Glide glide, com.a.a.d.h lifecycle, com.a.a.d.m treeNode, Context context) {
            super(glide, lifecycle.lifecycle, treeNode.treeNode, context);
            this.owner = owner;
        }
    }
}
