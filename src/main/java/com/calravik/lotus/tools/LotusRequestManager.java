package com.calravik.lotus.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class LotusRequestManager extends com.a.a.l {

  public LotusRequestManager(com.a.a.e_2 glide, com.a.a.d.h requestManagerTreeNode, com.a.a.d.m requestTracker, Context context) { super(glide, requestManagerTreeNode, requestTracker, context); }

  /**
   * The builder is constructed here directly, so every typed request from this manager is a
   * LotusRequestBuilder.
   */
  public <ResourceType> LotusRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) { return new LotusRequestBuilder<>(a, this, resourceClass, b); }

  @Override
  public com.a.a.k a(Class resourceClass) {
    return asType(resourceClass);
  }

  public LotusRequestBuilder<Bitmap> asBitmap() {
    // The cast needs super.f() to yield a LotusRequestBuilder.
    return (LotusRequestBuilder<Bitmap>)super.f();
  }

  @Override
  public com.a.a.k f() {
    return asBitmap();
  }

  public LotusRequestBuilder<Drawable> asDrawable() {
    return (LotusRequestBuilder<Drawable>)super.g();
  }

  @Override
  public com.a.a.k g() {
    return asDrawable();
  }

  public LotusRequestBuilder<Drawable> load(String string) {
    return (LotusRequestBuilder<Drawable>)super.a(string);
  }

  @Override
  public com.a.a.k a(String string) {
    return load(string);
  }

  /**
   * Options that are not LotusRequestOptions are wrapped in one through apply first, so the
   * superclass only ever receives LotusRequestOptions here.
   */
  @Override
  protected void a(com.a.a.g.e_2 requestOptions) {
    if (requestOptions instanceof LotusRequestOptions) {
      super.a(requestOptions);
    } else {
      super.a(new LotusRequestOptions().apply(requestOptions));
    }
  }
}
