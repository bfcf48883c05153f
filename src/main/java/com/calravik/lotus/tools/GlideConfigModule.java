package com.calravik.lotus.tools;

import android.content.Context;

/**
 * This class holds no state, and its override below sets nothing on builder.
 */
public final class GlideConfigModule extends com.a.a.e.a_2 {
  @Override
  public void a(Context context, com.a.a.f_2 builder) {
    // Default configuration is kept.
  }
}
