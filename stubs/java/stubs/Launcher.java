package stubs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: stands in for the Android device that would run the app. Robolectric is the host here and
 * has no main(), so this runs one Robolectric class through JUnitCore. It starts the server stand-in,
 * answers the notification-permission prompt with yes, is in touch mode as a phone opened by hand, launches the manifest's launcher activity and
 * lets the main looper run so replies land. Each screen the app starts is launched in turn; its name is
 * printed and a PNG of it is saved under target/screens/. With -Dlogin=user:password the sign-in form is
 * filled and sent as a user would; without it the walk ends on the sign-in screen.
 * Run: mvn -q test-compile exec:exec@start [-Dlogin=player1:pass1234]
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {

        @Test
        public void run() throws Exception {
            StubServer server = StubServer.start();
            try {
                Application app = RuntimeEnvironment.getApplication();
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
                InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
                String login = System.getProperty("login", "");
                File dir = new File("target/screens");
                dir.mkdirs();
                Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                int step = 0;
                while (next != null && step < 10) {
                    Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                    next = settle(app, 3000);
                    String name = screen.getSimpleName();
                    System.out.println("Screen " + (++step) + ": " + name);
                    save(activity, new File(dir, step + "-" + name + ".png"));
                    if (next == null && !login.isEmpty() && name.equals("Rs_CaptainRegistrationActivity")) {
                        String[] parts = login.split(":", 2);
                        ((EditText) activity.findViewById(id(activity, "LoginUsername"))).setText(parts[0]);
                        ((EditText) activity.findViewById(id(activity, "LoginPassword"))).setText(parts[1]);
                        activity.findViewById(id(activity, "Login")).performClick();
                        login = "";
                        next = settle(app, 15000);
                    }
                }
            } finally {
                server.stop();
            }
        }

        /** Runs the main looper (its clock and real time) until the app starts a screen or the time ends. */
        private Intent settle(Application app, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Intent started = shadowOf(app).getNextStartedActivity();
                if (started != null && started.getComponent() != null) return started;
                Thread.sleep(20);
            }
            return null;
        }

        private int id(Activity activity, String name) {
            return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        }

        private void save(Activity activity, File file) throws Exception {
            android.view.View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
