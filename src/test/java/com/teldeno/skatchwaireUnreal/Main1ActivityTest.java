/*
 * Follows the user path from the launcher to the settings and back. The menu, opened with the real
 * launch intent, starts in Arabic; its entry opens Test2Activity, where French is chosen; on
 * returning, the menu's restart and resume relabel the entry in French.
 */
package com.teldeno.skatchwaireUnreal;

import static com.teldeno.skatchwaireUnreal.Test2ActivityTest.follow;
import static com.teldeno.skatchwaireUnreal.Test2ActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Main1ActivityTest {

	@Test
	public void theLauncherOpensTheMenuWhoseEntryOpensTheSettingsAndShowsTheirChoiceOnReturn() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<Main1Activity> menu = Robolectric.buildActivity(Main1Activity.class, launch).setup();
		assertEquals(Main1Activity.class.getName(), launch.getComponent().getClassName());
		assertEquals("إعدادات اللغة", text(menu.get(), R.id.setting));
		menu.get().findViewById(R.id.setting).performClick();
		Test2Activity settings = follow(menu.get(), Test2Activity.class).setup().get();
		// The menu is paused and stopped by hand, as the system does when another screen covers
		// it, so that the later restart and resume reach onResume, which reads the new language.
		menu.pause().stop();
		settings.findViewById(R.id.idfr).performClick();
		settings.onBackPressed();
		menu.restart().resume();
		assertEquals("Paramètres de langue", text(menu.get(), R.id.setting));
	}
}
