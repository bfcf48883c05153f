// Shrunk name of com.bumptech.glide.request.RequestOptions (glide 4.8.0): holds real options and maps the shrunk
// members onto them; each returns this object, as the app's LotusRequestOptions casts expect.
package com.a.a.g;

import com.a.a.i_2;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class e_2 implements Cloneable {
    private RequestOptions options;

    public e_2() {
        this(new RequestOptions());
    }

    public e_2(RequestOptions options) {
        this.options = options;
    }

    /** The real options these stand for. */
    public RequestOptions toRequestOptions() {
        return options;
    }

    /** sizeMultiplier(float). */
    public e_2 a(float sizeMultiplier) {
        options = options.sizeMultiplier(sizeMultiplier);
        return this;
    }

    /** skipMemoryCache(boolean). */
    public e_2 a(boolean skip) {
        options = options.skipMemoryCache(skip);
        return this;
    }

    /** onlyRetrieveFromCache(boolean). */
    public e_2 b(boolean onlyFromCache) {
        options = options.onlyRetrieveFromCache(onlyFromCache);
        return this;
    }

    /** diskCacheStrategy(DiskCacheStrategy). */
    public e_2 b(com.a.a.c.b.i strategy) {
        options = options.diskCacheStrategy(strategy.strategy);
        return this;
    }

    /** priority(Priority). */
    public e_2 a(i_2 priority) {
        options = options.priority(Priority.valueOf(priority.name()));
        return this;
    }

    /** placeholder(int). */
    public e_2 a(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    /** override(int, int). */
    public e_2 a(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    /** signature(Key). */
    public e_2 b(com.a.a.c.h key) {
        options = options.signature(key);
        return this;
    }

    /** clone(): a copy of the same runtime type. */
    public e_2 a() {
        try {
            e_2 copy = (e_2) super.clone();
            copy.options = options.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** set(Option, value). */
    @SuppressWarnings("unchecked")
    public e_2 a(com.a.a.c.i option, Object value) {
        options = options.set(option.option, value);
        return this;
    }

    /** decode(Class). */
    public e_2 b(Class resourceClass) {
        options = options.decode(resourceClass);
        return this;
    }

    /** downsample(DownsampleStrategy). */
    public e_2 a(com.a.a.c.d.a.i strategy) {
        options = options.downsample(strategy.strategy);
        return this;
    }

    /** dontAnimate(). */
    public e_2 b() {
        options = options.dontAnimate();
        return this;
    }

    /** transform(Transformation). */
    @SuppressWarnings("unchecked")
    public e_2 a(com.a.a.c.m transformation) {
        options = options.transform(transformation);
        return this;
    }

    /** apply(RequestOptions). */
    public e_2 a(e_2 other) {
        options = options.apply(other.options);
        return this;
    }

    /** dontTransform(). */
    public e_2 c() {
        options = options.dontTransform();
        return this;
    }

    /** lock(). */
    public e_2 d() {
        options = options.lock();
        return this;
    }
}
