/*
 * Robolectric tests drive the captain profile screen against the in-process server returned by
 * AppTestSupport. Each test starts from setUp, which signs in player1, launches the profile
 * activity and blocks until the phone field shows that user's number, so every test begins with
 * the profile reply already applied. Tests act on views through findViewById and check results in
 * three places: the views themselves, the Robolectric toast and clipboard shadows, and the user
 * record the server keeps. The password helper resets the latest toast before each tap, so each
 * check reads only the message its own tap produced.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile job: the user's details, TE ID copy, password change and avatar change against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private StubServer server;
	private Rs_CaptainProfileActivity profile;

	@Before
	public void setUp() throws Exception {
		server = AppTestSupport.server();
		AppTestSupport.signIn("player1");
		profile = AppTestSupport.launch(Rs_CaptainProfileActivity.class);
		// The phone field is filled only after the profile reply is handled; without this wait the
		// assertions would read the empty layout.
		AppTestSupport.waitUntil(() -> text(R.id.phone).equals("01711111111"));
	}

	/**
	 * EditText extends TextView, so this helper also reads input fields, as the E1 check in the
	 * password test does.
	 */
	private String text(int id) {
		return ((TextView) profile.findViewById(id)).getText().toString();
	}

	@Test
	public void showsDetailsAndCopiesTeId() {
		assertEquals("player1", text(R.id.Name1));
		assertEquals("player1@example.com", text(R.id.email2));
		assertEquals("TE ID: TE100001", text(R.id.uidText));
		// The box copies only the bare ID, without the "TE ID: " prefix that the label shows.
		profile.findViewById(R.id.UidBox).performClick();
		ClipboardManager cb = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("TE100001", cb.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("TE ID Copied!", ShadowToast.getTextOfLatestToast());
	}

	private String changePassword(String current, String fresh, String confirm) {
		((EditText) profile.findViewById(R.id.E1)).setText(current);
		((EditText) profile.findViewById(R.id.E2)).setText(fresh);
		((EditText) profile.findViewById(R.id.E3)).setText(confirm);
		// Clearing the last toast keeps the wait below from being satisfied by the previous call's
		// message.
		ShadowToast.reset();
		profile.findViewById(R.id.textview5).performClick();
		AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void changesPasswordAfterEachCheck() {
		// The cases follow the order the screen checks them, and each one passes every earlier
		// check, so "abc" (3 characters, under 6) reaches the length check only because the
		// current and new fields are both filled.
		assertEquals("Please enter current password", changePassword("", "newpass1", "newpass1"));
		assertEquals("Please enter new password", changePassword("pass1234", "", ""));
		assertEquals("New password must be at least 6 characters", changePassword("pass1234", "abc", "abc"));
		assertEquals("New passwords do not match", changePassword("pass1234", "newpass1", "newpass2"));
		// wrong999 passes every local check, so this refusal can only come from comparing against
		// the password the server holds.
		assertEquals("Current password is incorrect", changePassword("wrong999", "newpass1", "newpass1"));
		assertEquals("Password changed successfully", changePassword("pass1234", "newpass1", "newpass1"));
		// The server record now holds the new password, and the current-password field is emptied
		// after success.
		assertEquals("newpass1", server.user("player1").get("password").getAsString());
		assertEquals("", text(R.id.E1));
	}

	@Test
	public void uploadsAndShowsPickedAvatar() {
		ImageView avatar = profile.findViewById(R.id.circleimageview1);
		Object before = avatar.getDrawable();
		profile.findViewById(R.id.editAvatarBtn).performClick();
		// The avatar button starts a chooser for a result rather than a plain activity, so the
		// request is read from the started-for-result queue.
		Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Registering three bytes for the Uri lets the content resolver open the picked image when
		// the screen reads it for upload.
		shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
		// Delivering RESULT_OK with the Uri as data is what the screen's result handler needs to
		// begin the upload.
		shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
		AppTestSupport.waitUntil(() -> "Avatar updated successfully!".equals(ShadowToast.getTextOfLatestToast()));
		String url = server.user("player1").get("avatar").getAsString();
		// The avatar URL the server stored must match the copy saved in the Auth preferences.
		assertEquals(url, RuntimeEnvironment.getApplication().getSharedPreferences("Auth", Context.MODE_PRIVATE).getString("avatar", ""));
		// The image view must end up with a different drawable from the one captured before the
		// pick.
		AppTestSupport.waitUntil(() -> avatar.getDrawable() != null && avatar.getDrawable() != before);
	}
}
