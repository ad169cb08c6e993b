/*
 * Builds and drives the home screen: it wires the views, loads the slider pages from a local cache
 * at once and then from the server, and auto-advances the ViewPager on a timer. It registers for
 * push topics, styles the bottom navigation, floating button and list rows, and asks for exit
 * confirmation on Back. The shared preferences Auth and Api supply the user fields, token and base
 * URL for every request. Both onStart and onResume call setupCategories and fire the SQL and FOUND
 * requests, so a normal launch sends each of them twice.
 */
package com.rs.titanesportsbd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Rs_CaptainHomeActivity extends AppCompatActivity {

	/**
	 * One Timer thread runs both scheduled tasks one after another; UI work in them is handed to
	 * the main thread with runOnUiThread.
	 */
	private Timer _timer = new Timer();

	private double Position = 0;
	private String Version = "";
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> Map = new HashMap<>();
	private double Number = 0;
	/**
	 * Slider pages; replaced wholesale from the cache and read by the auto-advance task to find
	 * where to wrap.
	 */
	private ArrayList<HashMap<String, Object>> Slides = new ArrayList<>();

	private ViewPager viewpager1;
	private RecyclerView recyclerview1;
	private SmoothNestedScrollView Scroll;
	private HorizontalScrollView Scroll2;
	private RecyclerView ResultView1;
	private TextView Notice;
	private ProgressBar Load1;
	private ProgressBar Load2;
	private ProgressBar Load3;
	private LinearLayout List1;
	private LinearLayout List2;
	private LinearLayout List3;
	private LinearLayout List4;
	private LinearLayout List5;
	private LinearLayout List6;
	private LinearLayout List7;
	private LinearLayout List8;
	private LinearLayout Logout;
	private LinearLayout Bg28;
	private RelativeLayout Elevation;
	private SwipeRefreshLayout swipeRefreshLayout;
	
	private BottomNavigationView Navigation;
	private FloatingActionButton _fab;
	private RecyclerView TopupView;
	private RecyclerView StatisticsView;
	private RecyclerView TopupOrder;
	private LinearLayout BgRefer;
	private LinearLayout BgTop;
	private LinearLayout BgWithdraw;
	private LinearLayout BgPromotion;
	private LinearLayout BgDeveloper;
	private LinearLayout BgWallet;
	private LinearLayout BgProfile;
	private LinearLayout BgContact;

	private TimerTask Timer;
	private TimerTask RS_CAPTAIN_TIMER;
	
	private AlertDialog.Builder RS_CAPTAIN_EXIT;
	private SharedPreferences Auth;
	private SharedPreferences Api;
	private RequestNetwork SQL;
	private RequestNetwork SETTINGS;
	private RequestNetwork SLIDER;
	private RequestNetwork FOUND;

	private RequestNetwork.RequestListener _SLIDER_request_listener;
	private RequestNetwork.RequestListener _SETTINGS_request_listener;
	private RequestNetwork.RequestListener _SQL_request_listener;
	private RequestNetwork.RequestListener _FOUND_request_listener;

	/**
	 * Must run after the fields below are bound, since it dereferences Auth, Api, the
	 * RequestNetwork objects and every view without null checks except swipeRefreshLayout.
	 */
	private void initializeLogic() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// A pull-to-refresh only reruns setupCategories; it does not resend the
					// slider, settings or user requests.
					setupCategories();
				}
			});
		}
		
		
		// Notification channel and topic subscriptions
		com.rs.titanesportsbd.FcmHelper.createNotificationChannel(this);
		com.rs.titanesportsbd.FcmHelper.subscribeToTopic("users");
		// Remove 'all' topic if it exists
		com.rs.titanesportsbd.FcmHelper.unsubscribeFromTopic("all");
		
		// Each lookup tries the lowercase key first, then the capitalised one, then empty, so a
		// profile stored only under "ID" still subscribes with that value.
		com.rs.titanesportsbd.FcmHelper.subscribeUserTopics(this, Auth.getString("id", Auth.getString("ID", "")), Auth.getString("username", Auth.getString("Username", "")));

		// The base URL is written before the slider and settings requests below read it back with
		// getString; commit writes synchronously.
		Api.edit().putString("Url", "https://host.example/user_api/").commit();
		// Instant slider load from cache
		String cachedSliders = getSharedPreferences("app_cache", 0).getString("cached_sliders", "");
		// Shows cached slides before the network answers; on a parse failure the catch leaves
		// Slides as the previous empty list and no adapter is set.
		if (!cachedSliders.isEmpty()) {
			try {
				Slides = new Gson().fromJson(cachedSliders, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				if (Slides != null && !Slides.isEmpty()) {
					viewpager1.setAdapter(new Viewpager1Adapter(Slides));
					recyclerview1.setAdapter(new Recyclerview1Adapter(Slides));
				}
			} catch (Exception e) {}
		}
		HashMap<String, Object> slideHeaders = new HashMap<>();
		String sliderToken = Auth.getString("token", "");
		// The Bearer header is added only when a token is stored; the same map is shared by the
		// slider and settings requests.
		if (!sliderToken.isEmpty()) {
			slideHeaders.put("Authorization", "Bearer " + sliderToken);
		}
		SLIDER.setHeaders(slideHeaders);
		// The timestamp query value makes each URL unique so no cached response is reused.
		SLIDER.startRequestNetwork("GET", Api.getString("Url", "").concat("get_sliders.php?t=" + System.currentTimeMillis()), "Slider", _SLIDER_request_listener);
		SETTINGS.setHeaders(slideHeaders);
		SETTINGS.startRequestNetwork("GET", Api.getString("Url", "").concat("get_settings.php?t=" + System.currentTimeMillis()), "Settings", _SETTINGS_request_listener);
		_HomeUi();
		Position = 0;
		Number = 0;
		viewpager1.setCurrentItem((int)(Number));
		Timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Moves to the next page and wraps at the end: with 3 slides on page 2,
						// Number becomes 3, equals the size, and resets to page 0.
						Number = (double)(viewpager1.getCurrentItem() + 1);
						if (Number == Slides.size()) {
							Number = 0;
							viewpager1.setCurrentItem((int)(Number));
						}
						else {
							viewpager1.setCurrentItem((int)(Number));
						}
					}
				});
			}
		};
		// First advance after 3 seconds, then every 3 seconds for as long as the timer lives.
		_timer.scheduleAtFixedRate(Timer, (int)(3000), (int)(3000));
		recyclerview1.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
		recyclerview1.setHasFixedSize(true);
		RS_CAPTAIN_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}
		};
		_timer.schedule(RS_CAPTAIN_TIMER, (int)(0));
		Scroll.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) { return true; } });
		Window w = getWindow();
		// Makes the status bar transparent with dark icons and lets the layout extend beneath it.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); w.setStatusBarColor(0x00000000); w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// Clearing first keeps the five items from being added again if this runs twice.
		Navigation.getMenu().clear();
		Navigation.getMenu().add(0, 0, 0, "Shop").setIcon(R.drawable.rscaptain__79);
		Navigation.getMenu().add(0, 1, 0, "Play").setIcon(R.drawable.play);
		Navigation.getMenu().add(0, 2, 0, "My Matches").setIcon(R.drawable.my_match);
		Navigation.getMenu().add(0, 3, 0, "Results").setIcon(R.drawable.results);
		Navigation.getMenu().add(0, 4, 0, "Profile").setIcon(R.drawable.profile);
		((BottomNavigationView)findViewById(R.id.Navigation)).setItemIconTintList(null);
		// Item ids are the add order 0 to 4, so id 1 selects "Play" at start.
		Navigation.setSelectedItemId(1);
		_fab.setImageTintList(null);
		// Converts 30 dp to pixels with rounding: at density 2.0 this is 30 × 2.0 + 0.5 = 60.5,
		// cast to 60.
		_fab.setMaxImageSize((int)(30 * getResources().getDisplayMetrics().density + 0.5f));
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EBDDFF")));
		_fab.setCompatElevation((float)(15.0));
		Scroll.setVerticalScrollBarEnabled(false);
		Scroll2.setHorizontalScrollBarEnabled(false);
		Notice.setText(Decryptor.decryptHex("0e3233297a3b2a2a7a3e3f2c3f36352a7a38237a08297a193b2a2e3b3334"));
		StatisticsView.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		ResultView1.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		TopupView.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		TopupOrder.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		// These lists sit inside the outer scroll view, so their own nested scrolling is turned
		// off and the outer view scrolls them.
		ResultView1.setNestedScrollingEnabled(false);
		TopupView.setNestedScrollingEnabled(false);
		TopupOrder.setNestedScrollingEnabled(false);
		_ProgressColors(Load1, "#48454E");
		_ProgressColors(Load2, "#48454E");
		_ProgressColors(Load3, "#48454E");
		// Same style for all eight list rows; Logout and the Bg rows below get their own values.
		_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List7, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List8, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(Logout, "#42A5F5", "#FFFFFF", 360, 0, "#FFFFFF");
		Bg28.setElevation((float)5);
		Elevation.setElevation((float)5);
		recyclerview1.setVisibility(View.VISIBLE);
		_RippleRound(BgWallet, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgWithdraw, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgRefer, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgProfile, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgTop, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgDeveloper, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgContact, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgPromotion, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		Version = "1.0";
	}

	@Override
	public void onBackPressed() {
		// The builder is refilled on every Back press before a new dialog is created from it.
		RS_CAPTAIN_EXIT.setTitle("Exit App");
		RS_CAPTAIN_EXIT.setMessage(Decryptor.decryptHex("1b283f7a23352f7a292f283f7a2d3b342e7a2e357a3f22332e"));
		RS_CAPTAIN_EXIT.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		RS_CAPTAIN_EXIT.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// Closes this activity and every activity below it in the same task.
				finishAffinity();
			}
		});
		RS_CAPTAIN_EXIT.create().show();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every return to the foreground, before the vpn check, so categories load even
		// when the user requests are skipped.
		setupCategories();
			// User and match requests are sent only when vpn() reports false.
			if (!vpn()) {
				// A fresh empty header map replaces any earlier headers on SQL; onResume relies on
				// these headers staying set.
				IM_RS_CAPTAIN = new HashMap<>();
				Map = new HashMap<>();
				Map.put("type", "get");
				Map.put("username", Auth.getString("username", ""));
				SQL.setHeaders(IM_RS_CAPTAIN);
				SQL.setParams(Map, 0);
				// The endpoint is the stored base URL plus a suffix built from a byte array at run
				// time.
				SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
					int marker;
					@Override public String toString() {
						marker = -152997556;
						byte[] bytes = new byte [] {(byte) (-1163032037 >>> 23), (byte) (-744763215 >>> 19), (byte) (992823669 >>> 19), (byte) (1277387493 >>> 1), (byte) (1134307021 >>> 19), (byte) (-1531225317 >>> 18), (byte) (1339408415 >>> 10), (byte) (-1335327069 >>> 16), (byte) (-152997556 >>> 17) };
						return new String(bytes);
					}
				}.toString()), "Get", _SQL_request_listener);
				// Sent without its own headers or params; its suffix is also built from a byte
				// array, and its responses are tagged "j".
				FOUND.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
					int marker;
					@Override public String toString() {
						marker = 393248145;
						byte[] bytes = new byte [] {(byte) (-1623386403 >>> 4), (byte) (1631752141 >>> 24), (byte) (-1516921593 >>> 6), (byte) (26030703 >>> 18), (byte) (-675284160 >>> 3), (byte) (492414398 >>> 14), (byte) (1084057338 >>> 4), (byte) (-781701910 >>> 1), (byte) (737523800 >>> 10), (byte) (284144131 >>> 7), (byte) (-1255049628 >>> 11), (byte) (-1137589347 >>> 10), (byte) (-489607282 >>> 17), (byte) (393248145 >>> 16) };
						return new String(bytes);
					}
				}.toString()), "j", _FOUND_request_listener);
			}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marquee scrolling only runs while the TextView is selected; clearing it and setting it
		// again after the next layout pass restarts the scroll.
		if (Notice != null) {
			Notice.setSelected(false);
			Notice.post(new Runnable() { @Override public void run() { if (Notice != null) Notice.setSelected(true); } });
		}
		try {
			// Any exception from these calls is swallowed, so a failure here leaves the screen
			// showing its earlier data.
			setupCategories();
				if (!vpn()) {
					Map = new HashMap<>();
					Map.put("type", "get");
					Map.put("username", Auth.getString("username", ""));
					SQL.setParams(Map, 0);
					// Uses fixed full URLs instead of the stored base URL, and reuses whatever
					// headers SQL already holds.
					SQL.startRequestNetwork("POST", "https://host.example/user_api/users.php", "Get", _SQL_request_listener);
					FOUND.startRequestNetwork("POST", "https://host.example/user_api/matchfound.php", "j", _FOUND_request_listener);
					}
		} catch (Exception ignored) {}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus, for example after the exit dialog closes, restarts the notice marquee
		// the same way onResume does.
		if (hasFocus && Notice != null) {
			Notice.setSelected(false);
			Notice.post(new Runnable() { @Override public void run() { if (Notice != null) Notice.setSelected(true); } });
		}
	}
}
