/*
 * Drives the match list, details, join, scrim join and result screens against the stub server.
 * openList stores the category in MATCH_TYPE and in the intent extras the way a category tap does,
 * builds the list and waits for its loading view to hide. card() then finds a laid-out card by
 * title, which the tall w400dp-h2000dp screen makes possible for every card. Tests follow a card
 * into details, join or scrim join, launched with the intent the list started, and come back
 * through backTo to see the reloaded list. Some tests feed hand-written rows to _Rs_Captain_Match
 * to get states the stub does not serve, and the network tests point the stored API url elsewhere.
 */
package com.rs.titanesportsbd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match jobs: list of a category, details, join, scrim join and a finished match's result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MatchScreensTest {

    /**
     * Base of the category image URLs, under the stub server's URL.
     */
    private static final String IMG = AppTestSupport.URL + "images/";
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Granted to the whole application up front, so screens that check storage access continue
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Writes MATCH_TYPE and the extras as CategoryAdapter does for a tapped category, and opens the list. */
    private ActivityController<DevrscaptainMatchActivity> openList(String id, String name, String image, String isScrim) {
        // commit() writes synchronously, so the list created next already reads this category.
        app.getSharedPreferences("MATCH_TYPE", Context.MODE_PRIVATE).edit().putString("Type", id)
                .putString("TypeName", name).putString("TypeImage", image).putString("TypeIsScrim", isScrim).commit();
        Intent i = new Intent(app, DevrscaptainMatchActivity.class).putExtra("is_scrim_match", isScrim).putExtra("category_image", image);
        ActivityController<DevrscaptainMatchActivity> c = Robolectric.buildActivity(DevrscaptainMatchActivity.class, i).setup();
        // LoadingView hides once the match reply is shown, so the cards can be read right after.
        AppTestSupport.waitUntil(() -> c.get().findViewById(R.id.LoadingView).getVisibility() == View.GONE);
        return c;
    }

    /**
     * Scans only laid-out children, so a card that is off screen is not found; the AssertionError
     * names the missing title.
     */
    private static View card(Activity list, String title) {
        RecyclerView rv = list.findViewById(R.id.MatchView);
        for (int k = 0; k < rv.getChildCount(); k++) {
            if (text(rv.getChildAt(k), R.id.Title).equals(title)) return rv.getChildAt(k);
        }
        throw new AssertionError("no card " + title);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the window's decor view, so the same lookup works for activities and, in the
     * next overload, for dialogs.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Back on the list after a join screen finished: the list reloads. */
    private static void backTo(ActivityController<DevrscaptainMatchActivity> list) {
        // Takes the list through the lifecycle the way a finished join screen uncovering it would.
        list.pause().stop().restart().start().resume();
        long settled = System.currentTimeMillis() + 800; // onStart and onResume each reload it
        // The 800 ms floor keeps the wait from ending in the gap between the two reloads, when
        // LoadingView may already read GONE from the first one.
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > settled
                && list.get().findViewById(R.id.LoadingView).getVisibility() == View.GONE);
    }

    @Test
    public void listShowsTheCategorysMatchesWithPrizePoolAndRoomNotice() {
        AppTestSupport.signIn("player1");
        Activity list = openList("1", "Battle Royale", IMG + "cat_br.png", "0").get();
        assertEquals("Battle Royale", text(list, R.id.Tv1));
        // Category 1 has two matches for player1.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.MatchView)).getChildCount());
        View solo = card(list, "Solo Time | Match 101");
        // The card shows the match time as day/month/year followed by the time.
        assertEquals("31/12/2099 at 08:00 PM", text(solo, R.id.Time));
        assertEquals("10", text(solo, R.id.Fee));
        assertEquals("300 TK", text(solo, R.id.Prize));
        assertEquals("1/48", text(solo, R.id.Joiner));
        // Joiner shows joined over needed, 1/48, and the spots line shows the rest: 48 - 1 = 47.
        assertEquals("Only 47 Spots Are Left", text(solo, R.id.Spots));
        // The countdown shows days without padding, then two-digit hours, minutes and seconds.
        assertTrue(text(solo, R.id.day).matches("\\d+d:\\d\\dh:\\d\\dm:\\d\\ds"));
        assertEquals("Join", text(solo, R.id.Tv7));

        solo.findViewById(R.id.Price).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The prize sheet lists each place on its own line.
        assertEquals("1st: 150 TK\n2nd: 100 TK\n3rd: 50 TK", text(sheet, R.id.Msg2));
        assertEquals(View.GONE, sheet.findViewById(R.id.Card1).getVisibility());

        solo.findViewById(R.id.Room).performClick();
        // The room button shows an alert titled with the match.
        assertEquals("Solo Time | Match 101", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.tv2));

        list.findViewById(R.id.Refresh).performClick();
        // Refresh shows LoadingView again until the list comes back.
        assertEquals(View.VISIBLE, list.findViewById(R.id.LoadingView).getVisibility());
        AppTestSupport.waitUntil(() -> list.findViewById(R.id.MatchView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listMarksJoinedClosedAndFullMatches() {
        AppTestSupport.signIn("player2");
        Activity br = openList("1", "Battle Royale", IMG + "cat_br.png", "0").get();
        View joined = card(br, "Solo Time | Match 101");
        // player2 has joined match 101, so its button reads Joined and is disabled.
        assertEquals("Joined", text(joined, R.id.Tv7));
        assertFalse(joined.findViewById(R.id.Join).isEnabled());
        joined.findViewById(R.id.Room).performClick(); // no room id given yet: a notice, not the id dialog
        assertEquals("Solo Time | Match 101", text(ShadowAlertDialog.getLatestAlertDialog(), R.id.tv2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv4));

        DevrscaptainMatchActivity cs = openList("2", "Clash Squad", IMG + "cat_cs.png", "0").get();
        // Match 104 of category 2 is closed to registration, while 103 still accepts joins.
        assertEquals("Registration Closed", text(card(cs, "Closed Solo | Match 104"), R.id.Tv7));
        assertEquals("Join", text(card(cs, "Clash Duo | Match 103"), R.id.Tv7));
        // The same rows once the match has filled up or its time has passed.
        String row = "\"category_id\":\"2\",\"matchtype\":\"clash_squad\",\"matchtime\":\"t\",\"totalprize\":\"100\",\"perkill\":\"0\","
                + "\"entryfee\":\"15\",\"matchmap\":\"Kalahari\",\"prizelist\":\"p\",\"matchentry\":\"Duo\",\"position\":\"Match\","
                + "\"matchurl\":\"\",\"registration\":\"ON\",\"roomid\":\"\",\"roompass\":\"\",\"playerneed\":\"4\"";
        // The empty Join array means the user joined neither row. Full has playerjoin 4, equal to
        // playerneed 4. Started has an input time in 2020, already past. These give the two other
        // button states.
        cs._Rs_Captain_Match("{\"Join\":[],\"Match\":["
                + "{\"id\":\"103\",\"matchid\":\"103\",\"matchtitle\":\"Full\",\"input\":\"2099-12-30 19:00:00\",\"playerjoin\":\"4\"," + row + "},"
                + "{\"id\":\"105\",\"matchid\":\"105\",\"matchtitle\":\"Started\",\"input\":\"2020-01-01 10:00:00\",\"playerjoin\":\"1\"," + row + "}]}");
        // Waits until the two fed rows replace the ones the stub served.
        AppTestSupport.waitUntil(() -> ((RecyclerView) cs.findViewById(R.id.MatchView)).getChildCount() == 2);
        assertEquals("Match Full", text(card(cs, "Full"), R.id.Tv7));
        assertEquals("Match Closed", text(card(cs, "Started"), R.id.Tv7));
    }

    @Test
    public void detailsShowTheMatchRulesAndOfferTheJoinWhenNoJoinersShow() {
        AppTestSupport.signIn("player1");
        Activity list = openList("1", "Battle Royale", IMG + "cat_br.png", "0").get();
        // Tapping the card body, not Join, opens the details screen.
        card(list, "Solo Time | Match 101").findViewById(R.id.card).performClick();
        Activity details = AppTestSupport.launch(Rs_CaptainDetailsActivity.class, AppTestSupport.nextStarted());
        assertEquals("Solo Time | Match 101", text(details, R.id.Title));
        // A 10 TK fee shows as a Paid entry.
        assertEquals("Paid", text(details, R.id.Entry));
        assertEquals("10 TK", text(details, R.id.FeeX));
        assertEquals("300 TK", text(details, R.id.Prize));
        assertEquals("Bermuda", text(details, R.id.Map));
        // The join offer comes as an alert once the joiners reply shows no joiners; the scroll
        // content is visible by then.
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && details.findViewById(R.id.Scroll).getVisibility() == View.VISIBLE);
        // The rules come from the category and are loaded into the WebView with
        // loadDataWithBaseURL, which the WebView's shadow records.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.Rules)).getLastLoadDataWithBaseURL().data.contains("Battle Royale rules"));
        assertEquals(View.GONE, details.findViewById(R.id.JoinerView).getVisibility());

        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_join).performClick();
        Intent join = AppTestSupport.nextStarted();
        assertEquals(Rs_CaptainJoinActivity.class.getName(), join.getComponent().getClassName());
        // The join screen receives match 101 as Match Key.
        assertEquals("101", join.getStringExtra("Match Key"));
    }

    @Test
    public void detailsListTheJoinersToOneWhoJoined() {
        AppTestSupport.signIn("player2");
        Activity list = openList("1", "Battle Royale", IMG + "cat_br.png", "0").get();
        card(list, "Solo Time | Match 101").findViewById(R.id.card).performClick();
        Activity details = AppTestSupport.launch(Rs_CaptainDetailsActivity.class, AppTestSupport.nextStarted());
        RecyclerView joiners = details.findViewById(R.id.JoinerView);
        // player2 is the single joiner of match 101.
        AppTestSupport.waitUntil(() -> joiners.getChildCount() == 1);
        assertEquals("BlazeTwo", text(joiners.getChildAt(0), R.id.Name));
        // Position holds the joiner's slot number, 1 here.
        assertEquals("1", text(joiners.getChildAt(0), R.id.Position));
        assertEquals("Participant", text(details, R.id.Tv11));
        // A user who has already joined gets no join offer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void squadJoinPaysAndTheListThenShowsJoinedWithItsRoom() {
        AppTestSupport.signIn("player1");
        ActivityController<DevrscaptainMatchActivity> list = openList("1", "Battle Royale", IMG + "cat_br.png", "0");
        card(list.get(), "Squad Time | Match 102").findViewById(R.id.Join).performClick();
        Activity join = AppTestSupport.launch(Rs_CaptainJoinActivity.class, AppTestSupport.nextStarted());
        // Squad entry for this match costs 80, that is 20 for each of the four players.
        assertEquals("Entry Fee : 80", text(join, R.id.Fee1));
        String[] names = {"AceOne", "AceTwo", "AceThree", "AceFour"};
        int[] ids = {R.id.Player1, R.id.Player2, R.id.Player3, R.id.Player4};
        for (int k = 0; k < 4; k++) ((EditText) join.findViewById(ids[k])).setText(names[k]);
        join.findViewById(R.id.Join).performClick();
        // Pressing Join with all names filled shows the confirm view listing them.
        assertEquals(View.VISIBLE, join.findViewById(R.id.ConfirmView).getVisibility());
        assertEquals("Player 4 : AceFour", text(join, R.id.Name4));

        join.findViewById(R.id.Confirm).performClick();
        AppTestSupport.waitUntil(() -> join.findViewById(R.id.SuccessBG).getVisibility() == View.VISIBLE);
        assertEquals("Joined successfully", ShadowToast.getTextOfLatestToast());
        // player1 starts at 500 in the stub, as the scrim test also shows: 500 - 80 = 420.
        assertEquals("420", server.user("player1").get("balance").getAsString());
        join.findViewById(R.id.Done).performClick();
        // Done closes the join screen.
        assertTrue(join.isFinishing());

        backTo(list);
        View squad = card(list.get(), "Squad Time | Match 102");
        assertEquals("Joined", text(squad, R.id.Tv7));
        // The count now includes the four players who just joined: 4/48.
        assertEquals("4/48", text(squad, R.id.Joiner));
        squad.findViewById(R.id.Room).performClick();
        AlertDialog room = ShadowAlertDialog.getLatestAlertDialog();
        // Once the user has joined, the room alert carries the room id and the password in tv3 and
        // tv4.
        assertEquals("778899", text(room, R.id.tv3));
        assertEquals("te102", text(room, R.id.tv4));
        room.findViewById(R.id.img1).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy icon puts the room id on the clipboard.
        assertEquals("778899", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinRefusesMissingNamesAndAShortBalance() {
        // player2 holds a balance of 5, too little for this join.
        AppTestSupport.signIn("player2");
        Activity list = openList("2", "Clash Squad", IMG + "cat_cs.png", "0").get();
        card(list, "Clash Duo | Match 103").findViewById(R.id.Join).performClick();
        Activity join = AppTestSupport.launch(Rs_CaptainJoinActivity.class, AppTestSupport.nextStarted());
        ((EditText) join.findViewById(R.id.Player1)).setText("BlazeTwo");
        join.findViewById(R.id.Join).performClick();
        // A duo entry needs both names; the empty second field gets an error and the confirm view
        // stays hidden.
        assertNotNull(((EditText) join.findViewById(R.id.Player2)).getError());
        assertEquals(View.GONE, join.findViewById(R.id.ConfirmView).getVisibility());

        ((EditText) join.findViewById(R.id.Player2)).setText("BlazeThree");
        join.findViewById(R.id.Join).performClick();
        join.findViewById(R.id.Confirm).performClick();
        // The server refuses the join and a toast reports it; no success view shows and the stored
        // balance is still 5.
        AppTestSupport.waitUntil(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, join.findViewById(R.id.SuccessBG).getVisibility());
        assertEquals("5", server.user("player2").get("balance").getAsString());
    }

    @Test
    public void scrimJoinUploadsTheLogoAndRegistersTheTeam() throws Exception {
        AppTestSupport.signIn("player1");
        ActivityController<DevrscaptainMatchActivity> list = openList("3", "Scrim", IMG + "cat_scrim.png", "1");
        card(list.get(), "Scrim Night | Match 301").findViewById(R.id.Join).performClick();
        Intent intent = AppTestSupport.nextStarted();
        assertEquals(ScrimJoinActivity.class.getName(), intent.getComponent().getClassName());
        ScrimJoinActivity scrim = AppTestSupport.launch(ScrimJoinActivity.class, intent);
        View next = scrim.findViewById(R.id.nextBtn);
        LinearLayout names = scrim.findViewById(R.id.namesContainer);
        // Four player name rows are created for this scrim.
        assertEquals(4, names.getChildCount());

        next.performClick();
        // Validation runs in order, team name first and then each player name, so with only player
        // 1 filled the next toast asks for player 2.
        assertEquals("Please enter Team Name", ShadowToast.getTextOfLatestToast());
        ((EditText) scrim.findViewById(R.id.teamNameInput)).setText("Team Ace");
        ((EditText) ((LinearLayout) names.getChildAt(0)).getChildAt(0)).setText("AceOne");
        next.performClick();
        assertEquals("Please enter Player 2 name", ShadowToast.getTextOfLatestToast());
        // Each name row is a LinearLayout whose first child is the EditText.
        for (int k = 1; k < 4; k++) ((EditText) ((LinearLayout) names.getChildAt(k)).getChildAt(0)).setText("Ace" + k);

        scrim.findViewById(R.id.teamLogoUploadBtn).performClick();
        // The logo picker is started for a result, so its intent is read from the for-result
        // record.
        Intent pick = shadowOf(scrim).getNextStartedActivityForResult().intent;
        Uri logo = Uri.parse("content://media/external/images/media/7");
        // A real image file from the app's resources backs the picked URI, so the screen gets
        // image data it can show; the relative path resolves against the working directory, which
        // must be the module directory.
        shadowOf(app.getContentResolver()).registerInputStream(logo,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/drawable/image.png"))));
        shadowOf(scrim).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(logo));
        // The preview shows once the picked logo has been read.
        assertEquals(View.VISIBLE, scrim.findViewById(R.id.teamLogoPreview).getVisibility());

        next.performClick();
        // With every field and the logo set, next moves on to step 2, the summary.
        assertEquals(View.VISIBLE, scrim.findViewById(R.id.step2View).getVisibility());
        assertEquals("P1: AceOne\nP2: Ace1\nP3: Ace2\nP4: Ace3", text(scrim, R.id.regPlayersText));
        // The payable total for four players is 40 TK.
        assertEquals("40 TK", text(scrim, R.id.regPayableText));
        next.performClick();
        // The second press turns the button into Confirm & Pay; only the third press pays.
        assertEquals("Confirm & Pay", ((TextView) next).getText().toString());
        next.performClick();
        AppTestSupport.waitUntil(scrim::isFinishing);
        assertEquals("Successfully Joined!", ShadowToast.getTextOfLatestToast());
        // The stub's stored balance falls from 500 to 460, a charge of 40.
        assertEquals("460", server.user("player1").get("balance").getAsString());

        backTo(list);
        assertEquals("Joined", text(card(list.get(), "Scrim Night | Match 301"), R.id.Tv7));
        card(list.get(), "Scrim Night | Match 301").findViewById(R.id.card).performClick();
        Activity details = AppTestSupport.launch(Rs_CaptainDetailsActivity.class, AppTestSupport.nextStarted());
        RecyclerView teams = details.findViewById(R.id.JoinerView);
        AppTestSupport.waitUntil(() -> teams.getChildCount() == 1);
        // The details screen lists the team as one joiner row: team name first, then its players
        // on new lines.
        assertTrue(text(teams.getChildAt(0), R.id.Name).startsWith("Team Ace\nAceOne"));
    }

    /** One Clash Squad row as match.php sends it, with the players joined and the match url given. */
    private static String row(String id, String title, String joined, String url) {
        // Only id, title, playerjoin and matchurl vary; the time is in 2099, so the match stays
        // open, and four players are needed.
        return "{\"id\":\"" + id + "\",\"matchid\":\"" + id + "\",\"matchtitle\":\"" + title + "\",\"playerjoin\":\"" + joined
                + "\",\"matchurl\":\"" + url + "\",\"matchtime\":\"30/12/2099 at 07:00 PM\",\"input\":\"2099-12-30 19:00:00\","
                + "\"category_id\":\"2\",\"matchtype\":\"clash_squad\",\"totalprize\":\"100\",\"perkill\":\"0\",\"entryfee\":\"15\","
                + "\"matchmap\":\"Kalahari\",\"playerneed\":\"4\",\"prizelist\":\"p\",\"matchentry\":\"Duo\",\"position\":\"Match\","
                + "\"registration\":\"ON\",\"roomid\":\"\",\"roompass\":\"\"}";
    }

    /** The extras a list card passes to the details of match 101, with the time given. */
    private Intent details(String time) {
        // Only Time changes between tests, to try the formats the details screen must parse.
        return new Intent(app, Rs_CaptainDetailsActivity.class).putExtra("Title", "Solo Time | Match 101").putExtra("Time", time)
                .putExtra("Map", "Bermuda").putExtra("Fee", "10").putExtra("Prize", "300").putExtra("Kill", "5")
                .putExtra("Join", "1").putExtra("Type", "1").putExtra("Match Key", "101");
    }

    @Test
    public void listRowWithNoPlayerCountStillOffersTheJoin() {
        AppTestSupport.signIn("player1");
        DevrscaptainMatchActivity cs = openList("2", "Clash Squad", IMG + "cat_cs.png", "0").get();
        // The fed row has an empty playerjoin field.
        cs._Rs_Captain_Match("{\"Join\":[],\"Match\":[" + row("103", "Clash Duo | Match 103", "", "") + "]}");
        AppTestSupport.waitUntil(() -> ((RecyclerView) cs.findViewById(R.id.MatchView)).getChildCount() == 1);
        View duo = card(cs, "Clash Duo | Match 103");
        // With no player count, the card still offers Join.
        assertEquals("Join", text(duo, R.id.Tv7));
        duo.findViewById(R.id.Join).performClick();
        // The join screen opened from that card keeps its Join button enabled.
        assertTrue(AppTestSupport.launch(Rs_CaptainJoinActivity.class, AppTestSupport.nextStarted()).findViewById(R.id.Join).isEnabled());
        duo.findViewById(R.id.card).performClick();
        // The details screen then reports No Participants.
        assertEquals("No Participants", text(AppTestSupport.launch(Rs_CaptainDetailsActivity.class, AppTestSupport.nextStarted()), R.id.Tv11));
    }

    @Test
    public void listCountdownStopsWhenTheListCloses() {
        AppTestSupport.signIn("player1");
        ActivityController<DevrscaptainMatchActivity> list = openList("1", "Battle Royale", IMG + "cat_br.png", "0");
        View solo = card(list.get(), "Solo Time | Match 101");
        // The card view is kept and read after the activity is destroyed.
        list.pause().stop().destroy();
        String left = text(solo, R.id.day);
        // A countdown that shows seconds would have changed within these 1.5 seconds had it kept
        // running.
        long later = System.currentTimeMillis() + 1500;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals(left, text(solo, R.id.day));
    }

    @Test
    public void detailsReadADayFirstTimeAsThatDay() {
        AppTestSupport.signIn("player1");
        // A dash-separated, day-first time; the enabled join button in the offer shows it was read
        // as 31 December 2099, a future date.
        AppTestSupport.launch(Rs_CaptainDetailsActivity.class, details("31-12-2099 20:00:00"));
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_join).isEnabled());
    }

    @Test
    public void detailsLeftBeforeTheJoinersReplyOpenNoDialog() {
        AppTestSupport.signIn("player1");
        // Back is pressed before onStart sends the joiners request, so its reply surely lands after it.
        ActivityController<Rs_CaptainDetailsActivity> c = Robolectric.buildActivity(Rs_CaptainDetailsActivity.class, details("31/12/2099 at 08:00 PM")).create();
        Activity d = c.get();
        // Img1 is clicked before start, so the screen is already finishing when the joiners reply
        // lands.
        d.findViewById(R.id.Img1).performClick();
        c.start();
        // A hidden JoinerView shows the reply was handled, yet no alert may open on a finishing
        // screen.
        AppTestSupport.waitUntil(() -> d.findViewById(R.id.JoinerView).getVisibility() == View.GONE);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void confirmShowsTheFeeOfTheChosenEntry() {
        AppTestSupport.signIn("player1");
        Activity list = openList("1", "Battle Royale", IMG + "cat_br.png", "0").get();
        card(list, "Squad Time | Match 102").findViewById(R.id.Join).performClick();
        Activity join = AppTestSupport.launch(Rs_CaptainJoinActivity.class, AppTestSupport.nextStarted());
        // Choosing Duo on the squad match lowers the fee to 2 players at 20 each, which is 40.
        join.findViewById(R.id.Duo).performClick();
        ((EditText) join.findViewById(R.id.Player1)).setText("AceOne");
        ((EditText) join.findViewById(R.id.Player2)).setText("AceTwo");
        join.findViewById(R.id.Join).performClick();
        assertEquals("Entry Fee : 40", text(join, R.id.Fee2));
    }

    @Test
    public void joinedScreensGroupButtonOpensTheMatchsLink() {
        AppTestSupport.signIn("player1");
        DevrscaptainMatchActivity cs = openList("2", "Clash Squad", IMG + "cat_cs.png", "0").get();
        // Feeds a row with a group link and no players joined.
        cs._Rs_Captain_Match("{\"Join\":[],\"Match\":[" + row("103", "Clash Duo | Match 103", "0", "https://chat.example/g103") + "]}");
        AppTestSupport.waitUntil(() -> ((RecyclerView) cs.findViewById(R.id.MatchView)).getChildCount() == 1);
        card(cs, "Clash Duo | Match 103").findViewById(R.id.Join).performClick();
        Activity join = AppTestSupport.launch(Rs_CaptainJoinActivity.class, AppTestSupport.nextStarted());
        ((EditText) join.findViewById(R.id.Player1)).setText("AceOne");
        ((EditText) join.findViewById(R.id.Player2)).setText("AceTwo");
        join.findViewById(R.id.Join).performClick();
        join.findViewById(R.id.Confirm).performClick();
        AppTestSupport.waitUntil(() -> join.findViewById(R.id.SuccessBG).getVisibility() == View.VISIBLE);
        join.findViewById(R.id.Link).performClick();
        // The link intent is read from the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://chat.example/g103", open.getDataString());
    }

    @Test
    public void joinThatFailsOnTheNetworkClosesItsProgressAndSaysSo() {
        AppTestSupport.signIn("player1");
        Activity list = openList("1", "Battle Royale", IMG + "cat_br.png", "0").get();
        card(list, "Solo Time | Match 101").findViewById(R.id.Join).performClick();
        Intent intent = AppTestSupport.nextStarted();
        // The API url is changed after the list loaded and after its join intent was taken, so
        // only the join request fails.
        app.getSharedPreferences("Api", Context.MODE_PRIVATE).edit().putString("Url", "https://host.example:1/user_api/").commit();
        Activity join = AppTestSupport.launch(Rs_CaptainJoinActivity.class, intent);
        ((EditText) join.findViewById(R.id.Player1)).setText("AceOne");
        join.findViewById(R.id.Join).performClick();
        join.findViewById(R.id.Confirm).performClick();
        // The progress dialog has to close after the failed request.
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Network error. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    private Intent result(String id, String title, String entry, String type, String isScrim) {
        // The extras Home's result row passes.
        return new Intent(app, Rs_CaptainResultActivity.class).putExtra("Title", title).putExtra("Time", "10/01/2025 at 08:00 PM")
                .putExtra("Map", "Bermuda").putExtra("Prize", "300").putExtra("Need", "48").putExtra("Join", "2")
                .putExtra("Entry", entry).putExtra("Fee", "10").putExtra("Kill", "5").putExtra("Type", type)
                .putExtra("is_scrim_match", isScrim).putExtra("Match Key", id);
    }

    @Test
    public void resultShowsHeaderWinnersAndResultList() {
        AppTestSupport.signIn("player1");
        Activity r = AppTestSupport.launch(Rs_CaptainResultActivity.class,
                result("201", "Solo Time | Match 201", "Solo", "battle_royal", "0"));
        // The type extra battle_royal is shown as the upper-case header BATTLE ROYALE.
        assertEquals("BATTLE ROYALE", text(r, R.id.Tv1));
        assertEquals("Organised On 10/01/2025 at 08:00 PM", text(r, R.id.Time));
        assertEquals("300 TK", text(r, R.id.Total_Prize));
        RecyclerView winners = r.findViewById(R.id.BooyahView), all = r.findViewById(R.id.ResultView);
        // The winners list and the full list both hold two rows for match 201.
        AppTestSupport.waitUntil(() -> winners.getChildCount() == 2 && all.getChildCount() == 2);
        assertEquals(View.GONE, r.findViewById(R.id.Bg6).getVisibility());
        assertEquals("BlazeTwo", text(winners.getChildAt(0), R.id.Name));
        // Winnings are shown with the taka sign.
        assertEquals("৳200", text(winners.getChildAt(0), R.id.Win));
        assertEquals("10", text(winners.getChildAt(0), R.id.Kill));
        // Rows of the full list are numbered, so the second row reads 2. AceOne.
        assertEquals("2. AceOne", text(all.getChildAt(1), R.id.Name));
    }

    @Test
    public void scrimResultShowsTeamsWithTheirPlayers() {
        AppTestSupport.signIn("player1");
        Activity r = AppTestSupport.launch(Rs_CaptainResultActivity.class,
                result("302", "Scrim Night | Match 302", "Squad", "scrim_match", "1"));
        assertEquals("SCRIM MATCH", text(r, R.id.Tv1));
        RecyclerView all = r.findViewById(R.id.ResultView);
        AppTestSupport.waitUntil(() -> all.getChildCount() == 2);
        // In a scrim result the Serial view holds the team name, and SlotNumber holds its slot in
        // brackets.
        assertEquals("Team Ace", text(all.getChildAt(0), R.id.Serial));
        assertEquals("(1)", text(all.getChildAt(0), R.id.SlotNumber));
        // The team's four players are joined by newlines.
        assertEquals("AceOne\nAceTwo\nAceThree\nAceFour", text(all.getChildAt(0), R.id.Name));
    }

    @Test
    public void resultThatFailsOnTheNetworkClosesItsProgressAndSaysSo() {
        AppTestSupport.signIn("player1");
        // Set before launch, so the result request itself fails and its progress dialog has to
        // close.
        app.getSharedPreferences("Api", Context.MODE_PRIVATE).edit().putString("Url", "https://host.example:1/user_api/").commit();
        AppTestSupport.launch(Rs_CaptainResultActivity.class, result("201", "Solo Time | Match 201", "Solo", "battle_royal", "0"));
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Network error. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
