package com.rs.titanesportsbd;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server stand-in (started once per JVM, fresh state for each test), a
 * signed-in user written to the preferences the way the sign-in screen writes them, launching a screen
 * as the app would, and waiting for replies while Robolectric's paused main looper runs.
 */
public final class AppTestSupport {

    /** The base URL that Home stores under Api `Url`, where every later screen sends its requests. */
    public static final String URL = "https://host.example/user_api/";
    private static StubServer server;

    private AppTestSupport() {
    }

    /** The stand-in, with its state fresh from its seed; the notification prompt is answered yes and, as on a
     * phone opened by hand, the screen is in touch mode. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start();
        } else {
            server.reset();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return server;
    }

    /** Writes what a successful sign-in writes (Auth LOGIN, username, Token, Refresh_Token) and Home's Api Url. */
    public static void signIn(String username) {
        Context app = RuntimeEnvironment.getApplication();
        String[] session = server.issueSession(username);
        app.getSharedPreferences("Auth", Context.MODE_PRIVATE).edit()
                .putString("LOGIN", "YES")
                .putString("username", username)
                .putString("Token", session[0])
                .putString("Refresh_Token", session[1])
                .commit();
        app.getSharedPreferences("Api", Context.MODE_PRIVATE).edit().putString("Url", URL).commit();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after 15 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 15 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app starts, waiting for it. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }
}
