/*
 * Robolectric tests cover the captain promotion screen: the config it shows, the live payout
 * estimate, submission checks, the daily limit and history cards. setUp signs in player1 and
 * copies the user's balance into the INFO preferences, which the screen reads. open() launches the
 * screen and waits until the rate hint is filled, which marks the config reply as applied. fill()
 * and submit() drive the form, and submit() resets the latest toast first so each call returns
 * only the message caused by its own tap. Counters and the badge are read back from the views
 * after each step.
 */
package com.rs.titanesportsbd;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The promotion job: config shown, live estimate, submit with its checks and daily limit, history cards. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Before
    public void setUp() throws Exception {
        StubServer server = AppTestSupport.server();
        AppTestSupport.signIn("player1");
        // What Home keeps from the user reply before its Promotion row opens this screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("INFO", Context.MODE_PRIVATE).edit()
                .putString("Balance", server.user("player1").get("balance").getAsString()).commit();
    }

    /**
     * The rate hint stays empty until the config arrives, so waiting on its length makes the
     * checks that follow see the loaded config.
     */
    private static Rs_CaptainPromotionActivity open() {
        Rs_CaptainPromotionActivity a = AppTestSupport.launch(Rs_CaptainPromotionActivity.class);
        TextView hint = a.findViewById(R.id.TvRateHint);
        AppTestSupport.waitUntil(() -> hint.length() > 0);
        return a;
    }

    private static String text(Rs_CaptainPromotionActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fill(Rs_CaptainPromotionActivity a, String url, String views, String likes) {
        ((EditText) a.findViewById(R.id.EtVideoUrl)).setText(url);
        ((EditText) a.findViewById(R.id.EtViews)).setText(views);
        ((EditText) a.findViewById(R.id.EtLikes)).setText(likes);
    }

    /** Taps Submit and waits for the toast the tap leads to. */
    private static String submit(Rs_CaptainPromotionActivity a) {
        ShadowToast.reset();
        a.findViewById(R.id.BtnSubmit).performClick();
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void configEstimateSubmitAndHistory() {
        Rs_CaptainPromotionActivity a = open();
        // 500 is the balance setUp stored in INFO, shown as given.
        assertEquals("500", text(a, R.id.TvBalance));
        assertEquals("0 / 3", text(a, R.id.TvDailyLimitCount));
        assertEquals("3 Remaining Today", text(a, R.id.TvDailyRemainingBadge));
        assertEquals("BDT 50.00 per 1,000 views and BDT 0.10 per like", text(a, R.id.TvRateHint));
        // With BDT 50 per 1,000 views, 1k views gives 50 and 100k gives 100 × 50 = 5000.
        assertEquals("BDT 50", text(a, R.id.TvMilestone1k));
        assertEquals("BDT 5000", text(a, R.id.TvMilestone100k));
        assertEquals("3. Maximum 3 video submissions allowed per day.", text(a, R.id.TvRuleDailyLimit));

        fill(a, "https://youtu.be/clip1", "2500", "100");
        // 2,500 views at BDT 50 per 1,000 gives 2.5 × 50 = 125.00; the 100 likes at 0.10 add
        // 10.00, for the 135.00 total.
        assertEquals("BDT 125.00", text(a, R.id.TvBaseReward));
        assertEquals("BDT 135.00", text(a, R.id.TvTotalPayout));

        assertEquals("Submitted successfully", submit(a));
        // A successful submit moves the counter and the badge on and clears the URL field.
        assertEquals("1 / 3", text(a, R.id.TvDailyLimitCount));
        assertEquals("2 Remaining Today", text(a, R.id.TvDailyRemainingBadge));
        assertEquals("", text(a, R.id.EtVideoUrl));

        a.findViewById(R.id.TabHistory).performClick();
        LinearLayout list = a.findViewById(R.id.HistoryList);
        // The tap asks again while the submit's own history request may still be out: one card all the same.
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0);
        // Holding for a further second after the first card appears gives a second, overlapping
        // history reply time to land, so the count of 1 shows that cards are not duplicated.
        long shown = System.currentTimeMillis();
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() - shown > 1000);
        assertEquals(1, list.getChildCount());
        // Each card's first child is a row whose first two texts are the platform label and the
        // status.
        LinearLayout top = (LinearLayout) ((LinearLayout) list.getChildAt(0)).getChildAt(0);
        assertEquals("Platform: YouTube", ((TextView) top.getChildAt(0)).getText().toString());
        assertEquals("Pending", ((TextView) top.getChildAt(1)).getText().toString());
    }

    @Test
    public void checksRefuseBeforeSendingAndTheDailyLimitHolds() {
        Rs_CaptainPromotionActivity a = open();
        // An empty URL is refused before the view count is looked at.
        fill(a, "", "800", "");
        assertEquals("Please enter video URL", submit(a));
        fill(a, "https://youtu.be/x", "", "");
        assertEquals("Please enter view count", submit(a));
        // 499 is one below the 500 minimum, while 500 or more passes this check.
        fill(a, "https://youtu.be/x", "499", "");
        assertEquals("Minimum 500 views required", submit(a));
        // Choosing the Other chip adds a required platform name, checked only after the view count
        // passes.
        a.findViewById(R.id.ChipOther).performClick();
        assertEquals("Please enter platform name", submit(a));
        a.findViewById(R.id.ChipTiktok).performClick();
        assertTrue(a.findViewById(R.id.BtnSubmit).isEnabled());

        // Three accepted submissions reach the daily limit of 3, after which the badge reads Limit
        // Reached.
        for (int i = 1; i <= 3; i++) {
            fill(a, "https://tiktok.com/v" + i, "600", "5");
            assertEquals("Submitted successfully", submit(a));
        }
        assertEquals("Limit Reached", text(a, R.id.TvDailyRemainingBadge));
        fill(a, "https://tiktok.com/v4", "600", "5");
        // A fourth submission is refused with the limit message.
        assertEquals("Daily submission limit reached", submit(a));

        // A freshly opened screen still shows 3 / 3, so the count is reloaded rather than kept
        // only in the first screen.
        Rs_CaptainPromotionActivity again = open();
        assertEquals("3 / 3", text(again, R.id.TvDailyLimitCount));
        assertEquals("Limit Reached", text(again, R.id.TvDailyRemainingBadge));
    }

    @Test
    public void submitTakesAViewCountBeyondTheIntRange() {
        Rs_CaptainPromotionActivity a = open();
        // 3,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), so the submission succeeds only
        // if the screen keeps the view count in a type wider than int.
        fill(a, "https://youtu.be/viral", "3000000000", "100");
        assertEquals("Submitted successfully", submit(a));
    }
}
