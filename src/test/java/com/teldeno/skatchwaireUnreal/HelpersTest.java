/*
 * Checks under Robolectric the public helper methods that Test2Activity and Maine3Activity both
 * carry. The helpers are looked up by name through reflection, so one check serves each screen.
 * The fixed qualifiers give a 320x470 dp screen at xhdpi, a density of 2, which sets the expected
 * pixel values.
 */
package com.teldeno.skatchwaireUnreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The public helpers that each screen carries, under the same names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-xhdpi")
public class HelpersTest {

	/**
	 * Invokes the first public method with that name. If the helper throws, reflection wraps the
	 * exception in InvocationTargetException, which the getRandom check unwraps.
	 */
	private static Object call(Activity screen, String helper, Object... arguments) throws Exception {
		for (Method method : screen.getClass().getMethods()) {
			if (method.getName().equals(helper)) {
				return method.invoke(screen, arguments);
			}
		}
		throw new NoSuchMethodException(helper);
	}

	private static void checkHelpers(Activity screen) throws Exception {
		// Runs pending main-looper tasks, such as the layout pass, before any view locations are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		call(screen, "showMessage", "saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		// 16 dp at density 2 gives 32 pixels; likewise 320 and 470 dp give 640 and 940 pixels.
		assertEquals(32f, call(screen, "getDip", 16));
		assertEquals(640, call(screen, "getDisplayWidthPixels"));
		assertEquals(940, call(screen, "getDisplayHeightPixels"));
		View content = screen.findViewById(android.R.id.content);
		assertEquals(0, call(screen, "getLocationX", content));
		// The content view starts below the top of the window, so its y is positive, while a view
		// never attached to a window reports 0.
		assertTrue((int) call(screen, "getLocationY", content) > 0);
		assertEquals(0, call(screen, "getLocationY", new View(screen)));
		// Both bounds are inclusive: 50 draws from 3 to 5 must stay within them, and a reversed
		// range must throw IllegalArgumentException.
		for (int i = 0; i < 50; i++) {
			int random = (int) call(screen, "getRandom", 3, 5);
			assertTrue(random >= 3 && random <= 5);
		}
		try {
			call(screen, "getRandom", 5, 3);
			throw new AssertionError("getRandom(5, 3) returned");
		}
		catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
		}
		// Items are checked in the order 2, 0, 1 and then 1 is unchecked, so the helper must
		// return the remaining positions in ascending order as doubles: 0.0 and 2.0.
		ListView list = new ListView(screen);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(2, true);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(0.0, 2.0), call(screen, "getCheckedItemPositionsToArray", list));
	}

	@Test
	public void settingsHelpers() throws Exception {
		checkHelpers(Robolectric.buildActivity(Test2Activity.class).setup().get());
	}

	@Test
	public void privacyPolicyHelpers() throws Exception {
		checkHelpers(Robolectric.buildActivity(Maine3Activity.class).setup().get());
	}
}
