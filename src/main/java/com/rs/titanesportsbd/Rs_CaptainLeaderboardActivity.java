/*
 * Shows the captain leaderboard: the full top-20 list, a podium with the first three places, and a
 * bottom bar with the signed-in user's own rank when they are outside the top 20. onStart posts
 * the stored username to the leaderboard endpoint, unless a tunnel-style network interface is up.
 * The response listener fills the RecyclerView through TopViewAdapter and builds a trimmed, sorted
 * copy of the rows. A short one-shot timer task then fills the podium on the UI thread. Tapping
 * any row or podium slot opens showInspectDialog with that player's stats and avatar, and
 * getAvatarBitmap supplies an initial-letter fallback image everywhere.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rs_CaptainLeaderboardActivity extends AppCompatActivity {
	
	/**
	 * Used only for the single delayed podium refresh scheduled in the response listener; the task
	 * runs on the timer's own thread and hands UI work to runOnUiThread. onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BG;
	private LinearLayout Bg1;
	private SmoothNestedScrollView Scroll;
	private ImageView Img1;
	private LinearLayout Dev1;
	private TextView Tv1;
	private LinearLayout Dev2;
	private LinearLayout linear3;
	private LinearLayout linear1;
	private LinearLayout linear6;
	private RecyclerView TopView;
	private TextView first_txt;
	private LinearLayout Pic1;
	private TextView Name1;
	private TextView Tk1;
	private ImageView imageview1;
	private LinearLayout linear7;
	private LinearLayout linear9;
	private TextView second_txt;
	private LinearLayout Pic2;
	private TextView Name2;
	private TextView Tk2;
	private ImageView imageview2;
	private TextView third_txt;
	private LinearLayout Pic3;
	private TextView Name3;
	private TextView Tk3;
	private ImageView imageview3;
	private LinearLayout bottom_rank_layout;
	private TextView bottom_rank_username;
	private TextView bottom_rank_points;
	/**
	 * Network client that sends the leaderboard POST in onStart and reports back through
	 * _SQL_request_listener.
	 */
	private RequestNetwork SQL;
	/**
	 * Preferences holding the signed-in "username", which is sent with the request and compared
	 * against the returned top-20 names.
	 */
	private SharedPreferences Auth;
	/**
	 * Preferences holding the base "Url" that the endpoint path is appended to in onStart.
	 */
	private SharedPreferences Api;
	/**
	 * Header map passed to SQL.setHeaders; it is recreated empty for every request.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	/**
	 * Body parameters for the leaderboard request, rebuilt each time in onStart.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	private RequestNetwork.RequestListener _SQL_request_listener;
	
	/**
	 * One-shot task that writes the top three entries of List1 into the podium views.
	 */
	private TimerTask refreshTask;
	/**
	 * Index into List while List1 is built; it rises by exactly one per loop pass, so it stays
	 * equal to the loop counter.
	 */
	private double currentIndex = 0;
	
	/**
	 * Raw top-20 rows as parsed by Gson, in server order; this is the list the RecyclerView shows.
	 */
	private ArrayList<HashMap<String, Object>> List = new ArrayList<>();
	/**
	 * Scratch map for the row being copied into List1; a new map is made for each row so entries
	 * in List1 never share one instance.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Podium source: only rows that have both "username" and "totalwinning", with usernames cut at
	 * "@" and every value stored as a string, sorted by _SortMap before use.
	 */
	private ArrayList<HashMap<String, Object>> List1 = new ArrayList<>();
	
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	
	/**
	 * initialize must run before initializeLogic, because the latter styles views that initialize
	 * looks up.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_leaderboard);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view, opens both preference files and defines the response listener; no request
	 * is sent here, that happens in onStart.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		BG = findViewById(R.id.BG);
		Bg1 = findViewById(R.id.Bg1);
		Scroll = findViewById(R.id.Scroll);
		Img1 = findViewById(R.id.Img1);
		Dev1 = findViewById(R.id.Dev1);
		Tv1 = findViewById(R.id.Tv1);
		Dev2 = findViewById(R.id.Dev2);
		linear3 = findViewById(R.id.linear3);
		linear1 = findViewById(R.id.linear1);
		linear6 = findViewById(R.id.linear6);
		TopView = findViewById(R.id.TopView);
		first_txt = findViewById(R.id.first_txt);
		Pic1 = findViewById(R.id.Pic1);
		Name1 = findViewById(R.id.Name1);
		Tk1 = findViewById(R.id.Tk1);
		imageview1 = findViewById(R.id.imageview1);
		linear7 = findViewById(R.id.linear7);
		linear9 = findViewById(R.id.linear9);
		second_txt = findViewById(R.id.second_txt);
		Pic2 = findViewById(R.id.Pic2);
		Name2 = findViewById(R.id.Name2);
		Tk2 = findViewById(R.id.Tk2);
		imageview2 = findViewById(R.id.imageview2);
		third_txt = findViewById(R.id.third_txt);
		Pic3 = findViewById(R.id.Pic3);
		Name3 = findViewById(R.id.Name3);
		Tk3 = findViewById(R.id.Tk3);
		imageview3 = findViewById(R.id.imageview3);
		bottom_rank_layout = findViewById(R.id.bottom_rank_layout);
		bottom_rank_username = findViewById(R.id.bottom_rank_username);
		bottom_rank_points = findViewById(R.id.bottom_rank_points);
		
		SQL = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		// The top image acts as a back button, closing the screen with no transition animation,
		// the same as onBackPressed.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		// Handles the leaderboard reply, which is expected to be a JSON object with a "top20"
		// array and, optionally, a "user" object. Any parse or cast error is swallowed by the
		// catch below, leaving the screen as it was.
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// Cleared first; the Gson result then replaces the list object entirely.
				List.clear();
				try {
					JSONObject root = new JSONObject(_response);
					JSONArray top20Array = root.getJSONArray("top20");
					// Gson turns each array element into a HashMap with values as String, Double,
					// Boolean, nested map or list; JSON numbers therefore arrive as Double, so
					// 1200 prints as "1200.0".
					List = new Gson().fromJson(top20Array.toString(), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					// The adapter gets the whole parsed list in server order; it hides its first
					// three rows because the podium shows them.
					TopView.setAdapter(new TopViewAdapter(List));
					
					// Show the bottom rank bar only when the current user is not in the top 20 list
					String myUsername = Auth.getString("username", "");
					// Match is exact and case-sensitive on the raw username, before any "@"
					// trimming.
					boolean isInTop20 = false;
					for (int i = 0; i < List.size(); i++) {
						if (List.get(i).containsKey("username") && List.get(i).get("username").toString().equals(myUsername)) {
							isInTop20 = true;
							break;
						}
					}
					
					// An empty stored username also hides the bar, so a signed-out user never sees
					// an empty rank row.
					if (!isInTop20 && !myUsername.isEmpty()) {
						bottom_rank_layout.setVisibility(View.VISIBLE);
						
						// We use the "user" object from the API to show the real ranking.
						JSONObject userObj = root.optJSONObject("user");
						// Prefers the server's "user.username" and falls back to the stored
						// username when the object or field is absent.
						String displayName = userObj != null && userObj.has("username") ? userObj.optString("username", myUsername) : myUsername;
						// Keeps only the part before "@", so "abc@def" shows as "abc".
						if (displayName.contains("@")) displayName = displayName.substring(0, displayName.indexOf("@"));
						
						bottom_rank_username.setText(displayName);
						
						// The badge view is looked up on demand and null-checked, so a layout
						// without bottom_rank_badge still works; without "rank" the badge keeps
						// its previous text.
						if (userObj != null && userObj.has("rank")) {
							TextView rankText = findViewById(R.id.bottom_rank_badge);
							if (rankText != null) {
								rankText.setText(userObj.getString("rank"));
							}
						}
						// Points show as the server string plus " TK", for example "350" becomes
						// "350 TK"; if "totalwinning" is missing the previous text stays.
						if (userObj != null && userObj.has("totalwinning")) bottom_rank_points.setText(userObj.getString("totalwinning").concat(" TK"));
					} else {
						// The user is in the top 20 or not signed in, so their row is already
						// visible or not relevant.
						bottom_rank_layout.setVisibility(View.GONE);
					}
					
					// Reset so the copy loop below starts from the first parsed row.
					currentIndex = 0;
					List1.clear();
					for(int _repeat19 = 0; _repeat19 < List.size(); _repeat19++) {
						// Rows lacking either required key are skipped; the index still advances
						// so the next row is checked.
						if ((!(boolean)(List.get((int)currentIndex).containsKey("totalwinning"))) || (!(boolean)(List.get((int)currentIndex).containsKey("username")))) {
							currentIndex++;
						}
						else {
							// Only whitelisted fields are copied, each turned into a string, and
							// optional ones are added only when present and non-null, so the
							// dialog's "0" defaults apply when they are missing.
							map = new HashMap<>();
							String username = List.get((int)currentIndex).get("username").toString();
							// Same "@" trimming as the list and bottom bar, so all three views
							// show one name form.
							if (username.contains("@")) {
								username = username.substring(0, username.indexOf("@"));
							}
							map.put("username", username);
							map.put("totalwinning", List.get((int)currentIndex).get("totalwinning").toString());
							if (List.get((int)currentIndex).containsKey("avatar") && List.get((int)currentIndex).get("avatar") != null) {
								map.put("avatar", List.get((int)currentIndex).get("avatar").toString());
							}
							if (List.get((int)currentIndex).containsKey("played") && List.get((int)currentIndex).get("played") != null) {
								map.put("played", List.get((int)currentIndex).get("played").toString());
							}
							if (List.get((int)currentIndex).containsKey("total_kill") && List.get((int)currentIndex).get("total_kill") != null) {
								map.put("total_kill", List.get((int)currentIndex).get("total_kill").toString());
							}
							List1.add(map);
							currentIndex++;
						}
					}
					// Sorts List1 in place using the numeric branch of _SortMap with descending
					// requested; the first three entries after this call fill the podium.
					_SortMap(List1, "totalwinning", true, false);
					// Built fresh on each response; it must touch views only through runOnUiThread
					// because Timer runs it on a background thread.
					refreshTask = new TimerTask() {
						@Override
						public void run() {
							// Each podium slot is filled only when List1 has that many entries, so
							// with two valid rows the third slot keeps its layout defaults.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Slot 1 reads List1 index 0; slots 2 and 3 below repeat the
									// same steps for indexes 1 and 2.
									if (List1.size() > 0) {
										if (List1.get(0).containsKey("username"))
											Name1.setText(List1.get(0).get("username").toString());
										if (List1.get(0).containsKey("totalwinning"))
											Tk1.setText(List1.get(0).get("totalwinning").toString().concat(" TK"));
										
										// Initial letter avatar
										BitmapDrawable fallback = new BitmapDrawable(getResources(), getAvatarBitmap(List1.get(0).get("username").toString(), 0xFF7B61FF));
										
										String url = null;
										if (List1.get(0).containsKey("avatar") && List1.get(0).get("avatar") != null) {
											String avatarUrl = List1.get(0).get("avatar").toString().trim();
											if (!avatarUrl.isEmpty() && !avatarUrl.equals("0") && !avatarUrl.equalsIgnoreCase("null") && avatarUrl.startsWith("http")) {
												url = avatarUrl;
											}
										}
										
										// The image is stretched to fill its holder and the
										// coloured circle from initializeLogic is removed, so the
										// photo or letter avatar replaces the plain colour.
										imageview1.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
										imageview1.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
										imageview1.requestLayout();
										Pic1.setBackground(null);

										// On a load failure Glide shows the letter avatar; the
										// circle crop keeps remote photos round like the fallback.
										if (url != null) {
											Glide.with(getApplicationContext())
											.load(url)
											.error(fallback)
											.circleCrop()
											.into(imageview1);
										} else {
											// Clearing first cancels any earlier Glide load into
											// this view, which could otherwise finish later and
											// overwrite the fallback.
											Glide.with(getApplicationContext()).clear(imageview1);
											imageview1.setImageDrawable(fallback);
										}
										
										// Both linear6 and linear1 open the first-place player's
										// details.
										linear6.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												showInspectDialog(List1.get(0));
											}
										});
										linear1.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												showInspectDialog(List1.get(0));
											}
										});
									}
									// Second place, coloured as in initializeLogic and tapped
									// through linear7.
									if (List1.size() > 1) {
										if (List1.get(1).containsKey("username"))
											Name2.setText(List1.get(1).get("username").toString());
										if (List1.get(1).containsKey("totalwinning"))
											Tk2.setText(List1.get(1).get("totalwinning").toString().concat(" TK"));
										
										BitmapDrawable fallback = new BitmapDrawable(getResources(), getAvatarBitmap(List1.get(1).get("username").toString(), 0xFF7B61FF));
										
										String url = null;
										if (List1.get(1).containsKey("avatar") && List1.get(1).get("avatar") != null) {
											String avatarUrl = List1.get(1).get("avatar").toString().trim();
											if (!avatarUrl.isEmpty() && !avatarUrl.equals("0") && !avatarUrl.equalsIgnoreCase("null") && avatarUrl.startsWith("http")) {
												url = avatarUrl;
											}
										}
										
										imageview2.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
										imageview2.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
										imageview2.requestLayout();
										Pic2.setBackground(null);

										if (url != null) {
											Glide.with(getApplicationContext())
											.load(url)
											.error(fallback)
											.circleCrop()
											.into(imageview2);
										} else {
											Glide.with(getApplicationContext()).clear(imageview2);
											imageview2.setImageDrawable(fallback);
										}
										linear7.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												showInspectDialog(List1.get(1));
											}
										});
									}
									// Third place, tapped through linear9.
									if (List1.size() > 2) {
										if (List1.get(2).containsKey("username"))
											Name3.setText(List1.get(2).get("username").toString());
										if (List1.get(2).containsKey("totalwinning"))
											Tk3.setText(List1.get(2).get("totalwinning").toString().concat(" TK"));
										
										BitmapDrawable fallback = new BitmapDrawable(getResources(), getAvatarBitmap(List1.get(2).get("username").toString(), 0xFF7B61FF));
										
										String url = null;
										if (List1.get(2).containsKey("avatar") && List1.get(2).get("avatar") != null) {
											String avatarUrl = List1.get(2).get("avatar").toString().trim();
											if (!avatarUrl.isEmpty() && !avatarUrl.equals("0") && !avatarUrl.equalsIgnoreCase("null") && avatarUrl.startsWith("http")) {
												url = avatarUrl;
											}
										}
										
										imageview3.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
										imageview3.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
										imageview3.requestLayout();
										Pic3.setBackground(null);

										if (url != null) {
											Glide.with(getApplicationContext())
											.load(url)
											.error(fallback)
											.circleCrop()
											.into(imageview3);
										} else {
											Glide.with(getApplicationContext()).clear(imageview3);
											imageview3.setImageDrawable(fallback);
										}
										linear9.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												showInspectDialog(List1.get(2));
											}
										});
									}
								}
							});
						}
					};
					// Runs once, 200 ms after the response is handled; it is not repeated.
					_timer.schedule(refreshTask, 200);
				} catch (Exception e) {
				}
			}
			
			// Failed requests are ignored: the list, podium and bottom bar keep whatever they last
			// showed.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
	}
	
	/**
	 * Sets up an edge-to-edge light window, assigns fonts and gives the podium holders and rank
	 * pills their colours.
	 */
	private void initializeLogic() {
		Window window = getWindow();
		window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in order to take effect.
		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(0x00000000);
		// Content is laid out under the now transparent status bar, and dark status icons are
		// asked for so they show on a light background.
		window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Forces light mode app-wide, matching the light status bar chosen above.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// Fonts are loaded from app assets by a file name produced at run time by
		// Decryptor.decryptHex; a missing asset makes createFromAsset throw and stops onCreate.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		// Vertical list for the top-20 rows.
		TopView.setLayoutManager(new LinearLayoutManager(this));
		// Each anonymous GradientDrawable sets its own radius and colour in getIns and returns
		// itself, so it can be made in one expression; a 360 radius makes a circle or pill at
		// these sizes.
		Pic1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFF6B6B));
		Pic2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF4ECDC4));
		Pic3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFE9F43));
		first_txt.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFFD600));
		second_txt.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFBDBDBD));
		third_txt.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFB8C00));
		// Podium names share the heading font; the winnings texts below use a second asset font.
		Name1.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Name2.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Name3.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tk1.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		Tk2.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		Tk3.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		first_txt.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		second_txt.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		third_txt.setTypeface(Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Back closes the screen without a transition, matching the top image button.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}
	
	/**
	 * The request is sent on every start, so returning to the screen reloads the leaderboard.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// When vpn() reports a tunnel interface, no request is sent and the screen stays unfilled.
		if (!vpn()) {
			IM_RS_CAPTAIN = new HashMap<>();
			Map1 = new HashMap<>();
			// The body asks for player data in the "v2" format for the stored user; an empty
			// username is still sent.
			Map1.put("type", "player");
			Map1.put("api_format", "v2");
			Map1.put("username", Auth.getString("username", ""));
			SQL.setHeaders(IM_RS_CAPTAIN);
			SQL.setParams(Map1, 0);
			// The URL is the stored base "Url" plus a path string built at run time; the "Get" tag
			// reaches the listener as its first argument, which it does not read.
			SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){ int t; public String toString() { t = (int)(662419579); return new String(new byte[]{ (byte)(572965004 >>> 12), (byte)(1902502933 >>> 16), (byte)(1307422903 >>> 7), (byte)(1716403119 >>> 20), (byte)(-55381284 >>> 15), (byte)(-1885284918 >>> 2), (byte)(-1324425168 >>> 23), (byte)(-1640911368 >>> 5), (byte)(1754824211 >>> 14), (byte)(-1286716698 >>> 13), (byte)(-1059506480 >>> 14), (byte)(828757016 >>> 13), (byte)(472692643 >>> 22), (byte)(-1028373219 >>> 15), (byte)(662419579 >>> 7)} ); }}.toString()), "Get", _SQL_request_listener);
			// Both maps are emptied right after the call, and onStart makes new ones before each
			// request.
			Map1.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	public void _vpn() {
	}
	/**
	 * Returns true when a network interface name contains "tun", "ppp" or "pptp"; any exception
	 * while listing interfaces makes it return false.
	 */
	public boolean vpn() {
		try {
			String iface = "";
			// Collections.list turns the Enumeration from getNetworkInterfaces into a list so it
			// can be looped over.
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// The name is taken only from interfaces that are up; every pass logs the current
				// name under the "DEBUG" tag.
				if (intf.isUp())
				iface = intf.getName();
				Log.d("DEBUG", "IFACE NAME: " + iface);
				// Substring matches, so names such as "tun0" or "ppp0" count.
				if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true;
				}
			}
		} catch (Exception e1) { e1.printStackTrace();
		}
		// Reached when no interface matched or when listing failed.
		return false;
	}
	/**
	 * Sorts the list in place by the value under _key; with _isNumber it compares parsed numbers,
	 * otherwise it compares the values' string forms.
	 */
	public void _SortMap(final ArrayList<HashMap<String, Object>> _mapArray, final String _key, final boolean _isNumber, final boolean _Ascending) {
		Collections.sort(_mapArray, new Comparator<HashMap<String, Object>>(){
			public int compare(HashMap<String, Object> _compareMap1, HashMap<String, Object> _compareMap2){
				if (_isNumber) {
					// Values are parsed with Double.parseDouble from their string form, so "1200"
					// and Gson's "1200.0" both parse; a missing key throws NullPointerException.
					double _count1 = Double.parseDouble(_compareMap1.get(_key).toString());
					double _count2 = Double.parseDouble(_compareMap2.get(_key).toString());
					// The ascending and descending branches mirror each other with the comparisons
					// swapped.
					if( _Ascending == true) {
						if ( _count1 < _count2){
							return -1;
						} else if (_count1 == _count2) {
							return 0;
						}else {
							return 1;
						}
					}
					else {
						if ( _count1 > _count2){
							return -1;
						} else if (_count1 == _count2) {
							return 0;
						}else {
							return 1;
						}
					}
				}
				else {
					// String mode compares lexically, so "100" orders before "9".
					if( _Ascending == true) {
						return _compareMap1.get(_key).toString().compareTo(_compareMap2.get(_key).toString());
					}
					else {
						return _compareMap2.get(_key).toString().compareTo(_compareMap1.get(_key).toString());
					}
				}
			}
		});
	}
	
	/**
	 * Shows a pop-up with one player's name, winnings, kills, games played and avatar; playerData
	 * may come from List1 (string values) or from the adapter's raw rows (Gson values).
	 */
	private void showInspectDialog(final HashMap<String, Object> playerData) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_player_inspect, null);
		builder.setView(dialogView);

		final AlertDialog dialog = builder.create();
		// A transparent window background lets the inflated layout's own shape and corners show
		// instead of the default dialog frame.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		ImageView avatar = dialogView.findViewById(R.id.inspectAvatar);
		TextView username = dialogView.findViewById(R.id.inspectUsername);
		TextView winning = dialogView.findViewById(R.id.inspectWinnings);
		TextView kills = dialogView.findViewById(R.id.inspectKills);
		TextView played = dialogView.findViewById(R.id.inspectPlayed);
		Button closeBtn = dialogView.findViewById(R.id.inspectClose);

		// Missing keys fall back to "" for the name and "0" for the numbers.
		String name = playerData.containsKey("username") ? playerData.get("username").toString() : "";
		if (name.contains("@")) name = name.substring(0, name.indexOf("@"));
		username.setText(name);

		String win = playerData.containsKey("totalwinning") ? playerData.get("totalwinning").toString() : "0";
		// Drops everything from the first "." on, so a Gson number "1200.0" shows as "1200"; a
		// value like "12.75" also becomes "12".
		if (win.contains(".")) win = win.substring(0, win.indexOf("."));
		winning.setText(win);

		String killCount = playerData.containsKey("total_kill") ? playerData.get("total_kill").toString() : "0";
		if (killCount.contains(".")) killCount = killCount.substring(0, killCount.indexOf("."));
		kills.setText(killCount);

		String playedCount = playerData.containsKey("played") ? playerData.get("played").toString() : "0";
		if (playedCount.contains(".")) playedCount = playedCount.substring(0, playedCount.indexOf("."));
		played.setText(playedCount);

		// The fallback is built from the already trimmed name, so "abc@def" gives the letter "A".
		BitmapDrawable defaultAvatar = new BitmapDrawable(getResources(), getAvatarBitmap(username.getText().toString(), 0xFF7B61FF));
		
		// Same URL filter as the podium and list: trimmed, non-empty, not "0" or "null", starting
		// with "http".
		String url = null;
		if (playerData.containsKey("avatar") && playerData.get("avatar") != null) {
			String avatarUrl = playerData.get("avatar").toString().trim();
			if (!avatarUrl.isEmpty() && !avatarUrl.equals("0") && !avatarUrl.equalsIgnoreCase("null") && avatarUrl.startsWith("http")) {
				url = avatarUrl;
			}
		}
		
		// Glide is bound to the activity here, so the load is tied to its lifecycle.
		if (url != null) {
			Glide.with(this).load(url).error(defaultAvatar).circleCrop().into(avatar);
		} else {
			Glide.with(this).clear(avatar);
			avatar.setImageDrawable(defaultAvatar);
		}

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The entrance animation is started after show so it plays on the visible dialog.
		dialog.show();

		// Animation
		dialogView.setScaleX(0.7f);
		// Starts at 70% size and fully transparent, then grows to full size over 250 ms; the
		// overshoot interpolator briefly goes past 1.0 before settling.
		dialogView.setScaleY(0.7f);
		dialogView.setAlpha(0f);
		dialogView.animate()
		.scaleX(1f)
		.scaleY(1f)
		.alpha(1f)
		.setDuration(250)
		.setInterpolator(new OvershootInterpolator())
		.start();
	}
	/**
	 * Shows a short toast on the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Both location helpers return window coordinates in pixels: X from index 0 and Y from index 1
	 * of getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: with 1 and 6, nextInt(6) gives 0 to 5 and adding 1 gives 1 to 6.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Keeps only positions whose checked flag is true, converted to Double, in the order the
	 * SparseBooleanArray holds them.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels for this display; 16 dp at density 2.0 gives 32.0 px.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Both display helpers return the current display metrics in pixels, which follow the screen's
	 * current orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Draws a 150×150 px letter avatar: a filled circle in the given colour with the text's first
	 * non-space character in white bold, upper-cased.
	 */
	private Bitmap getAvatarBitmap(String text, int color) {
		int size = 150;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		// Centre (75, 75) with radius 75 makes the circle touch all four edges; the corners stay
		// transparent in ARGB_8888.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
			
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(70f);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		// A null or blank text gives an empty initial, so only the coloured circle is drawn.
		String initial = (text != null && !text.trim().isEmpty()) ? text.trim().substring(0, 1).toUpperCase() : "";
		Rect bounds = new Rect();
		paint.getTextBounds(initial, 0, initial.length(), bounds);
		// Text is centred horizontally by Align.CENTER; the baseline sits half the glyph height
		// below centre using integer division, so a 50 px high glyph gives a baseline at y = 75 +
		// 25 = 100.
		canvas.drawText(initial, size / 2f, (size / 2) + (bounds.height() / 2), paint);
		return bitmap;
	}

	/**
	 * Binds each parsed top-20 row to the "top" layout; the position, not the data, decides the
	 * rank number shown.
	 */
	public class TopViewAdapter extends RecyclerView.Adapter<TopViewAdapter.ViewHolder> {
		
		/**
		 * The adapter keeps this exact list, so its rows are the raw Gson maps in server order.
		 */
		ArrayList<HashMap<String, Object>> _data;
		
		/**
		 * No copy is made; later changes to the passed list are seen at the next bind.
		 */
		public TopViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		/**
		 * Rows are inflated without a parent and then given full-width, wrap-content params, since
		 * params from the XML root are not applied without a parent.
		 */
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// The view holder keeps no references, so every bind looks its child views up again.
			View _v = _inflater.inflate(R.layout.top, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		/**
		 * Sets the rank text, name, winnings, avatar and tap handler for one row; rows for ranks 1
		 * to 3 have their card hidden because the podium already shows them.
		 */
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout BG = _view.findViewById(R.id.BG);
			TextView Position = _view.findViewById(R.id.Position);
			TextView PositionX = _view.findViewById(R.id.PositionX);
			LinearLayout Img_l = _view.findViewById(R.id.Img_l);
			TextView UserName = _view.findViewById(R.id.UserName);
			LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			TextView Total = _view.findViewById(R.id.Total);
			ImageView img = _view.findViewById(R.id.img);
			
			BG.setElevation(15.0f);
			BG.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(15, (int)Color.WHITE));
			// Rank is position plus one, so position 0 shows "#1" and "1".
			PositionX.setText("#".concat(String.valueOf((long)(_position + 1))));
			Position.setText(String.valueOf((long)(_position + 1)));
			// Rank text is parsed back to a number before comparing, so "1" to "3" match exactly.
			if (String.valueOf((long)(Double.parseDouble(Position.getText().toString()))).equals("1")) {
				BG.setVisibility(View.GONE);
			}
			if (String.valueOf((long)(Double.parseDouble(Position.getText().toString()))).equals("2")) {
				BG.setVisibility(View.GONE);
			}
			if (String.valueOf((long)(Double.parseDouble(Position.getText().toString()))).equals("3")) {
				BG.setVisibility(View.GONE);
			}
			// "username" and "totalwinning" are read without a presence check, so a row missing
			// either throws during binding.
			String name = _data.get(_position).get("username").toString();
			if (name.contains("@")) {
				name = name.substring(0, name.indexOf("@"));
			}
			UserName.setText(name);
			// Winnings appear as the Gson value's text plus " TK", so a JSON number 1200 shows as
			// "1200.0 TK".
			Total.setText(_data.get(_position).get("totalwinning").toString().concat(" TK"));
			// The font is loaded once per row view and the tag marks it as done, so recycled rows
			// skip the asset load.
			if (PositionX.getTag() == null) {
				Typeface _font = Typeface.createFromAsset(getAssets(),Decryptor.decryptHex("3c35342e2975223f283522742e2e3c"));
				PositionX.setTypeface(_font, 0);
				UserName.setTypeface(_font, 0);
				Total.setTypeface(_font, 0);
				PositionX.setTag(_font);
			}
			if (Position.getText().toString().equals("4")) {
				img.setImageResource(R.drawable.pic3);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF9C27B0));
			}
			if (Position.getText().toString().equals("5")) {
				img.setImageResource(R.drawable.pic1);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF2196F3));
			}
			if (Position.getText().toString().equals("6")) {
				img.setImageResource(R.drawable.pic4);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFF44336));
			}
			if (Position.getText().toString().equals("7")) {
				img.setImageResource(R.drawable.pic5);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF00E676));
			}
			if (Position.getText().toString().equals("8")) {
				img.setImageResource(R.drawable.pic2);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFFC107));
			}
			if (Position.getText().toString().equals("9")) {
				img.setImageResource(R.drawable.pic3);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF009688));
			}
			if (Position.getText().toString().equals("10")) {
				img.setImageResource(R.drawable.pic3);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF9C27B0));
			}
			if (Position.getText().toString().equals("11")) {
				img.setImageResource(R.drawable.pic1);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF2196F3));
			}
			if (Position.getText().toString().equals("12")) {
				img.setImageResource(R.drawable.pic4);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFF44336));
			}
			if (Position.getText().toString().equals("13")) {
				img.setImageResource(R.drawable.pic5);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF00E676));
			}
			if (Position.getText().toString().equals("14")) {
				img.setImageResource(R.drawable.pic2);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFFC107));
			}
			if (Position.getText().toString().equals("15")) {
				img.setImageResource(R.drawable.pic3);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF009688));
			}
			if (Position.getText().toString().equals("16")) {
				img.setImageResource(R.drawable.pic3);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF9C27B0));
			}
			if (Position.getText().toString().equals("17")) {
				img.setImageResource(R.drawable.pic1);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF2196F3));
			}
			if (Position.getText().toString().equals("18")) {
				img.setImageResource(R.drawable.pic4);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFF44336));
			}
			if (Position.getText().toString().equals("19")) {
				img.setImageResource(R.drawable.pic5);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFF00E676));
			}
			if (Position.getText().toString().equals("20")) {
				img.setImageResource(R.drawable.pic2);
				Img_l.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(360, 0xFFFFC107));
			}
			
			// The fallback avatar uses the full username, before the "@" trim, for its initial.
			BitmapDrawable fallback = new BitmapDrawable(getResources(), getAvatarBitmap(_data.get(_position).get("username").toString(), 0xFF7B61FF));
			
			// Same URL filter as the podium: trimmed, non-empty, not "0" or "null", and starting
			// with "http".
			String url = null;
			if (_data.get(_position).containsKey("avatar") && _data.get(_position).get("avatar") != null) {
				String avatarUrl = _data.get(_position).get("avatar").toString().trim();
				if (!avatarUrl.isEmpty() && !avatarUrl.equals("0") && !avatarUrl.equalsIgnoreCase("null") && avatarUrl.startsWith("http")) {
					url = avatarUrl;
				}
			}

			// The image fills its holder and the holder's coloured background is cleared, so the
			// avatar replaces the position-based image and colour set above.
			img.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			img.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			img.requestLayout();
			Img_l.setBackground(null);

			// Clearing before setting the fallback stops an earlier Glide load, for a recycled
			// row, from landing on this row later.
			if (url != null) {
				Glide.with(getApplicationContext())
				.load(url)
				.error(fallback)
				.circleCrop()
				.into(img);
			} else {
				Glide.with(getApplicationContext()).clear(img);
				img.setImageDrawable(fallback);
			}

			// Only the card is tappable; it opens the dialog with this row's raw map.
			BG.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showInspectDialog(_data.get(_position));
				}
			});
		}
		
		/**
		 * Counts every parsed row, including the three whose cards are hidden.
		 */
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		/**
		 * Holds only the item view; child views are found again in onBindViewHolder.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
