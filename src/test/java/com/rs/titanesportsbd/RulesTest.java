/*
 * One Robolectric test opens the rules screen and checks that it builds one tab per category and
 * loads each tab's rules into a WebView. The first category's rules load without any tap. Clicking
 * the second and third tabs replaces the page content with their own rules. Content is read back
 * through the WebView shadow's record of the last loadDataWithBaseURL call.
 */
package com.rs.titanesportsbd;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules job: one tab per server category, each tab showing its own rules. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void showsEachCategoryTabsRules() throws Exception {
		AppTestSupport.server();
		AppTestSupport.signIn("player1");
		Rs_CaptainRulesActivity rules = AppTestSupport.launch(Rs_CaptainRulesActivity.class);
		WebView page = rules.findViewById(R.id.Rules);
		// The first category's rules load on their own, before any tab is clicked.
		AppTestSupport.waitUntil(() -> shown(page).contains("Battle Royale rules"));
		ViewGroup tabs = rules.findViewById(R.id.Bg25);
		assertEquals(3, tabs.getChildCount());
		// Each tab is a ViewGroup whose first child is the title text, shown here in upper case.
		assertEquals("CLASH SQUAD RULES", ((TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).getText().toString());
		tabs.getChildAt(1).performClick();
		AppTestSupport.waitUntil(() -> shown(page).contains("Clash Squad rules"));
		tabs.getChildAt(2).performClick();
		AppTestSupport.waitUntil(() -> shown(page).contains("Scrim rules"));
	}

	/**
	 * Only calls to loadDataWithBaseURL are recorded here, so this reads the HTML most recently
	 * passed that way.
	 */
	private static String shown(WebView page) {
		return shadowOf(page).getLastLoadDataWithBaseURL().data;
	}
}
