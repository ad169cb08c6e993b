/*
 * Shows the result of one match. The header comes from the launching intent's extras. Every
 * onStart posts a request with the stored bearer token to joiners.php or scrim_joiners.php. The
 * listener parses the body into a list of maps, fills in defaults, merges scrim rows that share a
 * username, sorts other rows by winning, and gives the same list to two RecyclerView adapters. The
 * is_scrim_match extra ("1") decides the endpoint, the merge, the sort and each adapter's layout,
 * while the Entry extra (Solo, Duo or other) limits rows and hides columns.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rs_CaptainResultActivity extends AppCompatActivity {
	
	private double JoiningValue = 0;
	private double WinnerValue = 0;
	private String Type = "";
	/**
	 * Request headers for the joiners call; rebuilt in onStart and cleared once the request has
	 * been started.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	/**
	 * Request parameters for the joiners call; rebuilt and cleared together with IM_RS_CAPTAIN in
	 * onStart.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	private String Entry_Fee = "";
	private String Fee = "";
	
	/**
	 * Current result rows, replaced on every body other than "No Data Found"; both adapters
	 * receive this same list instance.
	 */
	private ArrayList<HashMap<String, Object>> JoinersView = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> WinnersView = new ArrayList<>();
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	/**
	 * Cancelled in onDestroy so that nothing scheduled on it runs after the activity is gone.
	 */
	private Timer _timer = new Timer();
	
	private TimerTask RS_CAPTAIN_TIMER;
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	private LinearLayout Scroll;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout ResultBG;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout Bg6;
	private LinearLayout Bg11;
	private TextView Title;
	private TextView Time;
	private LinearLayout Bg3;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private TextView Tv1971;
	private TextView Total_Prize;
	private TextView Tv2;
	private TextView perkill;
	private TextView Tv3;
	private TextView EntryFee;
	private LinearLayout M1;
	private LinearLayout Bg7;
	private RecyclerView BooyahView;
	private TextView Tv4;
	private LinearLayout Bg8;
	private TextView Tv6;
	private LinearLayout Bg9;
	private LinearLayout Bg10;
	private TextView Tv5;
	private TextView Tv7;
	private TextView Tv8;
	private LinearLayout M2;
	private LinearLayout Bg12;
	private LinearLayout linear_results;
	private TextView Tv9;
	private LinearLayout Bg13;
	private TextView Tv11;
	private LinearLayout Bg14;
	private LinearLayout Bg16;
	private TextView Tv10;
	private TextView Tv12;
	private TextView Tv13;
	private RecyclerView ResultView;
	
	/**
	 * Created lazily by _Loading and reused for every later show and dismiss.
	 */
	private ProgressDialog prog;
	private RequestNetwork JOIN;
	private RequestNetwork.RequestListener _JOIN_request_listener;
	/**
	 * Auth supplies the Token and username sent with the request; Api supplies the base Url that
	 * the endpoint file name is appended to.
	 */
	private SharedPreferences Auth;
	private SharedPreferences Api;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_result);
		// initialize must run first, because initializeLogic reads the view fields it assigns.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		Scroll = findViewById(R.id.Scroll);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		ResultBG = findViewById(R.id.ResultBG);
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		Bg6 = findViewById(R.id.Bg6);
		Bg11 = findViewById(R.id.Bg11);
		Title = findViewById(R.id.Title);
		Time = findViewById(R.id.Time);
		Bg3 = findViewById(R.id.Bg3);
		Bg4 = findViewById(R.id.Bg4);
		Bg5 = findViewById(R.id.Bg5);
		Tv1971 = findViewById(R.id.Tv1971);
		Total_Prize = findViewById(R.id.Total_Prize);
		Tv2 = findViewById(R.id.Tv2);
		perkill = findViewById(R.id.perkill);
		Tv3 = findViewById(R.id.Tv3);
		EntryFee = findViewById(R.id.EntryFee);
		M1 = findViewById(R.id.M1);
		Bg7 = findViewById(R.id.Bg7);
		BooyahView = findViewById(R.id.BooyahView);
		Tv4 = findViewById(R.id.Tv4);
		Bg8 = findViewById(R.id.Bg8);
		Tv6 = findViewById(R.id.Tv6);
		Bg9 = findViewById(R.id.Bg9);
		Bg10 = findViewById(R.id.Bg10);
		Tv5 = findViewById(R.id.Tv5);
		Tv7 = findViewById(R.id.Tv7);
		Tv8 = findViewById(R.id.Tv8);
		M2 = findViewById(R.id.M2);
		Bg12 = findViewById(R.id.Bg12);
		linear_results = findViewById(R.id.linear_results);
		Tv9 = findViewById(R.id.Tv9);
		Bg13 = findViewById(R.id.Bg13);
		Tv11 = findViewById(R.id.Tv11);
		Bg14 = findViewById(R.id.Bg14);
		Bg16 = findViewById(R.id.Bg16);
		Tv10 = findViewById(R.id.Tv10);
		Tv12 = findViewById(R.id.Tv12);
		Tv13 = findViewById(R.id.Tv13);
		ResultView = findViewById(R.id.ResultView);
		JOIN = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		// The back arrow closes the screen with no transition animation, the same as
		// onBackPressed.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		// Handles the joiners response: it parses and normalises the rows, merges scrim
		// duplicates, sorts other rows and binds both lists.
		_JOIN_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Dismissed first, so the dialog closes whichever path the rest of the handler
				// takes.
				_Loading(false, "Please Wait...");
				JoinersView.clear();
				// "No Data Found" is compared exactly. In that case JoinersView stays cleared, the
				// adapters are not replaced and Bg6 stays visible.
				if (!_param2.equals("No Data Found")) {
					// Bg6 is hidden for any other body, even one that then fails to parse.
					Bg6.setVisibility(View.GONE);
					try {
						JSONArray joinerArray;
						// Both an object with a Joiners array and a bare top-level array are
						// accepted.
						if (_param2.trim().startsWith("{")) {
							JSONObject joinerResponse = new JSONObject(_param2);
							joinerArray = joinerResponse.getJSONArray("Joiners");
						} else {
							joinerArray = new JSONArray(_param2);
						}
						
						// Copy player_names into name where missing and default null values before UI mapping
						for (int i = 0; i < joinerArray.length(); i++) {
							JSONObject rowObject = joinerArray.getJSONObject(i);
							if (rowObject.has("player_names") && !rowObject.has("name")) {
								rowObject.put("name", rowObject.getString("player_names"));
							}
							// getString turns a JSON null into the text "null", so that text is
							// treated like a missing key and replaced with "0".
							if (!rowObject.has("winning") || rowObject.getString("winning").equals("null")) {
								rowObject.put("winning", "0");
							}
							if (!rowObject.has("totalkill") || rowObject.getString("totalkill").equals("null")) {
								rowObject.put("totalkill", "0");
							}
						}
						
						// Gson turns JSON numbers into Double and keeps strings as String. A
						// slot_number of 3 therefore arrives as 3.0, which is why the adapters
						// check for Double and strip ".0".
						JoinersView = new Gson().fromJson(joinerArray.toString(), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						
						// Merge rows with the same username for scrim matches
						String isScrimMatch = getIntent().getStringExtra("is_scrim_match");
						if (isScrimMatch != null && isScrimMatch.equals("1")) {
							// Group by username and merge duplicates
							LinkedHashMap<String, HashMap<String, Object>> usernameMap = new LinkedHashMap<>();
							ArrayList<HashMap<String, Object>> mergedView = new ArrayList<>();
							
							for (HashMap<String, Object> item : JoinersView) {
								String username = item.containsKey("username") && item.get("username") != null ? item.get("username").toString() : "";
								
								if (username.isEmpty() || !usernameMap.containsKey(username)) {
									if (!username.isEmpty()) {
										// First occurrence of this username
										HashMap<String, Object> mergedItem = new HashMap<>(item);
										usernameMap.put(username, mergedItem);
										mergedView.add(mergedItem);
									} else {
										// No username, add as-is
										mergedView.add(item);
									}
								} else {
									// Duplicate username - merge player names and stats
									HashMap<String, Object> existingItem = usernameMap.get(username);
									
									// Merge player_names with comma separator
									String existingNames = existingItem.containsKey("player_names") && existingItem.get("player_names") != null ? existingItem.get("player_names").toString() : "";
									String newNames = item.containsKey("player_names") && item.get("player_names") != null ? item.get("player_names").toString() : "";
									// Empty names are skipped so no leading or doubled comma
									// appears; for example, "X" followed by "Y" gives "X,Y", which
									// the adapters show on two lines.
									if (!newNames.isEmpty()) {
										if (!existingNames.isEmpty()) {
											existingNames = existingNames + "," + newNames;
										} else {
											existingNames = newNames;
										}
										existingItem.put("player_names", existingNames);
									}
									
									// Merge totalkill with comma separator
									String existingKills = existingItem.containsKey("totalkill") && existingItem.get("totalkill") != null ? existingItem.get("totalkill").toString() : "0";
									String newKills = item.containsKey("totalkill") && item.get("totalkill") != null ? item.get("totalkill").toString() : "0";
									// Kills become a comma list with one entry per merged row. For
									// string values "2" and "5" the result is "2,5", which the
									// adapters print one per line.
									String mergedKills = existingKills + "," + newKills;
									existingItem.put("totalkill", mergedKills);
									
									// Merge winning with comma separator
									String existingWinning = existingItem.containsKey("winning") && existingItem.get("winning") != null ? existingItem.get("winning").toString() : "0";
									String newWinning = item.containsKey("winning") && item.get("winning") != null ? item.get("winning").toString() : "0";
									// Winnings are merged the same way. A missing value counts as
									// "0", so the list keeps one entry per merged row.
									String mergedWinning = existingWinning + "," + newWinning;
									existingItem.put("winning", mergedWinning);
								}
							}
							
							// Replace JoinersView with merged view
							JoinersView = mergedView;
						}
					} catch (Exception joinerParseError) {
						// On a parse failure the list is emptied and a toast is shown, but
						// execution continues and both adapters are still set with the empty list.
						JoinersView = new ArrayList<>();
						SketchwareUtil.showMessage(getApplicationContext(), "Failed to load results.");
					}
					// Sort by winning prize only for non-scrim matches
					if (getIntent().getStringExtra("is_scrim_match") == null || !getIntent().getStringExtra("is_scrim_match").equals("1")) {
						// Only non-scrim rows are reordered, by the winning key through
						// SketchwareUtil; merged scrim rows keep the order of their first
						// appearance.
						SketchwareUtil.sortListMap(JoinersView, "winning", true, false);
					}
					// Both adapters wrap the same list instance, so they always show the same rows
					// in the same order.
					BooyahView.setAdapter(new BooyahViewAdapter(JoinersView));
					ResultView.setAdapter(new ResultViewAdapter(JoinersView));
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// A failed request only dismisses the dialog and shows a toast; the lists and
				// adapters stay as they were.
				_Loading(false, "Please Wait...");
				SketchwareUtil.showMessage(getApplicationContext(), "Network error. Please try again.");
			}
		};
	}
	
	private void initializeLogic() {
		Window window = getWindow();
		// Lets the app draw a transparent status bar, lays content out behind it and asks for dark
		// status bar icons.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(0);
		View decorView = window.getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// setDefaultNightMode applies to the whole process, so every AppCompat screen is forced
		// into light mode, not just this one.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// Fills the header text from the intent extras before the styling below runs.
		_Rs_Captain_Match_Data();
		// Gives M1 an orange background with 6 px top corners and square bottom corners.
		_RoundCorner(6, 6, 0, 0, "#ffa726", M1);
		// The anonymous GradientDrawable subclass adds getIns, which sets an 8 px corner radius
		// and a white fill and returns the drawable so it can be built in one expression. Bg11,
		// Bg1 and Bg2 repeat the same pattern.
		Bg6.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				setCornerRadius(a);
				setColor(b);
				return this;
			}
		}.getIns(8, 0xFFFFFFFF));
		Bg6.setElevation((float)5);
		Bg11.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				setCornerRadius(a);
				setColor(b);
				return this;
			}
		}.getIns(8, 0xFFFFFFFF));
		Bg11.setElevation((float)5);
		Bg1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				setCornerRadius(a);
				setColor(b);
				return this;
			}
		}.getIns(8, 0xFFFFFFFF));
		Bg1.setElevation((float)5);
		Bg2.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				setCornerRadius(a);
				setColor(b);
				return this;
			}
		}.getIns(8, 0xFFFFFFFF));
		Bg2.setElevation((float)5);
		// Both result lists scroll vertically with their own layout managers.
		BooyahView.setLayoutManager(new LinearLayoutManager(Rs_CaptainResultActivity.this));
		ResultView.setLayoutManager(new LinearLayoutManager(Rs_CaptainResultActivity.this));
		// For Solo entries the screen-level Bg8 and Bg13 blocks are hidden as well as the per-row
		// columns the adapters hide.
		if (getIntent().hasExtra("Entry") && getIntent().getStringExtra("Entry").equals("Solo")) {
			Bg8.setVisibility(View.GONE);
			Bg13.setVisibility(View.GONE);
		}
		// The font is loaded from an asset path returned by Decryptor.decryptHex; style 0 means
		// normal.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
	}
	
	@Override
	public void onBackPressed() {
		// Closes with no exit animation, matching the back arrow.
		finish();
		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer's thread along with any task queued on it.
		_timer.cancel();
	}
	
	@Override
	public void onStart() {
		// onStart runs each time the screen becomes visible, so the result list is fetched again
		// on every return to it.
		super.onStart();
		// When vpn() reports a tunnel-like interface, no dialog is shown and no request is made,
		// so only the header is filled.
		if (vpn()) {
			// VPN detected
		} else {
			_Loading(true, "Please Wait...");
			IM_RS_CAPTAIN = new HashMap<>();
			// A missing token gives the header value "Bearer " with nothing after it.
			IM_RS_CAPTAIN.put("Authorization", "Bearer ".concat(Auth.getString("Token", "")));
			Map1 = new HashMap<>();
			// The same Match Key extra is sent as both matchid and scrim_id, whichever endpoint is
			// chosen below.
			Map1.put("matchid", getIntent().getStringExtra("Match Key"));
			Map1.put("scrim_id", getIntent().getStringExtra("Match Key"));
			Map1.put("username", Auth.getString("username", ""));
			Map1.put("is_result", "true");
			JOIN.setHeaders(IM_RS_CAPTAIN);
			JOIN.setParams(Map1, 0);
			String isScrimMatch = getIntent().getStringExtra("is_scrim_match");
			// The file name is joined to the stored Url with no separator, so the Url must already
			// end with the path separator; an empty Url leaves only the bare file name.
			String apiFile = (isScrimMatch != null && isScrimMatch.equals("1")) ? "scrim_joiners.php" : "joiners.php";
			JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat(apiFile), "Get", _JOIN_request_listener);
			// Both maps are rebuilt on the next onStart, so clearing them here does not affect
			// later requests.
			Map1.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	/**
	 * Corner values are in pixels. Color.parseColor throws IllegalArgumentException on a malformed
	 * colour string.
	 */
	public void _RoundCorner(final double _TopLeft, final double _TopRight, final double _BottomRight, final double _BottomLeft, final String _Color, final View _view) {
		GradientDrawable roundCorner = new GradientDrawable();
		roundCorner.setShape(GradientDrawable.RECTANGLE);
		// setCornerRadii expects eight values as x,y pairs in the order top-left, top-right,
		// bottom-right, bottom-left, so each radius is given twice.
		roundCorner.setCornerRadii(new float[]{
			(float)_TopLeft, (float)_TopLeft,
			(float)_TopRight, (float)_TopRight,
			(float)_BottomRight, (float)_BottomRight,
			(float)_BottomLeft, (float)_BottomLeft
		});
		roundCorner.setColor(Color.parseColor(_Color));
		_view.setBackground(roundCorner);
	}
	
	
	/**
	 * Shows the shared non-cancellable indeterminate dialog with _text when _bool is true, and
	 * otherwise dismisses it.
	 */
	public void _Loading(final boolean _bool, final String _text) {
		if (_bool) {
			// indeterminate progress
			if (prog == null) {
				prog = new ProgressDialog(Rs_CaptainResultActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			// The message is set on every show, so one dialog instance can carry different texts.
			prog.setMessage(_text);
			prog.show();
			try {
				// getIdentifier returns 0 when the framework has no such id, and findViewById then
				// yields null. The null check and the swallowed exception make the tint
				// best-effort.
				int pid = getResources().getIdentifier("progress","id","android");
				android.widget.ProgressBar pb = prog.findViewById(pid);
				if (pb != null) {
					pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
			} catch (Exception ignored) {}
		} else {
			// A dismiss before the first show is a no-op because prog is still null.
			if (prog != null) prog.dismiss();
		}
	}
	
	
	/**
	 * Copies the Title, Time, Prize, Kill and Fee extras into the header and picks the mode label
	 * for Tv1.
	 */
	public void _Rs_Captain_Match_Data() {
		Title.setText(getIntent().getStringExtra("Title"));
		Time.setText("Organised On ".concat(getIntent().getStringExtra("Time")));
		// Prize, per-kill and fee amounts are shown with a " TK" suffix; for example, a Prize of
		// "500" displays as "500 TK".
		Total_Prize.setText(getIntent().getStringExtra("Prize").concat(" TK"));
		perkill.setText(getIntent().getStringExtra("Kill").concat(" TK"));
		EntryFee.setText(getIntent().getStringExtra("Fee").concat(" TK"));
		String matchType = getIntent().getStringExtra("Type");
		String isScrimMatch = getIntent().getStringExtra("is_scrim_match");
		// Scrim takes precedence over Type. An unrecognised or missing Type leaves Tv1 with the
		// text from the layout.
		if (isScrimMatch != null && isScrimMatch.equals("1")) {
			Tv1.setText("SCRIM MATCH");
		} else if (matchType != null) {
			if (matchType.equals("battle_royal")) {
				Tv1.setText("BATTLE ROYALE");
			} else if (matchType.equals("clash_squad")) {
				Tv1.setText("CLASH SQUAD");
			} else if (matchType.equals("lone_wolf")) {
				Tv1.setText("LONE WOLF");
			} else if (matchType.equals("special_match")) {
				Tv1.setText("SPECIAL MATCH");
			} else if (matchType.equals("free_match")) {
				Tv1.setText("FREE MATCH");
			} else if (matchType.equals("lost_to_win")) {
				Tv1.setText("LOST TO WIN");
			} else if (matchType.equals("bonus_match")) {
				Tv1.setText("BONUS MATCH");
			}
		}
	}
	
	
	
	public void _vpn() {
	}
	/**
	 * Returns true as soon as any interface name contains tun, ppp or pptp, and false when none
	 * does or when enumeration throws.
	 */
	public boolean vpn(){
	        try{
	                String iface="";
	   				java.util.ArrayList<java.net.NetworkInterface> niList = Collections.list(NetworkInterface.getNetworkInterfaces());
	   				for (java.net.NetworkInterface intf : niList) {
	   				      // iface changes only for interfaces that are up, but the name check runs
	   				      // on every pass with whatever name it last held.
	   				      if (intf.isUp()) iface=intf.getName();
	   				      
	   				      Log.d("DEBUG","IFACE NAME: "+iface);
	   				      // This is a substring match, so names such as "tun0" or "ppp0" qualify.
	   				      if(iface.contains("tun")||iface.contains("ppp")||iface.contains("pptp")){
	   				        return true;
	   				      }
	   				    }
	
	    	
	        }
	        catch (Exception e){  e.printStackTrace();return false;}
			return false;
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Pixel sizes follow the current orientation, so width and height swap when the device
		// rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	/**
	 * Renders the upper result list. For scrim matches it shows only the leading rows allowed by
	 * Entry, with team, players, kills and winnings.
	 */
	public class BooyahViewAdapter extends RecyclerView.Adapter<BooyahViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public BooyahViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps a reference to the caller's list, not a copy.
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflating without a parent drops the root's layout params, so full-width,
			// wrap-height params are set explicitly.
			View _v = _inflater.inflate(R.layout.result, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout bg = _view.findViewById(R.id.BG);
			final LinearLayout bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout bg3 = _view.findViewById(R.id.Bg3);
			final LinearLayout bg4 = _view.findViewById(R.id.Bg4);
			final LinearLayout bg5 = _view.findViewById(R.id.Bg5);
			final LinearLayout bg6 = _view.findViewById(R.id.Bg6);
			final TextView serial = _view.findViewById(R.id.Serial);
			final LinearLayout spacer = _view.findViewById(R.id.Spacer);
			final TextView name = _view.findViewById(R.id.Name);
			final TextView slotNumber = _view.findViewById(R.id.SlotNumber);
			final TextView kill = _view.findViewById(R.id.Kill);
			final TextView win = _view.findViewById(R.id.Win);
			final CircleImageView teamLogo = _view.findViewById(R.id.TeamLogo);
			
			// The same asset font is loaded and applied to four text views on every bind.
			serial.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			name.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			kill.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			win.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			
			// Check if this is a scrim match
			String isScrimMatch = getIntent().getStringExtra("is_scrim_match");
			boolean isScrim = (isScrimMatch != null && isScrimMatch.equals("1"));
			
			// Scrim matches show only the first 1 (Solo), 2 (Duo) or 4 rows
			if (isScrim && getIntent().hasExtra("Entry")) {
				if (getIntent().getStringExtra("Entry").equals("Solo")) {
					if (_position < 1) {
						bg.setVisibility(View.VISIBLE);
						bg2.setVisibility(View.VISIBLE);
					} else {
						bg.setVisibility(View.GONE);
						bg2.setVisibility(View.GONE);
					}
				} else if (getIntent().getStringExtra("Entry").equals("Duo")) {
					if (_position < 2) {
						bg.setVisibility(View.VISIBLE);
						bg2.setVisibility(View.VISIBLE);
					} else {
						bg.setVisibility(View.GONE);
						bg2.setVisibility(View.GONE);
					}
				} else {
					if (_position < 4) {
						bg.setVisibility(View.VISIBLE);
						bg2.setVisibility(View.VISIBLE);
					} else {
						bg.setVisibility(View.GONE);
						bg2.setVisibility(View.GONE);
					}
				}
			} else {
				bg.setVisibility(View.VISIBLE);
				bg2.setVisibility(View.VISIBLE);
			}
			
			// Solo entries hide bg3 and the spacer
			if (getIntent().hasExtra("Entry") && getIntent().getStringExtra("Entry").equals("Solo")) {
				bg3.setVisibility(View.GONE);
				spacer.setVisibility(View.GONE);
			} else {
				bg3.setVisibility(View.VISIBLE);
				spacer.setVisibility(View.VISIBLE);
			}
			
			// Data mapping
			Object teamNameObj = _data.get(_position).get("team_name");
			Object slotObj = _data.get(_position).get("slot_number");
			
			// A missing slot falls back to the 1-based position, and a Gson Double such as "3.0"
			// is cut to "3".
			String slotDisplay = slotObj != null ? slotObj.toString() : String.valueOf(_position + 1);
			if (slotDisplay.endsWith(".0")) slotDisplay = slotDisplay.substring(0, slotDisplay.length() - 2);
			
			// Show team name, then slot number in parentheses
			if (teamNameObj != null && !teamNameObj.toString().trim().isEmpty()) {
				serial.setText(teamNameObj.toString());
				if (slotNumber != null) {
					slotNumber.setText("(" + slotDisplay + ")");
					slotNumber.setVisibility(View.VISIBLE);
				}
			} else {
				serial.setText(slotDisplay);
				if (slotNumber != null) slotNumber.setVisibility(View.GONE);
			}
			Object logoObj = _data.get(_position).get("team_logo");
			// Loads the logo through Glide with a placeholder, and hides the image when the value
			// is missing or blank.
			if (logoObj != null && !logoObj.toString().trim().isEmpty()) {
				teamLogo.setVisibility(View.VISIBLE);
				Glide.with(getApplicationContext()).load(logoObj.toString()).placeholder(R.drawable.image).into(teamLogo);
			} else {
				teamLogo.setVisibility(View.GONE);
			}
			
			// Player names
			Object playerNamesObj = _data.get(_position).get("player_names");
			Object nameObj = _data.get(_position).get("name");
			// player_names wins over name, and commas become line breaks, so merged scrim names
			// stack one per line.
			if (playerNamesObj != null) {
				name.setText(playerNamesObj.toString().replace(",", "\n"));
			} else if (nameObj != null) {
				name.setText(nameObj.toString());
			} else {
				name.setText("");
			}
			
			// Kills
			Object killObj = _data.get(_position).get("totalkill");
			if (killObj != null && !killObj.toString().trim().isEmpty()) {
				// A Double count is cut to its integer part, so 7.0 shows as "7" and 2.9 as "2".
				String tk = killObj instanceof Double ?
				String.valueOf(((Double) killObj).intValue()) :
				killObj.toString().trim();
				// The -1 limit keeps empty pieces, which become "0"; for example, "3,,5" shows as
				// three lines: 3, 0 and 5.
				String[] kills = tk.split(",", -1);
				StringBuilder killsFmt = new StringBuilder();
				for (int i = 0; i < kills.length; i++) {
					String t = kills[i].trim();
					if (t.isEmpty()) t = "0";
					killsFmt.append(t);
					if (i < kills.length - 1) killsFmt.append("\n");
				}
				kill.setText(killsFmt.toString());
			} else {
				kill.setText("0");
			}
			
			// Winning
			Object winObj = _data.get(_position).get("winning");
			if (winObj != null && !winObj.toString().trim().isEmpty()) {
				String tw = winObj instanceof Double ? String.valueOf(((Double) winObj).intValue()) : winObj.toString().trim();
				// Splits on commas or line breaks and prefixes each piece with the taka sign, so
				// "100,0" shows as ৳100 and ৳0 on two lines and a missing value as ৳0.
				String[] wins = tw.split("[,\\n]", -1);
				StringBuilder winFmt = new StringBuilder();
				for (int i = 0; i < wins.length; i++) {
					String t = wins[i].trim();
					if (t.isEmpty()) t = "0";
					winFmt.append("৳").append(t);
					if (i < wins.length - 1) winFmt.append("\n");
				}
				win.setText(winFmt.toString());
			} else {
				win.setText("৳0");
			}
		}
		
		@Override
		public int getItemCount() {
			// Every row of the shared list is bound; rows beyond the scrim limit are still
			// counted, only hidden.
			return _data.size();
		}
		
		/**
		 * A plain holder; every child view is looked up again on each bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Renders the lower result list from the same rows. Scrim rows show team, logo and players,
	 * while other rows show a numbered player name.
	 */
	public class ResultViewAdapter extends RecyclerView.Adapter<ResultViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public ResultViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.result, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout bg = _view.findViewById(R.id.BG);
			final LinearLayout bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout bg3 = _view.findViewById(R.id.Bg3);
			final LinearLayout bg4 = _view.findViewById(R.id.Bg4);
			final LinearLayout bg5 = _view.findViewById(R.id.Bg5);
			final LinearLayout bg6 = _view.findViewById(R.id.Bg6);
			final TextView serial = _view.findViewById(R.id.Serial);
			final LinearLayout spacer = _view.findViewById(R.id.Spacer);
			final TextView name = _view.findViewById(R.id.Name);
			final TextView slotNumber = _view.findViewById(R.id.SlotNumber);
			final TextView kill = _view.findViewById(R.id.Kill);
			final TextView win = _view.findViewById(R.id.Win);
			final CircleImageView teamLogo = _view.findViewById(R.id.TeamLogo);
			
			serial.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			name.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			kill.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			win.setTypeface(Typeface.createFromAsset(getAssets(), com.rs.titanesportsbd.Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			
			// Check if this is a scrim match
			String isScrimMatch = getIntent().getStringExtra("is_scrim_match");
			boolean isScrim = (isScrimMatch != null && isScrimMatch.equals("1"));
			
			// Always show the container
			bg.setVisibility(View.VISIBLE);
			
			// Scrim matches show bg2 only for the first 1 (Solo), 2 (Duo) or 4 rows
			if (isScrim) {
				if (getIntent().getStringExtra("Entry").equals("Solo")) {
					if (_position < 1) {
						bg2.setVisibility(View.VISIBLE);
					} else {
						bg2.setVisibility(View.GONE);
					}
				} else {
					if (getIntent().getStringExtra("Entry").equals("Duo")) {
						if (_position < 2) {
							bg2.setVisibility(View.VISIBLE);
						} else {
							bg2.setVisibility(View.GONE);
						}
					} else {
						if (_position < 4) {
							bg2.setVisibility(View.VISIBLE);
						} else {
							bg2.setVisibility(View.GONE);
						}
					}
				}
			} else {
				bg2.setVisibility(View.VISIBLE);
			}
			
			// bg3 is only visible for scrim matches
			if (isScrim) {
				bg3.setVisibility(View.VISIBLE);
			} else {
				bg3.setVisibility(View.GONE);
			}
			
			// Data mapping
			Object teamNameObj = _data.get(_position).get("team_name");
			Object slotObj = _data.get(_position).get("slot_number");
			
			String slotDisplay = slotObj != null ? slotObj.toString() : String.valueOf(_position + 1);
			if (slotDisplay.endsWith(".0")) slotDisplay = slotDisplay.substring(0, slotDisplay.length() - 2);
			
			if (isScrim) {
				// Scrim: show team name, then slot number in parentheses
				if (teamNameObj != null && !teamNameObj.toString().trim().isEmpty()) {
					serial.setText(teamNameObj.toString());
					if (slotNumber != null) {
						slotNumber.setText("(" + slotDisplay + ")");
						slotNumber.setVisibility(View.VISIBLE);
					}
				} else {
					serial.setText(slotDisplay);
					if (slotNumber != null) slotNumber.setVisibility(View.GONE);
				}
				// The logo stays visible, and a row without one gets the placeholder image so a
				// recycled holder never keeps another team's logo.
				teamLogo.setVisibility(View.VISIBLE);
				Object logoObj = _data.get(_position).get("team_logo");
				if (logoObj != null && !logoObj.toString().trim().isEmpty()) {
					Glide.with(getApplicationContext()).load(logoObj.toString()).placeholder(R.drawable.image).into(teamLogo);
				} else {
					teamLogo.setImageResource(R.drawable.image);
				}
				
				// Player names
				Object playerNamesObj = _data.get(_position).get("player_names");
				Object nameObj = _data.get(_position).get("name");
				if (playerNamesObj != null) {
					name.setText(playerNamesObj.toString().replace(",", "\n"));
				} else if (nameObj != null) {
					name.setText(nameObj.toString());
				} else {
					name.setText("");
				}
			} else {
				// Regular mode: numbered player name only
				if (slotNumber != null) slotNumber.setVisibility(View.GONE);
				teamLogo.setVisibility(View.GONE);
				serial.setVisibility(View.GONE);
				
				String playerName = "";
				Object nameObj = _data.get(_position).get("name");
				if (nameObj != null) {
					playerName = nameObj.toString();
				}
				// Position 0 with name "Alpha" gives "1. Alpha"; the three-character prefix "1. "
				// is the span range below.
				String prefix = String.valueOf(_position + 1) + ". ";
				SpannableString spannable = new SpannableString(prefix + playerName);
				// Colour and bold cover only the prefix range, so the name keeps the layout's
				// default style.
				spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4B3BC4")), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				name.setText(spannable);
			}
			
			// Kills
			Object killObj = _data.get(_position).get("totalkill");
			// Kills are formatted as in the upper list: a Double is cut to an int, and a comma
			// list is split with empty pieces shown as 0.
			if (killObj != null && !killObj.toString().trim().isEmpty()) {
				String tk = killObj instanceof Double ?
				String.valueOf(((Double) killObj).intValue()) :
				killObj.toString().trim();
				String[] kills = tk.split(",", -1);
				StringBuilder killsFmt = new StringBuilder();
				for (int i = 0; i < kills.length; i++) {
					String t = kills[i].trim();
					if (t.isEmpty()) t = "0";
					killsFmt.append(t);
					if (i < kills.length - 1) killsFmt.append("\n");
				}
				kill.setText(killsFmt.toString());
			} else {
				kill.setText("0");
			}
			
			// Winning
			Object winObj = _data.get(_position).get("winning");
			// Winnings are formatted as in the upper list, one taka-prefixed value per comma or
			// line-break piece.
			if (winObj != null && !winObj.toString().trim().isEmpty()) {
				String tw = winObj instanceof Double ? String.valueOf(((Double) winObj).intValue()) : winObj.toString().trim();
				String[] wins = tw.split("[,\\n]", -1);
				StringBuilder winFmt = new StringBuilder();
				for (int i = 0; i < wins.length; i++) {
					String t = wins[i].trim();
					if (t.isEmpty()) t = "0";
					winFmt.append("৳").append(t);
					if (i < wins.length - 1) winFmt.append("\n");
				}
				win.setText(winFmt.toString());
			} else {
				win.setText("৳0");
			}
		}
		
		@Override
		public int getItemCount() {
			// Returns the full size of the shared list, so both lists report the same count.
			return _data.size();
		}
		
		/**
		 * A plain holder; views are looked up again on each bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
}
