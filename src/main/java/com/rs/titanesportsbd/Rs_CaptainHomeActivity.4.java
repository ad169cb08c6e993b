/*
 * An Android screen for match results. It styles its header, cards, tabs and text, and starts a
 * scrolling notice. It fetches categories from a URL kept in preferences, turns up to one category
 * per tab slot into a clickable tab, and fills a RecyclerView from the "Match" array of a
 * response, keeping only entries whose position is "Result". Views must be bound, and CATEGORIES,
 * its listener and Api assigned, before _HomeUi or setupCategories run. categoriesArray must be
 * filled before setupResultTabs, or the tabs stay as they are.
 */
package com.rs.titanesportsbd;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rs_CaptainHomeActivity extends AppCompatActivity {
	
	
	
	/**
	 * One Timer is shared by every call to _ImagesSliders, so each call schedules one more
	 * repeating task on it.
	 */
	private Timer _timer = new Timer();
	
	private TimerTask RS_CAPTAIN_TIMER;
	
	/**
	 * Holds the server base URL under the key "Url", read by setupCategories.
	 */
	private SharedPreferences Api;
	private RequestNetwork CATEGORIES;
	private RequestNetwork.RequestListener _CATEGORIES_request_listener;
	
	private ProgressDialog prog;
	
	/**
	 * Parsed category list, read by setupResultTabs, where index i feeds tab slot i.
	 */
	private JSONArray categoriesArray;
	/**
	 * resultTabLists and resultTabTexts are parallel by index: slot i's container and its label,
	 * so the label array must be at least as long.
	 */
	private LinearLayout[] resultTabLists;
	private TextView[] resultTabTexts;
	
	private RecyclerView ResultView1;
	private LinearLayout LoadingView2;
	private LinearLayout Result_FoundView1;
	private CardView cardview15;
	private LinearLayout Topup_Bg;
	private LinearLayout History;
	private TextView Balance;
	private TextView Played;
	private TextView Won;
	private TextView Name;
	private TextView TotalKills;
	private TextView Loading_Txt_Topup;
	private TextView Tv27;
	private TextView Xxx;
	private TextView Tv9;
	private TextView Tv10;
	private TextView Tv11;
	private TextView Tv12;
	private TextView Tv13;
	private TextView Tv14;
	private TextView Tv15;
	private TextView Tv16;
	private TextView topuptv1;
	private TextView Tv20;
	private TextView Tv23;
	private TextView Tv24;
	private TextView Tv25;
	private TextView Tv18;
	private TextView Tv19;
	private TextView topuptv2;
	private TextView Tv21;
	private TextView No_Order_Txt;
	private TextView Tv69;
	private RelativeLayout Elevation;
	
	private TextView Notice;
	
	/**
	 * Counters reset by _ImagesSliders; the timer task writes SlideView on the main thread.
	 */
	private double SlideView = 0;
	private double Position = 0;
	
	/**
	 * Map4 holds the row being built in _Rs_Captain_Match; Listmap1 holds every row handed to
	 * ResultView1's adapter.
	 */
	private HashMap<String, Object> Map4 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> Slides = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Listmap1 = new ArrayList<>();
	
	public void _HomeUi() {
		final float scale = getResources().getDisplayMetrics().density;
		int selectedColor2 = Color.parseColor("#FFFFFF"); 
		int selectedColor = Color.parseColor("#FFFFFF"); 
		// Both gradient stops are white, so the header fill is flat white.
		int[] colors = {selectedColor2, selectedColor};
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// The eight values are x/y radius pairs per corner, so the first four zeros keep the top
		// corners square and only the bottom ones curve by 15 px.
		gd.setCornerRadii(new float[]{0,0,0,0,15,15,15,15}); // top left, top right, bottom right, bottom left
		// A zero stroke width draws no border, whatever the colour.
		gd.setStroke(0, Color.parseColor("#000000"));
		Elevation.setElevation(8);
		Elevation.setBackground(gd);
		
		// Starts the notice marquee before the result area is set up.
		_NoticeScrolling(Notice);
		// All three result-area views start hidden; _Rs_Captain_Match later shows either the list
		// or the empty-state view.
		ResultView1.setVisibility(View.GONE);
		LoadingView2.setVisibility(View.GONE);
		Result_FoundView1.setVisibility(View.GONE);
		Tv11.setTextSize(14);
		Tv12.setTextSize(14);
		Tv13.setTextSize(14);
		Tv14.setTextSize(14);
		Tv15.setTextSize(14);
		Tv16.setTextSize(14);
		// Each font path comes from Decryptor.decryptHex at run time; equal hex strings give the
		// same asset, and each call builds a new Typeface.
		Tv11.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), Typeface.BOLD);
		Tv12.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), Typeface.BOLD);
		Tv13.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), Typeface.BOLD);
		Tv14.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), Typeface.BOLD);
		Tv15.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), Typeface.BOLD);
		Tv16.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), Typeface.BOLD);
		Xxx.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), Typeface.NORMAL);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), Typeface.NORMAL);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), Typeface.NORMAL);
		Loading_Txt_Topup.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), Typeface.NORMAL);
		Tv20.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), Typeface.NORMAL);
		Tv21.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), Typeface.NORMAL);
		Tv23.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), Typeface.NORMAL);
		Tv24.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), Typeface.NORMAL);
		Tv25.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), Typeface.NORMAL);
		Name.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		Tv18.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		Tv19.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		Balance.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		Won.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		Played.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		TotalKills.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), Typeface.NORMAL);
		Tv27.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), Typeface.NORMAL);
		No_Order_Txt.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), Typeface.NORMAL);
		Tv69.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), Typeface.NORMAL);
		cardview15.setElevation(8);
		// Anonymous GradientDrawable subclass whose getIns sets itself up and returns itself, so
		// the background is built in one expression: radius 25, 2 px grey stroke, white fill.
		cardview15.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b, int c, int d) {
						this.setCornerRadius(a);
						this.setStroke(b, c);
						this.setColor(d);
						return this;
					}
				}.getIns((int)25, (int)2, 0xFF9E9E9E, 0xFFFFFFFF));
		// Top-up tab: solid purple with no stroke, paired with white text below.
		Topup_Bg.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns((int)20, 0xFF9C27B0));
		topuptv1.setTextColor(Color.WHITE);
		// History tab: white fill with a grey stroke, paired with black text, the other look of
		// the same tab pair.
		History.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b, int c, int d) {
						this.setCornerRadius(a);
						this.setStroke(b, c);
						this.setColor(d);
						return this;
					}
				}.getIns((int)20, (int)2, 0xFF9E9E9E, 0xFFFFFFFF));
		topuptv2.setTextColor(Color.BLACK);
	}
	
	
	/**
	 * A marquee only runs when the TextView is single-line, ellipsized with MARQUEE and selected;
	 * a repeat limit of -1 makes it loop forever.
	 */
	public void _NoticeScrolling(final TextView _Text) {
		_Text.setSingleLine(true);
		_Text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		_Text.setMarqueeRepeatLimit(-1);
		_Text.setHorizontallyScrolling(true);
		_Text.setSelected(false);
		      // Selection is cleared and then set again in a posted Runnable, so it takes effect
		      // after the view has been laid out and the marquee can start.
		      _Text.post(new Runnable() {
		          @Override
		          public void run() {
		              _Text.setSelected(true);
		          }
		        });
	}
	
	
	public void _ProgressColors(final ProgressBar _progressBar, final String _color) {
		// _color must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
		// throws IllegalArgumentException.
		_progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color),PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * _focus is the resting fill and _pressed the ripple colour; the doubles are cast down, so a
	 * stroke of 2.7 becomes 2 px.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		    GG.setColor(Color.parseColor(_focus));
			GG.setCornerRadius((float) _round);
			// Any '#' is stripped and one put back, so "9E9E9E" and "#9E9E9E" both parse as
			// "#9E9E9E".
			GG.setStroke((int) _stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
			
			// A ColorStateList with one empty state set applies the pressed colour in every state;
			// with a null mask the ripple is bounded by GG's rounded shape.
			android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable
			    (new android.content.res.ColorStateList(new int[][]{new int[]{}},
			        new int[]{ Color.parseColor(_pressed)}), GG, null);
			    _view.setBackground(RE);
	}
	
	
	public void _ImagesSliders() {
		// Both counters restart at zero on every call.
		Position = 0;
		SlideView = 0;
		RS_CAPTAIN_TIMER = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's background thread, so the state change is moved to
				// the main thread to run in order with other UI code.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SlideView = 1;
						if (SlideView == Slides.size()) {
							SlideView = 0;
						}
					}
				});
			}
		};
		// First run after 3000 ms, then every 3000 ms measured from the planned start, not from
		// when the last run ended.
		_timer.scheduleAtFixedRate(RS_CAPTAIN_TIMER, 3000, 3000);
	}
	
	
	public boolean vpn() {
		try {
			// Lists every network interface on the device; any exception in this block, including
			// from the lookup, makes the method return false.
			java.util.List<java.net.NetworkInterface> interfaces = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
			String iface = "";
			for (java.net.NetworkInterface intf : interfaces) {
				
				if(intf.isUp())
					iface = intf.getName();
				
				android.util.Log.d("DEBUG", "IFACE NAME: " + iface );
				
				// Matching is by substring, so an up interface named "tun0" or "ppp0" returns true
				// at once, before later interfaces are checked.
				if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true;

				}
			}
		}
		catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		return false;
	}
	
	
	public void _Rs_Captain_Match(final String _response) {
		// Both collections are emptied, or created if null, so results from an earlier response
		// never mix with this one.
		if (Map4 != null) {
			Map4.clear();
		}
        else
        	Map4 = new HashMap<>();
		
		if (Listmap1 != null) {
			Listmap1.clear();
		}
        else
        	Listmap1 = new ArrayList<>();
		
		try {
			// A response that is not a JSON object with a "Match" array lands in the silent outer
			// catch; the list stays empty and the empty-state view is shown.
			JSONArray aa = new JSONObject(_response).getJSONArray("Match");
			 for (int ii =  0 ; ii < aa.length(); ++ii) {
				JSONObject _res = aa.getJSONObject(ii);
				
				// An entry with no "position" key throws here, outside the inner try, so the outer
				// catch ends the loop and keeps only the rows already read.
				if (_res.getString("position").equals("Result")) {
					// A malformed entry is skipped; the remaining entries are still read
					try {
						// A fresh map per entry is needed because the list stores references;
						// reusing one map would make every row the same object.
						Map4 = new HashMap<>();
			
						// Every getString below throws for a missing key, except category, which
						// defaults to "", and is_scrim_match, which defaults to "0".
						Map4.put("id", _res.getString("id"));
						Map4.put("matchtitle", _res.getString("matchtitle"));
						Map4.put("input", _res.getString("input"));
						Map4.put("date", _res.getString("date"));
						Map4.put("time", _res.getString("time"));
						Map4.put("matchtime", _res.getString("matchtime"));
						Map4.put("totalprize", _res.getString("totalprize"));
						Map4.put("perkill", _res.getString("perkill"));
						Map4.put("entryfee", _res.getString("entryfee"));
						Map4.put("matchmap", _res.getString("matchmap"));
						Map4.put("playerneed", _res.getString("playerneed"));
						Map4.put("prizelist", _res.getString("prizelist"));
						Map4.put("matchentry", _res.getString("matchentry"));
						Map4.put("matchid", _res.getString("matchid"));
						Map4.put("matchtype", _res.getString("matchtype"));
						Map4.put("category", _res.has("category") ? _res.getString("category") : "");
						Map4.put("position", _res.getString("position"));
						Map4.put("matchurl", _res.getString("matchurl"));
						Map4.put("registration", _res.getString("registration"));
						Map4.put("playerjoin", _res.getString("playerjoin"));
						Map4.put("roomid", _res.getString("roomid"));
						Map4.put("roompass", _res.getString("roompass"));
						
						Map4.put("is_scrim_match", _res.has("is_scrim_match") ? _res.getString("is_scrim_match") : "0");
						
						Listmap1.add(Map4);
						
						// The adapter is rebuilt over the whole list after each row is added, and
						// the loading view is hidden once at least one row is read.
						ResultView1.setAdapter(new ResultView1Adapter(Listmap1));
						LoadingView2.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		catch (Exception e) {
		}
		// Example: positions "Result", "Live", "Result" give two rows, so the list is shown; no
		// "Result" entries show the empty-state view.
		if (Listmap1.size() > 0) {
			Result_FoundView1.setVisibility(View.GONE);
			ResultView1.setVisibility(View.VISIBLE);
		} else {
			Result_FoundView1.setVisibility(View.VISIBLE);
			ResultView1.setVisibility(View.GONE);
		}
	}

	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Both helpers return coordinates relative to the window, not the screen.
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
		// Both ends are inclusive: min 1 and max 6 gives nextInt(6) + 1, so 1 to 6; max below min
		// makes the bound non-positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold false entries for unchecked rows, so only true values are
			// collected, as doubles.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density: 16 dp at density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public void _Loading(boolean _show, String _message) {
		if (_show) {
			// The dialog is built once and reused; later calls only change the message and show it
			// again.
			if (prog == null) {
				prog = new ProgressDialog(this);
				prog.setMax(100);
				prog.setIndeterminate(true);

				// The user cannot dismiss it, so only _Loading(false, …) hides it.
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}

			prog.setMessage(_message);
			prog.show();

			try {
				// The framework's own "progress" id is looked up at run time, after show(), so the
				// dialog's layout already exists when it is searched.
				int progressId = getResources().getIdentifier("progress", "id", "android");
				ProgressBar progressBar = prog.findViewById(progressId);
				if (progressBar != null) {
					progressBar.getIndeterminateDrawable().setColorFilter(
							Color.parseColor("#147368"),
							PorterDuff.Mode.SRC_IN
					);
				}
			} catch (Exception e) {
				// কালারাইজেশনে সমস্যা হলেও অ্যাপ যাতে ক্র্যাশ না করে
			}
		} else {
			// Hiding before any show does nothing, since prog is still null.
			if (prog != null) {
				prog.dismiss();
			}
		}
	}

    private void setupCategories() {
        // The response goes to _CATEGORIES_request_listener with the tag "Categories"; without a
        // stored "Url" the address is just the relative path.
        CATEGORIES.startRequestNetwork(
            "GET",
            Api.getString("Url", "").concat("categories.php?t=" + System.currentTimeMillis()),
            "Categories",
            _CATEGORIES_request_listener
        );
    }

    private void setupResultTabs() {
        // Does nothing until a categories response has filled categoriesArray.
        if (categoriesArray == null) return;
        for (int i = 0; i < resultTabLists.length; i++) {
            // Example: with five tab slots and three categories, slots 0–2 get names and click
            // handlers and slots 3–4 are hidden; categories beyond the slot count are ignored.
            if (i < categoriesArray.length()) {
                try {
                    JSONObject category = categoriesArray.getJSONObject(i);
                    // A category without "name" throws and is caught, so that slot keeps its
                    // earlier text and visibility.
                    resultTabTexts[i].setText(category.getString("name"));
                    resultTabLists[i].setVisibility(View.VISIBLE);
                    
                    // The listener needs a final copy of the loop index, so each tab loads results
                    // for its own category position.
                    final int index = i;
                    resultTabLists[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadResultForCategory(index, resultTabLists[index]);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                resultTabLists[i].setVisibility(View.GONE);
            }
        }
    }


	
}
