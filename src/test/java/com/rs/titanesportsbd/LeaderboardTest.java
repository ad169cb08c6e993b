/*
 * Checks the leaderboard screen against the stub server, with player1 signed in by setUp. open()
 * builds the activity through a controller kept in screen, so a test can cycle its lifecycle. It
 * then waits until the second podium name is filled, the sign that the reply was shown. The last
 * test calls the sort helper directly on plain rows.
 */
package com.rs.titanesportsbd;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;

/** The leaderboard job: podium of the top three, the list, the user's own rank, a player's details dialog. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

	private StubServer server;
	private ActivityController<Rs_CaptainLeaderboardActivity> screen;

	@Before
	public void setUp() throws Exception {
		server = AppTestSupport.server();
		AppTestSupport.signIn("player1");
	}

	private void open() {
		screen = Robolectric.buildActivity(Rs_CaptainLeaderboardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), Rs_CaptainLeaderboardActivity.class)).setup();
		// Name2 is the wait condition because it stays blank until the leaderboard reply has been
		// drawn.
		AppTestSupport.waitUntil(() -> !text(screen.get().findViewById(R.id.Name2)).isEmpty());
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void showsPodiumListOwnRankAndPlayerDetails() {
		// Adds rival1 to rival22 with winnings 1001 to 1022 and kills 31 to 52, so the top three
		// are rival22, rival21 and rival20.
		for (int i = 1; i <= 22; i++) {
			JsonObject u = new JsonObject();
			u.addProperty("username", "rival" + i);
			u.addProperty("totalwinning", String.valueOf(1000 + i));
			u.addProperty("played", "9");
			u.addProperty("total_kill", String.valueOf(30 + i));
			server.addUser(u);
		}
		open();
		Rs_CaptainLeaderboardActivity a = screen.get();
		assertEquals("rival22", text(a.findViewById(R.id.Name1)));
		assertEquals("1022 TK", text(a.findViewById(R.id.Tk1)));
		assertEquals("rival21", text(a.findViewById(R.id.Name2)));
		assertEquals("rival20", text(a.findViewById(R.id.Name3)));
		RecyclerView list = a.findViewById(R.id.TopView);
		// The list holds 20 entries although more users are ranked.
		assertEquals(20, list.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_rank_layout).getVisibility());
		// player1 is outside the top 20, so the own-rank bar shows. The 22 rivals and player2 all
		// rank above player1's 450 TK, which gives rank 24.
		assertEquals("24", text(a.findViewById(R.id.bottom_rank_badge)));
		assertEquals("450 TK", text(a.findViewById(R.id.bottom_rank_points)));

		View fourth = list.getChildAt(3);
		// Index 3 shows #4, so the list starts at rank 1 and repeats the podium; rival19 has
		// winnings 1019 and kills 30 + 19 = 49.
		assertEquals("#4", text(fourth.findViewById(R.id.PositionX)));
		assertEquals("rival19", text(fourth.findViewById(R.id.UserName)));
		fourth.findViewById(R.id.BG).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("rival19", text(dialog.findViewById(R.id.inspectUsername)));
		assertEquals("1019", text(dialog.findViewById(R.id.inspectWinnings)));
		assertEquals("49", text(dialog.findViewById(R.id.inspectKills)));
		assertEquals("9", text(dialog.findViewById(R.id.inspectPlayed)));
		dialog.findViewById(R.id.inspectClose).performClick();
		// The close button dismisses the details dialog.
		assertEquals(false, dialog.isShowing());
	}

	@Test
	public void podiumStaysTheSameAfterReturningToTheScreen() {
		open();
		Rs_CaptainLeaderboardActivity a = screen.get();
		// With only the stub's own users, player1 ranks second, so the own-rank bar stays hidden.
		assertEquals(View.GONE, a.findViewById(R.id.bottom_rank_layout).getVisibility());
		((TextView) a.findViewById(R.id.Name2)).setText("");
		// Name2 was blanked just above, so the wait below passes only once the screen refills the
		// podium on its return.
		screen.pause().stop().restart().start().resume();
		AppTestSupport.waitUntil(() -> !text(a.findViewById(R.id.Name2)).isEmpty());
		assertEquals("player2", text(a.findViewById(R.id.Name1)));
		assertEquals("player1", text(a.findViewById(R.id.Name2)));
		// Only two users are ranked, so the third podium name stays empty.
		assertEquals("", text(a.findViewById(R.id.Name3)));
	}

	@Test
	public void podiumSortTakesWinningsWithADecimalPoint() {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
		for (String w : new String[]{"450.0", "1200.5", "800"}) {
			HashMap<String, Object> row = new HashMap<>();
			row.put("totalwinning", w);
			rows.add(row);
		}
		// Called directly on a launched activity. With these flags the rows come out in descending
		// numeric order of totalwinning, decimal points included: 1200.5, 800, 450.0.
		AppTestSupport.launch(Rs_CaptainLeaderboardActivity.class)._SortMap(rows, "totalwinning", true, false);
		assertEquals("1200.5", rows.get(0).get("totalwinning"));
		assertEquals("800", rows.get(1).get("totalwinning"));
		assertEquals("450.0", rows.get(2).get("totalwinning"));
	}
}
