/*
 * Displays game rules per category in a WebView. On start it reads a server base URL and a bearer
 * token from the "Api" SharedPreferences and fetches a JSON list of categories. It builds one
 * tappable tab per category in Bg25 and selects the first tab automatically. Selecting a tab
 * restyles every tab, highlights the chosen one, records its id in activeKey and requests that
 * category's rules HTML, which is wrapped in a minimal page and loaded. Network and parse failures
 * replace the WebView content with a short status message.
 */
package com.rs.titanesportsbd;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rs_CaptainRulesActivity extends AppCompatActivity {
	
	private LinearLayout ResultBG;
	private LinearLayout Bg24;
	private LinearLayout Result;
	private ScrollView Scroll;
	private TextView Tv10;
	private HorizontalScrollView Scroll2;
	private LinearLayout Bg25;
	private LinearLayout BGX;
	/**
	 * Single WebView used for both status text and rules HTML; every load goes through
	 * loadDataWithBaseURL with a null base URL, so whatever is loaded replaces what is shown.
	 */
	private WebView Rules;
	
	private HashMap<String, Object> dataMap = new HashMap<>();
	
	// Categories as returned by categories.php
	private JSONArray categoriesArray = new JSONArray();
	private HashMap<String, String> rulesMap = new HashMap<>();
	/**
	 * Written by setActive whenever a tab is selected; the initial value remains only if no tab
	 * ever gets selected.
	 */
	private String activeKey = "battle_royal";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize runs, or every findViewById call would
		// return null.
		setContentView(R.layout.rscaptain_rules);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		ResultBG = findViewById(R.id.ResultBG);
		Bg24 = findViewById(R.id.Bg24);
		Result = findViewById(R.id.Result);
		Scroll = findViewById(R.id.Scroll);
		Tv10 = findViewById(R.id.Tv10);
		Scroll2 = findViewById(R.id.Scroll2);
		Bg25 = findViewById(R.id.Bg25);
		BGX = findViewById(R.id.BGX);
		Rules = findViewById(R.id.Rules);
		
		// Initialize WebView
		Rules.setBackgroundColor(Color.TRANSPARENT);
		// Scripts inside the HTML returned for a category run, because that markup is loaded into
		// this WebView as received.
		Rules.getSettings().setJavaScriptEnabled(true);
	}
	
	private void initializeLogic() {
		Window w = getWindow();
		w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// The night mode setting is static and applies app-wide, forcing the light theme for every
		// activity, not just this one.
		androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
		
		Scroll2.setHorizontalScrollBarEnabled(false);
		Scroll.setVerticalScrollBarEnabled(false);
		
		// Load initial loading state
		Rules.loadDataWithBaseURL(null, "Loading Categories...", "text/html", "UTF-8", null);
		
		// Fetch the category list from categories.php
		
		SharedPreferences sp = getSharedPreferences("Api",Context.MODE_PRIVATE);
		// Appending the current millisecond time makes each categories URL distinct, so a cached
		// response is not reused.
		String url  =  sp.getString("Url", "https://app.example/user_api/")+"categories.php?t=" +
		System.currentTimeMillis();
		RequestNetwork net1 = new RequestNetwork(this);
		HashMap<String, Object> head = new HashMap<>();
		// With no stored token the header is just "Bearer " followed by nothing.
		head.put("Authorization", "Bearer "+ sp.getString("token", ""));
		net1.setHeaders(head);
		net1.startRequestNetwork("GET", url, "Categories", new RequestNetwork.RequestListener() {
	    	@Override
	    	public void onResponse(String _param1,
                                    String _param2,
                                    HashMap<String,
                            Object> _param3
                                    ) 
			{
				try {
					// The body must be a top-level JSON array; an object or non-JSON text throws
					// and shows the failure message instead.
					categoriesArray = new JSONArray(_param2);
					buildCategoryTabs();
				}catch(Exception e) {
					Rules.loadDataWithBaseURL(null, "Failed to load categories.", "text/html", "UTF-8", null);
				}
			}
			@Override
			public void onErrorResponse(String _param1,
                                         String _param2
                                         ) 
			{
				Rules.loadDataWithBaseURL(null, "Network error loading categories.", "text/html", "UTF-8", null);
			}
		});
	}
	
	private void buildCategoryTabs() {
		// Clearing first keeps a repeated call from appending a second set of tabs.
		Bg25.removeAllViews();
		
		if(categoriesArray.length() == 0) {
			Rules.loadDataWithBaseURL(null, "No categories found.", "text/html", "UTF-8", null);
			return;
		}
		
		for(int i = 0; i < categoriesArray.length(); i++){
			try {
				// An entry lacking "id" or "name" throws inside this try, so only that entry is
				// skipped. If entry 0 fails, nothing is auto-selected and the loading text stays.
				JSONObject obj = categoriesArray.getJSONObject(i);
				String catId = obj.getString("id");
				String catName = obj.getString("name");
				final LinearLayout tab = new LinearLayout(this);
				// The margin values are raw pixels, not dp, so the spacing shrinks visually on
				// denser screens.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT); lp.setMargins(5, 5, 5, 5); tab.setLayoutParams(lp);
					tab.setOrientation(LinearLayout.VERTICAL);
					tab.setGravity(Gravity.CENTER);
				
				final TextView textView = new TextView(this);
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); lp2.setMargins(20, 15, 20, 15); textView.setLayoutParams(lp2);
					textView.setText(catName.toUpperCase() + " RULES");
					textView.setTextSize((float)14); textView.setTypeface(null, Typeface.BOLD);
					textView.setTextColor(Color.parseColor("#000000"));
				tab.addView(textView);
				
				tab.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The listener captures this iteration's catId, so each tab requests its
						// own category's rules.
						setActive(tab, catId);
					}
				});
				
				Bg25.addView(tab);
				
				// Select the very first category automatically
				if(i == 0) {
					// At this point only the first tab exists, so setActive styles just that tab;
					// tabs added later get the grey style from the else branch.
					setActive(tab, catId);
				} else {
					_RippleRound(tab, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				}
			}catch(Exception e){ e.printStackTrace(); }
		}
	}
	
	private void setActive(LinearLayout selectedTab, String key) {
		activeKey = key;
		
		// Every tab is reset to the grey style first, so at most one tab keeps the highlight after
		// the loop.
		for(int i = 0; i < Bg25.getChildCount(); i++) {
			View child = Bg25.getChildAt(i);
			if(child instanceof LinearLayout){
				_RippleRound(child, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
			}
		}
		
		_RippleRound(selectedTab, "#FEC107", "#FEC107", 12, 2, "#FEC107");
		
		showRule(key); // Request the rules of this category
	}
	
	private void showRule(String key) {
		// Fetch rules from rules.php
		Rules.loadDataWithBaseURL(null, "Loading Rules...", "text/html", "UTF-8", null);
		
		SharedPreferences sp = getSharedPreferences("Api",Context.MODE_PRIVATE);
		// The category id is appended to the query string exactly as it appears in the categories
		// response.
		String url  =  sp.getString("Url", "https://app.example/user_api/")+"rules.php?category_id=" + key;
		RequestNetwork net = new RequestNetwork(this);
		HashMap<String, Object> head = new HashMap<>();
		head.put("Authorization", "Bearer "+ sp.getString("token", ""));
		net.setHeaders(head);
		net.startRequestNetwork("GET", url, "Rules", new RequestNetwork.RequestListener() {
	    	@Override
	    	public void onResponse(String _param1,
                                    String _param2,
                                    HashMap<String, 
									Object> _param3
									) 
			{
				// A reply for a tab that is no longer selected is dropped.
				if (!key.equals(activeKey)) return;
				try {
					JSONObject resObj = new JSONObject(_param2);
					// A JSON object without a "rules" key gets the not-found text; a body that is
					// not a JSON object goes to the catch.
					if(resObj.has("rules")) {
						String rawHtml = resObj.getString("rules");
						// The fragment is wrapped with zero margins, black text and a 14px base
						// size so unstyled rules match the tab styling.
						String finalHtml =  "<html><body style='margin:0;padding:0;color:#000000;font-size:14px;'>" + rawHtml + "</body></html>";
						Rules.loadDataWithBaseURL(null, finalHtml, "text/html", "UTF-8", null);
					}else {
						Rules.loadDataWithBaseURL(null, "No rules found for this category.", "text/html", "UTF-8", null);
					}
				}catch(Exception e) {
					Rules.loadDataWithBaseURL(null, "Error parsing rules.", "text/html", "UTF-8", null);
				}
			}
			@Override
			public void onErrorResponse(String _param1,
                                         String _param2
                                         ) 
			{
				if (!key.equals(activeKey)) return;
				Rules.loadDataWithBaseURL(null, "Network error while loading rules.", "text/html", "UTF-8", null);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		finish();
	
		// Called right after finish to suppress the exit animation.
		overridePendingTransition(0,0);
	}
	
	
	/**
	 * Builds a rounded fill with a stroke and wraps it in a RippleDrawable. _color and _ripple
	 * must include the leading '#'. The stroke color works with or without it, so "757575" and
	 * "#757575" parse the same. Radius and stroke width are raw pixels.
	 */
	public void _RippleRound(final View _view, final String _color, final String _ripple, final double _round,
                              final double _stroke,
                              final String _strokeColor)
	{
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color)); gd.setCornerRadius((float)_round); gd.setStroke((int) _stroke, Color.parseColor("#"+_strokeColor.replace("#", ""))); ColorStateList colorStateList = new ColorStateList(
		new int[][]{
		 new int[]{}
		}, new int[]
		{Color.parseColor(_ripple)
		}); android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(colorStateList, gd, null);
		_view.setBackground(ripdrb);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the whole screen.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 1 and max 6 give nextInt(6)+1, which is 1 to 6. If max is
		// below min, the bound is zero or negative and nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold positions that were unchecked, so only entries whose value is
		// true are added.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the screen density: 10 dp at density 2.0 returns 20.0.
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
	
}
