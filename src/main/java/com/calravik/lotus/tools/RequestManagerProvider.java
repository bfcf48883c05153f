package com.calravik.lotus.tools;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.bumptech.glide.Glide;

public final class RequestManagerProvider {

	public static Glide getGlide(Context context) {
		return Glide.get(context);
	}

	/**
	 * The cast throws ClassCastException if the returned object is not a LotusRequestManager.
	 */
	public static LotusRequestManager getRequestManager(Activity activity) {
		return (LotusRequestManager) Glide.with(activity);
	}

	public static LotusRequestManager getRequestManager(Fragment fragment) {
		return (LotusRequestManager) Glide.with(fragment);
	}
}
