/*
 * Drives the app as a launcher and a finger would. It opens the activity named by the launch
 * intent, then, for each name in the taps property, clicks the view with that id or presses back,
 * printing the visible texts of each screen it reaches. A stack of controllers mirrors the back
 * stack: after each tap, a finishing screen is destroyed and the one beneath it is restarted, and
 * a newly started activity is built on top after the current one is paused and stopped. An unknown
 * id ends the taps, and the final screen is rendered to a PNG.
 */
package com.teldeno.skatchwaireUnreal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: it plays the phone's launcher and the user's finger, no more.
 * Run as: mvn -q test -Dtest=Launcher -Dtaps=setting,idEnglish,back
 * Each name in taps clicks the view with that id on the current screen; back presses back.
 * The last screen is drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	/**
	 * The head is the screen in front; every entry has gone through setup, so get() returns a live
	 * activity.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		show();
		// Empty names are skipped, so an unset property, which splits into one empty string, means
		// no taps at all.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			Activity activity = screens.peek().get();
			System.out.println("-- tap " + tap);
			if (tap.equals("back")) {
				activity.onBackPressed();
			}
			else {
				View view = activity.findViewById(activity.getResources().getIdentifier(tap, "id", context.getPackageName()));
				if (view == null) {
					System.out.println("No view " + tap + " on " + activity.getClass().getSimpleName());
					break;
				}
				view.performClick();
			}
			// The started intent is read before the finish is handled. A screen that both starts
			// another activity and finishes is popped first, so the new activity is stacked over
			// the screen that was beneath it.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (activity.isFinishing()) {
				screens.pop().pause().stop().destroy();
				if (screens.isEmpty()) {
					System.out.println("The app is closed");
					return;
				}
				screens.peek().restart().resume();
			}
			if (next != null) {
				screens.peek().pause().stop();
				open(next);
			}
			show();
		}
		// Flushes pending looper work so that layout is finished before the decor view's size is
		// used for the bitmap.
		shadowOf(Looper.getMainLooper()).idle();
		View root = screens.peek().get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void open(Intent intent) throws ClassNotFoundException {
		// Builds the activity class named by the intent's component and passes the intent along; a
		// class that is not an Activity fails the asSubclass cast.
		screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
	}

	private void show() {
		System.out.println("== " + screens.peek().get().getClass().getSimpleName());
		print(screens.peek().get().getWindow().getDecorView());
	}

	private void print(View view) {
		// Recurses depth-first, so texts print in layout order; buttons print too, since they are
		// TextViews, while hidden views are skipped.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
