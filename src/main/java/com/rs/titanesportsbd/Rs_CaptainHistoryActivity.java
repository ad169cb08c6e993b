/*
 * Shows a signed-in user's three history lists (money added, match entries and withdrawals) on one
 * screen, switched by three tab buttons. Each tab click restyles the tabs, shows the loading panel
 * and hides every list. Unless a tunnel interface is up, it also posts the stored username to the
 * saved base URL plus a fixed per-tab path. The matching listener hides the loading panel, parses
 * the reply with Gson into a list of maps and gives it to that tab's RecyclerView adapter. The
 * literal reply "No Data Found", a parse failure or a network error shows the empty-state panel
 * instead. Nothing is requested on start, so every panel stays hidden until a tab is tapped.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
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
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Rs_CaptainHistoryActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so that any task scheduled on it stops with the activity.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BG;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout LoadingView;
	private LinearLayout FoundView;
	private RecyclerView EntryView;
	private RecyclerView WithdrawView;
	private RecyclerView MoneyView;
	private ImageView Img1;
	private LinearLayout Dev1;
	private TextView Tv1;
	private LinearLayout Dev2;
	private LinearLayout List1;
	private LinearLayout List2;
	private LinearLayout List3;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	private TextView Tv9;
	private ProgressBar Load1;
	private TextView Tv27;
	
	/**
	 * Each of the three tabs has its own client and listener: STATICES feeds the entry list, MONEY
	 * the money list and WITHDRAW the withdrawal list.
	 */
	private RequestNetwork STATICES;
	/**
	 * Auth supplies the "username" sent with every request; Api supplies the "Url" base that each
	 * tab's path is appended to.
	 */
	private SharedPreferences Auth;
	private SharedPreferences Api;
	private RequestNetwork MONEY;
	private RequestNetwork WITHDRAW;
	private RequestNetwork.RequestListener _STATICES_request_listener;
	private RequestNetwork.RequestListener _MONEY_request_listener;
	private RequestNetwork.RequestListener _WITHDRAW_request_listener;
	
	private TimerTask RS_CAPTAIN_TIMER;
	
	private double MoneyValue = 0;
	private double WithdrawValue = 0;
	private double StatisticsValue = 0;
	/**
	 * Header map handed to each client: it is replaced with an empty map before a request and
	 * cleared after, so no headers are ever added.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	/**
	 * Parameter maps for the entry (Map), money (Map1) and withdrawal (Map2) requests; each is
	 * rebuilt on every click with only the username.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	private HashMap<String, Object> Map1 = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Parsed rows for the money (AddView), withdrawal (CashView) and entry (StatisticsView) lists;
	 * each is replaced by the Gson result and passed to a new adapter.
	 */
	private ArrayList<HashMap<String, Object>> AddView = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> CashView = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> StatisticsView = new ArrayList<>();
	
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_history);
		// initialize must run first, because initializeLogic styles and hides the views that
		// initialize looks up.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		LoadingView = findViewById(R.id.LoadingView);
		FoundView = findViewById(R.id.FoundView);
		EntryView = findViewById(R.id.EntryView);
		WithdrawView = findViewById(R.id.WithdrawView);
		MoneyView = findViewById(R.id.MoneyView);
		Img1 = findViewById(R.id.Img1);
		Dev1 = findViewById(R.id.Dev1);
		Tv1 = findViewById(R.id.Tv1);
		Dev2 = findViewById(R.id.Dev2);
		List1 = findViewById(R.id.List1);
		List2 = findViewById(R.id.List2);
		List3 = findViewById(R.id.List3);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Tv4 = findViewById(R.id.Tv4);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Tv27 = findViewById(R.id.Tv27);
		// The listener fields are assigned later in this method, but the click handlers read them
		// only when tapped, so every request gets a non-null listener.
		STATICES = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		MONEY = new RequestNetwork(this);
		WITHDRAW = new RequestNetwork(this);
		
		// The back arrow closes the screen with no exit animation, the same as the system back
		// button.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		// Money tab: results are shown in MoneyView.
		List1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The selected tab gets an amber fill and stroke, and the other two go back to the
				// grey style set in initializeLogic.
				_RippleRound(List1, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				// The request is sent only when vpn() finds no up tunnel interface.
				if (!vpn()) {
					IM_RS_CAPTAIN = new HashMap<>();
					Map1 = new HashMap<>();
					Map1.put("username", Auth.getString("username", ""));
					MONEY.setHeaders(IM_RS_CAPTAIN);
					MONEY.setParams(Map1, 0);
					// The endpoint is the stored base URL with a fixed path built from a byte
					// array and appended by concat; if "Url" was never saved the path is used
					// alone.
					MONEY.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
                    int code;
                    public String toString() {
                        code = -1214075392;
                        byte[] bytes = {(byte)(-343545 >>> 9), (byte)(1212598642 >>> 9), (byte)(-1311170651 >>> 14), (byte)(-843853764 >>> 21), (byte)(-355649825 >>> 1), (byte)(1868283258 >>> 14), (byte)(1717389199 >>> 20), (byte)(-1552114740 >>> 3), (byte)(1723789279 >>> 17), (byte)(-317839773 >>> 21), (byte)(-481772121 >>> 2), (byte)(1463395878 >>> 15), (byte)(-1907958471 >>> 6), (byte)(-1493874826 >>> 20), (byte)(1921223256 >>> 24), (byte)(-2019650264 >>> 20), (byte)(-386877263 >>> 10), (byte)(1754120594 >>> 10), (byte)(877046736 >>> 23), (byte)(-1214075392 >>> 5)};
                        return new String(bytes);
                    }
                }.toString()), "Result", _MONEY_request_listener);
					Map1.clear();
					if (IM_RS_CAPTAIN != null) {
						IM_RS_CAPTAIN.clear();
					}
					else {
						IM_RS_CAPTAIN = new HashMap<>();
					}
				}
				// These visibility changes happen whether or not a request was sent, so tapping a
				// tab always hides the previous list.
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				EntryView.setVisibility(View.GONE);
				WithdrawView.setVisibility(View.GONE);
				MoneyView.setVisibility(View.GONE);
			}
		});
		
		// Entries tab: results are shown in EntryView through EntryViewAdapter.
		List2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_RippleRound(List2, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				if (!vpn()) {
					IM_RS_CAPTAIN = new HashMap<>();
					Map = new HashMap<>();
					Map.put("username", Auth.getString("username", ""));
					STATICES.setHeaders(IM_RS_CAPTAIN);
					STATICES.setParams(Map, 0);
					STATICES.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
                    int code;
                    public String toString() {
                        code = 2116827182;
                        byte[] bytes = {(byte)(925899116 >>> 20), (byte)(1802405219 >>> 13), (byte)(1608012072 >>> 14), (byte)(1252060904 >>> 1), (byte)(592342395 >>> 19), (byte)(-664563982 >>> 16), (byte)(1691041031 >>> 17), (byte)(-1961674320 >>> 7), (byte)(2026254940 >>> 1), (byte)(1266860119 >>> 19), (byte)(1829386691 >>> 21), (byte)(2116827182 >>> 7)};
                        return new String(bytes);
                    }
                }.toString()), "Result", _STATICES_request_listener);
					if (Map != null) {
						Map.clear();
					}
					else {
						Map = new HashMap<>();
					}
					if (IM_RS_CAPTAIN != null) {
						IM_RS_CAPTAIN.clear();
					}
					else {
						IM_RS_CAPTAIN = new HashMap<>();
					}
				}
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				EntryView.setVisibility(View.GONE);
				WithdrawView.setVisibility(View.GONE);
				MoneyView.setVisibility(View.GONE);
			}
		});
		
		// Withdrawals tab: results are shown in WithdrawView.
		List3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_RippleRound(List3, "#FEC107", "#FEC107", 12, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
				if (!vpn()) {
					IM_RS_CAPTAIN = new HashMap<>();
					Map2 = new HashMap<>();
					Map2.put("username", Auth.getString("username", ""));
					WITHDRAW.setHeaders(IM_RS_CAPTAIN);
					WITHDRAW.setParams(Map2, 0);
					WITHDRAW.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
                    int code;
                    public String toString() {
                        code = 124781717;
                        byte[] bytes = {(byte)(-1959245586 >>> 1), (byte)(1082335442 >>> 1), (byte)(-1903805594 >>> 21), (byte)(349287739 >>> 17), (byte)(1691105734 >>> 24), (byte)(842627411 >>> 15), (byte)(2038313096 >>> 7), (byte)(-1255773253 >>> 3), (byte)(1273413806 >>> 21), (byte)(627904655 >>> 13), (byte)(-18205480 >>> 7), (byte)(-1309804081 >>> 2), (byte)(-52655896 >>> 1), (byte)(201158610 >>> 8), (byte)(-800952886 >>> 2), (byte)(621120462 >>> 3), (byte)(-658851376 >>> 18), (byte)(558832865 >>> 1), (byte)(1116544020 >>> 13), (byte)(124781717 >>> 16)};
                        return new String(bytes);
                    }
                }.toString()), "Result", _WITHDRAW_request_listener);
					Map2.clear();
					if (IM_RS_CAPTAIN != null) {
						IM_RS_CAPTAIN.clear();
					}
					else {
						IM_RS_CAPTAIN = new HashMap<>();
					}
				}
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				EntryView.setVisibility(View.GONE);
				WithdrawView.setVisibility(View.GONE);
				MoneyView.setVisibility(View.GONE);
			}
		});
		
		// Handles the entries reply. _param2 is the response body as text.
		_STATICES_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// The old rows are dropped before parsing, so a failed parse never leaves stale
				// entries behind.
				StatisticsView.clear();
				LoadingView.setVisibility(View.GONE);
				try {
					// The server reports an empty history with this exact text instead of an empty
					// JSON array.
					if (_param2.equals("No Data Found")) {
						FoundView.setVisibility(View.VISIBLE);
						EntryView.setVisibility(View.GONE);
					}
					else {
						// Parses a JSON array of objects into maps. Malformed JSON or a non-array
						// throws and falls to the catch; a JSON null gives a null list, which the
						// adapter counts as zero rows.
						StatisticsView = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						EntryView.setAdapter(new EntryViewAdapter(StatisticsView));
						FoundView.setVisibility(View.GONE);
						EntryView.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					FoundView.setVisibility(View.VISIBLE);
					EntryView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				LoadingView.setVisibility(View.GONE);
				FoundView.setVisibility(View.VISIBLE);
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to load history");
			}
		};
		
		// Handles the money-history reply the same way as the entries listener, but fills AddView
		// and MoneyView.
		_MONEY_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				AddView.clear();
				LoadingView.setVisibility(View.GONE);
				try {
					if (_param2.equals("No Data Found")) {
						FoundView.setVisibility(View.VISIBLE);
						MoneyView.setVisibility(View.GONE);
					}
					else {
						AddView = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						MoneyView.setAdapter(new MoneyViewAdapter(AddView));
						FoundView.setVisibility(View.GONE);
						MoneyView.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					FoundView.setVisibility(View.VISIBLE);
					MoneyView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				LoadingView.setVisibility(View.GONE);
				FoundView.setVisibility(View.VISIBLE);
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to load history");
			}
		};
		
		// Handles the withdrawal reply the same way, filling CashView and WithdrawView.
		_WITHDRAW_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				CashView.clear();
				LoadingView.setVisibility(View.GONE);
				try {
					if (_param2.equals("No Data Found")) {
						FoundView.setVisibility(View.VISIBLE);
						WithdrawView.setVisibility(View.GONE);
					}
					else {
						CashView = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						WithdrawView.setAdapter(new WithdrawViewAdapter(CashView));
						WithdrawView.setVisibility(View.VISIBLE);
						FoundView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					FoundView.setVisibility(View.VISIBLE);
					WithdrawView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				LoadingView.setVisibility(View.GONE);
				FoundView.setVisibility(View.VISIBLE);
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to load history");
			}
		};
	}
	
	private void initializeLogic() {
		Window wnd = getWindow();
		// Makes the status bar transparent and lets the layout draw behind it, with dark status
		// icons for the light background.
		wnd. clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		wnd. addFlags(WindowManager. LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		{
			wnd. setStatusBarColor(0);
			wnd. getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// Forces light mode. AppCompatDelegate applies this default to the whole app, not just
		// this screen.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		_ProgressColors(Load1, "#48454E");
		// All three tabs start unselected in grey; a tab turns amber only when tapped.
		_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		// Font asset paths are decoded at runtime by Decryptor; style 0 is normal and style 1
		// (used below) is bold.
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		Tv27.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
		// Every panel starts hidden, so the screen shows only the header and tabs until a tab is
		// tapped.
		LoadingView.setVisibility(View.GONE);
		FoundView.setVisibility(View.GONE);
		EntryView.setVisibility(View.GONE);
		WithdrawView.setVisibility(View.GONE);
		MoneyView.setVisibility(View.GONE);
		// Each RecyclerView needs a layout manager before it can show adapter rows; all three use
		// a vertical list.
		MoneyView.setLayoutManager(new LinearLayoutManager(this));
		WithdrawView.setLayoutManager(new LinearLayoutManager(this));
		EntryView.setLayoutManager(new LinearLayoutManager(this));
		// Tab labels are fixed at 14sp and set in bold with one font.
		Tv2.setTextSize((float)14);
		Tv3.setTextSize((float)14);
		Tv4.setTextSize((float)14);
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), 1);
		Tv3.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), 1);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), 1);
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer's thread so it does not outlive the activity.
		_timer.cancel();
	}
	/**
	 * Styles a view as a rounded rectangle filled with _focus, outlined with a _stroke-pixel
	 * border in _strokeColor, and wraps it in a ripple of colour _pressed. _round is a pixel
	 * radius, so 12 gives 12px corners. The leading '#' is stripped and added back, so both
	 * "#757575" and "757575" parse.
	 */
	public void _RippleRound(View _view, String _focus, String _pressed, double _round, double _stroke, String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		GG.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A ColorStateList with one empty state set matches every state, so the ripple always uses
		// _pressed. With a null mask the ripple is clipped to the rounded content.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	
	public void _ProgressColors(final ProgressBar _progressbar, final String _color) {
		// SRC_IN tints only the opaque pixels of the indeterminate spinner, keeping its shape and
		// giving it one flat colour.
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), android.graphics.PorterDuff.Mode.SRC_IN);
	}
	
	
	public void _vpn()
	{
	}
	// True when an active tunnel-type interface (tun, ppp, pptp) is found.
	public boolean vpn() {
		try {
			// Checks every interface the system reports, whether it is up or down.
			List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
			String iFace = "";
			for (NetworkInterface networkInterface : networkInterfaceList) {
				// iFace is updated only for interfaces that are up, so a down interface is tested
				// against the name of the most recent up interface before it. Until one is up the
				// name stays empty and matches nothing.
				if(networkInterface.isUp()) iFace = networkInterface.getName();
				if ( iFace.contains("tun") || iFace.contains("ppp") || iFace.contains("pptp")) {
					return true;
				}
				
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Binds money-history rows into the shared transaction layout: transaction id, date, amount,
	 * method and a coloured status.
	 */
	public class MoneyViewAdapter extends RecyclerView.Adapter<MoneyViewAdapter.ViewHolder> {
		
		/**
		 * The list is used as given, never copied; a null list shows zero rows.
		 */
		ArrayList<HashMap<String, Object>> _data;
		
		public MoneyViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public MoneyViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			// Inflated without a parent, so the root has no layout params; they are set here to
			// full width and content height so rows stretch across the list.
			View _view = getLayoutInflater().inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			// Views are looked up on every bind instead of being cached in the ViewHolder; some
			// (Bg1 to Bg3) are fetched but not used.
			final LinearLayout BG = _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
			final TextView Position = _view.findViewById(R.id.Position);
			final TextView Amount = _view.findViewById(R.id.Amount);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView TrxID = _view.findViewById(R.id.TrxID);
			final TextView Status = _view.findViewById(R.id.Status);
			final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
			final TextView No = _view.findViewById(R.id.No);
			
			try {
				// Skips rows whose position or data is missing, leaving whatever a recycled view
				// showed before.
				if (_data == null || _position >= _data.size() || _data.get(_position) == null) {
					return;
				}

				Object rowObject = _data.get(_position);
				if (rowObject == null || !(rowObject instanceof Map)) {
					return;
				}

				Map<String, Object> item = (Map<String, Object>) rowObject;
				// Shows a 1-based row number: position 0 shows "1".
				Position.setText(String.valueOf((long)(_position + 1)));
				// Each field falls back to empty text when its key is absent or null, so
				// incomplete rows still bind.
				TrxID.setText("TnxID : ".concat(item.containsKey("trxid") && item.get("trxid") != null ? String.valueOf((item.get("trxid"))) : ""));
				Time.setText(item.containsKey("date") && item.get("date") != null ? String.valueOf((item.get("date"))) : "");
				// Missing amounts default to "0" and unparseable text to 0. The pattern has no
				// fraction digits, so it groups by thousands and rounds half-even: "1500.75" shows
				// as "TK 1,501".
				String amount_text = item.containsKey("amount") && item.get("amount") != null ? String.valueOf((item.get("amount"))) : "0";
				double amount_value = 0d;
				try {
					amount_value = Double.parseDouble(amount_text);
				} catch (Exception ex) {
					amount_value = 0d;
				}
				java.text.DecimalFormat amount_format = new java.text.DecimalFormat("#,###,###");
				Amount.setText("TK ".concat(amount_format.format(amount_value)));
				No.setText(item.containsKey("method") && item.get("method") != null ? String.valueOf((item.get("method"))) : "");
				String status_text = item.containsKey("status") && item.get("status") != null ? String.valueOf((item.get("status"))) : "";
				// Maps the three known server statuses to a label and a colour. Any other status
				// is shown as-is and keeps the text colours already on the view.
				if (status_text.equals("Success")) {
					Status.setText("+ credited");
					Status.setTextColor(0xFF4CAF50);
					Amount.setTextColor(0xFF589B5A);
				}
				else if (status_text.equals("Pending")) {
					Status.setText("pending");
					Status.setTextColor(0xFFF9A825);
					Amount.setTextColor(0xFFF9A825);
				}
				else if (status_text.equals("Reject")) {
					Status.setText("rejected");
					Status.setTextColor(0xFFF44336);
					Amount.setTextColor(0xFFE53935);
				}
				else {
					Status.setText(status_text);
				}
				// White card with 16px corners and elevation 10, rebuilt on every bind.
				android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFFFFFFF, 0xFFFFFFFF});
				GG.setCornerRadii(new float[] {
						16f, 16f, 16f, 16f,
						16f,  16f, 16f, 16f});
				GG.setStroke(0, Color.parseColor("#FFFFFF"));
				BG.setElevation(10);
				BG.setBackground(GG);
				// Dark strip for Bg4. Corner radii go in pairs clockwise from top-left, so only
				// the top-right corner is rounded.
				android.graphics.drawable.GradientDrawable GG5 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF273238, 0xFF273238});
				GG5.setCornerRadii(new float[] {
						0f, 0f, 16f, 16f,
						0f,  0f, 0f, 0f});
				GG5.setStroke(0, Color.parseColor("#000000"));
				Bg4.setElevation(0);
				Bg4.setBackground(GG5);
				Position.setTextSize((float)14);
				Amount.setTextSize((float)14);
				Time.setTextSize((float)12);
				TrxID.setTextSize((float)12);
				Status.setTextSize((float)14);
				No.setTextSize((float)11);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// Each font loads in its own try, so a missing asset leaves that view in its default
			// font without stopping the others.
			try {
				Position.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Amount.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				TrxID.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Time.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Status.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				No.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
		}
		
		@Override
		public int getItemCount() {
			// A null list reports zero rows, so an adapter built from a null Gson result shows
			// nothing.
			return _data == null ? 0 : _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Binds withdrawal rows into the same transaction layout as the money list. TrxID shows the
	 * account number and a successful status reads "success" instead of "+ credited".
	 */
	public class WithdrawViewAdapter extends RecyclerView.Adapter<WithdrawViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public WithdrawViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public WithdrawViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			View _view = getLayoutInflater().inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout BG = _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
			final TextView Position = _view.findViewById(R.id.Position);
			final TextView Amount = _view.findViewById(R.id.Amount);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView TrxID = _view.findViewById(R.id.TrxID);
			final TextView Status = _view.findViewById(R.id.Status);
			final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
			final TextView No = _view.findViewById(R.id.No);
			
			try {
				if (_data == null || _position >= _data.size() || _data.get(_position) == null) {
					return;
				}

				Object rowObject = _data.get(_position);
				if (rowObject == null || !(rowObject instanceof Map)) {
					return;
				}

				Map<String, Object> item = (Map<String, Object>) rowObject;
				Position.setText(String.valueOf((long)(_position + 1)));
				// Shows the "number" field after an "A/N : " prefix, or only the prefix if the
				// field is missing.
				TrxID.setText("A/N : ".concat(item.containsKey("number") && item.get("number") != null ? String.valueOf((item.get("number"))) : ""));
				Time.setText(item.containsKey("date") && item.get("date") != null ? String.valueOf((item.get("date"))) : "");
				// Same parsing and rounding as the money list: unparseable text shows "TK 0".
				String amount_text = item.containsKey("amount") && item.get("amount") != null ? String.valueOf((item.get("amount"))) : "0";
				double amount_value = 0d;
				try {
					amount_value = Double.parseDouble(amount_text);
				} catch (Exception ex) {
					amount_value = 0d;
				}
				java.text.DecimalFormat amount_format = new java.text.DecimalFormat("#,###,###");
				Amount.setText("TK ".concat(amount_format.format(amount_value)));
				No.setText(item.containsKey("method") && item.get("method") != null ? String.valueOf((item.get("method"))) : "");
				String status_text = item.containsKey("status") && item.get("status") != null ? String.valueOf((item.get("status"))) : "";
				// Same status colours as the money list. Any other status text is shown verbatim
				// and keeps the text colours already on the view.
				if (status_text.equals("Success")) {
					Status.setText("success");
					Status.setTextColor(0xFF4CAF50);
					Amount.setTextColor(0xFF589B5A);
				}
				else if (status_text.equals("Pending")) {
					Status.setText("pending");
					Status.setTextColor(0xFFF9A825);
					Amount.setTextColor(0xFFF9A825);
				}
				else if (status_text.equals("Reject")) {
					Status.setText("rejected");
					Status.setTextColor(0xFFF44336);
					Amount.setTextColor(0xFFE53935);
				}
				else {
					Status.setText(status_text);
				}
				android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFFFFFFF, 0xFFFFFFFF});
				GG.setCornerRadii(new float[] {
						16f, 16f, 16f, 16f,
						16f,  16f, 16f, 16f});
				GG.setStroke(0, Color.parseColor("#FFFFFF"));
				BG.setElevation(10);
				BG.setBackground(GG);
				android.graphics.drawable.GradientDrawable GG5 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF273238, 0xFF273238});
				GG5.setCornerRadii(new float[] {
						0f, 0f, 16f, 16f,
						0f,  0f, 0f, 0f});
				GG5.setStroke(0, Color.parseColor("#000000"));
				Bg4.setElevation(0);
				Bg4.setBackground(GG5);
				Position.setTextSize((float)14);
				Amount.setTextSize((float)14);
				Time.setTextSize((float)12);
				TrxID.setTextSize((float)12);
				Status.setTextSize((float)14);
				No.setTextSize((float)11);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			try {
				Position.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Amount.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				TrxID.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Time.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Status.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				No.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
		}
		
		@Override
		public int getItemCount() {
			return _data == null ? 0 : _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Binds match-entry rows into the transaction layout, giving its views other roles. Status
	 * shows the match id, Amount the match title, Time the username, No the entry fee and TrxID
	 * the winnings or refund.
	 */
	public class EntryViewAdapter extends RecyclerView.Adapter<EntryViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public EntryViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public EntryViewAdapter.ViewHolder onCreateViewHolder(ViewGroup _v, int _vt) {
			View _view = getLayoutInflater().inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout BG = _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
			final TextView Position = _view.findViewById(R.id.Position);
			final TextView Amount = _view.findViewById(R.id.Amount);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView TrxID = _view.findViewById(R.id.TrxID);
			final TextView Status = _view.findViewById(R.id.Status);
			final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
			final TextView No = _view.findViewById(R.id.No);
			
			try {
				if (_data == null || _position >= _data.size() || _data.get(_position) == null) {
					return;
				}

				Object rowObject = _data.get(_position);
				if (rowObject == null || !(rowObject instanceof Map)) {
					return;
				}

				Map<String, Object> item = (Map<String, Object>) rowObject;
				Position.setText(String.valueOf((long)(_position + 1)));

				// Prefers "matchid" and treats a blank one as missing, then falls back to "id".
				// For example {"matchid":" ","id":42.0} gives "42.0", shown as "#42.0".
				String match_id = "";
				if (item.containsKey("matchid") && item.get("matchid") != null && !String.valueOf((item.get("matchid"))).trim().isEmpty()) {
					match_id = String.valueOf((item.get("matchid"))).trim();
				}
				else if (item.containsKey("id") && item.get("id") != null) {
					match_id = String.valueOf((item.get("id"))).trim();
				}
				Status.setText(match_id.isEmpty() ? "" : "#".concat(match_id));

				// Title fallback chain: "title", then "matchtitle", then "Match #" plus the id,
				// then the fixed text "Tournament Match".
				String team_text = "";
				if (item.containsKey("title") && item.get("title") != null && !String.valueOf((item.get("title"))).trim().isEmpty()) {
					team_text = String.valueOf((item.get("title"))).trim();
				}
				else if (item.containsKey("matchtitle") && item.get("matchtitle") != null && !String.valueOf((item.get("matchtitle"))).trim().isEmpty()) {
					team_text = String.valueOf((item.get("matchtitle"))).trim();
				}
				else if (!match_id.isEmpty()) {
					team_text = "Match #".concat(match_id);
				}
				else {
					team_text = "Tournament Match";
				}
				Amount.setText(team_text);

				String username_text = "";
				if (item.containsKey("username") && item.get("username") != null) {
					username_text = String.valueOf((item.get("username")));
				}
				Time.setText(username_text);

				// Gson parses JSON numbers into Doubles, so a fee of 50 arrives as "50.0". Cutting
				// a trailing ".0" shows "TK 50", while "50.5" stays unchanged.
				String entryfee_text = item.containsKey("entryfee") && item.get("entryfee") != null ? String.valueOf((item.get("entryfee"))) : "0";
				if (entryfee_text.endsWith(".0")) {
					entryfee_text = entryfee_text.substring(0, entryfee_text.length() - 2);
				}
				No.setText("TK ".concat(entryfee_text));

				// Prefers a non-blank "won_amount", then "win", and defaults to "0". The same ".0"
				// trimming is applied.
				String winning_text = "0";
				if (item.containsKey("won_amount") && item.get("won_amount") != null && !String.valueOf((item.get("won_amount"))).trim().isEmpty()) {
					winning_text = String.valueOf((item.get("won_amount"))).trim();
				}
				else if (item.containsKey("win") && item.get("win") != null) {
					winning_text = String.valueOf((item.get("win"))).trim();
				}
				if (winning_text.endsWith(".0")) {
					winning_text = winning_text.substring(0, winning_text.length() - 2);
				}
				// A winning value of -1 marks a refund: -1.0 trims to "-1", so with a 50 fee the
				// row reads "Refunded : 50".
				if (winning_text.equals("-1")) {
					TrxID.setText("Refunded : ".concat(entryfee_text));
				}
				else {
					TrxID.setText("Won Amount : ".concat(winning_text));
				}
				// Colours are set on every bind, so recycled rows never keep colours from an
				// earlier row.
				Status.setTextColor(0xFF283037);
				TrxID.setTextColor(0xFF656565);
				android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFFFFFFF, 0xFFFFFFFF});
				GG.setCornerRadii(new float[] {
						16f, 16f, 16f, 16f,
						16f,  16f, 16f, 16f});
				GG.setStroke(0, Color.parseColor("#FFFFFF"));
				BG.setElevation(10);
				BG.setBackground(GG);
				android.graphics.drawable.GradientDrawable GG5 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF273238, 0xFF273238});
				GG5.setCornerRadii(new float[] {
						0f, 0f, 16f, 16f,
						0f,  0f, 0f, 0f});
				GG5.setStroke(0, Color.parseColor("#000000"));
				Bg4.setElevation(0);
				Bg4.setBackground(GG5);
				// Entry rows use larger title and result text (15sp and 14sp) than the money and
				// withdrawal rows.
				Position.setTextSize((float)15);
				Amount.setTextSize((float)15);
				Time.setTextSize((float)12);
				TrxID.setTextSize((float)14);
				Status.setTextSize((float)14);
				No.setTextSize((float)11);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			try {
				Position.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Amount.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				TrxID.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Time.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				Status.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			} catch (Exception ignore) {
			}
			try {
				No.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			} catch (Exception ignore) {
			}
		}
		
		@Override
		public int getItemCount() {
			// A null list shows zero rows.
			return _data == null ? 0 : _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * Shows a short toast with the application context, so it does not depend on this activity's
	 * window.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, the first element filled by
	 * getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the view's top edge in window coordinates, the second element filled by
	 * getLocationInWindow.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value from _min to _max inclusive. For 3 and 5, nextInt(3) gives 0 to 2, so the
	 * result is 3, 4 or 5. If _max is below _min the bound is not positive and nextInt throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns only the positions whose checked flag is true, converted to doubles. A ListView
	 * without a multi-choice mode may return null here.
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
	
	@Deprecated
	public float getDip(int _input) {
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
}
