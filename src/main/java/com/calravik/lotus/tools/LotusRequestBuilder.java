package com.calravik.lotus.tools;

import android.content.Context;

/**
 * The constructor is package-private, so builders are only created from this package, as
 * LotusRequestManager.asType does.
 */
public class LotusRequestBuilder<TranscodeType> extends com.a.a.k<TranscodeType> implements Cloneable {

  LotusRequestBuilder(com.a.a.e_2 context, com.a.a.l requestManager, Class<TranscodeType> transcodeClass, Context contentContext) {
    super(context, requestManager, transcodeClass, contentContext);

  }

  //region options

  @Override
  public com.a.a.k a(com.a.a.g.e_2 requestOptions) {
    return apply(requestOptions);
  }

  public LotusRequestBuilder<TranscodeType> apply(com.a.a.g.e_2 requestOptions) {
    return(LotusRequestBuilder<TranscodeType>)super.a(requestOptions);
  }


  /**
   * When a() is already a LotusRequestOptions, its own setter is used. Otherwise a new
   * LotusRequestOptions first takes in b through apply, so earlier settings survive, and then the
   * placeholder is added. The result replaces b, and this builder is returned for chaining.
   */
  public LotusRequestBuilder<TranscodeType> placeholder(int resourceId) {
    if (a() instanceof LotusRequestOptions) {
      b = ((LotusRequestOptions)a()).placeholder(resourceId);
    } else {
      b =(new LotusRequestOptions()).apply(b).placeholder(resourceId);
    }
    return this;
  }


  /**
   * Same replace-or-wrap rule as placeholder.
   */
  public LotusRequestBuilder<TranscodeType> decodeFormat(com.a.a.c.h h) {
    if (a() instanceof LotusRequestOptions) {
      b = ((LotusRequestOptions)a()).decodeFormat(h);
    } else {
      b =(new LotusRequestOptions()).apply(b).decodeFormat(h);
    }
    return this;
  }


  /**
   * Same replace-or-wrap rule as placeholder.
   */
  public LotusRequestBuilder<TranscodeType> dontAnimate() {
    if (a() instanceof LotusRequestOptions) {
      b = ((LotusRequestOptions)a()).dontAnimate();
    } else {
      b =(new LotusRequestOptions()).apply(b).dontAnimate();
    }
    return this;
  }



  //endregion

  //region load

  @Override
  public com.a.a.k a(Object model) {
    return load(model);
  }

  public LotusRequestBuilder<TranscodeType> load(Object model) {
    return (LotusRequestBuilder<TranscodeType>)super.a(model);
  }

  @Override
  public com.a.a.k a(String string) {
    return load(string);
  }

  public LotusRequestBuilder<TranscodeType> load(String string) {
    return (LotusRequestBuilder<TranscodeType>)super.a(string);
  }

  //endregion

  @Override
  public com.a.a.k b() {
    return copy();
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * The cast requires the superclass copy to keep this builder's runtime type.
   */
  public LotusRequestBuilder<TranscodeType> copy() {
    return(LotusRequestBuilder<TranscodeType>)super.b();
  }
}
