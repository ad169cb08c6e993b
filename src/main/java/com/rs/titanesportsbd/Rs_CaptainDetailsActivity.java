/*
 * Shows the details of one match, taken from the launching Intent's string extras, loads its rules
 * into a WebView and its joiner list into a RecyclerView. onCreate inflates the layout. initialize
 * then binds the views and builds the two RequestNetwork listeners, and initializeLogic fills the
 * fields from the extras, styles the cards and starts the rules requests. onStart, unless a
 * tunnel-like interface is up, posts the match id and username to a joiners endpoint. The joiners
 * reply either fills the list, merging rows by username for scrim matches, or, on "No Data Found",
 * opens a dialog whose join button forwards every extra to a join screen unless the match time has
 * passed. The "is_scrim_match" extra counts as set for "1" or "true", and it picks the endpoints,
 * labels and row layout throughout.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Rs_CaptainDetailsActivity extends AppCompatActivity {
	
	/**
	 * The single timer owned by the activity; it is used once, to delay revealing the scroll view
	 * behind the loading view.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	private SmoothNestedScrollView Scroll;
	private LinearLayout LoadingView;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout JoiningView;
	private TextView Title;
	private LinearLayout Bg3;
	private LinearLayout Bg9;
	private LinearLayout Bg10;
	private TextView Tv7;
	private LinearLayout Bg11;
	private LinearLayout Bg12;
	private TextView Margin2;
	private TextView Tv9;
	private WebView Rules;
	private TextView Margin3;
	private TextView Tv11;
	private RecyclerView JoinerView;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private LinearLayout Bg6;
	private TextView Tv1971;
	private TextView TypeX;
	private TextView Tv2;
	private TextView Version;
	private TextView Tv3;
	private TextView Map;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private TextView Tv4;
	private TextView Entry;
	private TextView Tv5;
	private TextView FeeX;
	private TextView Tv6;
	private TextView Time;
	private LinearLayout Bg13;
	private LinearLayout Bg14;
	private TextView Tv12;
	private TextView Prize;
	private TextView Tv13;
	private TextView Kill;
	private TextView Tv14;
	private TextView Tv1952;
	private ProgressBar Load1;
	
	/**
	 * Client for the rules GET; its listener renders into the Rules WebView, whether the call
	 * succeeds or fails, unless the category's own reply ("Rules") is already shown.
	 */
	private RequestNetwork WiFi;
	private boolean CategoryRules = false;
	private AlertDialog.Builder RS_CAPTAIN_DIALOG;
	private TimerTask RS_CAPTAIN_TIMER;
	/**
	 * Client for the joiners POST sent from onStart; its reply decides between the list and the
	 * join dialog.
	 */
	private RequestNetwork JOIN;
	/**
	 * Auth supplies the username and the first two token candidates; Api supplies the base "Url"
	 * and the last token fallback.
	 */
	private SharedPreferences Auth;
	private SharedPreferences Api;
	
	private double JoiningValue = 0;
	/**
	 * Delay in milliseconds before the loading view gives way to the content; set once in
	 * initializeLogic.
	 */
	private double Limit = 0;
	/**
	 * Category id from the "Type" extra, appended to the rules URL as category_id.
	 */
	private String Type = "";
	private String Fee = "";
	/**
	 * Header map handed to JOIN; rebuilt on every onStart so a token saved meanwhile is picked up.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Rows currently bound to the list; replaced, not edited, by each joiners reply.
	 */
	private ArrayList<HashMap<String, Object>> JoinersView = new ArrayList<>();
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	
	/**
	 * initialize must run before initializeLogic, because initializeLogic starts a request that
	 * passes _WiFi_request_listener, which only initialize assigns.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_details);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view, creates the network clients and preference stores, and assigns both
	 * listener fields; no request may start before this runs.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		Scroll = findViewById(R.id.Scroll);
		LoadingView = findViewById(R.id.LoadingView);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		JoiningView = findViewById(R.id.JoiningView);
		Title = findViewById(R.id.Title);
		Bg3 = findViewById(R.id.Bg3);
		Bg9 = findViewById(R.id.Bg9);
		Bg10 = findViewById(R.id.Bg10);
		Tv7 = findViewById(R.id.Tv7);
		Bg11 = findViewById(R.id.Bg11);
		Bg12 = findViewById(R.id.Bg12);
		Margin2 = findViewById(R.id.Margin2);
		Tv9 = findViewById(R.id.Tv9);
		Rules = findViewById(R.id.Rules);
		Rules.setBackgroundColor(Color.TRANSPARENT); // প্যারেন্ট কার্ডের কালার যাতে দেখা যায়
		// Lets script inside the server-supplied rules HTML run in the WebView.
		Rules.getSettings().setJavaScriptEnabled(true);
		Margin3 = findViewById(R.id.Margin3);
		Tv11 = findViewById(R.id.Tv11);
		JoinerView = findViewById(R.id.JoinerView);
		Bg4 = findViewById(R.id.Bg4);
		Bg5 = findViewById(R.id.Bg5);
		Bg6 = findViewById(R.id.Bg6);
		Tv1971 = findViewById(R.id.Tv1971);
		TypeX = findViewById(R.id.TypeX);
		Tv2 = findViewById(R.id.Tv2);
		Version = findViewById(R.id.Version);
		Tv3 = findViewById(R.id.Tv3);
		Map = findViewById(R.id.Map);
		Bg7 = findViewById(R.id.Bg7);
		Bg8 = findViewById(R.id.Bg8);
		Tv4 = findViewById(R.id.Tv4);
		Entry = findViewById(R.id.Entry);
		Tv5 = findViewById(R.id.Tv5);
		FeeX = findViewById(R.id.FeeX);
		Tv6 = findViewById(R.id.Tv6);
		Time = findViewById(R.id.Time);
		Bg13 = findViewById(R.id.Bg13);
		Bg14 = findViewById(R.id.Bg14);
		Tv12 = findViewById(R.id.Tv12);
		Prize = findViewById(R.id.Prize);
		Tv13 = findViewById(R.id.Tv13);
		Kill = findViewById(R.id.Kill);
		Tv14 = findViewById(R.id.Tv14);
		Tv1952 = findViewById(R.id.Tv1952);
		Load1 = findViewById(R.id.Load1);
		WiFi = new RequestNetwork(this);
		RS_CAPTAIN_DIALOG = new AlertDialog.Builder(this);
		JOIN = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		// Closes the screen the same way as onBackPressed, with no exit animation.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {

				finish(); 
				overridePendingTransition(0, 0); // এনিমেশন ছাড়া instant ক্লোজ
			}
		});
		
		// Expects a JSON object whose "rules" key holds an HTML fragment. A missing key, a body
		// that is not a JSON object, and a network error each show a short plain message in the
		// same WebView instead.
		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				if (_param1.equals("Rules")) CategoryRules = true; else if (CategoryRules) return;
				try {
					org.json.JSONObject rulesJson = new org.json.JSONObject(_param2);
					if (rulesJson.has("rules")) {
						String rulesHtml = rulesJson.getString("rules");
						final String mimeType = "text/html";
						final String encoding = "UTF-8";
						
						// HTML-এর সাথে ব্যাকগ্রাউন্ড টেনে এনে বাড়তি মার্জিন/প্যাডিং সরাচ্ছি
						String cleanHtml = "<html><body style='margin:0;padding:0;color:#000000;font-size:14px;'>" + rulesHtml + "</body></html>";
						
						Rules.loadDataWithBaseURL(null, cleanHtml, mimeType, encoding, null);
					} else {
						Rules.loadDataWithBaseURL(null, "Rules not found for this match.", "text/html", "UTF-8", null);
					}
				} catch (Exception e) {
					Rules.loadDataWithBaseURL(null, "Failed to load rules.", "text/html", "UTF-8", null);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				if (_param1.equals("Rules")) CategoryRules = true; else if (CategoryRules) return;
				Rules.loadDataWithBaseURL(null, "Network error.", "text/html", "UTF-8", null);
			}
		};
		
		// Clears the previous rows first. The exact body "No Data Found" means nobody has joined,
		// so the list is hidden and the join dialog is offered; any other body is parsed as a JSON
		// array of objects.
		_JOIN_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				JoinersView.clear();
				if (_param2.equals("No Data Found")) {
					JoinerView.setVisibility(View.GONE);
					
					// ⚡ --- CUSTOM RESTRICTED DIALOG --- ⚡
					AlertDialog dialog = new AlertDialog.Builder(Rs_CaptainDetailsActivity.this).create();
					View dialogView = getLayoutInflater().inflate(R.layout.dialog_restricted, null);
					dialog.setView(dialogView);
					
					// A transparent window background lets the rounded white background set on
					// dialogView show its corners.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					
					android.graphics.drawable.GradientDrawable dBg = new android.graphics.drawable.GradientDrawable();
					dBg.setColor(0xFFFFFFFF);
					dBg.setCornerRadius(30f);
					dialogView.setBackground(dBg);
					
					TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
					TextView btnJoin = dialogView.findViewById(R.id.btn_join);
					
					// স্টাইলিং
					android.graphics.drawable.GradientDrawable cancelBg = new android.graphics.drawable.GradientDrawable();
					cancelBg.setColor(0xFFFFFFFF);
					cancelBg.setCornerRadius(15f);
					cancelBg.setStroke(2, android.graphics.Color.parseColor("#E0E0E0"));
					btnCancel.setBackground(cancelBg);
					
					android.graphics.drawable.GradientDrawable joinBg = new android.graphics.drawable.GradientDrawable();
					joinBg.setColor(android.graphics.Color.parseColor("#1976D2"));
					joinBg.setCornerRadius(15f);
					btnJoin.setBackground(joinBg);
					
					btnCancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					// ম্যাচের সময় পার হলে জয়েন বন্ধ
					boolean isMatchTimeReached = false;

					// Tries each pattern in array order, and the first one that parses wins, so
					// the order decides how an ambiguous time is read. Parsing is strict, so a
					// day-first time is never read as a year-first one. All patterns are read in
					// Asia/Dhaka time. A null or unparseable "Time" leaves isMatchTimeReached
					// false, so joining stays open.
					try {
						String rawTime = getIntent().getStringExtra("Time");
						String[] possibleFormats = {
								"yyyy-MM-dd HH:mm:ss",
								"dd-MM-yyyy HH:mm:ss",
								"dd-MM-yyyy 'at' hh:mm a",
								"dd/MM/yyyy HH:mm:ss",
								"MM/dd/yyyy HH:mm:ss"
						};

						java.util.Date matchDate = null;

						for (String format : possibleFormats) {
							try {
								java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format, java.util.Locale.getDefault());
								sdf.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Dhaka")); 
								sdf.setLenient(false);
								matchDate = sdf.parse(rawTime);
								if (matchDate != null) break; 
							} catch (Exception ignored) {}
						}

						if (matchDate != null) {
							java.util.Date currentDate = new java.util.Date(); 
							// after() is strict, so at the exact match instant the join button is
							// still active.
							if (currentDate.after(matchDate)) {
								isMatchTimeReached = true; 
							}
						}
					} catch (Exception e) {

					}

					// The closed button is disabled and gets no click listener.
					if (isMatchTimeReached) {

						btnJoin.setText("Closed");
						btnJoin.setEnabled(false);
					} else {

						btnJoin.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								
								String isScrim = getIntent().getStringExtra("is_scrim_match");
								Intent i;
								// Scrim matches go to ScrimJoinActivity and everything else to
								// Rs_CaptainJoinActivity.
								if (isScrim != null && (isScrim.equals("1") || isScrim.equals("true"))) {
									i = new Intent(Rs_CaptainDetailsActivity.this, ScrimJoinActivity.class);
								} else {
									i = new Intent(Rs_CaptainDetailsActivity.this, Rs_CaptainJoinActivity.class);
								}
								
								// Passes every extra, such as Title, Fee and Match Key, on
								// unchanged, so the join screen sees the same match data.
								i.putExtras(getIntent().getExtras()); 
								startActivity(i);
							}
						});
					}

					// The reply can arrive after the user has left the screen, when the window can no
					// longer take a dialog.
					if (!isFinishing() && !isDestroyed()) dialog.show();
					
				} else {
					try {
						// Gson parsing with exception handling to prevent crash
						JoinersView = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						// Gson yields null for an empty body, so the list is never left null for
						// the adapter.
						if (JoinersView == null) JoinersView = new ArrayList<>();
						
						// ⚡ DEDUPLICATION LOGIC FOR SCRIM MATCHES ⚡
						String isScrim = getIntent().getStringExtra("is_scrim_match");
						boolean isScrimMatch = false;
						
						// Check if it's a scrim match based on the intent flag
						if (isScrim != null && (isScrim.equals("1") || isScrim.equals("true"))) {
							isScrimMatch = true;
						}
						
						// Rows with the same non-empty username merge into the first one seen,
						// with their player_names joined by commas. For example, {username:"a",
						// player_names:"x,y"} followed by {username:"a", player_names:"z"} becomes
						// one row showing "x,y,z", keeping the first row's other fields. Rows
						// without a username are kept as they are.
						if (isScrimMatch) {
							ArrayList<HashMap<String, Object>> uniqueTeams = new ArrayList<>();
							// Only a lookup; it maps a username to the same copy that sits in
							// uniqueTeams, so put() on existingTeam updates the listed row.
							java.util.LinkedHashMap<String, HashMap<String, Object>> teamMap = new java.util.LinkedHashMap<>();
							
							for (HashMap<String, Object> item : JoinersView) {
								String username = item.containsKey("username") && item.get("username") != null ? item.get("username").toString() : "";
								
								// Only merge rows that have a username
								if (!username.isEmpty() && teamMap.containsKey(username)) {
									HashMap<String, Object> existingTeam = teamMap.get(username);
									String existingNames = existingTeam.containsKey("player_names") && existingTeam.get("player_names") != null ? existingTeam.get("player_names").toString() : "";
									String newNames = item.containsKey("player_names") && item.get("player_names") != null ? item.get("player_names").toString() : "";
									
									if (!newNames.isEmpty()) {
										if (!existingNames.isEmpty()) {
											existingNames += ",";
										}
										existingTeam.put("player_names", existingNames + newNames);
									}
								} else {
									if (!username.isEmpty()) {
										// Copies the parsed row, so merging never changes the
										// object Gson produced.
										HashMap<String, Object> newTeam = new HashMap<>(item);
										teamMap.put(username, newTeam);
										uniqueTeams.add(newTeam);
									} else {
										uniqueTeams.add(item);
									}
								}
							}
							
							JoinersView = uniqueTeams;
						}
						
						JoinerView.setAdapter(new JoinerViewAdapter(JoinersView));
						JoinerView.setVisibility(View.VISIBLE);
						Tv11.setVisibility(View.VISIBLE);
						
						// The singular label covers both zero and one row.
						if (isScrimMatch) {
							if (JoinersView.size() <= 1) {
								Tv11.setText("Team");
							} else {
								Tv11.setText("Teams");
							}
						} else {
							if (JoinersView.size() <= 1) {
								Tv11.setText("Participant");
							} else {
								Tv11.setText("Participants");
							}
						}
					} catch (Exception e) {
						// If parsing fails (e.g., invalid JSON), safely clear the list instead of crashing
						JoinersView = new ArrayList<>();
						// A body that is not a JSON array of objects ends here with an empty,
						// hidden list.
						JoinerView.setAdapter(new JoinerViewAdapter(JoinersView));
						JoinerView.setVisibility(View.GONE);
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "Network error. Please try again.");
			}
		};
	}
	
	/**
	 * Runs once, after initialize. It fills the header from the extras, draws the dashed dividers,
	 * schedules the loading reveal, requests the rules, then sets fonts and card styles and gives
	 * the joiner list its layout manager.
	 */
	private void initializeLogic() {
		// Make status bar fully transparent
		Window w = getWindow();
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		
		// Draw the layout behind the status bar and use dark status bar icons
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		// Always use the light theme
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);

		// Reads the extras into the text views and starts the first rules request; it relies on
		// Api, WiFi and the rules listener already existing.
		_Rs_Captain_Match_Data();
		// The size must be set before the dash loop below, because the loop measures text at this
		// size.
		Margin2.setTextSize((float)8);
		Margin3.setTextSize((float)8);
		{
			TextView _textView = findViewById(R.id.Margin2);
			TextView _textView2 = findViewById(R.id.Margin3);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;
			for (TextView textView : new TextView[]{_textView, _textView2}) {
				StringBuilder sb = new StringBuilder();
				do {
					sb.append("- - - ");
					textView.setText(sb.toString());
					textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				} while (textView.getMeasuredWidth() < screenWidth);
				textView.setSingleLine(true);
			}
		}
		

		
		Limit = SketchwareUtil.getRandom(100, 500);
		// When connected, the loading view shows first and the content appears after Limit ms. The
		// TimerTask runs on the timer's thread, so the view changes are posted back with
		// runOnUiThread. When offline, the loading view stays and nothing here reveals the
		// content.
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			LoadingView.setVisibility(View.VISIBLE);
			Scroll.setVisibility(View.GONE);
			RS_CAPTAIN_TIMER = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LoadingView.setVisibility(View.GONE);
							Scroll.setVisibility(View.VISIBLE);
						}
					});
				}
			};
			_timer.schedule(RS_CAPTAIN_TIMER, (int)(Limit));
		}
		else {
			LoadingView.setVisibility(View.VISIBLE);
			Scroll.setVisibility(View.GONE);
		}
		
		// A second rules request, this one filtered by category_id; both replies go to the same
		// listener, and once this one has arrived the unfiltered one no longer fills the WebView.
		Type = getIntent().getStringExtra("Type");
		String apiUrl = Api.getString("Url", "https://api.example/user_api/") + "rules.php?category_id=" + Type;
		HashMap<String, Object> reqHeaders = new HashMap<>();
		// The header is sent even when the stored token is empty, as the bare prefix "Bearer ".
		reqHeaders.put("Authorization", "Bearer " + Api.getString("token", ""));
		WiFi.setHeaders(reqHeaders);
		WiFi.startRequestNetwork("GET", apiUrl, "Rules", _WiFi_request_listener);
		// Each asset path comes from Decryptor.decryptHex; one encoded argument serves most labels, while
		// Tv14 and Tv1952 get their own.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Title.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		TypeX.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Version.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Map.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Entry.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Time.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		FeeX.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Prize.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Kill.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tv7.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tv11.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tv14.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), 0);
		Tv1952.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		TypeX.setTextSize((float)13);
		Version.setTextSize((float)13);
		Map.setTextSize((float)13);
		Entry.setTextSize((float)13);
		Time.setTextSize((float)13);
		FeeX.setTextSize((float)13);
		Prize.setTextSize((float)13);
		Kill.setTextSize((float)13);
		
		// View elevation is given in pixels, so the shadow depth does not scale with screen
		// density.
		Bg4.setElevation(5);
		Bg5.setElevation(5);
		Bg6.setElevation(5);
		Bg7.setElevation(5);
		Bg8.setElevation(5);
		Bg10.setElevation(5);
		
		Bg13.setElevation(5);
		Bg14.setElevation(5);
		// The anonymous GradientDrawable subclass exists only so that getIns can set a 12 px
		// corner radius and a white fill in one expression; each card gets its own drawable
		// instance.
		Bg4.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg5.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg6.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg7.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg8.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg10.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg13.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		Bg14.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(12, 0xFFFFFFFF));
		// Tints the loading spinner a dark grey.
		_ProgressColors(Load1, "#48454E");
		// onStart runs after onCreate, so the layout manager is in place before any joiners reply
		// sets an adapter.
		JoinerView.setLayoutManager(new LinearLayoutManager(this));
	}
	
	/**
	 * Closes without an exit animation, matching the back icon.
	 */
	@Override
	public void onBackPressed() {

		finish(); 
		overridePendingTransition(0, 0); // এনিমেশন ছাড়া instant ক্লোজ
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Runs every time the screen becomes visible, so the joiner list reloads after returning from
	 * a join screen. When vpn() reports a tunnel-like interface, no request is made and the list
	 * keeps whatever it showed before.
	 */
	@Override
	public void onStart() {
		super.onStart();

		if (!vpn()) {
			// Reset headers
			HashMap<String, Object> newHeaders = new HashMap<>();
			// Token lookup order: Auth "Token", then Auth "token", then Api "token". If all three
			// are empty, no Authorization header is sent.
			String tokenStr = Auth.getString("Token", "");
			if (tokenStr.isEmpty()) tokenStr = Auth.getString("token", "");
			if (tokenStr.isEmpty()) tokenStr = Api.getString("token", "");
			if (!tokenStr.isEmpty()) {
				newHeaders.put("Authorization", "Bearer " + tokenStr);
			}
			IM_RS_CAPTAIN = newHeaders;

			// Reset params
			Map1 = new HashMap<>();

			// The match id is sent both as 'matchid' and as 'scrim_id'
			String rawMatchId = getIntent().getStringExtra("Match Key");
			// A numeric id can arrive as text like "57.0"; only an exact ".0" suffix is cut, which
			// gives "57".
			if (rawMatchId != null && rawMatchId.endsWith(".0")) {
				rawMatchId = rawMatchId.substring(0, rawMatchId.length() - 2);
			}
			// The same id goes out under both keys, so either endpoint finds it.
			Map1.put("matchid", rawMatchId);
			Map1.put("scrim_id", rawMatchId);
			Map1.put("username", Auth.getString("username", ""));

			JOIN.setHeaders(IM_RS_CAPTAIN);
			JOIN.setParams(Map1, 0);
			String isScrim = getIntent().getStringExtra("is_scrim_match");
			if (isScrim != null && (isScrim.equals("1") || isScrim.equals("true"))) {
				// Scrim matches post to scrim_joiners.php and all others to joiners.php, both
				// under the stored base "Url" with no default.
				JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat("scrim_joiners.php"), "Get", _JOIN_request_listener);
			} else {
				JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat("joiners.php"), "Get", _JOIN_request_listener);
			}

			
			// Ensure existing lists are clear
			Map1.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	
	/**
	 * SRC_IN replaces the indeterminate drawable's colours with the given one while keeping its
	 * shape; parseColor throws on a malformed code.
	 */
	public void _ProgressColors(final ProgressBar _progressbar, final String _colorcode) {
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_colorcode), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * The "Fee", "Prize", "Kill" and "Join" extras must be present and "Fee" numeric, or
	 * parseDouble and concat throw. A fee of "0" or "0.00" marks the match Free. A zero, empty or
	 * non-numeric "Join" count sets the empty label; otherwise Tv11 keeps its text until the
	 * joiners reply.
	 */
	public void _Rs_Captain_Match_Data() {
		Title.setText(getIntent().getStringExtra("Title"));
		Time.setText(getIntent().getStringExtra("Time"));
		Map.setText(getIntent().getStringExtra("Map"));
		if (Double.parseDouble(getIntent().getStringExtra("Fee")) == 0) {
			Entry.setText("Free");
			TypeX.setText("Free");
		}
		else {
			Entry.setText("Paid");
			TypeX.setText("Paid");
		}
		FeeX.setText(getIntent().getStringExtra("Fee").concat(" TK"));
		Prize.setText(getIntent().getStringExtra("Prize").concat(" TK"));
		Kill.setText(getIntent().getStringExtra("Kill").concat(" TK"));
		if (!getIntent().getStringExtra("Join").matches("\\d+(\\.\\d+)?") || Double.parseDouble(getIntent().getStringExtra("Join")) == 0) {
			String isScrim = getIntent().getStringExtra("is_scrim_match");
			if (isScrim != null && (isScrim.equals("1") || isScrim.equals("true"))) {
				Tv11.setText("No Teams");
			} else {
				Tv11.setText("No Participants");
			}
		}
		
		Type = getIntent().getStringExtra("Type");
		// This request carries no category_id; the filtered one follows in initializeLogic.
		String apiUrl = Api.getString("Url", "https://api.example/user_api/") + "rules.php";
		HashMap<String, Object> reqHeaders = new HashMap<>();
		reqHeaders.put("Authorization", "Bearer " + Api.getString("token", ""));
		WiFi.setHeaders(reqHeaders);
		WiFi.startRequestNetwork("GET", apiUrl, "AllRules", _WiFi_request_listener);
	}
	
	/**
	 * Both listener fields are assigned in initialize and read by the request calls.
	 */
	private RequestNetwork.RequestListener _JOIN_request_listener;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	
	
	public void _vpn() {
	}
	
	
	/**
	 * Walks the network interfaces and returns true as soon as the name held in ifaceName contains "tun",
	 * "ppp" or "pptp". ifaceName keeps the name of the most recent interface that was up. If enumeration
	 * throws, it returns false, so onStart still loads the joiners.
	 */
	public boolean vpn() {
		try {
			String ifaceName = "";
			for (Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); it.hasNext();) {
				NetworkInterface iface = it.next();
				if (iface.isUp()) {
					ifaceName = iface.getName();
				}
				Log.d("DEBUG", "IFACE NAME: " + ifaceName);
				if (ifaceName.contains("tun") || ifaceName.contains("ppp") || ifaceName.contains("pptp")) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both bounds are inclusive: min 100 and max 500 give nextInt(401), that is 0 to 400, plus
	 * 100, so 100 to 500. It throws when max is less than min.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns, as doubles, the positions whose checked state is true; entries stored as false are
	 * skipped.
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
	 * Converts a dp value to pixels using the current display density.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Keeps the passed list by reference; each joiners reply builds a fresh adapter rather than
	 * notifying this one.
	 */
	public class JoinerViewAdapter extends RecyclerView.Adapter<JoinerViewAdapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public JoinerViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _pos) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflated without a parent, so the row's XML layout params are dropped; explicit
			// RecyclerView params make it fill the width and wrap its height.
			View _v = _inflater.inflate(R.layout.joiner, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _v = _holder.itemView;
			
			final LinearLayout Bg = _v.findViewById(R.id.BG);
			final LinearLayout Bg1 = _v.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = _v.findViewById(R.id.Bg2);
			final TextView Position = _v.findViewById(R.id.Position);
			final TextView SlotNumber = _v.findViewById(R.id.SlotNumber);
			final TextView Name = _v.findViewById(R.id.Name);
			final de.hdodenhof.circleimageview.CircleImageView TeamLogo = _v.findViewById(R.id.TeamLogo);

			// 🎨 কার্ডের ডিজাইন (সাদা কালারের গ্লাস ডিজাইন)
			android.graphics.drawable.GradientDrawable cardBg = new android.graphics.drawable.GradientDrawable();
			cardBg.setColor(android.graphics.Color.parseColor("#F8FAFC")); 
			cardBg.setCornerRadius(24f);
			cardBg.setStroke(3, android.graphics.Color.parseColor("#E2E8F0"));
			Bg1.setBackground(cardBg);

			Position.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), Typeface.NORMAL);
			Name.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), Typeface.NORMAL);

			// 🎨 পজিশন সার্কেলের ব্লু স্টাইল
			android.graphics.drawable.GradientDrawable posBg = new android.graphics.drawable.GradientDrawable();
			posBg.setColor(android.graphics.Color.parseColor("#EFF6FF")); 
			posBg.setCornerRadius(18f);
			posBg.setStroke(2, android.graphics.Color.parseColor("#BFDBFE")); 
			Position.setBackground(posBg);

			// Gson reads JSON numbers as Double, so a slot of 3 arrives as "3.0" and is shown as
			// "3". With no slot_number, position 0 shows "1".
			Object objPos = _data.get(_position).get("slot_number");
			String displayPos = (objPos != null) ? objPos.toString() : String.valueOf((long)(_position + 1));
			if (displayPos.endsWith(".0")) displayPos = displayPos.substring(0, displayPos.length() - 2);
			
			Position.setText(displayPos);
			if (SlotNumber != null) SlotNumber.setVisibility(View.GONE);

			// Read on every bind; the flag decides the logo rule and the name layout below.
			String isScrim = getIntent().getStringExtra("is_scrim_match");
			boolean isScrimMatch = (isScrim != null && (isScrim.equals("1") || isScrim.equals("true")));

			Object objLogo = _data.get(_position).get("team_logo");
			
			// Scrim rows always show a logo, using the placeholder when none is given; other rows
			// hide the logo when none is given. Rows are recycled, so every branch sets the
			// visibility again.
			if (isScrimMatch) {
				TeamLogo.setVisibility(View.VISIBLE);
				if (objLogo != null && !objLogo.toString().trim().isEmpty()) {
					com.bumptech.glide.Glide.with(getApplicationContext()).load(objLogo.toString()).placeholder(R.drawable.image).into(TeamLogo);
				} else {
					TeamLogo.setImageResource(R.drawable.image);
				}
			} else {
				if (objLogo != null && !objLogo.toString().trim().isEmpty()) {
					TeamLogo.setVisibility(View.VISIBLE);
					com.bumptech.glide.Glide.with(getApplicationContext()).load(objLogo.toString()).placeholder(R.drawable.image).into(TeamLogo);
				} else {
					TeamLogo.setVisibility(View.GONE);
				}
			}
			
			// "player_names" না থাকলে "name" দেখানো হয়
			Object objPlayers = _data.get(_position).get("player_names");
			Object objUsername = _data.get(_position).get("name");
			
			String players = "";
			if (objPlayers != null && !objPlayers.toString().trim().isEmpty()) {
				// Commas become HTML line breaks, so each player gets a line in the scrim layout.
				players = objPlayers.toString().replace(",", "<br/>");
			} else if (objUsername != null && !objUsername.toString().trim().isEmpty()) {
				players = objUsername.toString().replace(",", "<br/>");
			}
			
			// The team title is team_name, trimmed; failing that, username; failing that, "Team "
			// plus the slot, for example "Team 4".
			if (isScrimMatch) {
				// ⚡ DYNAMIC TEAM NAME FETCHING ⚡
				Object objTeamNameScrim = _data.get(_position).get("team_name");
				String actualTeamName = "";
				
				if (objTeamNameScrim != null && !objTeamNameScrim.toString().trim().isEmpty()) {
					actualTeamName = objTeamNameScrim.toString().trim();
				} else {
					// Fallback if team_name is missing
					Object objUsernameScrim = _data.get(_position).get("username");
					if (objUsernameScrim != null && !objUsernameScrim.toString().trim().isEmpty()) {
						actualTeamName = objUsernameScrim.toString();
					} else {
						actualTeamName = "Team " + displayPos;
					}
				}
				
				// A bold dark team name above smaller grey player lines, rendered from HTML.
				String scrimHtml = "<b><font color='#334155'>" + actualTeamName + "</font></b><br/>" +
						"<small><font color='#64748B'>" + players + "</font></small>";
				Name.setText(android.text.Html.fromHtml(scrimHtml));
			} else {
				// Regular rows turn the breaks back into plain text, so "x,y" shows as "x, y".
				Name.setText(players.replace("<br/>", ", "));
			}
			
			// Hidden only on the last row and shown on every other; both cases are set because row
			// views are reused.
			if (_position == _data.size() - 1) {
				Bg2.setVisibility(View.GONE);
			} else {
				Bg2.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		/**
		 * Caches no child views, so each bind looks them up with findViewById again.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
