/*
 * Tests of the wallet screens against the stub server. setUp prepares the state the app would
 * already hold: a stored sign-in, the balance and winning in "INFO", and each settings value from
 * the seed file in "settings". open() launches the wallet view, clicks one of its rows and
 * relaunches the intent that click started, so each screen gets the extras the wallet view put.
 * The toast and dialog helpers click a view and wait for the asynchronous reply. Several tests
 * then read the server's user record to confirm the effect on balance or winning.
 */
package com.rs.titanesportsbd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet view, deposit (manual and automatic), withdraw and history, each opened from the wallet view. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	/**
	 * Tests use this to read and change the server's records, such as a user's balance or a
	 * setting.
	 */
	private StubServer server;
	private Context app;

	@Before
	public void setUp() throws Exception {
		server = AppTestSupport.server();
		AppTestSupport.signIn("player1");
		app = RuntimeEnvironment.getApplication();
		// What Home keeps: the user's balance and winning in INFO, every settings value in "settings".
		JsonObject user = server.user("player1");
		// These values are copied from the server's record, so the wallet view and the server
		// start in agreement.
		app.getSharedPreferences("INFO", 0).edit().putString("Balance", user.get("balance").getAsString())
				.putString("Winning", user.get("winning").getAsString()).commit();
		// This path is relative, so the tests must run from the directory that holds stubs/.
		JsonObject settings = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")), "UTF-8"))
				.getAsJsonObject().getAsJsonObject("settings");
		android.content.SharedPreferences.Editor ed = app.getSharedPreferences("settings", 0).edit();
		// Each value is stored through getAsString; a nested object or array in the settings would
		// throw here.
		for (Map.Entry<String, com.google.gson.JsonElement> e : settings.entrySet()) ed.putString(e.getKey(), e.getValue().getAsString());
		ed.commit();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/** Opens the wallet view, clicks one of its rows and opens the screen that row starts. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(int row, Class<T> screen) {
		Rs_CaptainWalletViewActivity wallet = AppTestSupport.launch(Rs_CaptainWalletViewActivity.class);
		wallet.findViewById(row).performClick();
		// nextStarted consumes the intent, and the check confirms that the click started the
		// expected screen.
		Intent next = AppTestSupport.nextStarted();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return AppTestSupport.launch(screen, next);
	}

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private String toastAfter(View button) {
		// Resetting first makes the wait stop on this click's toast rather than one left from an
		// earlier step.
		ShadowToast.reset();
		button.performClick();
		AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The message of the deposit's own result dialogs (the first text of its layout). */
	private String dialogText(Dialog d) {
		// This walks from the content frame to the dialog layout's root, then to that root's first
		// child, which must be a TextView.
		ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		return ((TextView) root.getChildAt(0)).getText().toString();
	}

	@Test
	public void walletViewShowsWhatTheAppKeepsAndOpensItsScreens() {
		Rs_CaptainWalletViewActivity wallet = AppTestSupport.launch(Rs_CaptainWalletViewActivity.class);
		// The screen shows the "INFO" values written in setUp, each with a "BDT " prefix.
		assertEquals("BDT 500", text(wallet, R.id.Balance));
		assertEquals("BDT 150", text(wallet, R.id.Winning));
		open(R.id.Withdraw, Rs_CaptainWithdrawActivity.class);
		open(R.id.History, Rs_CaptainHistoryActivity.class);
	}

	@Test
	public void manualDepositChecksThenRequests() {
		Rs_CaptainPaymentActivity pay = open(R.id.Deposit, Rs_CaptainPaymentActivity.class);
		// The deposit screen shows this notice as soon as it opens, with text taken from the
		// settings values.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Deposit Notice", ((TextView) notice.findViewById(R.id.textview7)).getText().toString());
		assertEquals("Send at least 20 TK, then enter the transaction ID.", ((TextView) notice.findViewById(R.id.textview8)).getText().toString());
		notice.findViewById(R.id.btn_close).performClick();
		assertEquals("01800000001", text(pay, R.id.DpNumber));
		// Choosing a method changes both the number shown and the minimum deposit. With this
		// method, the later amount of 25 falls below the minimum of 30.
		pay.findViewById(R.id.NagadD).performClick();
		assertEquals("01800000002", text(pay, R.id.DpNumber));
		assertEquals("Minimum Deposit: 30 ৳", text(pay, R.id.TvMinDeposit));
		assertEquals("Copied", toastAfter(pay.findViewById(R.id.Copy)));
		assertEquals("01800000002", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
		// Copying the number also opens a dialog that has an OK button.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);

		View verify = pay.findViewById(R.id.Verify);
		// The checks run in order: transaction ID, then an amount present, then a numeric amount,
		// then the minimum, then the method. Each step fills in one field to reach the next
		// message.
		assertEquals("Enter Transaction Id", toastAfter(verify));
		type(pay, R.id.Transaction, "TRXNEW1");
		assertEquals("Enter Amount", toastAfter(verify));
		type(pay, R.id.Taka, "abc");
		assertEquals("Enter valid amount", toastAfter(verify));
		type(pay, R.id.Taka, "25");
		assertEquals(Decryptor.decryptHex("17333433372f377a1e3f2a3529332e7a1b37352f342e7a33297a") + "30 Tk", toastAfter(verify));
		pay.findViewById(R.id.NagadD).performClick(); // a second click clears the method
		assertEquals(Decryptor.decryptHex("093f363f392e7a23352f287a0a3b23373f342e7a173f2e32353e7b"), toastAfter(verify));
		// The third click selects the method again, and an amount of 300 passes the minimum of 30.
		pay.findViewById(R.id.NagadD).performClick();
		type(pay, R.id.Taka, "300");
		// After the request is sent, the screen returns to the wallet view and finishes.
		assertEquals("Deposit request submitted, it is added after review", toastAfter(verify));
		assertEquals(Rs_CaptainWalletViewActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
		assertTrue(pay.isFinishing());
	}

	@Test
	public void automaticDepositCreditsReceivedPaymentsOnly() {
		// The setting is switched on the server before the screen opens, so the screen loads in
		// automatic mode and hides TL4, which the wait below detects.
		server.setting("Auto_Payment", "ON");
		Rs_CaptainPaymentActivity pay = open(R.id.Deposit, Rs_CaptainPaymentActivity.class);
		AppTestSupport.waitUntil(() -> pay.findViewById(R.id.TL4).getVisibility() == View.GONE);
		View verify = pay.findViewById(R.id.Verify);
		type(pay, R.id.Transaction, "AUTO1001");
		// Only the transaction ID is typed. The 100 comes from the server's record of that
		// transaction, taking the balance from 500 to 600.
		assertEquals("Add money success: 100 Tk added", toastAfter(verify));
		assertEquals("600", server.user("player1").get("balance").getAsString());
		Intent back = AppTestSupport.nextStarted();
		assertEquals(Rs_CaptainWalletViewActivity.class.getName(), back.getComponent().getClassName());
		// The returned intent is relaunched, and the wallet view comes to show the new balance.
		Rs_CaptainWalletViewActivity wallet = AppTestSupport.launch(Rs_CaptainWalletViewActivity.class, back);
		AppTestSupport.waitUntil(() -> text(wallet, R.id.Balance).equals("BDT 600"));

		Rs_CaptainPaymentActivity again = AppTestSupport.launch(Rs_CaptainPaymentActivity.class);
		AppTestSupport.waitUntil(() -> again.findViewById(R.id.TL4).getVisibility() == View.GONE);
		// An unknown ID and the ID already credited both end in a result dialog, and neither
		// changes the balance.
		for (String[] c : new String[][] {{"NOPE404", "Transaction not found"}, {"AUTO1001", "Transaction already used"}}) {
			// The previous dialog is kept so the wait needs a new dialog, not the one left from
			// the last round.
			Dialog before = ShadowDialog.getLatestDialog();
			type(again, R.id.Transaction, c[0]);
			again.findViewById(R.id.Verify).performClick();
			AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
			assertEquals(c[1], dialogText(ShadowDialog.getLatestDialog()));
		}
		assertEquals("600", server.user("player1").get("balance").getAsString());
	}

	/** The stand-in never words a failure so; the reply goes to the deposit's own listener as the network would. */
	@Test
	public void depositReplyThatSaysUnsuccessfulIsAFailure() throws Exception {
		Rs_CaptainPaymentActivity pay = AppTestSupport.launch(Rs_CaptainPaymentActivity.class);
		// The listener field is read by reflection so a reply can be fed to it directly.
		java.lang.reflect.Field f = Rs_CaptainPaymentActivity.class.getDeclaredField("_AUTO_request_listener");
		f.setAccessible(true);
		// Both tags get the same error reply, and neither tag may start a screen or finish the
		// activity.
		for (String tag : new String[] {"a1", "a2"}) {
			((RequestNetwork.RequestListener) f.get(pay)).onResponse(tag, "{\"status\":\"error\",\"message\":\"Transaction unsuccessful\"}", new HashMap<>());
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		assertFalse(pay.isFinishing());
	}

	@Test
	public void withdrawChecksThenRequestsAndWinningsDrop() {
		Rs_CaptainWithdrawActivity w = open(R.id.Withdraw, Rs_CaptainWithdrawActivity.class);
		// The screen shows a winning of 150 once its load has finished.
		AppTestSupport.waitUntil(() -> text(w, R.id.Gaming).equals("BDT 150"));
		assertEquals("MINIMUM WITHDRAW 100 TK", text(w, R.id.textview1));
		w.findViewById(R.id.cardview4).performClick();
		View send = w.findViewById(R.id.textview5);
		String fill = Decryptor.decryptHex("0a363f3b293f7a1c3336367a1b36367a1c333f363e297a");
		// Both the empty form and the form with only a number get the same message, so both fields
		// are required.
		assertEquals(fill, toastAfter(send));
		type(w, R.id.E1, "01712345678");
		assertEquals(fill, toastAfter(send));
		type(w, R.id.E1, "0171234");
		type(w, R.id.E2, "120");
		// A 7-digit number fails the number check even when an amount is given.
		assertEquals("Invalid Number", toastAfter(send));
		type(w, R.id.E1, "01712345678");
		type(w, R.id.E2, "50");
		// An amount of 50 falls below the minimum withdrawal of 100.
		assertEquals(Decryptor.decryptHex("17333433372f377a0d332e323e283b2d7a1b37352f342e7a33297a") + "100 Tk", toastAfter(send));
		type(w, R.id.E2, "120");
		assertEquals("Withdraw request submitted", toastAfter(send));
		// The remaining winning is 150 − 120 = 30, both on screen and in the server record.
		AppTestSupport.waitUntil(() -> text(w, R.id.Gaming).equals("BDT 30"));
		assertEquals("30", server.user("player1").get("winning").getAsString());
	}

	private RecyclerView listAfter(Activity h, int tab, int list) {
		h.findViewById(tab).performClick();
		RecyclerView rv = h.findViewById(list);
		// The list must be visible and have at least one laid-out row, because row() reads child
		// 0.
		AppTestSupport.waitUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() > 0);
		return rv;
	}

	private String row(RecyclerView rv, int id) {
		return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
	}

	@Test
	public void historyListsDepositsEntriesAndWithdrawals() {
		Rs_CaptainHistoryActivity h = open(R.id.History, Rs_CaptainHistoryActivity.class);
		RecyclerView deposits = listAfter(h, R.id.List1, R.id.MoneyView);
		// The seed data holds one deposit and two entries for this user, and the first entry won
		// 300.
		assertEquals(1, deposits.getAdapter().getItemCount());
		assertEquals("TnxID : TRXOLD001", row(deposits, R.id.TrxID));
		RecyclerView entries = listAfter(h, R.id.List2, R.id.EntryView);
		assertEquals(2, entries.getAdapter().getItemCount());
		assertEquals("Won Amount : 300", row(entries, R.id.TrxID));
		// Opening another tab hides the list shown before it.
		assertEquals(View.GONE, deposits.getVisibility());
		RecyclerView withdraws = listAfter(h, R.id.List3, R.id.WithdrawView);
		assertEquals("A/N : 01711111111", row(withdraws, R.id.TrxID));
	}

	@Test
	public void historyEndsItsLoadingWhenARequestFails() {
		// No server answers at this API URL, so every history request fails.
		app.getSharedPreferences("Api", 0).edit().putString("Url", "https://host.example:1/user_api/").commit();
		Rs_CaptainHistoryActivity h = AppTestSupport.launch(Rs_CaptainHistoryActivity.class);
		for (int tab : new int[] {R.id.List1, R.id.List2, R.id.List3}) {
			h.findViewById(tab).performClick();
			AppTestSupport.waitUntil(() -> h.findViewById(R.id.LoadingView).getVisibility() == View.GONE);
			// After a failure the loading view hides and FoundView appears, so the screen does not
			// stay in its loading state.
			assertEquals(View.VISIBLE, h.findViewById(R.id.FoundView).getVisibility());
		}
	}

	@Test
	public void historyShowsTheEmptyStateWhenTheServerHoldsNothing() {
		// This user has no withdrawals on the server, so the empty state appears and the list
		// stays hidden.
		AppTestSupport.signIn("player2");
		Rs_CaptainHistoryActivity h = open(R.id.History, Rs_CaptainHistoryActivity.class);
		h.findViewById(R.id.List3).performClick();
		AppTestSupport.waitUntil(() -> h.findViewById(R.id.FoundView).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, h.findViewById(R.id.WithdrawView).getVisibility());
	}
}
