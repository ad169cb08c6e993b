package com.rs.titanesportsbd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The launch job: Splash checks the session with the server and routes to sign-in or Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SharedPreferences auth;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        auth = RuntimeEnvironment.getApplication().getSharedPreferences("Auth", Context.MODE_PRIVATE);
    }

    @Test
    public void withoutLoginEndsOnSignIn() {
        AppTestSupport.launch(SplashActivity.class);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app-server.example/user_api/",
                RuntimeEnvironment.getApplication().getSharedPreferences("Api", Context.MODE_PRIVATE).getString("Url", ""));
    }

    @Test
    public void storedLoginIsRefreshedAndEndsOnHome() {
        AppTestSupport.signIn("player1");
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
        auth.edit().putString("Refresh_Token", "stale").commit();
        AppTestSupport.launch(SplashActivity.class);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", auth.getString("LOGIN", "x"));
        assertEquals("", auth.getString("Token", "x"));
    }
}
