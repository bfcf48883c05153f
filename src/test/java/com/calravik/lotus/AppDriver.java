/*
 * Helpers for Robolectric tests that run the whole app. launch builds MainActivity from a launcher
 * intent after making sure the ProjectManager singleton belongs to the current test's application.
 * idle, waitUntil and click advance the paused main looper. The remaining helpers read the
 * outcome: started intents, visibility, drawables and the picture tiles of a grid, and clearStore
 * resets StoreBillingService's purchase.
 */
package com.calravik.lotus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.calravik.lotus.data.DataTestSupport;
import com.calravik.lotus.presentation.view.acitivity.MainActivity;
import com.calravik.lotus.tools.OnboardingPrefs;
import com.calravik.lotus.tools.ProjectManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import store.billing.StoreBillingService;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app in the job tests: starts it as the launcher does and runs its main looper. */
public final class AppDriver {
	/**
	 * The application the current ProjectManager was started for, compared by identity with the
	 * current test's application.
	 */
	private static Application managerApp;

	private AppDriver() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A returning user has completed onboarding, through the app's own OnboardingPrefs. */
	public static ActivityController<MainActivity> launch(boolean returningUser) {
		// Runs before the activity is built, so MainActivity finds a loaded manager.
		projectManager();
		if (returningUser) {
			// Set before setup, so MainActivity reads the completed flag as it starts.
			OnboardingPrefs.markOnboardingCompleted(app());
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app(), MainActivity.class);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		// Lets 100 ms of posted main-thread work run before the test looks at the screen.
		idle(100);
		return controller;
	}

	/**
	 * This test's ProjectManager, with its palettes and works loaded. The static one that an earlier
	 * test's application set up outlives that test, and the work that test left running reports to
	 * it (disposing its use cases, handing worksets to its listeners): this test gets a new one.
	 */
	public static ProjectManager projectManager() {
		// Each test gets a new Application, so a different identity means a new test; within one
		// test the loaded manager is reused.
		if (managerApp != app()) {
			ProjectManager manager = startProjectManager();
			DataTestSupport.await(() -> manager.getPalettes() != null && manager.getProjects() != null);
		}
		return ProjectManager.getInstance();
	}

	/** This test's new ProjectManager, just initialised as the app starts it: its lists still load. */
	public static ProjectManager startProjectManager() {
		try {
			Field instance = ProjectManager.class.getDeclaredField("instance");
			instance.setAccessible(true);
			// Clears the private static so getInstance builds a fresh manager; a renamed field
			// surfaces as an AssertionError.
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Recorded before init, so a later projectManager call in this test does not restart it.
		managerApp = app();
		ProjectManager manager = ProjectManager.getInstance();
		manager.init(app());
		return manager;
	}

	public static void idle(long millis) {
		// idleFor moves the paused looper's clock forward and runs every task due within that
		// window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper while background work goes on, until the condition holds. */
	public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
		// 15 s of wall time. The condition is checked only after a turn, so at least one 50 ms
		// idle always runs, and the short sleep lets background threads post their results.
		long end = System.currentTimeMillis() + 15000;
		do {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			idle(50);
			Thread.sleep(5);
		} while (!condition.call());
	}

	/** A click, then the looper runs (ButterKnife takes one click per looper turn). */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null) {
			// Names the missing id by its resource entry, for a readable failure.
			throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
		}
		view.performClick();
		idle(50);
	}

	public static boolean visible(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view != null && view.isShown();
	}

	public static boolean showsDrawable(ImageView view, int drawableId) {
		// Constant states match when both drawables come from the same resource; a view with no
		// drawable gives false.
		return view.getDrawable() != null && view.getDrawable().getConstantState()
				.equals(app().getDrawable(drawableId).getConstantState());
	}

	/** Every activity started since the last call, oldest first. */
	public static List<Intent> startedIntents() {
		List<Intent> intents = new ArrayList<>();
		Intent intent;
		// getNextStartedActivity pops the most recent intent first, so each one is inserted at the
		// front to give oldest first; the queue is left empty.
		while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
			intents.add(0, intent);
		}
		return intents;
	}

	public static Intent started(List<Intent> intents, Class<?> activity) {
		for (Intent intent : intents) {
			// Matches by class name only; intents without an explicit component are skipped, and
			// the first match in oldest-first order wins.
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
				return intent;
			}
		}
		return null;
	}

	public static Intent startedAction(List<Intent> intents, String action) {
		for (Intent intent : intents) {
			// Calling equals on action also copes with intents that have no action.
			if (action.equals(intent.getAction())) {
				return intent;
			}
		}
		return null;
	}

	/**
	 * The picture tiles a grid shows, in order: each is {card, preview, FREE label, NEW label}.
	 * Tiled rows hold one, two-column rows a left and (when shown) a right one.
	 */
	public static List<View[]> tiles(RecyclerView grid) {
		List<View[]> tiles = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			View row = grid.getChildAt(i);
			// A row containing cardView holds one tile; otherwise it is a two-column row, and its
			// left tile is always taken.
			if (row.findViewById(R.id.cardView) != null) {
				tiles.add(new View[] {row.findViewById(R.id.cardView), row.findViewById(R.id.previewImage),
						row.findViewById(R.id.freeLabel), row.findViewById(R.id.newLabel)});
			} else {
				tiles.add(new View[] {row.findViewById(R.id.leftCard), row.findViewById(R.id.leftPreview),
						row.findViewById(R.id.leftFreeLabel), row.findViewById(R.id.leftNewLabel)});
				// A right card that is not visible is not counted, so a row with one item gives
				// one tile.
				if (row.findViewById(R.id.rightCard).getVisibility() == View.VISIBLE) {
					tiles.add(new View[] {row.findViewById(R.id.rightCard), row.findViewById(R.id.rightPreview),
							row.findViewById(R.id.rightFreeLabel), row.findViewById(R.id.rightNewLabel)});
				}
			}
		}
		return tiles;
	}

	/** The store forgets every purchase (the stand-in's state outlives one test). */
	public static void clearStore() {
		StoreBillingService.setPurchase(null, false);
		// idle(0) runs whatever is already queued on the main looper before the test goes on.
		idle(0);
	}
}
