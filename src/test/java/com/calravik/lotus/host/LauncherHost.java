/*
 * Brings the app up with a launcher intent, then turns the main looper for a fixed time while
 * replaying intents the app starts for MainActivity into the running activity. Afterwards it draws
 * the decor view into a bitmap, saves it as a PNG, and prints visible non-empty texts in
 * depth-first order.
 */
package com.calravik.lotus.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.tools.OnboardingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import portal.PortalStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: what the launcher does on a phone. Robolectric creates the
 * application from the manifest; this starts MainActivity with the launcher's intent while the
 * portal stand-in runs on the loopback port of R.string.backendUrl, renders the window (a
 * 1080x1920 phone screen) to target/start-screen.png and prints the texts on the screen.
 * Run: mvn -B -q test -Pstart [-Dlotus.returningUser=true]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LauncherHost {

	/**
	 * w360dp-h640dp at xxhdpi (3x) is 360×3 by 640×3, which gives the 1080x1920 pixel window.
	 */
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Boolean.getBoolean reads a system property; when the property is absent it gives false.
		if (Boolean.getBoolean("lotus.returningUser")) {
			OnboardingPrefs.markOnboardingCompleted(context);
		}
		int port = Uri.parse(context.getString(R.string.backendUrl)).getPort();
		PortalStandIn portal = PortalStandIn.start(port, new File("stubs/portal/data"));
		try {
			// The package manager's launch intent, so the manifest's launcher entry decides which
			// activity starts.
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
			Activity activity = controller.get();
			// As the system does for a singleTask activity: an intent the app starts for
			// MainActivity reaches the running one through onNewIntent.
			for (int i = 0; i < 80; i++) {
				// 80 turns with 100 ms sleeps give background work about 8 s of wall time. Each
				// turn runs the queued main-thread tasks and pops the newest started intent.
				shadowOf(Looper.getMainLooper()).idle();
				Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				// Intents for other activities are popped and dropped; only those for MainActivity
				// are replayed.
				if (started != null && activity.getComponentName().equals(started.getComponent())) {
					controller.newIntent(started);
				}
				Thread.sleep(100);
			}
			View window = activity.getWindow().getDecorView();
			// Uses the decor view's laid-out size, which after setup is the configured screen.
			Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new android.graphics.Canvas(bitmap));
			File png = new File("target/start-screen.png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen: " + png.getAbsolutePath());
			printTexts(window);
		} finally {
			// Stops the server even when starting the app or rendering fails.
			portal.stop();
		}
	}

	private static void printTexts(View view) {
		// A hidden view, or one with no visible rectangle on screen, is skipped together with all
		// its children.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
