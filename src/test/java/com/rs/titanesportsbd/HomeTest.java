/*
 * Runs each Home scenario from the app's start against the stub server. setUp fetches the server
 * and the application context and signs in player1. launch() opens Splash and then Home with the
 * intent Splash started, and open() also waits until the one-time notice dialog shows. The v, tab
 * and row helpers all read from the home field that launch() assigns, so they work only after a
 * launch. Tests that need another account call signIn again before launching, and several change
 * the server's settings or the stored API url to steer Home into one branch.
 */
package com.rs.titanesportsbd;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Locale;

import stubs.StubServer;

import static com.rs.titanesportsbd.AppTestSupport.nextStarted;
import static com.rs.titanesportsbd.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's jobs, each from the app's start: a signed-in seed user, Home opened the way Splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Stub whose settings and users the tests change before launching and read back after actions
     * that charge or upload.
     */
    private StubServer server;
    private Context app;
    /**
     * The Home under test, assigned by launch() or, in the lifecycle test, taken from its
     * controller; every view helper reads it.
     */
    private Rs_CaptainHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // player1 is the default account; a later signIn call inside a test replaces it before
        // Home is opened.
        AppTestSupport.signIn("player1");
    }

    /** From the app's start: Splash checks the stored login and opens Home. */
    private Rs_CaptainHomeActivity launch() {
        AppTestSupport.launch(SplashActivity.class);
        // Home gets the intent Splash started, so it opens with the same extras it would receive
        // in the app.
        return home = AppTestSupport.launch(Rs_CaptainHomeActivity.class, nextStarted());
    }

    /** Home once the settings reply has shown the one-time notice. */
    private Rs_CaptainHomeActivity open() {
        launch();
        // A showing dialog that holds HomeNotice means the settings reply has been handled; tests
        // whose settings lead elsewhere, such as the closed app or a ban, use launch() instead,
        // since this condition would not be met.
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.HomeNotice) != null);
        return home;
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns the latest dialog only while it shows, so a dismissed dialog reads as null and the
     * waits built on it keep waiting.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * The view type is inferred from the caller's variable, so a wrong type there fails with a
     * ClassCastException at the caller's assignment.
     */
    private <T extends View> T v(int id) {
        return home.findViewById(id);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /**
     * Selects a bottom-navigation item by its id; the tests pass 0, 2, 3 and 4, so the menu items
     * are expected to carry those numbers as ids.
     */
    private void tab(int item) {
        ((BottomNavigationView) v(R.id.Navigation)).setSelectedItemId(item);
    }

    /** Row i of a list once the list holds count rows. */
    private static View row(RecyclerView list, int count, int i) {
        // Waits for the exact row count first, so the row read comes from the finished load and
        // not from a partial or earlier list.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // RecyclerView binds only rows near the visible area; scrolling first lets a row such as
        // index 2 of 3 get a view holder, which would otherwise stay null.
        list.scrollToPosition(i);
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void assertStarts(Class<?> screen) {
        // Each call reads the next started intent, so consecutive calls check the screens in the
        // order they were started.
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    private static void assertOpensLink(String url) {
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    /**
     * Fakes a downward drag with one fixed timestamp: down at y 20, then 22 moves every 40 px from
     * 60 to 900, then up at 900. That is an 880 px pull, which the test then expects to have
     * started the refresh.
     */
    private void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 900; y += 40) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    @Test
    public void playShowsSlidersNoticeAndCategoriesThatOpenTheirMatches() throws Exception {
        open();
        ViewPager slider = v(R.id.viewpager1);
        RecyclerView grid = v(R.id.rvCategories);
        // Waits for both loads: two slider pages and three laid-out category cells.
        waitUntil(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 2 && grid.getChildCount() == 3);
        assertEquals("Welcome! New scrims every night at 10 PM.", text(home.getWindow().getDecorView(), R.id.Notice));
        assertEquals("Battle Royale", text(grid.getChildAt(0), R.id.tvCategoryName));
        // The slider advances on its own; waiting for page 1 proves the auto-scroll runs before
        // any page is clicked.
        waitUntil(() -> slider.getCurrentItem() == 1);
        // Clicks the image of every laid-out page; the link check and the null check below
        // together show that exactly one of these clicks started an activity.
        for (int i = 0; i < slider.getChildCount(); i++) slider.getChildAt(i).findViewById(R.id.Image).performClick();
        assertOpensLink("https://example.com/tournament");
        assertNull(shadowOf(home).getNextStartedActivity());

        grid.getChildAt(1).performClick();
        assertStarts(DevrscaptainMatchActivity.class);
        // The tapped second category stores its id, 2, under Type in the MATCH_TYPE preferences
        // for the match list to read.
        assertEquals("2", prefs("MATCH_TYPE").getString("Type", ""));

        SwipeRefreshLayout swipe = v(R.id.swipeRefreshLayout);
        pullDown(v(R.id.Scroll));
        // A true isRefreshing proves the drag on the scroll view reached the surrounding
        // SwipeRefreshLayout.
        assertTrue(swipe.isRefreshing());
        // The spinner calls its listener when its animation ends, which Robolectric does not draw: call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The listener's reload has to end by clearing the spinner, or this wait does not succeed.
        waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void settingsShowTheNoticeOnceAndANewerVersionOpensUpdate() throws Exception {
        open();
        Dialog notice = dialog();
        // The notice text lives in the dialog's own window, so it is read from that decor view and
        // not from Home.
        assertEquals("Join today's matches and win prizes.", text(notice.getWindow().getDecorView(), R.id.HomeNotice));
        notice.findViewById(R.id.Okay).performClick();
        assertFalse(notice.isShowing());
        // Dismissing with Okay leaves no Notice entry in the Api preferences.
        assertFalse(prefs("Api").contains("Notice"));

        // The server now serves a newer version and the app is launched again; a second Splash and
        // Home are created in the same test, and home now points to the new one.
        server.setting("Version Code", "1.2.9");
        launch();
        Intent update = nextStarted();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // The update screen receives the server's version string as the versionCode extra, and
        // Home finishes itself.
        assertEquals("1.2.9", update.getStringExtra("versionCode"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void applicationOffShowsTheClosedDialogThatExits() throws Exception {
        // With Application OFF no notice appears, so launch() is used and the closed dialog is
        // recognised by its Tv3 exit view.
        server.setting("Application", "OFF");
        launch();
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.Tv3) != null);
        // The reason line comes from the server settings.
        assertEquals("Server maintenance", text(dialog().getWindow().getDecorView(), R.id.Reason));
        dialog().findViewById(R.id.Tv3).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void myMatchesListStatusCountdownAndRoomDetails() throws Exception {
        // Signing in as player2, the account with joined matches, replaces player1 from setUp.
        AppTestSupport.signIn("player2");
        open();
        tab(2);
        RecyclerView list = v(R.id.StatisticsView);
        // Row 0 of 3 is a finished match: RESULT status, a won amount and no countdown box.
        View done = row(list, 3, 0);
        assertEquals("Scrim Night | Match 302", text(done, R.id.MatchTitle));
        assertEquals("RESULT", text(done, R.id.Status));
        assertEquals("Won Amount : 200", text(done, R.id.WonAmount));
        assertEquals(View.GONE, done.findViewById(R.id.TimerBox).getVisibility());
        done.findViewById(R.id.RoomDetailsBtn).performClick();
        // The room dialog joins the id and the password with a newline.
        assertEquals("Room ID: 112233\nPassword: te302", text(dialog().getWindow().getDecorView(), R.id.txt_main_message));

        View coming = row(list, 3, 2);
        assertEquals("MATCH", text(coming, R.id.Status));
        assertEquals(View.VISIBLE, coming.findViewById(R.id.TimerBox).getVisibility());
        // Hours take two or more digits, so a countdown longer than 99 hours still matches.
        assertTrue(text(coming, R.id.TimerValue).matches("\\d{2,}:\\d{2}:\\d{2}"));
        coming.findViewById(R.id.RoomDetailsBtn).performClick();
        // For this upcoming match the button shows a toast, not the room dialog.
        assertEquals("Room Details not updated yet!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsTabsListFinishedMatchesThatOpenTheResult() throws Exception {
        open();
        waitUntil(() -> v(R.id.List3).getVisibility() == View.VISIBLE);
        tab(3);
        waitUntil(() -> v(R.id.List3).getVisibility() == View.VISIBLE);
        assertEquals("Battle Royale", ((TextView) v(R.id.Tv11)).getText().toString());
        assertEquals(View.GONE, v(R.id.List4).getVisibility());
        RecyclerView list = v(R.id.ResultView1);
        // The tab opens on its first category's results.
        assertEquals("Solo Time | Match 201", text(row(list, 1, 0), R.id.Title));

        // Tapping another category reloads the same list, which now holds the scrim match 302.
        v(R.id.List3).performClick();
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("Scrim Night | Match 302", text(row(list, 1, 0), R.id.Title));

        // Back to the first category, whose finished match 201 is then opened.
        v(R.id.List1).performClick();
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        View result = row(list, 1, 0);
        assertEquals("Solo Time | Match 201", text(result, R.id.Title));
        result.findViewById(R.id.Bg1).performClick();
        Intent open = nextStarted();
        assertEquals(Rs_CaptainResultActivity.class.getName(), open.getComponent().getClassName());
        // The result screen is keyed by the match id passed as Match Key.
        assertEquals("201", open.getStringExtra("Match Key"));
    }

    @Test
    public void shopBuysATopUpWithAGameUidAndShowsTheOrder() throws Exception {
        open();
        tab(0);
        RecyclerView packs = v(R.id.TopupView);
        // The third pack's buy button is already disabled before anything is bought.
        assertFalse(row(packs, 3, 2).findViewById(R.id.BUY_NOW).isEnabled());
        View pack = row(packs, 3, 0);
        assertEquals("25 Diamonds", text(pack, R.id.Topup_Name));
        // The shop label shows the starting 650 with the taka sign, which the purchase below
        // reduces.
        waitUntil(() -> "৳650".equals(((TextView) v(R.id.topup_balance)).getText().toString()));

        pack.findViewById(R.id.BUY_NOW).performClick();
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with an empty Game UID gives a toast and leaves the dialog open for the retry
        // below.
        buy.findViewById(R.id.B2).performClick();
        assertEquals("Enter Game UID", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.E1)).setText("555666");
        buy.findViewById(R.id.B2).performClick();
        // The dialog closes and the shown balance drops from 650 to 628, a charge of 22 for the 25
        // Diamonds pack.
        waitUntil(() -> !buy.isShowing() && "৳628".equals(((TextView) v(R.id.topup_balance)).getText().toString()));
        // The stub's stored balance falls by the same 22, from 500 to 478, which confirms the
        // purchase reached the server.
        assertEquals("478", server.user("player1").get("balance").getAsString());

        v(R.id.History).performClick();
        // History lists two orders, and the one just placed is row 0, with its UID and a pending
        // status.
        View order = row(v(R.id.TopupOrder), 2, 0);
        assertEquals("Uid : 555666", text(order, R.id.TrxID));
        assertEquals("pending", text(order, R.id.Status));
    }

    @Test
    public void profileShowsTheUserUploadsAnAvatarAndEveryRowOpensItsScreen() throws Exception {
        open();
        tab(4);
        waitUntil(() -> "player1".equals(((TextView) v(R.id.Name)).getText().toString()));
        View p = v(R.id.ProfileBG);
        assertEquals("TE ID: TE100001", text(p, R.id.uidText));
        assertEquals("BDT 650", text(p, R.id.Balance));
        // Played, kills and winnings are joined with spaces so one assertion checks all three.
        assertEquals("3 12 450", text(p, R.id.Played) + " " + text(p, R.id.TotalKills) + " " + text(p, R.id.Won));
        v(R.id.UidBox).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the UID box copies the bare id, without the label prefix.
        assertEquals("TE100001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        v(R.id.Img1).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        // The picked image URI is backed by three bytes in the shadow content resolver, so the
        // upload has data to read.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The chooser result arrives as RESULT_OK with the picked URI as its data.
        shadowOf(home).receiveResult(pick, Rs_CaptainHomeActivity.RESULT_OK, new Intent().setData(photo));
        waitUntil(() -> "Avatar updated successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // The stub stores the uploaded avatar under a path built from the username.
        assertTrue(server.user("player1").get("avatar").getAsString().contains("/uploads/avatar_player1"));

        // Rows and screens pair by index and must stay the same length; at index 3 BgRefer expects
        // the rules screen, and at index 4 BgContact expects the refer screen.
        int[] rows = {R.id.BgWallet, R.id.BgWithdraw, R.id.BgProfile, R.id.BgRefer, R.id.BgContact, R.id.BgTop,
                R.id.BgPromotion, R.id.BgDeveloper};
        Class<?>[] screens = {Rs_CaptainWalletViewActivity.class, Rs_CaptainWithdrawActivity.class,
                Rs_CaptainProfileActivity.class, Rs_CaptainRulesActivity.class, DevrscaptainReferActivity.class,
                Rs_CaptainLeaderboardActivity.class, Rs_CaptainPromotionActivity.class, DevrscaptainDeveloperActivity.class};
        for (int i = 0; i < rows.length; i++) {
            v(rows[i]).performClick();
            assertStarts(screens[i]);
        }

        v(R.id.Logout).performClick();
        // Logout asks for confirmation first, and only the positive button signs out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertStarts(Rs_CaptainRegistrationActivity.class);
        // After logout the LOGIN key is gone from the Auth preferences.
        assertFalse(prefs("Auth").contains("LOGIN"));
    }

    @Test
    public void supportLinksAndTheExitDialog() throws Exception {
        open();
        v(R.id._fab).performClick();
        // The floating button opens the support dialog.
        Dialog support = dialog();
        support.findViewById(R.id.btn_support_telegram).performClick();
        assertOpensLink("https://t.me/example_support");
        // A support link also closes the dialog, so the button is pressed again to reach the
        // second link.
        assertFalse(support.isShowing());
        v(R.id._fab).performClick();
        dialog().findViewById(R.id.btn_support_whatsapp).performClick();
        assertOpensLink("https://wa.me/8801700000000");

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Back on Home asks for confirmation before leaving, in a dialog with this title.
        assertEquals("Exit App", shadowOf(exit).getTitle().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(home::isFinishing);
    }

    @Test
    public void myMatchesCountsDownWhenThePhoneIsNotInEnglish() throws Exception {
        AppTestSupport.signIn("player2");
        Locale before = Locale.getDefault();
        // Locale.setDefault applies to the whole JVM; the finally block restores it even when an
        // assertion fails, so later tests keep their locale.
        Locale.setDefault(Locale.KOREAN);
        try {
            open();
            tab(2);
            View coming = row(v(R.id.StatisticsView), 3, 2);
            assertEquals(View.VISIBLE, coming.findViewById(R.id.TimerBox).getVisibility());
            // The countdown keeps the same digit shape as under the English locale.
            assertTrue(text(coming, R.id.TimerValue).matches("\\d{2,}:\\d{2}:\\d{2}"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void closedHomeStopsTheSliderTimerAndTheMyMatchesRefresh() throws Exception {
        AppTestSupport.launch(SplashActivity.class);
        // Built through a controller, unlike launch(), so the test can drive pause, stop and
        // destroy.
        ActivityController<Rs_CaptainHomeActivity> screen = Robolectric.buildActivity(Rs_CaptainHomeActivity.class, nextStarted()).setup();
        home = screen.get();
        ViewPager slider = v(R.id.viewpager1);
        tab(2);
        RecyclerView list = v(R.id.StatisticsView);
        waitUntil(() -> list.getAdapter() != null && slider.getAdapter() != null && slider.getAdapter().getCount() == 2);
        // A one-element array is used because the observer's anonymous class can capture only
        // effectively final locals.
        int[] refreshes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { refreshes[0]++; }
        });
        // After destroy, no adapter refresh and no page turn may happen.
        screen.pause().stop().destroy();
        int page = slider.getCurrentItem();
        // Waits 3.5 seconds of wall-clock time so that any pending work gets a chance to run, then
        // checks that neither the counter nor the page moved.
        long end = System.currentTimeMillis() + 3500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, refreshes[0]);
        assertEquals(page, slider.getCurrentItem());
    }

    @Test
    public void aTopUpOrderThatCannotReachTheServerEndsItsLoading() throws Exception {
        open();
        tab(0);
        View pack = row(v(R.id.TopupView), 3, 0);
        // Points the stored API url at an address that cannot be reached, after the packs have
        // already loaded from the stub.
        prefs("Api").edit().putString("Url", "https://host.example:1/user_api/").commit();
        pack.findViewById(R.id.BUY_NOW).performClick();
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) buy.findViewById(R.id.E1)).setText("555666");
        buy.findViewById(R.id.B2).performClick();
        // Right after the confirm, the latest dialog is the loading dialog, and the failed request
        // has to close it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
    }

    @Test
    public void aBannedUserGetsTheBanDialogThatExits() throws Exception {
        // banned1 is served with a ban reason; Home shows the ban dialog instead of the notice, so
        // launch() is used.
        AppTestSupport.signIn("banned1");
        launch();
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.btn_ban_exit) != null);
        View ban = dialog().getWindow().getDecorView();
        assertEquals("User: @banned1", text(ban, R.id.Name));
        assertEquals("Account banned for using a hacked client in match #201", text(ban, R.id.Tv1));
        ban.findViewById(R.id.btn_ban_exit).performClick();
        assertTrue(home.isFinishing());
    }
}
