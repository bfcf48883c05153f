package com.calravik.lotus.tools;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;

/**
 * The constructor is package-private, so builders are only created from this package, as
 * LotusRequestManager.asType does.
 */
public class LotusRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  LotusRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);

  }

  //region options

  @Override
  public LotusRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
    return(LotusRequestBuilder<TranscodeType>)super.apply(requestOptions);
  }


  /**
   * When getMutableOptions() is already a LotusRequestOptions, its own setter is used. Otherwise a
   * new LotusRequestOptions first takes in requestOptions through apply, so earlier settings
   * survive, and then the placeholder is added. The result replaces requestOptions, and this
   * builder is returned for chaining.
   */
  public LotusRequestBuilder<TranscodeType> placeholder(int resourceId) {
    if (getMutableOptions() instanceof LotusRequestOptions) {
      requestOptions = ((LotusRequestOptions)getMutableOptions()).placeholder(resourceId);
    } else {
      requestOptions =(new LotusRequestOptions()).apply(requestOptions).placeholder(resourceId);
    }
    return this;
  }


  /**
   * Same replace-or-wrap rule as placeholder.
   */
  public LotusRequestBuilder<TranscodeType> signature(Key signature) {
    if (getMutableOptions() instanceof LotusRequestOptions) {
      requestOptions = ((LotusRequestOptions)getMutableOptions()).signature(signature);
    } else {
      requestOptions =(new LotusRequestOptions()).apply(requestOptions).signature(signature);
    }
    return this;
  }


  /**
   * Same replace-or-wrap rule as placeholder.
   */
  public LotusRequestBuilder<TranscodeType> dontAnimate() {
    if (getMutableOptions() instanceof LotusRequestOptions) {
      requestOptions = ((LotusRequestOptions)getMutableOptions()).dontAnimate();
    } else {
      requestOptions =(new LotusRequestOptions()).apply(requestOptions).dontAnimate();
    }
    return this;
  }


  /**
   * Glide's center-crop options are applied on top of the current ones.
   */
  public LotusRequestBuilder<TranscodeType> centerCrop() {
    return apply(RequestOptions.centerCropTransform());
  }



  //endregion

  //region load

  @Override
  public LotusRequestBuilder<TranscodeType> load(Object model) {
    return (LotusRequestBuilder<TranscodeType>)super.load(model);
  }

  @Override
  public LotusRequestBuilder<TranscodeType> load(String string) {
    return (LotusRequestBuilder<TranscodeType>)super.load(string);
  }

  //endregion

  @Override
  public LotusRequestBuilder<TranscodeType> clone() {
    return copy();
  }

  /**
   * The cast requires the superclass copy to keep this builder's runtime type.
   */
  public LotusRequestBuilder<TranscodeType> copy() {
    return(LotusRequestBuilder<TranscodeType>)super.clone();
  }
}
