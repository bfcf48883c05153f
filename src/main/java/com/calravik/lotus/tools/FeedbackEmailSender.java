/*
 * Opens a chooser to send an email to the support address, with a subject built from the app's
 * subject string, a fixed version and bracketed number, and the Android release, device, model and
 * product. Both methods build the same intent.
 */
package com.calravik.lotus.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.calravik.lotus.R;

public class FeedbackEmailSender {

	static public void sendFeedbackEmail(Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@app.example", null));
		// NEW_TASK on both the intent and the chooser lets startActivity work when the context is
		// not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String subject = context.getResources().getString(R.string.email_subject) + " v1.0";
		subject += "[" + Integer.toString(314) + "]";
		subject += ", Android " + Build.VERSION.RELEASE;
		subject += ", " + Build.DEVICE;
		subject += ", " + Build.MODEL + " (" + Build.PRODUCT + ")";
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		Intent createChooser = Intent.createChooser(intent, "Send email...");
		createChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(createChooser);
	}

	public static void sendSupportEmail(Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@app.example", null));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String subject = context.getResources().getString(R.string.email_subject) + " v1.0";
		subject += "[" + Integer.toString(314) + "]";
		subject += ", Android " + Build.VERSION.RELEASE;
		subject += ", " + Build.DEVICE;
		subject += ", " + Build.MODEL + " (" + Build.PRODUCT + ")";
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		Intent createChooser = Intent.createChooser(intent, "Send email...");
		createChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(createChooser);
	}
}
