/*
 * A Glide RequestOptions subtype used as the option type by LotusRequestBuilder and
 * LotusRequestManager, whose casts need every chained option call to stay this type. Every
 * override except clone is final, and clone goes through copy to the superclass clone.
 */
package com.calravik.lotus.tools;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each option overrides the RequestOptions method of the same name: it calls the superclass and
 * casts the result back. The casts hold only while the superclass hands back an object of this
 * runtime type, so chained calls keep returning LotusRequestOptions.
 */
public final class LotusRequestOptions extends RequestOptions implements Cloneable {

  // region Options

  @Override
  public final LotusRequestOptions sizeMultiplier(float sizeMultiplier) {
    // The superclass accepts a multiplier from 0 to 1 and rejects any other value.
    return(LotusRequestOptions)super.sizeMultiplier(sizeMultiplier);
  }


  @Override
  public final LotusRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return(LotusRequestOptions)super.skipMemoryCache(skipMemoryCache);
  }


  @Override
  public final LotusRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return(LotusRequestOptions)super.diskCacheStrategy(strategy);
  }


  @Override
  public final LotusRequestOptions priority(Priority priority) {
    return(LotusRequestOptions)super.priority(priority);
  }


  @Override
  public final LotusRequestOptions placeholder(int resourceId) {
    return(LotusRequestOptions)super.placeholder(resourceId);
  }


  @Override
  public final LotusRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return(LotusRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }


  @Override
  public final LotusRequestOptions override(int width, int height) {
    return(LotusRequestOptions)super.override(width, height);
  }


  /**
   * The signature becomes part of the cache key, so a different signature makes Glide load the
   * image again instead of reusing a cached copy.
   */
  @Override
  public final LotusRequestOptions signature(Key signature) {
    return(LotusRequestOptions)super.signature(signature);
  }


  public final LotusRequestOptions copy() {
    // copy calls the superclass clone rather than clone, so clone and copy never call each other
    // in a loop.
    return(LotusRequestOptions)super.clone();
  }


  /**
   * T ties the key's type to the value's type.
   */
  @Override
  public final <T> LotusRequestOptions set(Option<T> option, T value) {
    return(LotusRequestOptions)super.set(option, value);
  }


  @Override
  public final LotusRequestOptions decode(Class<?> resourceClass) {
    return(LotusRequestOptions)super.decode(resourceClass);
  }


  @Override
  public final LotusRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
    return(LotusRequestOptions)super.downsample(downsampleStrategy);
  }


  @Override
  public final LotusRequestOptions dontAnimate() {
    return(LotusRequestOptions)super.dontAnimate();
  }


  @Override
  public final LotusRequestOptions transform(Transformation<Bitmap> transformation) {
    return(LotusRequestOptions)super.transform(transformation);
  }


  /**
   * Copies the settings held by requestOptions onto this object.
   * LotusRequestManager.setRequestOptions and LotusRequestBuilder use it to turn plain options
   * into this type.
   */
  @Override
  public final LotusRequestOptions apply(RequestOptions requestOptions) {
    return(LotusRequestOptions)super.apply(requestOptions);
  }


  @Override
  public final LotusRequestOptions dontTransform() {
    // dontTransform clears transformations set by earlier calls such as transform or centerCrop.
    return(LotusRequestOptions)super.dontTransform();
  }


  @Override
  public final LotusRequestOptions lock() {
    // Once locked, the options refuse further changes in the superclass, and a copy has to be
    // changed instead.
    return(LotusRequestOptions)super.lock();
  }


  /**
   * clone returns copy(), so both produce the same kind of object.
   */
  @Override
  public LotusRequestOptions clone() {
    return this.copy();
  }

  // endregion
}
