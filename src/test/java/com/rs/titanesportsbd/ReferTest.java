/*
 * One Robolectric test signs in player2, opens the refer screen, and waits until the refer code
 * from the server is shown. It then checks that Copy puts the bare code on the clipboard with a
 * toast, and that Share opens a chooser wrapping a send intent whose text contains the code.
 */
package com.rs.titanesportsbd;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The refer job: the signed-in user's refer code shown, copied and shared. */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {

	@Test
	public void showsCopiesAndSharesReferCode() throws Exception {
		// Called before signIn, as in the other tests; its return value is not kept here.
		AppTestSupport.server();
		AppTestSupport.signIn("player2");
		DevrscaptainReferActivity refer = AppTestSupport.launch(DevrscaptainReferActivity.class);
		TextView code = refer.findViewById(R.id.ReferCode);
		// TE100002 is player2's code, and the field is filled only once the user reply arrives.
		AppTestSupport.waitUntil(() -> code.getText().toString().equals("TE100002"));
		refer.findViewById(R.id.Copy).performClick();
		ClipboardManager cb = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("TE100002", cb.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Refer Code Copied!", ShadowToast.getTextOfLatestToast());
		refer.findViewById(R.id.Share).performClick();
		// Share starts a chooser, so the actual ACTION_SEND intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(refer).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("TE100002"));
	}
}
