/*
 * Tests of UpdateActivity's download flow, run under Robolectric against the stub server. open()
 * builds the launch intent with the four extras the screen reads. tapUpdate() clicks the update
 * button and blocks until a toast reports the outcome. assertBrowserOpened() consumes the next
 * started intent and checks that it only views the link. Tests chain these helpers to check the
 * button label after each outcome and the fallback to the browser.
 */
package com.rs.titanesportsbd;

import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The update job: download with progress, the package check refusing the stand-in's unsigned file, retry and browser. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        // The download requests go to this server, so it must be running before the activity
        // opens.
        AppTestSupport.server();
    }

    /** Opened with the extras Home puts from its settings reply when the versions differ. */
    private static UpdateActivity open(String link) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class);
        // versionCode is a display string here, which the screen shows as "New Version: V1.2.9".
        i.putExtra("versionCode", "1.2.9");
        i.putExtra("updatedOn", "01-01-2025");
        i.putExtra("updateNotice", "Bug fixes and improvements.");
        i.putExtra("updateLink", link);
        return AppTestSupport.launch(UpdateActivity.class, i);
    }

    /** Taps the update button and waits until the download's outcome is shown. */
    private static String tapUpdate(UpdateActivity a) {
        Button update = a.findViewById(R.id.btnUpdate);
        // Clearing old toasts first makes the wait below stop on this tap's toast, not on a
        // leftover one.
        ShadowToast.reset();
        update.performClick();
        // The label changes as soon as the click happens, before any download result arrives.
        assertEquals("DOWNLOADING...", update.getText().toString());
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertBrowserOpened(String link) {
        Intent next = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getDataString());
        // The intent carries only the URL and no package MIME type.
        assertNull(next.getType());
    }

    @Test
    public void downloadedUnsignedPackageIsRefusedAndTheBrowserOffered() {
        String link = AppTestSupport.URL + "files/update.apk";
        UpdateActivity a = open(link);
        assertEquals("New Version: V1.2.9", ((TextView) a.findViewById(R.id.tvNewVersion)).getText().toString());

        assertEquals("Package invalid. Please download via Browser.", tapUpdate(a));
        // A progress of 100 shows that the whole file arrived before the package check refused it.
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.progressBar)).getProgress());
        assertBrowserOpened(link);

        // Tapping again re-runs the same check on the kept file: refused again.
        Button update = a.findViewById(R.id.btnUpdate);
        // Once a download has finished, the button offers to install instead of downloading again.
        assertEquals("INSTALL NOW", update.getText().toString());
        ShadowToast.reset();
        update.performClick();
        assertEquals("Package invalid. Please download via Browser.", ShadowToast.getTextOfLatestToast());
        assertBrowserOpened(link);

        // The separate browser button opens the same link without downloading anything.
        a.findViewById(R.id.btnDownloadBrowser).performClick();
        assertBrowserOpened(link);
    }

    @Test
    public void failedDownloadOffersRetryThatDownloadsAgain() {
        // The server has no file at this path, so the request comes back with an error status.
        UpdateActivity a = open(AppTestSupport.URL + "files/missing.apk");
        assertEquals("Server returned error. Please use Download in Browser.", tapUpdate(a));
        Button update = a.findViewById(R.id.btnUpdate);
        assertEquals("RETRY DOWNLOAD", update.getText().toString());
        // Tapping from the retry label downloads again and fails the same way, which leaves the
        // label unchanged.
        assertEquals("Server returned error. Please use Download in Browser.", tapUpdate(a));
        assertEquals("RETRY DOWNLOAD", update.getText().toString());
    }
}
