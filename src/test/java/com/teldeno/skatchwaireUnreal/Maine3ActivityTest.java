/*
 * Tests the privacy-policy screen reached from the settings: its text follows the stored language,
 * it asks its banner for an ad, and it registers a child listener on the stub database's db2 path
 * that is gone after destroy. The ad checks read the stub AdView's private request field, where a
 * new request object after each resume shows that a fresh load happened.
 */
package com.teldeno.skatchwaireUnreal;

import static com.teldeno.skatchwaireUnreal.Test2ActivityTest.follow;
import static com.teldeno.skatchwaireUnreal.Test2ActivityTest.open;
import static com.teldeno.skatchwaireUnreal.Test2ActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.view.View;

import com.google.firebase.database.FirebaseDatabase;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Maine3ActivityTest {

	/** Stores the language (null: none) and opens the policy from the settings. */
	private static ActivityController<Maine3Activity> policy(String language) {
		Test2Activity settings = open(language).get();
		settings.findViewById(R.id.linear8).performClick();
		return follow(settings, Maine3Activity.class);
	}

	@Test
	public void showsThePolicyInTheStoredLanguageRequestsAdsAndListensToDb2() {
		// create() alone runs only onCreate, so the first request seen here comes from creation,
		// before any resume.
		ActivityController<Maine3Activity> policy = policy("en").create();
		View ad = policy.get().findViewById(R.id.adview1);
		Object created = getField(ad, "request");
		assertNotNull(created);
		assertTrue(text(policy.get(), R.id.textview1).startsWith("Your privacy is important to us."));
		Map<String, List<?>> listeners = getField(FirebaseDatabase.getInstance(), "listeners");
		assertTrue(listeners.get("db2").contains(getField(policy.get(), "_db2_child_listener")));
		Object resumed = getField(policy.start().resume().get().findViewById(R.id.adview1), "request");
		assertNotSame(created, resumed);
		// A pause followed by a resume, without a stop, must also load a new ad.
		assertNotSame(resumed, getField(policy.pause().resume().get().findViewById(R.id.adview1), "request"));
		policy.pause().stop().destroy();
		assertFalse(listeners.get("db2").contains(getField(policy.get(), "_db2_child_listener")));
	}

	@Test
	public void eachStoredLanguagePicksItsText() {
		assertTrue(text(policy("fr").setup().get(), R.id.textview1).startsWith("Votre vie privée est importante pour nous."));
		// No stored value and an empty value both give Arabic, while an unknown code such as de
		// leaves only the heading "Privacy policy".
		assertTrue(text(policy(null).setup().get(), R.id.textview1).startsWith("خصوصيتك مهمة بالنسبة لنا."));
		assertTrue(text(policy("").setup().get(), R.id.textview1).startsWith("خصوصيتك مهمة بالنسبة لنا."));
		assertEquals("Privacy policy", text(policy("de").setup().get(), R.id.textview1));
	}
}
