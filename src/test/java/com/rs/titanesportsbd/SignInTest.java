/*
 * Robolectric tests reach the sign-in screen through Splash while logged out, then drive its
 * login, sign-up, forgot-password and back-button flows. Helpers type into fields, click buttons
 * and read the Auth preferences. Form checks are followed step by step: registerShows clicks
 * Register, asserts that exactly one field carries the expected error, and clears it. Server-bound
 * actions are confirmed through the next started activity, toasts and dialogs, and through the
 * user records the server keeps.
 */
package com.rs.titanesportsbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/** The sign-in screen (Rs_CaptainRegistrationActivity) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private StubServer server;
    private Rs_CaptainRegistrationActivity activity;

    /** From the app's start: Splash, logged out, opens the sign-in screen. */
    @Before
    public void open() throws Exception {
        server = AppTestSupport.server();
        // A phone opened from its launcher is in touch mode; the email fields' focus listeners rely on it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // With no stored login, Splash starts the sign-in screen; the same intent is then used to
        // launch it, so it receives whatever Splash put there.
        AppTestSupport.launch(SplashActivity.class);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainRegistrationActivity.class.getName(), next.getComponent().getClassName());
        activity = AppTestSupport.launch(Rs_CaptainRegistrationActivity.class, next);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void assertOpensHome() {
        // A successful sign-in starts Home and finishes the sign-in screen.
        assertEquals(Rs_CaptainHomeActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private SharedPreferences auth() {
        return activity.getSharedPreferences("Auth", Context.MODE_PRIVATE);
    }

    private void login(String username, String password) {
        type(R.id.LoginUsername, username);
        type(R.id.LoginPassword, password);
        view(R.id.Login).performClick();
    }

    /** Clicks Register and checks that the one field named shows the message; clears it for the next case. */
    private void registerShows(int field, String message) {
        // Clearing the error after the check means the next call's assertNotNull reflects a fresh
        // error, and the loop confirms that no other field is flagged at the same time.
        view(R.id.Register).performClick();
        EditText e = view(field);
        assertNotNull("no error on field", e.getError());
        assertEquals(message, e.getError().toString());
        e.setError(null);
        for (int other : new int[]{R.id.Email, R.id.Username, R.id.Password, R.id.Number}) {
            assertTrue(other == field || ((EditText) view(other)).getError() == null);
        }
    }

    private void assertStoredLogin(String username) {
        assertEquals("YES", auth().getString("LOGIN", ""));
        assertEquals(username, auth().getString("username", ""));
        assertFalse(auth().getString("Token", "").isEmpty());
        assertFalse(auth().getString("Refresh_Token", "").isEmpty());
        // Only the presence of the Fcm key is checked, not its value.
        assertTrue(auth().contains("Fcm"));
    }

    @Test
    public void signUpChecksTheFormInOrder() {
        // Tv4 switches to the sign-up panel.
        view(R.id.Tv4).performClick();
        assertEquals(View.VISIBLE, view(R.id.RegisterBG).getVisibility());
        // Each step fixes the field just flagged and clicks again, reaching the next check in the
        // screen's order: empty fields first, then password length, number format, email format
        // and the @ in the username. Expected messages are passed through the app's
        // Decryptor.decryptHex before being compared.
        registerShows(R.id.Email, Decryptor.decryptHex("99fa98fc98f699fa98fd98d799fa98fc98f599fa98fc98f699fa98fc98e399fa98fc98e499fa98fc98ea99fa98fcb8daf899fa98fc98e499fa98fc98ea99fa98fdb8d8f699fa98fc98ea7a99fa98fcb8dafb99fa98fc98f499fa98fdb8dafb99fa98fcb8dafb99fa98fc98e87a99fa98fc98f099fa98fd98d799fa98fc98ea99fa98fd9fe299fa98fdb8dae399fa98fc9fc999fa98fc98f2"));
        type(R.id.Email, "bad-email");
        registerShows(R.id.Username, Decryptor.decryptHex("99fa98fc98f699fa98fd98d799fa98fc98f599fa98fc98f699fa98fc98e399fa98fc98e499fa98fc98ea99fa98fcb8daf899fa98fc98e499fa98fc98ea99fa98fdb8d8f699fa98fc98ea7a99fa98fc98f299fa98fc98e499fa98fc98f47a99fa98fc98f099fa98fd98d799fa98fc98ea99fa98fd9fe299fa98fdb8dae399fa98fc9fc999fa98fc98f2"));
        type(R.id.Username, "new@player");
        registerShows(R.id.Password, Decryptor.decryptHex("99fa98fc93e73815f86d0098885a1c3ad0c14ec3b97cd7216e90a84f2cdd48841471428d524736d2c4e7e42fc73dc2dd484e92168440a3d0cf138b6fac603e44613dbb0aca46936db5ac2ad81d1ac4cf37d59dc158f226ec03f550058fa8d43227b675"));
        type(R.id.Password, "12345");
        // A 5-character password is caught right after the empty checks, before the number is
        // looked at.
        registerShows(R.id.Password, Decryptor.decryptHex("0a3b46edecf6bc6516669e08652dcd9b237fbad20bbd80fc54d701d550c69377ecc8b4f0b7c214e1c8222f"));
        type(R.id.Password, "123456");
        registerShows(R.id.Number, Decryptor.decryptHex("99fa98fc98f499fa98fdb8dae399fa98fc98f699fa98fc98e499fa98fcb8dafb99fa98fc98e87a99fa98fc98f299fa98fc98e499fa98fc98f499fa98fd98d799fa98fc98f699fa98fc98e499fa98fc98ea7a99fa98fc98f099fa98fd98d799fa98fc98ea99fa98fd9fe299fa98fdb8dae399fa98fc9fc999fa98fc98f2"));
        // An eleven-digit number beginning 02 is refused, while 01912345678 passes.
        type(R.id.Number, "02123456789");
        registerShows(R.id.Number, Decryptor.decryptHex("13342c3b36333e7a37353833363f7a342f37383f28"));
        type(R.id.Number, "01912345678");
        registerShows(R.id.Email, Decryptor.decryptHex("13342c3b36333e7a3f373b33367a3b3e3e283f2929"));
        type(R.id.Email, "new@example.com");
        // The @ in the username is checked last, after the email format passes.
        registerShows(R.id.Username, "Username cannot contain @");
    }

    /** Opens sign-up and fills a valid form for newplayer, with the terms box set as given. */
    private void fillSignUp(boolean agree) {
        view(R.id.Tv4).performClick();
        type(R.id.Email, "newplayer@example.com");
        type(R.id.Username, "newplayer");
        type(R.id.Password, "secret123");
        type(R.id.Number, "01912345678");
        ((CheckBox) view(R.id.Agree)).setChecked(agree);
    }

    @Test
    public void signUpCreatesTheUserAndOpensHome() {
        fillSignUp(true);
        view(R.id.Register).performClick();
        assertOpensHome();
        assertStoredLogin("newplayer");
        assertEquals("Registration Success", ShadowToast.getTextOfLatestToast());
        assertEquals("newplayer@example.com", server.user("newplayer").get("email").getAsString());
    }

    @Test
    public void signUpWithoutTheTermsSendsNothing() {
        fillSignUp(false);
        view(R.id.Register).performClick();
        assertEquals("Please agree to the terms", ShadowToast.getTextOfLatestToast());
        // No dialog appeared, which shows the request never started, and the server has no
        // newplayer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(server.user("newplayer"));
    }

    @Test
    public void signUpLeavesTheRepliedTokensOffTheClipboard() {
        fillSignUp(true);
        view(R.id.Register).performClick();
        assertOpensHome();
        // The tokens from the reply are stored in Auth but never placed on the clipboard.
        assertFalse(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void logInWithTheRightPasswordOpensHome() {
        login("player1", "pass1234");
        assertOpensHome();
        assertStoredLogin("player1");
        assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInErrorsShowTheirMessages() {
        // Either empty field gives the same message, shown before any request, so no wait is
        // needed.
        String empty = Decryptor.decryptHex("0a363f3b293f7a1c3336367a1b36367a1c333f363e29");
        login("", "pass1234");
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        login("player1", "");
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        login("player1", "wrong-pass");
        // A wrong password is known only from the server's reply, hence the wait.
        AppTestSupport.waitUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth().getString("LOGIN", "").equals("YES"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannedUserSeesTheBanDialogAndItsSupportLink() {
        // The ban dialog's support button opens the link stored under Support in the settings
        // preferences.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("Support", "https://t.me/example_support").commit();
        login("banned1", "banned123");
        // The progress dialog is the latest dialog while the request runs; the wait ends once the
        // ban dialog has replaced it.
        AppTestSupport.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("User: @banned1", ((TextView) dialog.findViewById(R.id.Name)).getText().toString());
        assertEquals("Account banned for using a hacked client in match #201", ((TextView) dialog.findViewById(R.id.Tv1)).getText().toString());
        // A banned user gets the dialog but no stored login.
        assertFalse(auth().getString("LOGIN", "").equals("YES"));
        dialog.findViewById(R.id.B1).performClick();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("https://t.me/example_support", support.getDataString());
        dialog.findViewById(R.id.btn_ban_exit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheReply() {
        view(R.id.Forgot).performClick();
        assertEquals(View.VISIBLE, view(R.id.ForgotBG).getVisibility());
        assertEquals(View.GONE, view(R.id.LoginBG).getVisibility());
        type(R.id.ForgotEmail, "player1@example.com");
        view(R.id.Send).performClick();
        // The progress view shows as soon as Send is clicked and is hidden once the reply is
        // handled.
        assertEquals(View.VISIBLE, view(R.id.Progress).getVisibility());
        AppTestSupport.waitUntil(() -> view(R.id.Progress).getVisibility() == View.GONE);
        assertEquals("Password reset link sent to player1@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToLoginThenLeaves() {
        view(R.id.Tv4).performClick();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.LoginBG).getVisibility());
        assertEquals(View.GONE, view(R.id.RegisterBG).getVisibility());
        view(R.id.Forgot).performClick();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, view(R.id.LoginBG).getVisibility());
        assertEquals(View.GONE, view(R.id.ForgotBG).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
