/*
 * Tests the language settings screen and supplies helpers that the other test classes import:
 * reading the shared preferences, reading a view's text, following a just-started intent, and
 * opening the settings from the menu with a given stored language. The checks cover the labels for
 * each language, Arabic as the default, what an unknown code leaves untouched, how a choice is
 * marked, saved and relabelled, and the screens that settings rows lead to.
 */
package com.teldeno.skatchwaireUnreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Test2ActivityTest {

	/**
	 * Uses the same file name and mode as the activities, so a value committed here is exactly
	 * what they read.
	 */
	static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Activity.MODE_PRIVATE);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The activity that {@code from} has just started, not yet created. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent it returns, so each start can be followed
		// only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next);
	}

	/** Stores the language (null: none) and opens the settings from the main menu. */
	static ActivityController<Test2Activity> open(String language) {
		// commit() writes synchronously, so the menu built next already sees the value. Putting
		// null removes the key, so getString then returns its empty default.
		data().edit().putString("language", language).commit();
		Main1Activity menu = Robolectric.buildActivity(Main1Activity.class).setup().get();
		menu.findViewById(R.id.setting).performClick();
		return follow(menu, Test2Activity.class).setup();
	}

	private static void assertSelected(Activity settings, int choice) {
		// The two arrays pair up by index: each language row with its radio icon.
		int[] choices = {R.id.idArab, R.id.idEnglish, R.id.idfr};
		int[] icons = {R.id.imagAr, R.id.imagEng, R.id.imageFr};
		for (int i = 0; i < choices.length; i++) {
			boolean selected = choices[i] == choice;
			GradientDrawable background = (GradientDrawable) settings.findViewById(choices[i]).getBackground();
			// The chosen row must be dark grey, 0xFF212121, and the others black, all with a
			// corner radius of 30, and only the chosen row shows the filled radio drawable.
			assertEquals(selected ? 0xFF212121 : 0xFF000000, background.getColor().getDefaultColor());
			assertEquals(30f, background.getCornerRadius(), 0);
			int icon = shadowOf(((ImageView) settings.findViewById(icons[i])).getDrawable()).getCreatedFromResId();
			assertEquals(selected ? R.drawable.ic_radio_button_on_grey : R.drawable.ic_radio_button_off_grey, icon);
		}
	}

	@Test
	public void opensInArabicWhenNoLanguageIsStoredAndRequestsAnAd() {
		Test2Activity settings = open(null).get();
		assertEquals("إعدادات اللغة :", text(settings, R.id.setting));
		assertEquals("تفاصيل الحساب", text(settings, R.id.tafasilhisab));
		assertSelected(settings, R.id.idArab);
		assertNotNull(ReflectionHelpers.getField(settings.findViewById(R.id.adview1), "request"));
	}

	@Test
	public void opensWithEachStoredLanguage() {
		Test2Activity settings = open("en").get();
		assertEquals("Settings languages :", text(settings, R.id.setting));
		assertEquals("Privacy policy", text(settings, R.id.khososiya));
		assertSelected(settings, R.id.idEnglish);
		settings = open("fr").get();
		assertEquals("Enregistrer et revenir au menu principal", text(settings, R.id.textview1));
		assertSelected(settings, R.id.idfr);
		settings = open("").get();
		assertEquals("الحفض والعودة للقائمة الرئيسية", text(settings, R.id.textview1));
		assertSelected(settings, R.id.idArab);
	}

	@Test
	public void anUnknownLanguageKeepsTheLayoutsTextsAndMarksNoChoice() {
		// With de stored, the setting label stays empty and imagAr has no drawable, yet linear4
		// still gets a GradientDrawable background.
		Test2Activity settings = open("de").get();
		assertEquals("", text(settings, R.id.setting));
		assertNull(((ImageView) settings.findViewById(R.id.imagAr)).getDrawable());
		assertTrue(settings.findViewById(R.id.linear4).getBackground() instanceof GradientDrawable);
	}

	@Test
	public void choosingALanguageStoresItMovesTheSelectionAndRelabels() {
		Test2Activity settings = open(null).get();
		// Each click must both commit the code immediately and relabel the open screen without
		// recreating it.
		settings.findViewById(R.id.idEnglish).performClick();
		assertEquals("en", data().getString("language", ""));
		assertEquals("Account Details", text(settings, R.id.tafasilhisab));
		assertSelected(settings, R.id.idEnglish);
		settings.findViewById(R.id.idfr).performClick();
		assertEquals("fr", data().getString("language", ""));
		assertEquals("Politique de confidentialité", text(settings, R.id.khososiya));
		assertSelected(settings, R.id.idfr);
		settings.findViewById(R.id.idArab).performClick();
		assertEquals("ar", data().getString("language", ""));
		assertEquals("سياسة الخصوصية", text(settings, R.id.khososiya));
		assertSelected(settings, R.id.idArab);
	}

	@Test
	public void accountDetailsOpenHeadedInTheStoredLanguage() {
		Test2Activity settings = open("fr").get();
		// linear7 opens PseudoActivity, whose French heading shows that it read the stored value.
		settings.findViewById(R.id.linear7).performClick();
		assertEquals("Détails du compte", text(follow(settings, PseudoActivity.class).setup().get(), R.id.tafasilhisab));
	}

	@Test
	public void saveAndReturnOpensTheMainMenuInTheChosenLanguage() {
		Test2Activity settings = open(null).get();
		settings.findViewById(R.id.idEnglish).performClick();
		// The menu started by textview1 must already show the language chosen just before the tap.
		settings.findViewById(R.id.textview1).performClick();
		assertEquals("Settings languages", text(follow(settings, Main1Activity.class).setup().get(), R.id.setting));
	}

	@Test
	public void comingBackRelabelsAndBackCloses() {
		ActivityController<Test2Activity> settings = open(null);
		// The value is changed while the screen is stopped, so restarting it checks that resume
		// rereads the preference; back must then finish the activity.
		settings.pause().stop();
		data().edit().putString("language", "en").commit();
		settings.restart().resume();
		assertEquals("Save and return", text(settings.get(), R.id.textview1));
		settings.get().onBackPressed();
		assertTrue(settings.get().isFinishing());
	}
}
