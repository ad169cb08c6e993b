/*
 * Launches the developer contact screen and checks the name it shows. It then clicks its two link
 * buttons one after the other. After each click it reads the next started intent from the
 * activity's shadow, so each assertion checks the intent from the click just before it.
 */
package com.rs.titanesportsbd;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The developer job: the contact card opens and its two buttons open their links. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperTest {

	@Test
	public void opensAndEachButtonOpensItsLink() {
		DevrscaptainDeveloperActivity dev = AppTestSupport.launch(DevrscaptainDeveloperActivity.class);
		assertEquals("Sample Dev", ((TextView) dev.findViewById(R.id.dev_name)).getText().toString());
		dev.findViewById(R.id.btn_whatsapp).performClick();
		Intent whatsapp = shadowOf(dev).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
		// Only the host is compared, so the path and query of the link may change without breaking
		// this test.
		assertEquals("api.whatsapp.com", whatsapp.getData().getHost());
		dev.findViewById(R.id.btn_portfolio).performClick();
		assertEquals("t.me", shadowOf(dev).getNextStartedActivity().getData().getHost());
	}
}
