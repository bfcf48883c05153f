package com.calravik.lotus.tools;

import android.graphics.Bitmap;

import com.a.a.i_2;

/**
 * Each option is exposed twice: the single-letter override forwards to a named method, and the
 * named method calls the superclass and casts the result back. The casts hold only while the
 * superclass hands back an object of this runtime type, so chained named calls keep returning
 * LotusRequestOptions.
 */
public final class LotusRequestOptions extends com.a.a.g.e_2 implements Cloneable {

  // region Options

  @Override
  public com.a.a.g.e_2 a(float sizeMultiplier) {
    // Routing the override through the named method gives each option one path, so both spellings
    // reach the same superclass call.
    return this.sizeMultiplier(sizeMultiplier);
  }

  public final LotusRequestOptions sizeMultiplier(float sizeMultiplier) {
    return(LotusRequestOptions)super.a(sizeMultiplier);
  }


  @Override
  public com.a.a.g.e_2 a(boolean skipMemoryCache) {
    return this.skipMemoryCache(skipMemoryCache);
  }

  public final LotusRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return(LotusRequestOptions)super.a(skipMemoryCache);
  }


  @Override
  public com.a.a.g.e_2 b(com.a.a.c.b.i diskCacheStrategy) {
    return this.diskCacheStrategy(diskCacheStrategy);
  }

  public final LotusRequestOptions diskCacheStrategy(com.a.a.c.b.i strategy) {
    return(LotusRequestOptions)super.b(strategy);
  }


  @Override
  public com.a.a.g.e_2 a(i_2 i) {
    return this.useTransform(i);
  }

  public final LotusRequestOptions useTransform(i_2 i) {
    return(LotusRequestOptions)super.a(i);
  }


  @Override
  public com.a.a.g.e_2 a(int resourceId) {
    return this.placeholder(resourceId);
  }

  public final LotusRequestOptions placeholder(int resourceId) {
    return(LotusRequestOptions)super.a(resourceId);
  }


  @Override
  public com.a.a.g.e_2 b(boolean onlyRetrieveFromCache) {
    return this.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  public final LotusRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return(LotusRequestOptions)super.b(onlyRetrieveFromCache);
  }


  @Override
  public com.a.a.g.e_2 a(int width, int height) {
    return this.override(width, height);
  }

  public final LotusRequestOptions override(int width, int height) {
    return(LotusRequestOptions)super.a(width, height);
  }


  @Override
  public com.a.a.g.e_2 b(com.a.a.c.h h) {
    return this.decodeFormat(h);
  }

  public final LotusRequestOptions decodeFormat(com.a.a.c.h h) {
    return(LotusRequestOptions)super.b(h);
  }


  @Override
  public com.a.a.g.e_2 a() {
    return this.copy();
  }

  /**
   * The cast requires the superclass copy to keep the runtime type of this object.
   */
  public final LotusRequestOptions copy() {
    return(LotusRequestOptions)super.a();
  }


  @Override
  public com.a.a.g.e_2 a(com.a.a.c.i i, Object t) {
    return this.set(i, t);
  }

  /**
   * T ties the key's type to the value's type; the raw override above accepts any Object, so it
   * skips that compile-time check.
   */
  public final <T> LotusRequestOptions set(com.a.a.c.i<T> i, T t) {
    return(LotusRequestOptions)super.a(i, t);
  }


  @Override
  public com.a.a.g.e_2 b(Class clazz) {
    return this.formatClass(clazz);
  }

  public final LotusRequestOptions formatClass(Class<?> clazz) {
    return(LotusRequestOptions)super.b(clazz);
  }


  @Override
  public com.a.a.g.e_2 a(com.a.a.c.d.a.i downsampleStrategy) {
    return this.downsample(downsampleStrategy);
  }

  public final LotusRequestOptions downsample(com.a.a.c.d.a.i downsampleStrategy) {
    return(LotusRequestOptions)super.a(downsampleStrategy);
  }


  @Override
  public com.a.a.g.e_2 b() {
    return this.dontAnimate();
  }

  public final LotusRequestOptions dontAnimate() {
    return(LotusRequestOptions)super.b();
  }


  @Override
  public com.a.a.g.e_2 a(com.a.a.c.m transformation) {
    return this.transform(transformation);
  }

  public final LotusRequestOptions transform(com.a.a.c.m<Bitmap> transformation) {
    return(LotusRequestOptions)super.a(transformation);
  }


  @Override
  public com.a.a.g.e_2 a(com.a.a.g.e_2 requestOptions) {
    return this.apply(requestOptions);
  }

  public final LotusRequestOptions apply(com.a.a.g.e_2 requestOptions) {
    return(LotusRequestOptions)super.a(requestOptions);
  }


  @Override
  public com.a.a.g.e_2 c() {
    return this.dontTransform();
  }

  public final LotusRequestOptions dontTransform() {
    return(LotusRequestOptions)super.c();
  }


  @Override
  public com.a.a.g.e_2 d() {
    return this.lock();
  }

  public final LotusRequestOptions lock() {
    return(LotusRequestOptions)super.d();
  }


  /**
   * clone returns copy() rather than calling super.clone(), so both produce the same kind of
   * object.
   */
  @Override
  public Object clone() {
    return this.copy();
  }

  // endregion
}
