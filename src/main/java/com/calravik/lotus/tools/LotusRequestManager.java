/*
 * A Glide RequestManager that hands out LotusRequestBuilder objects and keeps its default options
 * as LotusRequestOptions. as goes to asType, which builds the builder itself. asBitmap, asDrawable
 * and load(String) call Glide's base methods and cast what comes back, so those casts hold only
 * while the base methods create their builders through the overridden as.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class LotusRequestManager extends RequestManager {

  public LotusRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) { super(glide, lifecycle, treeNode, context); }

  public <ResourceType> LotusRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) { return new LotusRequestBuilder<>(glide, this, resourceClass, context); }

  @Override
  public <ResourceType> LotusRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    return asType(resourceClass);
  }

  @Override
  public LotusRequestBuilder<Bitmap> asBitmap() {
    // The cast needs super.asBitmap() to yield a LotusRequestBuilder.
    return (LotusRequestBuilder<Bitmap>)super.asBitmap();
  }

  @Override
  public LotusRequestBuilder<Drawable> asDrawable() {
    return (LotusRequestBuilder<Drawable>)super.asDrawable();
  }

  @Override
  public LotusRequestBuilder<Drawable> load(String string) {
    return (LotusRequestBuilder<Drawable>)super.load(string);
  }

  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    // Other options are copied onto a fresh LotusRequestOptions through apply, so later casts of
    // the stored options succeed.
    if (requestOptions instanceof LotusRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new LotusRequestOptions().apply(requestOptions));
    }
  }
}
