// Shrunk name of com.bumptech.glide.RequestBuilder (glide 4.8.0): keeps the request's options (field b, as the
// app's LotusRequestBuilder writes them) and hands the load to a real RequestBuilder of the paired real manager.
package com.a.a;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class k<TranscodeType> implements Cloneable {
    private RequestBuilder<TranscodeType> builder;
    private final com.a.a.g.e_2 defaults;
    /** requestOptions. */
    protected com.a.a.g.e_2 b;

    protected k(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        builder = requestManager.manager.as(transcodeClass);
        b = defaults = requestManager.defaultOptions;
    }

    /** getMutableOptions(): the manager's defaults are copied before they change. */
    protected com.a.a.g.e_2 a() {
        return b == defaults ? b.a() : b;
    }

    /** apply(RequestOptions). */
    public k<TranscodeType> a(com.a.a.g.e_2 requestOptions) {
        b = a().a(requestOptions);
        return this;
    }

    /** load(Object). */
    public k<TranscodeType> a(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** load(String). */
    public k<TranscodeType> a(String string) {
        builder = builder.load(string);
        return this;
    }

    /** clone(). */
    @SuppressWarnings("unchecked")
    public k<TranscodeType> b() {
        try {
            k<TranscodeType> copy = (k<TranscodeType>) super.clone();
            copy.builder = builder.clone();
            copy.b = b == defaults ? b : b.a();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** placeholder(int). */
    public k<TranscodeType> a(int resourceId) {
        return a(new com.a.a.g.e_2(RequestOptions.placeholderOf(resourceId)));
    }

    /** centerCrop(). */
    public k<TranscodeType> c() {
        return a(new com.a.a.g.e_2(RequestOptions.centerCropTransform()));
    }

    public k<TranscodeType> centerCrop() {
        return c();
    }

    /** signature(Key). */
    public k<TranscodeType> a(Key signature) {
        return a(new com.a.a.g.e_2(RequestOptions.signatureOf(signature)));
    }

    /** into(Target). */
    public <Y extends Target<TranscodeType>> Y a(Y target) {
        return into(target);
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        return builder.apply(b.toRequestOptions()).into(target);
    }
}
