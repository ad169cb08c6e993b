/*
 * Tests for the launch screen's routing, run under Robolectric against the stub server. Each test
 * can store a sign-in, launches SplashActivity and reads the class name of the next started
 * activity to see where the app went. The "Auth" preferences read in setUp are the same store the
 * activity reads and writes, so tests seed tokens there before launch and inspect them afterwards.
 */
package com.rs.titanesportsbd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launch job: Splash checks the session with the server and routes to sign-in or Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * This shares its store with the app, so an edit here changes what SplashActivity finds at
     * launch.
     */
    private SharedPreferences auth;

    @Before
    public void setUp() throws Exception {
        // The server must run before any launch, because SplashActivity contacts it while
        // starting.
        AppTestSupport.server();
        auth = RuntimeEnvironment.getApplication().getSharedPreferences("Auth", Context.MODE_PRIVATE);
    }

    @Test
    public void withoutLoginEndsOnSignIn() {
        AppTestSupport.launch(SplashActivity.class);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainRegistrationActivity.class.getName(), next.getComponent().getClassName());
        // Even without a login, the launch records the API base URL in the "Api" preferences.
        assertEquals("https://app-server.example/user_api/",
                RuntimeEnvironment.getApplication().getSharedPreferences("Api", Context.MODE_PRIVATE).getString("Url", ""));
    }

    @Test
    public void storedLoginIsRefreshedAndEndsOnHome() {
        AppTestSupport.signIn("player1");
        // The final read uses oldRefresh as its default, so a removed key fails the check just as
        // an unchanged token does.
        String oldRefresh = auth.getString("Refresh_Token", "");
        AppTestSupport.launch(SplashActivity.class);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YES", auth.getString("LOGIN", ""));
        assertNotEquals(oldRefresh, auth.getString("Refresh_Token", oldRefresh));
    }

    @Test
    public void refusedRefreshLogsOutAndEndsOnSignIn() {
        AppTestSupport.signIn("player1");
        // A refresh token the server rejects forces the logout branch.
        auth.edit().putString("Refresh_Token", "stale").commit();
        AppTestSupport.launch(SplashActivity.class);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainRegistrationActivity.class.getName(), next.getComponent().getClassName());
        // With the "x" default, a removed key would fail, so logout must leave the keys present
        // and empty.
        assertEquals("", auth.getString("LOGIN", "x"));
        assertEquals("", auth.getString("Token", "x"));
    }

    /** Back while the check or its 800 ms delay is pending: the splash closes and opens nothing. */
    @Test
    public void backWhileStartingOpensNothing() throws Exception {
        // The first round presses back before the reply arrives. The second presses it after
        // "Ready to Play!", while the 800 ms delay is pending.
        for (boolean replied : new boolean[]{false, true}) {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            TextView status = splash.get().findViewById(R.id.Tv_1);
            if (replied) AppTestSupport.waitUntil(() -> status.getText().toString().equals("Ready to Play!"));
            splash.get().onBackPressed();
            splash.pause().stop().destroy();
            // The 1200 ms sleep outlasts the 800 ms delay, and idling the looper runs anything
            // still posted before the check.
            AppTestSupport.waitUntil(() -> status.getText().toString().equals("Ready to Play!"));
            Thread.sleep(1200);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
