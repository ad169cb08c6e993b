/*
 * Shows the list of matches for the category stored in the MATCH_TYPE preferences and lets the
 * player open, join or inspect each one. A POST request built from MATCH_TYPE and Auth values goes
 * to the base URL in the Api preferences, using scrim_match.php or match.php. Its listener first
 * fills Joining from the response's "Join" array, then _Rs_Captain_Match fills ListMap5 from
 * "Match" and hands that list to MatchViewAdapter. While binding a row, the adapter calls
 * _Match_Joining, which reports through the shared Boolean field whether the current user is in
 * that match; that flag picks the Join button state and the Room dialog. Each row runs its own
 * one-second countdown on a main-thread Handler. The list is requested at creation, on each resume
 * after the first, and on start when a "Finish" marker exists, but no request is sent while vpn()
 * finds a tunnel-like interface.
 */
package com.rs.titanesportsbd;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DevrscaptainMatchActivity extends AppCompatActivity {

	private Timer _timer = new Timer();


	private LinearLayout BG;
	private LinearLayout TopBar;
	private LinearLayout LoadingView;
	private LinearLayout FoundView;
	private RecyclerView MatchView;
	private ImageView back_img;
	private TextView Tv1;
	private ImageView Refresh;
	private TextView Tv9;
	private ProgressBar Load1;
	private TextView Tv27;

	/**
	 * MATCH_TYPE supplies Type, TypeName, TypeIsScrim and TypeImage; Auth supplies username; Api
	 * supplies the base Url that endpoint names are appended to; Finish holds a one-shot "Finish"
	 * key that onStart reads and removes.
	 */
	private SharedPreferences MATCH_TYPE;
	private SharedPreferences Auth;
	private SharedPreferences Api;
	private RequestNetwork MATCH;
	private SharedPreferences Finish;

	private TimerTask RS_CAPTAIN_TIMER;
	private TimerTask TimerCountdown;

	private HashMap<String, Object> FreeFire = new HashMap<>();
	/**
	 * IM_RS_CAPTAIN and Map are the headers and body params of the match request, rebuilt before
	 * each send and emptied right after; Map9 and Map11 are scratch rows used while parsing a
	 * response.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> Map = new HashMap<>();
	private HashMap<String, Object> Map11 = new HashMap<>();
	private HashMap<String, Object> Map9 = new HashMap<>();

	/**
	 * One Intent object is reused for every screen launched from the list; each tap calls setClass
	 * and putExtra on it again before startActivity.
	 */
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();

	private double MatchValue = 0;
	private String FORMAT = "";
	private boolean hasShownToast = false;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.devrscaptain_match);
		initialize(_savedInstanceState);
		initializeLogic();
	}


	@Override
	public void onResume() {
		super.onResume();
		// The first resume comes straight after onCreate, which has already sent the request, so
		// it only clears the flag; every later resume, such as returning from a join or details
		// screen, reloads by simulating a tap on Refresh.
		if (isFirstLoad) {
			isFirstLoad = false;
		} else {
			// Match list reload System for Move Back!
			if (Refresh != null) {
				Refresh.performClick();
			}
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		LoadingView = findViewById(R.id.LoadingView);
		FoundView = findViewById(R.id.FoundView);
		MatchView = findViewById(R.id.MatchView);
		back_img = findViewById(R.id.back_img);
		Tv1 = findViewById(R.id.Tv1);
		Refresh = findViewById(R.id.Refresh);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Tv27 = findViewById(R.id.Tv27);
		MATCH_TYPE = getSharedPreferences("MATCH_TYPE", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		MATCH = new RequestNetwork(this);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);

		MatchView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		
		// The back icon behaves like onBackPressed: it closes the screen with no transition
		// animation.
		back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0,0);
			}
		});
		
		Refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Spins the refresh icon one full turn over 500 ms as feedback while the list is
				// reloaded.
				ObjectAnimator rotate = ObjectAnimator.ofFloat(Refresh, "rotation", 0f, 360f);
				rotate.setDuration(500);
				rotate.start();
				// Shows only the loading view until the response listener decides between the list
				// and the empty view.
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				MatchView.setVisibility(View.GONE);
				// When vpn() returns true nothing is sent, so the loading view stays visible and
				// neither the list nor the empty view appears.
				if (!vpn()) {
					IM_RS_CAPTAIN = new HashMap<>();
					Map = new HashMap<>();
					// The body carries four params: type, category_id from Type, is_scrim from
					// TypeIsScrim and username; headers stay empty.
					Map.put("type", "match");
					Map.put("category_id", MATCH_TYPE.getString("Type", ""));
					Map.put("is_scrim", MATCH_TYPE.getString("TypeIsScrim", "false"));
					Map.put("username", Auth.getString("username", ""));
					MATCH.setHeaders(IM_RS_CAPTAIN);
					MATCH.setParams(Map, 0);

					String isScrim = MATCH_TYPE.getString("TypeIsScrim", "false");
					// Only "1" or "true" select the scrim endpoint; with the default "false", for
					// example, the URL becomes the stored Url followed by match.php.
					String apiEndpoint = (isScrim.equals("1") || isScrim.equals("true")) ? "scrim_match.php" : "match.php";
					MATCH.startRequestNetwork("POST", Api.getString("Url", "").concat(apiEndpoint), "Result", _MATCH_request_listener);

					// Both maps are emptied once the request has been started; the null branches
					// leave a fresh empty map in place instead.
					if (Map != null) {
						Map.clear();
					} else {
						Map = new HashMap<>();
					}
					if (IM_RS_CAPTAIN != null) {
						IM_RS_CAPTAIN.clear();
					} else {
						IM_RS_CAPTAIN = new HashMap<>();
					}
				}
			}
		});
		
		// Assigned at the end of initialize, before initializeLogic sends the first request, so
		// the listener passed to startRequestNetwork is set by then.
		_MATCH_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				LoadingView.setVisibility(View.GONE);
				// Joining is emptied so join records from an earlier response never mark rows in
				// the new one.
				Map9.clear();
				Joining.clear();
				
				try {
					// If the body is not JSON or has no "Join" array, the outer catch swallows the
					// error, Joining stays empty and match parsing below still runs.
					org.json.JSONArray jsonArray = new JSONObject(_param2).getJSONArray("Join");
					for (int i = 0; i < jsonArray.length(); i++) {
						org.json.JSONObject obj = jsonArray.getJSONObject(i);
						try {
							// A new map for each entry keeps list items distinct; reusing one map
							// would leave every entry pointing at the same object holding the last
							// record.
							Map9 = new HashMap<>();
							Map9.put("username", obj.getString("username"));
							Map9.put("matchid", obj.getString("matchid"));
							Joining.add(Map9);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch(Exception exc) {
					
				}
				// Runs after Joining is filled because binding each row reads Joining through
				// _Match_Joining.
				_Rs_Captain_Match(_param2);
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// On failure only the loading view is hidden and a toast is shown; the list and
				// empty views stay hidden until the next request.
				LoadingView.setVisibility(View.GONE);
				SketchwareUtil.showMessage(getApplicationContext(), "Network error. Please try again.");
			}
		};
	}
	
	private void initializeLogic() {
		// Makes the status bar transparent and lets the layout draw behind it, with dark status
		// icons from SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(0x00000000);
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		// disable dark mode
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		// The layout manager is set here, before any response arrives and an adapter is attached.
		MatchView.setLayoutManager(new LinearLayoutManager(DevrscaptainMatchActivity.this));
		LoadingView.setVisibility(View.VISIBLE);
		FoundView.setVisibility(View.GONE);
		MatchView.setVisibility(View.GONE);
		// Same request as the Refresh tap; this is the first load, which onResume then skips.
		if (!vpn()) {
			IM_RS_CAPTAIN = new HashMap<>();
			Map = new HashMap<>();
			Map.put("type", "match");
			Map.put("category_id", MATCH_TYPE.getString("Type", ""));
			Map.put("is_scrim", MATCH_TYPE.getString("TypeIsScrim", "false"));
			Map.put("username", Auth.getString("username", ""));
			MATCH.setHeaders(IM_RS_CAPTAIN);
			MATCH.setParams(Map, 0);

			String isScrim = MATCH_TYPE.getString("TypeIsScrim", "false");
			String apiEndpoint = (isScrim.equals("1") || isScrim.equals("true")) ? "scrim_match.php" : "match.php";
			MATCH.startRequestNetwork("POST", Api.getString("Url", "").concat(apiEndpoint), "Result", _MATCH_request_listener);

			if (Map != null) {
				Map.clear();
			} else {
				Map = new HashMap<>();
			}
			if (IM_RS_CAPTAIN != null) {
				IM_RS_CAPTAIN.clear();
			} else {
				IM_RS_CAPTAIN = new HashMap<>();
			}
		}
		// Font assets are loaded by path, and each path comes from Decryptor.decryptHex; Tv9 and
		// Tv27 use the same asset.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		Tv27.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		// Tints the loading spinner through _ProgressColors.
		_ProgressColors(Load1, "#48454E");
		FORMAT = "yyyy-MM-dd HH:mm:ss";
		String type = MATCH_TYPE.getString("Type", "");
		// The header shows TypeName, falling back to the raw Type value when no name is stored.
		String typeName = MATCH_TYPE.getString("TypeName", type);
		Tv1.setText(typeName);
	}

	@Override
	public void onBackPressed() {
		// Closes without calling super and without a transition, the same as the back icon.
		finish();
		overridePendingTransition(0,0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
		// Recycling the rows cancels their countdowns (onViewRecycled).
		MatchView.setAdapter(null);
	}

	@Override
	public void onStart() {
		super.onStart();
		// A "Finish" key triggers one reload on start; commit() removes it synchronously, so the
		// same marker never causes a second reload.
		if (Finish.contains("Finish")) {
			LoadingView.setVisibility(View.VISIBLE);
			FoundView.setVisibility(View.GONE);
			MatchView.setVisibility(View.GONE);
			Finish.edit().remove("Finish").commit();
			if (!vpn()) {
				IM_RS_CAPTAIN = new HashMap<>();
				Map = new HashMap<>();
				Map.put("type","match");
				Map.put("category_id", MATCH_TYPE.getString("Type",""));
				Map.put("is_scrim", MATCH_TYPE.getString("TypeIsScrim","false"));
				Map.put("username",Auth.getString("username",""));
				MATCH.setHeaders(IM_RS_CAPTAIN);
				MATCH.setParams(Map, 0);

				String isScrim = MATCH_TYPE.getString("TypeIsScrim", "false");
				String apiEndpoint = (isScrim.equals("1") || isScrim.equals("true")) ? "scrim_match.php" : "match.php";
				MATCH.startRequestNetwork("POST", Api.getString("Url","").concat(apiEndpoint), "Result", _MATCH_request_listener);

				if (Map != null) {
					Map.clear();
				} else {
					Map = new HashMap<>();
				}
				if (IM_RS_CAPTAIN != null) {
					IM_RS_CAPTAIN.clear();
				} else {
					IM_RS_CAPTAIN = new HashMap<>();
				}
			}
		}
	}
	
	/**
	 * SRC_IN keeps the spinner's shape and alpha and replaces its color; Color.parseColor throws
	 * IllegalArgumentException for a string it cannot parse.
	 */
	public void _ProgressColors(final ProgressBar _pro, final String _color) {
		_pro.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), android.graphics.PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Any earlier filter is cleared before the new tint is applied to the image.
	 */
	public void _colorTransform(final ImageView _img, final String _color) {
		_img.clearColorFilter();
		_img.setColorFilter(Color.parseColor(_color.toString()));
	}
	
	
	/**
	 * Builds a rounded, stroked background with a ripple in the pressed color; the stroke color is
	 * accepted with or without a leading '#', so "FF0000" and "#FF0000" both become "#FF0000".
	 */
	public void _RippleRound(final View _view, final String _color, final String _pressedColor, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_color));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		// A ColorStateList with one empty state set gives the ripple the pressed color in every
		// state; with a null mask the ripple is clipped to the rounded content drawable.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressedColor)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Opens the details layout as a bottom sheet showing _t and _m in Title1 and Msg1, hides
	 * Card2, and lets the user dismiss it with the Close button or by dragging Card1 down.
	 */
	public void _RoomDetails(final String _t, final String _m) {
		final Dialog Sheet = new Dialog(this);
		Sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Sheet.setContentView(R.layout.details);
		Window window = Sheet.getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.BottomDialogAnimation);

			WindowManager.LayoutParams params = window.getAttributes();
			// Dims the screen behind the sheet to half strength; FLAG_DIM_BEHIND is required for
			// dimAmount to take effect.
			params.dimAmount = 0.5f;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setAttributes(params);
		}
		final LinearLayout Card2 = Sheet.findViewById(R.id.Card2);
		final TextView title = Sheet.findViewById(R.id.Title1);
		final TextView msg = Sheet.findViewById(R.id.Msg1);
		final TextView closeText = Sheet.findViewById(R.id.Tv1);
		final LinearLayout close = Sheet.findViewById(R.id.Close1);
		android.graphics.drawable.GradientDrawable d = null;

		Card2.setVisibility(View.GONE);
		title.setText(_t);
		msg.setText(_m);
		d = new android.graphics.drawable.GradientDrawable();
		d.setCornerRadius(360f);
		d.setColor(0xFFFFFFFF);
		close.setBackground(d);
		Typeface tf = Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d2f363b28742e2e3c"));
		closeText.setTypeface(tf, Typeface.BOLD);
		msg.setTypeface(tf);
		title.setTypeface(tf);
		// The message is selectable so the user can copy from it.
		msg.setTextIsSelectable(true);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Sheet.dismiss();
			}
		});
		final View card = Sheet.findViewById(R.id.Card1);

		// downY and translationY persist across events of one gesture and are reset on each
		// ACTION_DOWN.
		card.setOnTouchListener(new View.OnTouchListener() {
			float downY;
			float translationY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {

					case android.view.MotionEvent.ACTION_DOWN:
						// Raw screen coordinates are used because the view moves while dragging;
						// coordinates local to the view would shift with it.
						downY = event.getRawY();
						translationY = 0;
						return true;

					case android.view.MotionEvent.ACTION_MOVE:
						float dy = event.getRawY() - downY;
						// Movements within 10 px are ignored as jitter, and upward movement never
						// moves the card, so it cannot rise above its resting place.
						if (dy > 10) {
							translationY = dy;
							v.setTranslationY(dy);
						}
						return true;

					case android.view.MotionEvent.ACTION_UP:
						// Dismisses when the drag passes 43% of the card height: for a 500 px card
						// the threshold is 215 px, so a 250 px drag slides it out and dismisses,
						// while a 100 px drag animates it back to 0.
						float height = v.getHeight();
						float threshold = 0.43f * height;
						if (translationY > threshold) {
							v.animate()
									.translationY(height)
									.setDuration(200)
									.withEndAction(() -> Sheet.dismiss())
									.start();
						} else {
							v.animate()
									.translationY(0f)
									.setDuration(200)
									.start();
						}
						// Every handled event returns true so the card keeps receiving the whole
						// gesture.
						return true;
				}
				return false;
			}

		});
		Sheet.show();
	}
	
	
	/**
	 * Same bottom sheet as _RoomDetails with the roles swapped: Card1 is hidden and Card2 is
	 * dragged, and the text goes into Title2, Msg2, Tv2 and Close2.
	 */
	public void _PrizePool(final String _t, final String _m) {
		final Dialog Sheet = new Dialog(this);
		Sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Sheet.setContentView(R.layout.details);
		Window window = Sheet.getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.BottomDialogAnimation);

			WindowManager.LayoutParams params = window.getAttributes();
			params.dimAmount = 0.5f;
			window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setAttributes(params);
		}
		final LinearLayout Card2 = Sheet.findViewById(R.id.Card1);
		final TextView title = Sheet.findViewById(R.id.Title2);
		final TextView msg = Sheet.findViewById(R.id.Msg2);
		final TextView closeText = Sheet.findViewById(R.id.Tv2);
		final LinearLayout close = Sheet.findViewById(R.id.Close2);
		android.graphics.drawable.GradientDrawable d = null;

		Card2.setVisibility(View.GONE);
		title.setText(_t);
		msg.setText(_m);
		d = new android.graphics.drawable.GradientDrawable();
		d.setCornerRadius(360f);
		d.setColor(0xFFFFFFFF);
		close.setBackground(d);
		Typeface tf = Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d2f363b28742e2e3c"));
		closeText.setTypeface(tf, Typeface.BOLD);
		msg.setTypeface(tf);
		title.setTypeface(tf);
		msg.setTextIsSelectable(true);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Sheet.dismiss();
			}
		});
		final View card = Sheet.findViewById(R.id.Card2);

		card.setOnTouchListener(new View.OnTouchListener() {
			float downY;
			float translationY = 0;
			boolean isDragging = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {

					case android.view.MotionEvent.ACTION_DOWN:
						downY = event.getRawY();
						translationY = 0;
						isDragging = false;
						return true;

					case android.view.MotionEvent.ACTION_MOVE:
						float dy = event.getRawY() - downY;

						if (dy > 10) { // Down swipe
							isDragging = true;
							translationY = dy;
							v.setTranslationY(dy);
						} else if (dy < -10) { // Up swipe → reset position
							isDragging = true;
							translationY = 0;
							v.setTranslationY(0);
						}
						return true;

					case android.view.MotionEvent.ACTION_UP:
						float height = v.getHeight();
						float threshold = 0.43f * height;

						if (translationY > threshold) {
							v.animate()
									.translationY(height)
									.setDuration(200)
									.withEndAction(() -> Sheet.dismiss())
									.start();
						} else {
							// back to original position
							v.animate()
									.translationY(0f)
									.setDuration(200)
									.start();
						}
						return true;
				}
				return false;
			}
		});
		Sheet.show();
	}
	
	public void _vpn() {
	}
	
	/**
	 * Reports true as soon as an interface name contains "tun", "ppp" or "pptp"; any exception
	 * while listing interfaces gives false.
	 */
	public boolean vpn() {
		try {
			Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
			String name = "";
			while (iterator.hasNext()) {
				NetworkInterface iface = iterator.next();
				// name only changes for interfaces that are up, so it holds the name of the most
				// recent up interface seen.
				if (iface.isUp()) name = iface.getName();

				Log.d("DEBUG", "IFACE NAME: " + name);

				// Substring matching: "tun0" or "ppp0" return true, while "wlan0" and "rmnet0" do
				// not.
				if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}  
	
	/**
	 * Turns the "Match" array of a response into ListMap5 rows, attaches a new adapter when there
	 * are rows, and switches between the list and the empty view.
	 */
	public void _Rs_Captain_Match(final String _json) {
		Map11.clear();
		// ListMap5 is the same list object the current adapter holds, so clearing it empties that
		// adapter's data until the new one is attached below.
		ListMap5.clear();

		try {
			org.json.JSONObject responseObj = new JSONObject(_json);

			// Without a "Match" key no rows are added and the empty view is shown.
			if (responseObj.has("Match")) {
				org.json.JSONArray jsonArray = responseObj.getJSONArray("Match");

				for (int i = 0; i < jsonArray.length(); i++) {
					org.json.JSONObject obj = jsonArray.getJSONObject(i);

					try {
						// A fresh map per item keeps each row its own object inside ListMap5.
						Map11 = new HashMap<>();

						// getString throws for a missing key, so an item lacking any of these
						// fields is logged and skipped; only input, date and time are optional and
						// default to "".
						Map11.put("id", obj.getString("id"));
						Map11.put("matchtitle", obj.getString("matchtitle"));
						Map11.put("matchtime", obj.getString("matchtime"));
						Map11.put("totalprize", obj.getString("totalprize"));
						Map11.put("perkill", obj.getString("perkill"));
						Map11.put("entryfee", obj.getString("entryfee"));
						Map11.put("matchmap", obj.getString("matchmap"));
						Map11.put("playerneed", obj.getString("playerneed"));
						Map11.put("prizelist", obj.getString("prizelist"));
						Map11.put("matchentry", obj.getString("matchentry"));
						Map11.put("matchid", obj.getString("matchid"));
						Map11.put("category_id", obj.getString("category_id"));
						Map11.put("matchtype", obj.getString("matchtype"));

						Map11.put("input", obj.has("input") ? obj.getString("input") : "");

						Map11.put("date", obj.has("date") ? obj.getString("date") : "");
						Map11.put("time", obj.has("time") ? obj.getString("time") : "");

						Map11.put("position", obj.getString("position"));
						Map11.put("matchurl", obj.getString("matchurl"));
						Map11.put("registration", obj.getString("registration"));
						Map11.put("roomid", obj.getString("roomid"));
						Map11.put("roompass", obj.getString("roompass"));
						Map11.put("playerjoin", obj.getString("playerjoin"));

						ListMap5.add(Map11);

					} catch (Exception e) {
						// আইটেম ম্যাপিং-এ এরর হলে লগ সেভ করবে
						android.util.Log.e("MATCH_ERROR", "Error mapping item: " + e.getMessage(), e);
					}
				}

				// The adapter is only replaced when at least one row parsed; with none the old
				// adapter stays attached but hidden.
				if (ListMap5.size() > 0) {
					MatchView.setAdapter(new MatchViewAdapter(ListMap5));
				}
			}
		} catch (Exception e) {
			// নির্দিষ্ট এরর লগ করা হচ্ছে
			android.util.Log.e("MATCH_ERROR", "Error parsing matches: " + e.getMessage(), e);
		}

		// কার্যকরী ভিউ স্টিচচিং লজিক
		if (ListMap5.size() > 0){
			// With rows the list is shown; with none (empty array, missing key, unparseable body
			// or every item failing) the empty view FoundView is shown.
			FoundView.setVisibility(View.GONE);
			MatchView.setVisibility(View.VISIBLE);
		} else {
			FoundView.setVisibility(View.VISIBLE);
			MatchView.setVisibility(View.GONE);
		}
	}   



	/**
	 * Sets the shared Boolean to true when some Joining entry has the current user and the given
	 * match id, and false otherwise; Num1 serves as the loop index and Num2 as the found flag.
	 */
	public void _Match_Joining(String _Id) {
		Num1 = 0;
		Num2 = 0;
		// A null id becomes "", and a trailing ".0" is removed, so "15.0" and "15" compare equal.
		String matchKey = (_Id != null) ? _Id.trim() : "";
		if (matchKey.endsWith(".0")) {
			matchKey = matchKey.substring(0, matchKey.length() - 2);
		}
		String username = Auth.getString("username", "").trim();
		// The Name stored in the INFO preferences is accepted as a second identity; it is only
		// used when non-empty, so an entry with an empty username cannot match through it.
		String infoName = getSharedPreferences("INFO", Activity.MODE_PRIVATE).getString("Name", "").trim();

		for(int _repeat0 = 0; _repeat0 < (int)(Joining.size()); _repeat0++) {
			// Missing or null fields become "" so the comparisons below never meet a null.
			String joinedUser = Joining.get((int)Num1).containsKey("username") && Joining.get((int)Num1).get("username") != null
					? Joining.get((int)Num1).get("username").toString().trim() : "";
			String joinedMatch = Joining.get((int)Num1).containsKey("matchid") && Joining.get((int)Num1).get("matchid") != null
					? Joining.get((int)Num1).get("matchid").toString().trim() : "";
			if (joinedMatch.endsWith(".0")) {
				joinedMatch = joinedMatch.substring(0, joinedMatch.length() - 2);
			}
			// The user comparison ignores case and the match id must match exactly: an entry with
			// username "Player1" and matchid "15.0" matches username "player1" with _Id "15".
			if ((joinedUser.equalsIgnoreCase(username) || (!infoName.isEmpty() && joinedUser.equalsIgnoreCase(infoName))) && joinedMatch.equals(matchKey)) {
				Num2 = 1;
				Boolean = true;
				// Stops at the first match so Num2 stays 1 and Boolean stays true.
				break;
			}
			Num1++;
		}
		if (Num2 == 0) {
			Boolean = false;
		}
	}
	
	
	/**
	 * Shows the my_room dialog with a clock icon, the match title and a fixed message; it is used
	 * when the user has joined but no usable room credentials are present.
	 */
	public void _Room_False(final String _title) {
		final AlertDialog Dialog;
		Dialog = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.my_room, null);
		// A transparent window background lets the rounded drawables set below show their corners.
		Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Dialog.setView(inflate);
		
		final LinearLayout bg3 = inflate.findViewById(R.id.Bg3);
		final LinearLayout bg2 = inflate.findViewById(R.id.Bg2);
		final ImageView img1 = inflate.findViewById(R.id.img1);
		final TextView Close = inflate.findViewById(R.id.tv1);
		Close.setText("Close");
		final TextView title = inflate.findViewById(R.id.tv2);
		title.setText(_title);
		final TextView msg = inflate.findViewById(R.id.tv3);
		msg.setText(Decryptor.decryptHex("bafcf4bafdd7bafcf5bafce4bafcc07abafcecbafddbbafceabafddb7abafce3bafcc9bafdc5bafce4bafcea7abafdf27abafcffbafdddbafccfbafddd7abafdf07abafcf4bafce5bafcf2bafce5bafcc57abafcdcbafccdbafddd7abafccfbafce4bafce2bafdd7bafcc5bafcf4bafdddbafcea7abafcdcbafcddbafcfbbafce57abafcf0bafce4bafce2bafcc9bafdc5bafce4bafceabafdd7bafcfb7abafcf0bafce4bafcf6bafdddbafcf27a"));
		img1.setImageResource(R.drawable.icon_access_time_round);
		int[] colorsvv = {
				Color.parseColor("#8BC34A"),
				Color.parseColor("#00BCD4")
		};

		// Eight radii give x and y radii for each of the four corners, here 25 px on every corner
		// of a diagonal green-to-cyan gradient.
		GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
		bgvv.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
		bgvv.setStroke(0, Color.parseColor("#000000"));

		// Apply background and optional elevation
		bg3.setElevation(0f);
		bg3.setBackground(bgvv);

		int[] colorsvv2 = {
				Color.parseColor("#f8f9fa"),
				Color.parseColor("#f8f9fa")
		};

		// Both ends use the same color, so this is a flat light background with the same rounded
		// corners.
		GradientDrawable bgvv2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsvv2);
		bgvv2.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
		bgvv2.setStroke(0, Color.parseColor("#000000"));

		// Apply background and optional elevation
		bg2.setElevation(0f);
		bg2.setBackground(bgvv2);
		Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Dialog.dismiss();
			}
		});
		Dialog.setCancelable(true);
		Dialog.show();
	}
	
	
	/**
	 * Same dialog layout as _Room_False with a cancel icon and a different fixed message; it is
	 * shown when the user has not joined the match.
	 */
	public void _Not_Room(final String _title) {
		final AlertDialog Dialog1;
		Dialog1 = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.my_room, null);
		Dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Dialog1.setView(inflate);
		
		final LinearLayout bg3 = inflate.findViewById(R.id.Bg3);
		final LinearLayout bg2 = inflate.findViewById(R.id.Bg2);
		final ImageView img1 = inflate.findViewById(R.id.img1);
		final TextView Close = inflate.findViewById(R.id.tv1);
		Close.setText("Close");
		final TextView title = inflate.findViewById(R.id.tv2);
		title.setText(_title);
		final TextView msg = inflate.findViewById(R.id.tv3);
		msg.setText(Decryptor.decryptHex("bafcdcbafcf0bafcf2bafce57abafcd5bafcdd7abafcf4bafdd7bafcf5bafce4bafcc07abafcd57abafcc6bafdc5bafdddbafcf27abafccfbafceabafdddbafcf2bafcf2bafce5"));
		img1.setImageResource(R.drawable.icon_cancel_round);
		int[] colorsvv = {
				Color.parseColor("#8BC34A"),
				Color.parseColor("#00BCD4")
		};

		GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
		bgvv.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
		bgvv.setStroke(0, Color.parseColor("#000000"));

		// Apply background and optional elevation
		bg3.setElevation(0f);
		bg3.setBackground(bgvv);

		int[] colorsvv2 = {
				Color.parseColor("#f8f9fa"),
				Color.parseColor("#f8f9fa")
		};

		GradientDrawable bgvv2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsvv2);
		bgvv2.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
		bgvv2.setStroke(0, Color.parseColor("#000000"));

		// Apply background and optional elevation
		bg2.setElevation(0f);
		bg2.setBackground(bgvv2);
		Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Dialog1.dismiss();
			}
		});
		Dialog1.setCancelable(true);
		Dialog1.show();
	}
	
	
	/**
	 * Shows the room id and password in the room_id layout; img1 copies the id and img2 copies the
	 * password to the clipboard.
	 */
	public void _Room_Id(final String _title, final String _Id, final String _Pass) {
		final AlertDialog Dialog2;
		Dialog2 = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.room_id, null);
		Dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Dialog2.setView(inflate);
		
		final LinearLayout bg3 = inflate.findViewById(R.id.Bg3);
		final LinearLayout bg2 = inflate.findViewById(R.id.Bg2);
		final ImageView img1 = inflate.findViewById(R.id.img1);
		final ImageView img2 = inflate.findViewById(R.id.img2);
		final TextView Close = inflate.findViewById(R.id.tv1);
		Close.setText("Close");
		final TextView title = inflate.findViewById(R.id.tv2);
		title.setText(_title);
		final TextView t2 = inflate.findViewById(R.id.tv3);
		t2.setText(_Id);
		final TextView t3 = inflate.findViewById(R.id.tv4);
		t3.setText(_Pass);
		int[] colorsvv = {
				Color.parseColor("#8BC34A"),
				Color.parseColor("#00BCD4")
		};

		GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
		bgvv.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
		bgvv.setStroke(0, Color.parseColor("#000000"));

		// Apply background and optional elevation
		bg3.setElevation(0f);
		bg3.setBackground(bgvv);

		int[] colorsvv2 = {
				Color.parseColor("#f8f9fa"),
				Color.parseColor("#f8f9fa")
		};

		GradientDrawable bgvv2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsvv2);
		bgvv2.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
		bgvv2.setStroke(0, Color.parseColor("#000000"));

		// Apply background and optional elevation
		bg2.setElevation(0f);
		bg2.setBackground(bgvv2);
		Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Dialog2.dismiss();
			}
		});
		img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Places _Id on the system clipboard as plain text with the label "clipboard",
				// then shows a confirmation.
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("clipboard", _Id);
				clipboard.setPrimaryClip(clip);
				SketchwareUtil.showMessage(getApplicationContext(), "Room Id Copied! ");
			}
		});
		img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("clipboard", _Pass);
				clipboard.setPrimaryClip(clip);
				SketchwareUtil.showMessage(getApplicationContext(), "Password Copied! ");
			}
		});
		Dialog2.setCancelable(true);
		Dialog2.show();
	}

	/**
	 * Binds match rows from the list passed to the constructor; it keeps that list reference
	 * itself, which is the activity's ListMap5.
	 */
	public class MatchViewAdapter extends RecyclerView.Adapter<MatchViewAdapter.ViewHolder> {

		ArrayList<HashMap<String, Object>> _data;

		public MatchViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		/**
		 * Holds the countdown views of a row plus the Handler and Runnable of its single live
		 * countdown.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			final TextView day, sttext;
			final ImageView Img7;

			private android.os.Handler timerHandler;
			private Runnable timerRunnable;

			public ViewHolder(View _v) {
				super(_v);
				day = _v.findViewById(R.id.day);
				Img7 = _v.findViewById(R.id.Img7);
				sttext = _v.findViewById(R.id.sttext);
			}

			public void startTimer(String dateString) {
				// Any earlier countdown is stopped first, so a reused row never has two loops
				// writing to the same TextView.
				cancelTimer();
				timerHandler = new android.os.Handler(android.os.Looper.getMainLooper());

				// Formats are tried in order and the first one that parses wins.
				String[] possibleFormats = {
						"yyyy-MM-dd HH:mm:ss",  // standard (primary)
						"dd-MM-yyyy HH:mm:ss",
						"dd-MM-yyyy 'at' hh:mm a",
						"dd/MM/yyyy HH:mm:ss",
						"MM/dd/yyyy HH:mm:ss"
				};

				timerRunnable = new Runnable() {
					@Override
					public void run() {
						// handler null হলে আর এগোবে না
						if (timerHandler == null) return;

						java.util.Date targetDate = null;

						// Parsing is repeated on every tick; setLenient(false) rejects
						// out-of-range fields such as month 13, and the Asia/Dhaka zone makes the
						// string be read as that zone's wall-clock time whatever the device zone
						// is.
						for (String f : possibleFormats) {
							try {
								java.text.SimpleDateFormat fmt =
										new java.text.SimpleDateFormat(f, java.util.Locale.getDefault());
								fmt.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Dhaka"));
								fmt.setLenient(false);
								targetDate = fmt.parse(dateString);
								if (targetDate != null) break;
							} catch (Exception ignored) {}
						}

						// When no format parses, the row shows "-" with icon and label hidden, and
						// the loop is not rescheduled.
						if (targetDate != null) {
							try {
								java.util.Date currentDate = new java.util.Date();

								// Once the target time has passed, a fixed text replaces the
								// countdown and the loop ends because nothing is reposted.
								if (currentDate.after(targetDate)) {
									day.setText(Decryptor.decryptHex("bafccfbafce4bafce2bafdd7bafcc5bafcf47a083f3b3e237a083535377a1e3f2e3b3336297abafcffbafdddbafccfbafddd7abafcf2bafce5bafcf2"));
									Img7.setVisibility(View.GONE);
									sttext.setVisibility(View.GONE);
								} else {
									// Breaks the remaining milliseconds into units: 90061000 ms
									// gives 1 day, 1 hour, 1 minute and 1 second.
									long different = targetDate.getTime() - currentDate.getTime();
									long secondsInMilli = 1000;
									long minutesInMilli = secondsInMilli * 60;
									long hoursInMilli = minutesInMilli * 60;
									long daysInMilli = hoursInMilli * 24;

									long elapsedDays = different / daysInMilli;
									long elapsedHours = (different / hoursInMilli) % 24;
									long elapsedMinutes = (different / minutesInMilli) % 60;
									long elapsedSeconds = (different / secondsInMilli) % 60;

									// সময় শেষ হয়ে গেলে আর loop করবে না
									if (elapsedDays == 0 && elapsedHours == 0 && elapsedMinutes == 0 && elapsedSeconds == 0) {
										// Reached when less than 1000 ms remain, since integer
										// division then floors every unit to 0; the loop stops
										// here.
										day.setText("Match Started");
										Img7.setVisibility(View.GONE);
										sttext.setVisibility(View.GONE);
										return;
									}

									// Leading units are omitted until a non-zero one appears, and
									// every later unit is kept: 125000 ms shows "02m:05s", 3605000
									// ms shows "01h:00m:05s", and 90061000 ms shows
									// "01d:01h:01m:01s".
									StringBuilder sb = new StringBuilder();

									if (elapsedDays > 0) {
										sb.append(String.format(java.util.Locale.getDefault(), "%02d", elapsedDays)).append("d:");
									}
									if (elapsedHours > 0 || sb.length() > 0) {
										sb.append(String.format(java.util.Locale.getDefault(), "%02d", elapsedHours)).append("h:");
									}
									if (elapsedMinutes > 0 || sb.length() > 0) {
										sb.append(String.format(java.util.Locale.getDefault(), "%02d", elapsedMinutes)).append("m:");
									}
									sb.append(String.format(java.util.Locale.getDefault(), "%02d", elapsedSeconds)).append("s");

									day.setText(sb.toString());
									Img7.setVisibility(View.VISIBLE);
									sttext.setVisibility(View.VISIBLE);

									// handler null চেক করে তারপর পরবর্তী loop দেবে
									if (timerHandler != null) {
										// The next tick is queued one second later; after
										// cancelTimer the handler is null, so a tick already
										// running stops here instead of reposting.
										timerHandler.postDelayed(this, 1000);
									}
								}
							} catch (Exception e) {
								// Crash না করে fallback text দেখাবে
								day.setText("-");
							}
						} else {
							day.setText("-");
							Img7.setVisibility(View.GONE);
							sttext.setVisibility(View.GONE);
						}
					}
				};

				// The first tick runs as soon as the main looper handles it, so the row does not
				// wait a second before showing a value.
				timerHandler.post(timerRunnable);
			}

			/**
			 * removeCallbacks drops any pending tick, and clearing both fields makes a tick
			 * already in progress stop before it reposts.
			 */
			public void cancelTimer() {
				if (timerHandler != null && timerRunnable != null) {
					timerHandler.removeCallbacks(timerRunnable);
				}
				timerHandler = null;
				timerRunnable = null;
			}
		}

		@Override
		public MatchViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			// Inflating with a null parent drops the layout's root params, so the row gets
			// explicit full-width, wrap-content params.
			View _v = getLayoutInflater().inflate(R.layout.match, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int _position) {
			// Stops the countdown of the previous row this holder showed before it is rebound.
			holder.cancelTimer();
			View _view = holder.itemView;

			final CardView card = _view.findViewById(R.id.card);
			final ImageView img1 = _view.findViewById(R.id.Img1);
			final TextView Title = _view.findViewById(R.id.Title);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView Prize = _view.findViewById(R.id.Prize);
			final TextView Kill = _view.findViewById(R.id.Kill);
			final TextView Fee = _view.findViewById(R.id.Fee);
			final TextView Type = _view.findViewById(R.id.Type);
			final TextView Map = _view.findViewById(R.id.Map);
			final TextView Version = _view.findViewById(R.id.Version);
			final TextView MatchNumber = _view.findViewById(R.id.MatchNumber);
			final TextView Spots = _view.findViewById(R.id.Spots);
			final TextView Joiner = _view.findViewById(R.id.Joiner);
			final TextView joinertext = _view.findViewById(R.id.Tv7);

			final LinearLayout Join = _view.findViewById(R.id.Join);
			final LinearLayout Room = _view.findViewById(R.id.Room);
			final LinearLayout Price = _view.findViewById(R.id.Price);

			final ProgressBar progress = _view.findViewById(R.id.progress);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			HashMap<String, Object> map = _data.get(_position);

			// Boolean is shared across rows, so it is reset before working out this row's joined
			// state.
			Boolean = false;
			String matchKey = map.containsKey("id") && map.get("id") != null ? String.valueOf(map.get("id")) : "0";
			if (matchKey.endsWith(".0")) {
				matchKey = matchKey.substring(0, matchKey.length() - 2);
			}
			_Match_Joining(matchKey);
			if (!Boolean) {
				// When Joining has no record, an "is_joined" value of "true" (any case) or "1"
				// also marks the row as joined.
				boolean hasJoinedFlag = map.containsKey("is_joined");
				String joinedFlag = hasJoinedFlag ? String.valueOf(map.get("is_joined")).trim() : "";
				if (joinedFlag.equalsIgnoreCase("true") || joinedFlag.equals("1")) {
					Boolean = true;
				}
			}

			// Color 0 makes the card background fully transparent.
			card.setCardBackgroundColor(0);
			Title.setText(map.containsKey("matchtitle") && map.get("matchtitle") != null ? String.valueOf(map.get("matchtitle")) : "");
			Time.setText(map.containsKey("matchtime") && map.get("matchtime") != null ? String.valueOf(map.get("matchtime")) : "");
			String fee = map.containsKey("entryfee") && map.get("entryfee") != null ? String.valueOf(map.get("entryfee")) : "0";
			// Numbers arriving as doubles are shown without the trailing ".0": a fee of "50.0" is
			// shown as "50".
			if (fee.endsWith(".0")) fee = fee.substring(0, fee.length() - 2);
			Fee.setText(fee);
			String prize = map.containsKey("totalprize") && map.get("totalprize") != null ? String.valueOf(map.get("totalprize")) : "0";
			if (prize.endsWith(".0")) prize = prize.substring(0, prize.length() - 2);
			// The prize gets a " TK" suffix, so "500.0" appears as "500 TK".
			Prize.setText(prize.concat(" TK"));
			Type.setText(map.containsKey("matchentry") && map.get("matchentry") != null ? String.valueOf(map.get("matchentry")) : "");
			String mNum = map.containsKey("id") && map.get("id") != null ? String.valueOf(map.get("id")) : "";
			if (mNum.endsWith(".0")) mNum = mNum.substring(0, mNum.length() - 2);
			MatchNumber.setText("#".concat(mNum));
			Map.setText(map.containsKey("matchmap") && map.get("matchmap") != null ? String.valueOf(map.get("matchmap")) : "");
			String kill = map.containsKey("perkill") && map.get("perkill") != null ? String.valueOf(map.get("perkill")) : "0";
			if (kill.endsWith(".0")) kill = kill.substring(0, kill.length() - 2);
			Kill.setText(kill);
			Version.setText("MOBILE");
			String j1 = map.containsKey("playerjoin") && map.get("playerjoin") != null ? String.valueOf(map.get("playerjoin")) : "0";
			String j2 = map.containsKey("playerneed") && map.get("playerneed") != null ? String.valueOf(map.get("playerneed")) : "0";

			if (j1.endsWith(".0")) j1 = j1.substring(0, j1.length() - 2);
			if (j2.endsWith(".0")) j2 = j2.substring(0, j2.length() - 2);

			// Shows joined over needed, for example "30/48" from "30.0" and "48".
			Joiner.setText(j1.concat("/").concat(j2));
			boolean full = false;
			try {
				// With 30 joined of 48 the label reads "Only 18 Spots Are Left" and the bar shows
				// 30 of 48; the match counts as full once joined reaches or exceeds the total.
				double joined = Double.parseDouble(j1);
				double total = Double.parseDouble(j2);
				full = joined >= total;
				Spots.setText("Only ".concat(String.valueOf((long)(total - joined))).concat(" Spots Are Left"));
				progress.setMax((int)total);
				progress.setProgress((int)joined);
			} catch (Exception e) {
				// If either count is not numeric, a fixed label is shown, the bar is zeroed and
				// full stays false.
				Spots.setText(Decryptor.decryptHex("153436237a6a7a092a352e297a1b283f7a163f3c2e"));
				progress.setMax(0);
				progress.setProgress(0);
			}
			_colorTransform(imageview2, "#667eea");
			_colorTransform(imageview1, "#667eea");
			String dateInput = map.containsKey("input") && map.get("input") != null ? String.valueOf(map.get("input")) : "";
			// The countdown uses the "input" field, and an empty value shows "-".
			holder.startTimer(dateInput);
			// Only the exact value "ON" opens registration; any other value leads to "Registration
			// Closed".
			if (_data.get(_position).get("registration").toString().equals("ON")) {
				if (Boolean) {
					int[] colorsvv = {
							Color.parseColor("#0ABDE3"),
							Color.parseColor("#006BA6")
					};

					GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
					bgvv.setCornerRadii(new float[]{360, 360, 360, 360, 360, 360, 360, 360});
					bgvv.setStroke(0, Color.parseColor("#000000"));

					// Apply background and optional elevation
					Join.setElevation(0f);
					Join.setBackground(bgvv);
					// Disabled states still install an empty listener so that a listener from an
					// earlier bind of this recycled row cannot act.
					Join.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
						}
					});
					joinertext.setText("Joined");
					Join.setEnabled(false);
				}
				else {
					// alreadyFlag is 0 when the time cannot be parsed, 1 when it is in the future
					// and 3 when it has passed; only 3 closes the match, so an unparseable time
					// still allows joining unless the match is full.
					int alreadyFlag = 0;
					try {
						String time = _data.get(_position).get("input").toString();
						String[] possibleFormats = {
								"yyyy-MM-dd HH:mm:ss",
								"dd-MM-yyyy HH:mm:ss",
								"dd-MM-yyyy 'at' hh:mm a",
								"dd/MM/yyyy HH:mm:ss",
								"MM/dd/yyyy HH:mm:ss"
						};
						java.util.Date parsed = null;

						for (String f : possibleFormats) {
							try {
								java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat(f, java.util.Locale.getDefault());
								fmt.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Dhaka"));
								fmt.setLenient(false);
								parsed = fmt.parse(time);
								if (parsed != null) break;
							} catch (Exception ignored) {}
						}

						if (parsed != null) {
							// match time পার হয়ে গেলে closed
							alreadyFlag = new java.util.Date().after(parsed) ? 3 : 1;
						}
					} catch (Exception ignored) {}
					// The time check comes before the full check, so a past match shows "Match
					// Closed" even when it is also full.
					if (alreadyFlag == 3) {
						int[] colorsvv = {
								Color.parseColor("#FF6B6B"),
								Color.parseColor("#EE5A24")
						};

						GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
						bgvv.setCornerRadii(new float[]{360, 360, 360, 360, 360, 360, 360, 360});
						bgvv.setStroke(0, Color.parseColor("#000000"));

						// Apply background and optional elevation
						Join.setElevation(0f);
						Join.setBackground(bgvv);
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
							}
						});
						joinertext.setText("Match Closed");
						Join.setEnabled(false);
					} else if (full) {
						int[] colorsvv = {
								Color.parseColor("#FF6B6B"),
								Color.parseColor("#EE5A24")
						};

						GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
						bgvv.setCornerRadii(new float[]{360, 360, 360, 360, 360, 360, 360, 360});
						bgvv.setStroke(0, Color.parseColor("#000000"));

						// Apply background and optional elevation
						Join.setElevation(0f);
						Join.setBackground(bgvv);
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
							}
						});
						joinertext.setText("Match Full");
						Join.setEnabled(false);
					}
					else {
						int[] colorsvv = {
								Color.parseColor("#8BC34A"),
								Color.parseColor("#00BCD4")
						};

						GradientDrawable bgvv = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorsvv);  // 135deg gradient
						bgvv.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
						bgvv.setStroke(0, Color.parseColor("#000000"));

						// Apply background and optional elevation
						Join.setElevation(0f);
						Join.setBackground(bgvv);
						joinertext.setText("Join");
						Join.setEnabled(true);
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								// The join screen depends on TypeIsScrim at tap time: "1" or
								// "true" opens ScrimJoinActivity, and anything else opens
								// Rs_CaptainJoinActivity.
								String category_id = _data.get(_position).get("category_id").toString();
								String isScrim = MATCH_TYPE.getString("TypeIsScrim", "false");
								if (isScrim.equals("1") || isScrim.equals("true")) {
									RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), ScrimJoinActivity.class);
								} else {
									RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainJoinActivity.class);
								}
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Title", _data.get(_position).get("matchtitle").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Time", _data.get(_position).get("matchtime").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Map", _data.get(_position).get("matchmap").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Prize", _data.get(_position).get("totalprize").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Need", _data.get(_position).get("playerneed").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Join", _data.get(_position).get("playerjoin").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Entry", _data.get(_position).get("matchentry").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Fee", _data.get(_position).get("entryfee").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Kill", _data.get(_position).get("perkill").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Type", _data.get(_position).get("category_id").toString());
								// "Match Key" carries the row's id and "Id" carries its matchid,
								// the two separate fields kept from the response.
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Match Key", _data.get(_position).get("id").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Id", _data.get(_position).get("matchid").toString());
								RS_CAPTAIN_NEW_ACTIVITY.putExtra("Link", _data.get(_position).get("matchurl").toString());
								startActivity(RS_CAPTAIN_NEW_ACTIVITY);
								overridePendingTransition(0,0);
							}
						});

						Room.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("083535377a1e3f2e3b3336297a14352e7a1b2c3b33363b38363f"));
							}
						});
					}
				}
			}
			else {
				Join.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
					}
				});
				joinertext.setText("Registration Closed");
				Join.setEnabled(false);
			}
			// Set after the Join branches, so Room's final click action depends only on whether
			// this row is joined.
			if (Boolean) {
				String roomId = _data.get(_position).containsKey("roomid") && _data.get(_position).get("roomid") != null
						? _data.get(_position).get("roomid").toString().trim() : "";
				String roomPass = _data.get(_position).containsKey("roompass") && _data.get(_position).get("roompass") != null
						? _data.get(_position).get("roompass").toString().trim() : "";
				// Credentials are shown only when the id is non-empty and neither value equals
				// "False" or "null" in any case; an empty password still passes, while id "null"
				// leads to _Room_False.
				if ((!roomId.isEmpty() && !roomId.equalsIgnoreCase("False") && !roomId.equalsIgnoreCase("null") && !roomPass.equalsIgnoreCase("False") && !roomPass.equalsIgnoreCase("null"))) {
					Room.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_Room_Id(_data.get(_position).get("matchtitle").toString(), roomId,  roomPass);
						}
					});
				}
				else {
					Room.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							_Room_False(_data.get(_position).get("matchtitle").toString());
						}
					});
				}
			}
			else {
				Room.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						_Not_Room(_data.get(_position).get("matchtitle").toString());
					}
				});
			}
			Price.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The prize sheet shows the match title and the raw prizelist text.
					_PrizePool(_data.get(_position).get("matchtitle").toString(), _data.get(_position).get("prizelist").toString());
				}
			});
			// A card tap opens Rs_CaptainDetailsActivity in both the scrim and the regular case,
			// with the row fields as extras.
			card.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					String isScrim = MATCH_TYPE.getString("TypeIsScrim", "false");
					if (isScrim.equals("1") || isScrim.equals("true")) {
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainDetailsActivity.class);
					} else {
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainDetailsActivity.class);
					}
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Title", _data.get(_position).get("matchtitle").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Time", _data.get(_position).get("matchtime").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Map", _data.get(_position).get("matchmap").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Prize", _data.get(_position).get("totalprize").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Need", _data.get(_position).get("playerneed").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Join", _data.get(_position).get("playerjoin").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Entry", _data.get(_position).get("matchentry").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Fee", _data.get(_position).get("entryfee").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Kill", _data.get(_position).get("perkill").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Type", _data.get(_position).get("category_id").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Match Key", _data.get(_position).get("id").toString());
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Link", _data.get(_position).get("matchurl").toString());
					// is_scrim_match থাকলে details page-এ পাঠানো হচ্ছে
					String scrimMatchFlag = getIntent().getStringExtra("is_scrim_match");
					// The flag is only forwarded when this screen was itself started with it.
					if (scrimMatchFlag != null) {
						RS_CAPTAIN_NEW_ACTIVITY.putExtra("is_scrim_match", scrimMatchFlag);
					}
					startActivity(RS_CAPTAIN_NEW_ACTIVITY);
					overridePendingTransition(0,0);
				}
			});
			String category_id = _data.get(_position).get("category_id").toString();
			String scrimImage = MATCH_TYPE.getString("TypeIsScrim", "false");
			// The intent's "category_image" is preferred over the stored TypeImage.
			String categoryImage = getIntent().getStringExtra("category_image");
			if (categoryImage == null) {
				categoryImage = MATCH_TYPE.getString("TypeImage", "");
			}
			if (scrimImage.equals("1") || scrimImage.equals("true")) {
			}
			else {
			}
			// Glide loads the image into img1 only when a non-empty URL is found.
			if (!(categoryImage.isEmpty())) {
				Glide.with(getApplicationContext())
						.load(categoryImage)
						.into(img1);
			}
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero rows.
			return _data == null ? 0 : _data.size();
		}

		@Override
		public void onViewRecycled(ViewHolder holder) {
			super.onViewRecycled(holder);
			holder.cancelTimer(); // টাইমার বন্ধ করা হচ্ছে
		}
	}

	private ArrayList<HashMap<String, Object>> Matches = new ArrayList<>();
	/**
	 * ListMap5 holds the parsed match rows shown by the adapter, and Joining holds username and
	 * matchid pairs from the "Join" array.
	 */
	private ArrayList<HashMap<String, Object>> ListMap5 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Joining = new ArrayList<>();

	/**
	 * Num1 indexes Joining inside _Match_Joining, and Num2 becomes 1 when a match is found.
	 */
	private double Num1 = 0;
	private double Num2 = 0;
	/**
	 * Written by _Match_Joining and onBindViewHolder and read only during the bind of the current
	 * row.
	 */
	private boolean Boolean = false;

	private RequestNetwork.RequestListener _MATCH_request_listener;

	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}

	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills x at index 0 and y at index 1, relative to the window rather
		// than the screen.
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

	@Deprecated
	public int getRandom(int _min, int _max) {
		// Inclusive range: min 1 and max 6 give nextInt(6) + 1, so 1 to 6; when max is less than
		// min the bound is not positive and nextInt throws IllegalArgumentException.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}

	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Walks only the stored entries of the sparse array and keeps positions whose value is
		// true, returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}

	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density: at density 2.0, 16 dp becomes 32.0 px.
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
	 * Field initializers run before onCreate, so this is true on the first onResume and false
	 * afterwards.
	 */
	private boolean isFirstLoad = true;

}
