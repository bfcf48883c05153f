package com.calravik.lotus.tools;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public final class RequestManagerProvider {

	public static com.a.a.e_2 getRequestManager(Context context) {
		return com.a.a.e_2.a(context);
	}

	/**
	 * The cast throws ClassCastException if the returned object is not a RequestManager.
	 */
	public static LotusRequestManager getRequestManager(Activity activity) {
		return (LotusRequestManager) com.a.a.e_2.a(activity);
	}

	public static LotusRequestManager getRequestManager(Fragment fragment) {
		return (LotusRequestManager) com.a.a.e_2.a(fragment);
	}
}
