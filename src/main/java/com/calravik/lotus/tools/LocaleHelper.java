/*
 * getLanguage ignores its context and returns one fixed language code.
 */
package com.calravik.lotus.tools;

import android.content.Context;

public class LocaleHelper {

  public static String getLanguage(Context context) {
    return "ru";
  }
}
