/*
 * An AppGlideModule whose applyOptions leaves the GlideBuilder unchanged, so Glide runs with its
 * default settings.
 */
package com.calravik.lotus.tools;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public final class GlideConfigModule extends AppGlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Default configuration is kept.
  }
}
