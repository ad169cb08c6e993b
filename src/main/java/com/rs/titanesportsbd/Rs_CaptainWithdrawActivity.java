/*
 * Screen where a user asks to withdraw winnings. It shows the current balance, lets the user pick
 * one of three payment methods, and sends a withdraw request to a server. onCreate wires the views
 * and network listeners, then runs initializeLogic either at once or after the storage permission
 * prompt returns. onStart posts a balance query whose reply fills the balance label. The submit
 * button checks the inputs after a short timer delay and sends the withdraw request; a success
 * reply triggers a fresh balance query. Both requests are skipped while a tun, ppp or pptp network
 * interface is up.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Rs_CaptainWithdrawActivity extends AppCompatActivity {
	
	/**
	 * One shared Timer runs the delayed submit checks; onDestroy cancels it, which also drops any
	 * check still waiting to run.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BGX;
	private ScrollView vscroll1;
	private LinearLayout BG;
	private LinearLayout Topbar;
	private CardView cardview1;
	private CardView cardview2;
	private CardView cardview6;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout linear10;
	private ImageView imageview2;
	private TextView tv1;
	private TextView Gaming;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear5;
	private ImageView imageview3;
	private TextView tv2;
	private CardView cardview3;
	private CardView cardview4;
	private CardView cardview5;
	private LinearLayout linear14;
	private ImageView imageview1;
	private TextView tv3;
	private LinearLayout linear15;
	private ImageView imageview6;
	private TextView tv4;
	private LinearLayout linear16;
	private ImageView imageview7;
	private TextView tv5;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear11;
	private LinearLayout linear19;
	private LinearLayout bgx_m;
	private TextView textview5;
	private ImageView imageview8;
	private TextView tv6;
	private ImageView imageview9;
	private EditText E1;
	private ImageView imageview10;
	private EditText E2;
	private ImageView imageview11;
	private TextView textview1;
	
	/**
	 * Client for the balance query; its replies go to _SQL_request_listener.
	 */
	private RequestNetwork SQL;
	/**
	 * Client for the withdraw request; its replies go to _WITHDRAW_request_listener.
	 */
	private RequestNetwork WITHDRAW;
	private SharedPreferences Auth;
	/**
	 * Holds the server base address under "Url"; each request appends its own suffix to it.
	 */
	private SharedPreferences Api;
	private TimerTask Time;
	
	private RequestNetwork.RequestListener _SQL_request_listener;
	private RequestNetwork.RequestListener _WITHDRAW_request_listener;
	
	/**
	 * Payment method sent with the request; the three method cards set it to "bKash", "Nagad" or
	 * "Rocket".
	 */
	private String Method = "bKash";
	/**
	 * Always passed as an empty header map; it is recreated before each request and cleared after.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> Map = new HashMap<>();
	/**
	 * Parsed balance reply; only its "winning" entry is read.
	 */
	private HashMap<String, Object> Map2 = new HashMap<>();
	private String Winning = "";
	/**
	 * Minimum amount as text, read from the "settings" preferences in initialize; it stays empty
	 * when that key is absent.
	 */
	private String Minimum = "";
	private HashMap<String, Object> Map1 = new HashMap<>();
	private HashMap<String, Object> NotificationDetails = new HashMap<>();
	private String ProjectID = "";
	private String accessToken = "";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_withdraw);
		initialize(_savedInstanceState);
		// When the permission is still denied the logic waits for the prompt's result; otherwise
		// it runs at once, so initializeLogic runs once per creation on either path.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		} else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs for this request code whatever the user answered, so the screen is
		// set up even if the permission is refused.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view and both network clients, loads the minimum amount, and registers the click
	 * and response listeners. It must run before initializeLogic and onStart, which use these
	 * fields.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BGX = findViewById(R.id.BGX);
		vscroll1 = findViewById(R.id.vscroll1);
		BG = findViewById(R.id.BG);
		Topbar = findViewById(R.id.Topbar);
		cardview1 = findViewById(R.id.cardview1);
		cardview2 = findViewById(R.id.cardview2);
		cardview6 = findViewById(R.id.cardview6);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		linear10 = findViewById(R.id.linear10);
		imageview2 = findViewById(R.id.imageview2);
		tv1 = findViewById(R.id.tv1);
		Gaming = findViewById(R.id.Gaming);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		linear5 = findViewById(R.id.linear5);
		imageview3 = findViewById(R.id.imageview3);
		tv2 = findViewById(R.id.tv2);
		cardview3 = findViewById(R.id.cardview3);
		cardview4 = findViewById(R.id.cardview4);
		cardview5 = findViewById(R.id.cardview5);
		linear14 = findViewById(R.id.linear14);
		imageview1 = findViewById(R.id.imageview1);
		tv3 = findViewById(R.id.tv3);
		linear15 = findViewById(R.id.linear15);
		imageview6 = findViewById(R.id.imageview6);
		tv4 = findViewById(R.id.tv4);
		linear16 = findViewById(R.id.linear16);
		imageview7 = findViewById(R.id.imageview7);
		tv5 = findViewById(R.id.tv5);
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear11 = findViewById(R.id.linear11);
		linear19 = findViewById(R.id.linear19);
		bgx_m = findViewById(R.id.bgx_m);
		textview5 = findViewById(R.id.textview5);
		imageview8 = findViewById(R.id.imageview8);
		tv6 = findViewById(R.id.tv6);
		imageview9 = findViewById(R.id.imageview9);
		E1 = findViewById(R.id.E1);
		imageview10 = findViewById(R.id.imageview10);
		E2 = findViewById(R.id.E2);
		imageview11 = findViewById(R.id.imageview11);
		textview1 = findViewById(R.id.textview1);
		SQL = new RequestNetwork(this);
		WITHDRAW = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		SharedPreferences sharedPref = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Only a stored value updates the label; with no value the label keeps its layout text.
		if (sharedPref.contains("Minimum Withdraw")) {
			String val = sharedPref.getString("Minimum Withdraw", "");
			Minimum = val;
			textview1.setText("MINIMUM WITHDRAW ".concat(val) + " TK");
		}
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0,0);
				}
			});
		
		// The long-click listeners return true to consume long presses on the cards and the submit
		// button.
		cardview3.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View _view) {
				return true;
			}
		});
		
		// Each method card stores its method and redraws all three cards: the chosen one gets the
		// grey #E4E4E4 fill and the other two get white, so only one card looks selected.
		cardview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Method = "bKash";
				_RippleRound(cardview3, "#E4E4E4", "#9E9E9E", 20, 2, "#E4E4E4");
				_RippleRound(cardview4, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
				_RippleRound(cardview5, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
			}
		});
		
		cardview4.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View _view) {
				return true;
			}
		});
		
		cardview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Method = "Nagad";
				_RippleRound(cardview4, "#E4E4E4", "#9E9E9E", 20, 2, "#E4E4E4");
				_RippleRound(cardview3, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
				_RippleRound(cardview5, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
			}
		});
		
		cardview5.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View _view) {
				return true;
			}
		});
		
		cardview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Method = "Rocket";
				_RippleRound(cardview5, "#E4E4E4", "#9E9E9E", 20, 2, "#E4E4E4");
				_RippleRound(cardview3, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
				_RippleRound(cardview4, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
			}
		});
		
		textview5.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View _view) {
				return true;
			}
		});
		
		// Submit handler: it checks that both fields are filled, shows the loading dialog, and
		// runs the remaining checks after a random delay.
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Guards against an empty method by falling back to the default.
				if (TextUtils.isEmpty(Method)) {
					Method = "bKash";
				}
				if (E1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("0a363f3b293f7a1c3336367a1b36367a1c333f363e297a"));
				}
				else {
					if (E2.getText().toString().equals("")) {
						SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("0a363f3b293f7a1c3336367a1b36367a1c333f363e297a"));
					}
					else {
						_Loading(true, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
						// The checks run in a TimerTask on the timer thread, so their view work is
						// posted back with runOnUiThread.
						Time = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// A leading zero fails with the same message as an amount
										// below the minimum.
										if (E2.getText().toString().startsWith("0")) {
											_Loading(false, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
											SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("17333433372f377a0d332e323e283b2d7a1b37352f342e7a33297a").concat(Minimum.concat(" Tk")));
										}
										else {
											// The account number must be exactly 11 characters,
											// which is also the length cap set on E1 in
											// initializeLogic.
											if (E1.getText().toString().length() == 11) {
												// Amount must be greater than the minimum less one.
												// With a minimum of "100", 99 fails (99 > 99 is
												// false) and 100 passes (100 > 99). Non-numeric text
												// here throws.
												if (Double.parseDouble(E2.getText().toString()) > Double.parseDouble(Minimum) - 1) {
													if (!vpn()) {
														IM_RS_CAPTAIN = new HashMap<>();
														Map1 = new HashMap<>();
														// Request body: the number, the amount as typed, the
														// chosen method, a "Pending" status and the stored
														// username.
														Map1.put("number", E1.getText().toString());
														Map1.put("amount", E2.getText().toString());
														Map1.put("method", Method);
														Map1.put("status", "Pending");
														Map1.put("username", Auth.getString("username", ""));
														WITHDRAW.setHeaders(IM_RS_CAPTAIN);
														WITHDRAW.setParams(Map1, 0);
														WITHDRAW.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
															int t;
															public String toString() {
																t = -1675934535;
																return new String(new byte[] {(byte)(-1485476438 >>> 20),(byte)(-1294306734 >>> 14),(byte)(316489213 >>> 14),(byte)(-1033264425 >>> 10),(byte)(-1403201247 >>> 6),(byte)(388119059 >>> 20),(byte)(-1045793401 >>> 2),(byte)(474069962 >>> 7),(byte)(-877412793 >>> 22),(byte)(-312322335 >>> 1),(byte)(2095035425 >>> 7),(byte)(-1675934535 >>> 22)});
															}}.toString()), "Get", _WITHDRAW_request_listener);
														// Both maps are cleared right after the request is
														// started; the next submit builds new ones.
														Map1.clear();
														IM_RS_CAPTAIN.clear();
													}
													else {
														// Every rejected path hides the loading dialog
														// before showing its message.
														_Loading(false, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
														SketchwareUtil.showMessage(getApplicationContext(), "Please turn off VPN to withdraw");
													}
												}
												else {
													_Loading(false, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
													SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("17333433372f377a0d332e323e283b2d7a1b37352f342e7a33297a").concat(Minimum.concat(" Tk")));
												}
											}
											else {
												_Loading(false, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
												SketchwareUtil.showMessage(getApplicationContext(), "Invalid Number");
											}
										}
									}
								});
							}
						};
						// getRandom is inclusive at both ends, so the checks start 200 to 500 ms
						// after the tap.
						_timer.schedule(Time, SketchwareUtil.getRandom(200, 500));
					}
				}
			}
		});
		
		// Balance reply handler. It reads "winning" as a double and drops the fraction before
		// display, so "250.75" shows as "BDT 250". Any parse failure or missing key shows a
		// load-failure toast.
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				try {
					Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					Gaming.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(Map2.get("winning").toString())))));
					Winning = String.valueOf((long)(Double.parseDouble(Map2.get("winning").toString())));
				}catch(Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Failed to load balance");
				}
			}
			
			// Balance query errors are ignored, so the label keeps its last value.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
			}
		};
		
		// Withdraw reply handler. It hides the loading dialog, prefers the JSON "message" over the
		// raw body, and treats the reply as a success when "status" is exactly "success" or the
		// raw body equals a fixed string.
		_WITHDRAW_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				_Loading(false, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
				
				// Parse the response for proper message display
				String displayMessage = _response;
				boolean isSuccess = false;
				
				// Replies that are not JSON throw here, which leaves the raw body as the message
				// and isSuccess false.
				try {
					HashMap<String, Object> responseMap = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (responseMap != null && responseMap.containsKey("message") && responseMap.get("message") != null) {
						displayMessage = responseMap.get("message").toString();
					}
					
					// Check if the response indicates success
					if (responseMap != null && responseMap.containsKey("status") && "success".equals(responseMap.get("status"))) {
						isSuccess = true;
					}
				} catch (Exception e) {
					// If JSON parsing fails, use the original response
					displayMessage = _response;
				}
				
				if (isSuccess || _response.equals(Decryptor.decryptHex("0d332e323e283b2d7a083f2b2f3f292e7a093f342e7a092f39393f29293c2f363623"))) {
					// Show the server message, or the raw response if it has none
					SketchwareUtil.showMessage(getApplicationContext(), displayMessage);
					// After a success the balance is queried again and both fields are emptied.
					// The fields are cleared only inside the VPN check, so with a VPN up they keep
					// the submitted values.
					if (!vpn()) {
						IM_RS_CAPTAIN = new HashMap<>();
						Map = new HashMap<>();
						Map.put("type", "get");
						Map.put("username", Auth.getString("username", ""));
						SQL.setHeaders(IM_RS_CAPTAIN);
						SQL.setParams(Map, 0);
						SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
							int t;
							public String toString() {
								t = -152997556;
								return new String(new byte[] {(byte)(-1163032037 >>> 23),(byte)(-744763215 >>> 19),(byte)(992823669 >>> 19),(byte)(1277387493 >>> 1),(byte)(1134307021 >>> 19),(byte)(-1531225317 >>> 18),(byte)(1339408415 >>> 10),(byte)(-1335327069 >>> 16),(byte)(-152997556 >>> 17)});
							}}.toString()), "Get", _SQL_request_listener);
						Map.clear();
						IM_RS_CAPTAIN.clear();
						E1.setText("");
						E2.setText("");
					}
				}
				else {
					// Use the message from JSON response or fallback to original response
					SketchwareUtil.showMessage(getApplicationContext(), displayMessage);
				}
			}
			
			// Network failures hide the loading dialog and show the error text, or a generic retry
			// message when that text is null or blank.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				_Loading(false, Decryptor.decryptHex("0a283539393f292933343d7a0d332e323e283b2d747474"));
				SketchwareUtil.showMessage(getApplicationContext(), (_message == null || _message.trim().isEmpty()) ? "Network error, please try again" : _message);
			}
		};
	}
	
	/**
	 * Visual setup: black status bar, light theme forced, bKash preselected, asset fonts, and
	 * input length caps. Four digits on E2 means the largest amount that can be typed is 9999.
	 */
	private void initializeLogic() {
		Window w = getWindow(); w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); w.setStatusBarColor(Color.parseColor("#000000")); if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { getWindow().getDecorView().setSystemUiVisibility(0); }
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		Method = "bKash";
		_RippleRound(cardview3, "#E4E4E4", "#9E9E9E", 20, 2, "#E4E4E4");
		_RippleRound(cardview4, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
		_RippleRound(cardview5, "#FFFFFF", "#9E9E9E", 20, 2, "#E4E4E4");
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e297536353d352f2e742e2e3c")), 0);
		tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753633292e742e2e3c")), 0);
		Gaming.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
		tv2.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e297536353d352f2e742e2e3c")), 0);
		tv6.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e297536353d352f2e742e2e3c")), 0);
		_editText(E1, 11);
		_editText(E2, 4);
		textview5.setElevation((float)5);
		// "##16b982" still works as a stroke color because _RippleRound removes every '#' and
		// prepends a single one.
		_RippleRound(textview5, "#16b982", "#FFFFFF", 20, 0, "##16b982");
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0,0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (!vpn()) {
			IM_RS_CAPTAIN = new HashMap<>();
			Map = new HashMap<>();
			Map.put("type", "get");
			Map.put("username", Auth.getString("username", ""));
			SQL.setHeaders(IM_RS_CAPTAIN);
			SQL.setParams(Map, 0);
			SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
				int t;
				public String toString() {
					t = -152997556;
					return new String(new byte[] {(byte)(-1163032037 >>> 23),(byte)(-744763215 >>> 19),(byte)(992823669 >>> 19),(byte)(1277387493 >>> 1),(byte)(1134307021 >>> 19),(byte)(-1531225317 >>> 18),(byte)(1339408415 >>> 10),(byte)(-1335327069 >>> 16),(byte)(-152997556 >>> 17)});
				}}.toString()), "Get", _SQL_request_listener);
			Map.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	
	public void _vpn() {
	}
	/**
	 * Sets a rounded background on the view. A GradientDrawable supplies the fill, the corner
	 * radius in pixels and the stroke, and a RippleDrawable draws the pressed color over it. The
	 * pressed color uses a single-state ColorStateList, so it applies in every state.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeClr) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float)_round);
		// All '#' characters are stripped before one is added, so "#E4E4E4", "E4E4E4" and
		// "##E4E4E4" all parse to the same color.
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeClr.replace("#", "")));
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Caps how many characters the field accepts; the double is truncated to an int for the
	 * LengthFilter.
	 */
	public void _editText(final TextView _TV, final double _lenth) {
		//set length 
		_TV.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter((int)_lenth)});
	}
	
	
	/**
	 * Reports whether any network interface looks like a tunnel. Any exception while listing
	 * interfaces is logged and the result is false.
	 */
	public boolean vpn() {
		{
			try {
				String iface = "";
				for (java.util.Enumeration<java.net.NetworkInterface> niList = java.net.NetworkInterface.getNetworkInterfaces(); niList.hasMoreElements();) {
					java.net.NetworkInterface intf = niList.nextElement();
					// iface changes only for interfaces that are up. For an interface that is
					// down, the check below tests the name of the last interface that was up, or
					// the empty string if none has been up yet.
					if(intf.isUp()) {
						iface = intf.getName();
					}
					Log.d("DEBUG", "IFACE NAME: " + iface);
					// Matches by substring, so names such as "tun0" or "ppp0" count as VPN
					// interfaces.
					if( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
						return true;
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return false;
		}
	}
	
	
	/**
	 * Shows or hides one ProgressDialog that is created on first use and reused afterward; each
	 * show replaces its message. The dialog cannot be cancelled by the user, so every path that
	 * shows it must end with a _Loading(false, ...) call.
	 */
	public void _Loading(final boolean _boolean, final String _loadingText) {
		// لودینگ استایل استاندارد
		if (_boolean) {
			if (prog == null) {
				prog = new ProgressDialog(Rs_CaptainWithdrawActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_loadingText);
			prog.show();
			// رنگ دایره لودینگ
			try {
				// Looks up the platform "progress" view id to tint the spinner; if the bar is
				// missing or anything throws, the dialog keeps its default color.
				final int itemId = getResources().getIdentifier("progress", "id", "android");
				final ProgressBar bar = prog.findViewById(itemId);
				if (bar != null) {
					bar.getIndeterminateDrawable().setColorFilter(
							Color.parseColor("#147368"), 
							android.graphics.PorterDuff.Mode.SRC_IN);
				}
			} catch (Exception e) {}
		} else {
			// Hiding before the dialog was ever shown does nothing, because prog is still null.
			if (prog != null) prog.dismiss();
		}
	}
	/**
	 * Shared dialog between show and hide calls; it stays null until the first show.
	 */
	private ProgressDialog prog;
	
	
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
	public float getDip(int _input){
		// Converts density-independent pixels to pixels using the current display metrics.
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
