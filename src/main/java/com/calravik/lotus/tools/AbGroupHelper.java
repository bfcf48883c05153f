/*
 * Returns the A/B group, 0 or 1: from a static cache, else from preferences, else picked at random
 * with about equal odds and committed.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class AbGroupHelper {
	private static int abGroup = -1;
	public static int getAbGroup(Context context) {
		if (abGroup != -1) {
			return abGroup;
		}
		SharedPreferences preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		abGroup = preferences.getInt("PREFS_AB_GROUP", -1);
		if (abGroup != -1) {
			return abGroup;
		}
		abGroup = Math.random() > 0.5 ? 1 : 0;
		preferences.edit().putInt("PREFS_AB_GROUP", abGroup).commit();
		return abGroup;
	}
}
