/*
 * Runs a deposit form: the user picks one of three payment methods, sees that method's receiving
 * number and minimum, enters a transaction id (and an amount when auto payment is off), and
 * submits it by POST through a RequestNetwork. Initial numbers, minimums and the Auto_Payment
 * switch come from the "settings" SharedPreferences, and an asynchronous GET to get_settings.php
 * refreshes them and writes them back to that store. The field Type holds the selected method, and
 * it decides the minimum in DP, the number shown, and whether Verify will submit at all. A single
 * listener handles both deposit requests and branches on the tag "a1" (manual, pending) or "a2"
 * (auto). On success it opens the wallet screen and finishes; otherwise it shows a message or a
 * dialog. initialize must run before initializeLogic, because initializeLogic clicks the Bkash
 * tile, whose listener initialize installs.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class Rs_CaptainPaymentActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so the timer's background thread does not outlive the activity.
	 */
	private Timer _timer = new Timer();
	private TimerTask RS_CAPTAIN_TIMER;
	
	private LinearLayout BG;
	private LinearLayout DepositBG;
	private LinearLayout TopBar;
	private LinearLayout Bg12;
	private LinearLayout Bg13;
	private LinearLayout Verify;
	private LinearLayout bKashD;
	private LinearLayout RocketD;
	private LinearLayout NagadD;
	private ImageView Img9;
	private LinearLayout Bg16;
	private LinearLayout Bg17;
	private ImageView Img10;
	private TextView Tv15;
	private ImageView Img13;
	private LinearLayout Bg20;
	private LinearLayout Bg21;
	private ImageView Img14;
	private TextView Tv17;
	private ImageView Img11;
	private LinearLayout Bg18;
	private LinearLayout Bg19;
	private ImageView Img12;
	private TextView Tv16;
	private TextView Tv7;
	private TextInputLayout TL3;
	private TextView Tv20;
	private TextInputLayout TL4;
	private LinearLayout Bg14;
	private EditText Transaction;
	private EditText Taka;
	private TextView Tv9;
	private LinearLayout Bg22;
	private TextView Tv11;
	private LinearLayout Bg15;
	private TextView Tv12;
	private TextView Tv13;
	private TextView Tv10;
	private TextView Tv19;
	private TextView DpNumber;
	private LinearLayout Copy;
	private ImageView Img8;
	private TextView Tv14;
	private TextView Tv18;
	private TextView TvMinDeposit;
	
	/**
	 * Selected method: "Bkash", "Nagad" or "Rocket", or empty or "NULL" when none is chosen.
	 * Verify treats empty, blank or "NULL" in any case as no selection and refuses to submit.
	 */
	private String Type = "";
	private String All = "";
	private String TrxID = "";
	private String WD = "";
	private String Trx = "";
	/**
	 * Request headers for the deposit calls. Verify replaces this with a new empty map before each
	 * submission.
	 */
	private HashMap<String, Object> RS_CAPTAIN_USERS = new HashMap<>();
	/**
	 * Form parameters for the current deposit request. Verify rebuilds it on each submission so
	 * values from an earlier attempt never carry over.
	 */
	private HashMap<String, Object> Money = new HashMap<>();
	private String Win = "";
	private String Name = "";
	private String Num = "";
	private String UpperCase = "";
	private String Numbers = "";
	/**
	 * Minimum deposit as text for the current method. Verify parses it as a double, so a
	 * non-numeric value makes Verify fall back to a minimum of 20.
	 */
	private String DP = "";
	/**
	 * Per-method minimums read from settings. When a method's own key is absent or empty, the
	 * general "Minimum Deposit" value is copied in, provided that key exists.
	 */
	private String minBkash = "";
	private String minNagad = "";
	private String minRocket = "";
	
	/**
	 * Copies the chosen method's minimum into DP and shows it in the label; a null argument means
	 * the current Type is used. Names match in any case. When the method is unknown (for example
	 * "NULL") or its minimum is empty, DP keeps its previous value. Example: with minNagad "50"
	 * and method "nagad", DP becomes "50" and the label reads "Minimum Deposit: 50 ৳".
	 */
	private void updateMethodMinDeposit(String methodType) {
		String method = (methodType == null) ? Type : methodType;
		if ("Bkash".equalsIgnoreCase(method)) {
			if (minBkash != null && !minBkash.isEmpty()) {
				DP = minBkash;
			}
		} else if ("Nagad".equalsIgnoreCase(method)) {
			if (minNagad != null && !minNagad.isEmpty()) {
				DP = minNagad;
			}
		} else if ("Rocket".equalsIgnoreCase(method)) {
			if (minRocket != null && !minRocket.isEmpty()) {
				DP = minRocket;
			}
		}
		// Used only when neither the method's value nor an earlier DP exists. This matches the
		// default of 20 in Verify's amount check, so the label and the check agree.
		if (DP == null || DP.isEmpty()) DP = "20";
		if (TvMinDeposit != null) TvMinDeposit.setText("Minimum Deposit: ".concat(DP).concat(" ৳"));
	}
	private double Pos = 0;
	private double Num1 = 0;
	private HashMap<String, Object> TrxlD = new HashMap<>();
	private double Num2 = 0;
	private String Bal = "";
	/**
	 * Receiving numbers per method, taken from the "Bkash Number", "Nagad Number" and "Rocket
	 * Number" settings keys, or empty if a key is missing.
	 */
	private String BkashNB = "";
	private String NagadNB = "";
	private String RocketNB = "";
	/**
	 * The number shown at the last method selection. Deselecting Rocket or Nagad puts this number
	 * back into DpNumber.
	 */
	private String NB = "";
	private String TotalDP = "";
	private String Refered = "";
	private String TK = "";
	private double XeRoX = 0;
	private String Code = "";
	private HashMap<String, Object> RS_CAPTAIN_REFFER = new HashMap<>();
	private String TotalWD = "";
	private String FcmID = "";
	private String ProjectID = "";
	private String accessToken = "";
	/**
	 * The Auto_Payment setting. Only the exact string "ON" selects the flow that takes only a
	 * transaction id; any other value, including empty, selects the manual flow, which also needs
	 * an amount.
	 */
	private String Auto = "";
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> NotificationDetails = new HashMap<>();
	private ArrayList<String> Choice = new ArrayList<>();
	
	private ArrayList<HashMap<String, Object>> TrxSuccess = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> TrxPending = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Alien = new ArrayList<>();
	/**
	 * Supplies the "username" sent with every deposit, or an empty string when none is stored.
	 */
	private SharedPreferences Auth;
	
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	/**
	 * Client used for both deposit requests. Its listener tells the two apart by their tags "a2"
	 * and "a1".
	 */
	private RequestNetwork AUTO;
	private RequestNetwork.RequestListener _AUTO_request_listener;
	private Calendar RS_CAPTAIN_CALENDAR = Calendar.getInstance();
	private ProgressDialog prog;
	/**
	 * Supplies the base API "Url". Verify and the settings fetch both use a fixed default when it
	 * is empty.
	 */
	private SharedPreferences Api;
	
	/**
	 * Inflates the layout, then binds views and listeners, then applies the screen logic. The
	 * order is required because initializeLogic uses the views and the Bkash click listener set up
	 * in initialize.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_payment);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Binds every view, installs the click and network listeners, loads cached settings into
	 * fields, and starts the settings refresh. The listener fields are assigned before any request
	 * is sent, so each response finds a listener in place.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		DepositBG = findViewById(R.id.DepositBG);
		TopBar = findViewById(R.id.TopBar);
		Bg12 = findViewById(R.id.Bg12);
		Bg13 = findViewById(R.id.Bg13);
		Verify = findViewById(R.id.Verify);
		bKashD = findViewById(R.id.bKashD);
		RocketD = findViewById(R.id.RocketD);
		NagadD = findViewById(R.id.NagadD);
		Img9 = findViewById(R.id.Img9);
		Bg16 = findViewById(R.id.Bg16);
		Bg17 = findViewById(R.id.Bg17);
		Img10 = findViewById(R.id.Img10);
		Tv15 = findViewById(R.id.Tv15);
		Img13 = findViewById(R.id.Img13);
		Bg20 = findViewById(R.id.Bg20);
		Bg21 = findViewById(R.id.Bg21);
		Img14 = findViewById(R.id.Img14);
		Tv17 = findViewById(R.id.Tv17);
		Img11 = findViewById(R.id.Img11);
		Bg18 = findViewById(R.id.Bg18);
		Bg19 = findViewById(R.id.Bg19);
		Img12 = findViewById(R.id.Img12);
		Tv16 = findViewById(R.id.Tv16);
		Tv7 = findViewById(R.id.Tv7);
		TL3 = findViewById(R.id.TL3);
		Tv20 = findViewById(R.id.Tv20);
		TL4 = findViewById(R.id.TL4);
		Bg14 = findViewById(R.id.Bg14);
		Transaction = findViewById(R.id.Transaction);
		Taka = findViewById(R.id.Taka);
		Tv9 = findViewById(R.id.Tv9);
		Bg22 = findViewById(R.id.Bg22);
		Tv11 = findViewById(R.id.Tv11);
		Bg15 = findViewById(R.id.Bg15);
		Tv12 = findViewById(R.id.Tv12);
		Tv13 = findViewById(R.id.Tv13);
		Tv10 = findViewById(R.id.Tv10);
		Tv19 = findViewById(R.id.Tv19);
		DpNumber = findViewById(R.id.DpNumber);
		Copy = findViewById(R.id.Copy);
		Img8 = findViewById(R.id.Img8);
		Tv14 = findViewById(R.id.Tv14);
		Tv18 = findViewById(R.id.Tv18);
		TvMinDeposit = findViewById(R.id.TvMinDeposit);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		AUTO = new RequestNetwork(this);
		
		Verify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A null Editable counts as empty input. Trimming means input made only of spaces
				// fails the empty check.
				String trxInput = (Transaction.getText() != null) ? Transaction.getText().toString().trim() : "";
				String amountInput = (Taka.getText() != null) ? Taka.getText().toString().trim() : "";
				// Type is empty before any selection and "NULL" after Rocket or Nagad is toggled
				// off; both mean no method is chosen.
				boolean pendingSelected = (Type == null || Type.trim().isEmpty() || Type.equalsIgnoreCase("NULL"));
				String baseUrl = Api.getString("Url", "");
				// Fallback base URL, used whenever the stored "Url" is missing or blank.
				if (baseUrl == null || baseUrl.trim().isEmpty()) baseUrl = "https://deposit.example/user_api/";
				
				// Auto flow: no amount is read or sent, and the status is always "Success". The
				// checks run in order: empty id, then no method, then active VPN, and the first
				// one that fails shows its message.
				if (Auto.equals("ON")) {
					if (trxInput.isEmpty()) {
						SketchwareUtil.showMessage(getApplicationContext(), "Enter Transaction Id");
					} else if (pendingSelected) {
						SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("093f363f392e7a23352f287a0a3b23373f342e7a173f2e32353e7b"));
					} else if (vpn()) {
						SketchwareUtil.showMessage(getApplicationContext(), "Please turn off VPN to verify payment");
					} else {
						// Stays disabled until onResponse or onErrorResponse re-enables it, so a
						// second tap cannot send a duplicate request while one is in flight.
						Verify.setEnabled(false);
						_Loading(true, Decryptor.decryptHex("1b3e3e7a1735343f237a0a2835393f292933343d747474747a"));
						IM_RS_CAPTAIN = new HashMap<>();
						Money = new HashMap<>();
						Money.put("trxid", trxInput);
						Money.put("method", Type);
						Money.put("status", "Success");
						Money.put("username", Auth.getString("username", ""));
						AUTO.setHeaders(IM_RS_CAPTAIN);
						AUTO.setParams(Money, 0);
						// The endpoint path is assembled from shifted integers at runtime.
						AUTO.startRequestNetwork("POST", baseUrl.concat(new Object() {
							int t;
							public String toString() {
								t=-1117774840;byte[] b=new byte[]{(byte)(813942307>>>23),(byte)(1323963003>>>17),(byte)(-1172135119>>>23),(byte)(1010539493>>>6),(byte)(-1305948648>>>5),(byte)(2064343451>>>19),(byte)(452106157>>>17),(byte)(-1035611260>>>13),(byte)(1881453216>>>24),(byte)(-1268195199>>>16),(byte)(-1117774840>>>6)};
								return new String(b);
							}
						}.toString()), "a2", _AUTO_request_listener);
						
					}
				} else {
					// Manual flow: the checks run in order: empty id, then empty amount, then no
					// method, then amount parsing and the minimum, and finally VPN.
					if (trxInput.isEmpty()) {
						SketchwareUtil.showMessage(getApplicationContext(), "Enter Transaction Id");
					} else if (amountInput.isEmpty()) {
						SketchwareUtil.showMessage(getApplicationContext(), "Enter Amount");
					} else if (pendingSelected) {
						SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("093f363f392e7a23352f287a0a3b23373f342e7a173f2e32353e7b"));
					} else {
						// -1 marks text that will not parse, so "abc" and "0" both end up at the
						// "Enter valid amount" check below.
						double depositAmount = -1;
						try {
							depositAmount = Double.parseDouble(amountInput);
						} catch (Exception e) {
							depositAmount = -1;
						}
						// DP is empty, or fails to parse (for example "ten"), so 20 is used as the
						// minimum.
						double minimumAmount = 20;
						try {
							if (DP != null && !DP.trim().isEmpty()) minimumAmount = Double.parseDouble(DP.trim());
						} catch (Exception e) {
							minimumAmount = 20;
						}
						if (depositAmount <= 0) {
							SketchwareUtil.showMessage(getApplicationContext(), "Enter valid amount");
						} else if (!(depositAmount >= minimumAmount)) {
							// The message shows DP's trimmed text, or "20" when DP is empty.
							String minText = (DP != null && !DP.trim().isEmpty()) ? DP.trim() : "20";
							SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("17333433372f377a1e3f2a3529332e7a1b37352f342e7a33297a").concat(minText.concat(" Tk")));
						} else if (vpn()) {
							SketchwareUtil.showMessage(getApplicationContext(), "Please turn off VPN to submit deposit");
						} else {
							Verify.setEnabled(false);
							_Loading(true, Decryptor.decryptHex("1b3e3e7a1735343f237a0a2835393f292933343d747474747a"));
							IM_RS_CAPTAIN = new HashMap<>();
							Money = new HashMap<>();
							Money.put("trxid", trxInput);
							// The amount goes out as the text the user typed, so "050" is sent as
							// "050" and not as the parsed number.
							Money.put("amount", amountInput);
							Money.put("method", Type);
							// Manual deposits are sent with status "Pending", unlike the auto
							// flow's "Success".
							Money.put("status", "Pending");
							Money.put("username", Auth.getString("username", ""));
							AUTO.setHeaders(IM_RS_CAPTAIN);
							AUTO.setParams(Money, 0);
							AUTO.startRequestNetwork("POST", baseUrl.concat(new Object() {
								int t;
								public String toString() {
									t=173747730;byte[] b=new byte[]{(byte)(-1331434332>>>23),(byte)(-968485861>>>20),(byte)(-1667554497>>>11),(byte)(-1380493358>>>18),(byte)(-172376109>>>10),(byte)(1154933037>>>12),(byte)(-1395078632>>>9),(byte)(-509884235>>>11),(byte)(2083406441>>>16),(byte)(1418948608>>>8),(byte)(-135977338>>>4),(byte)(173747730>>>5)};
									return new String(b);
								}
							}.toString()), "a1", _AUTO_request_listener);
							
						}
					}
				}
			}
		});
		
		bKashD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Unlike Rocket and Nagad, a second click on Bkash does not deselect it. It only
				// refreshes the minimum, the number, the check icons and the tile backgrounds.
				if (Type.equals("Bkash")) {
					Type = "Bkash";
					updateMethodMinDeposit("Bkash");
					DpNumber.setText(BkashNB);
					Img9.setVisibility(View.VISIBLE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
				else {
					Type = "Bkash";
					updateMethodMinDeposit("Bkash");
					DpNumber.setText(BkashNB);
					// Read back after setText so NB holds exactly the Bkash number now on screen.
					NB = DpNumber.getText().toString();
					// The header block and the Verify button take the method's colour. The
					// anonymous subclass lets the radius and colour be set in one expression.
					Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFE91E63));
					Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFE91E63));
					Tv9.setText(Decryptor.decryptHex("b8c0f07a70686e6d797abafcfbbafce4bafcf5bafce6bafce4bafce87abafccfbafceabafddd7abafcdcbafcf0bafcf2bafce4bafcea7a18111b09127abafcf4bafdd1bafcf6bafce4bafcddbafce87abafcf4bafdddbafcf2bafddbbafcfebafddd7abafcf5bafce4bafcf27abafcdfbafcffbafcf6bafce47a18111b09127abafcdfbafdd7bafcf5bafce4bafcf07abafcd57abafcf5bafce4bafcf27abafffe"));
					Img9.setVisibility(View.VISIBLE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
			}
		});
		
		RocketD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A second click on Rocket sets Type to "NULL", so Verify refuses to submit.
				// DpNumber shows NB, which still holds RocketNB from the selection, and DP keeps
				// Rocket's minimum.
				if (Type.equals("Rocket")) {
					Type = "NULL";
					updateMethodMinDeposit("Rocket");
					DpNumber.setText(NB);
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
				else {
					Type = "Rocket";
					updateMethodMinDeposit("Rocket");
					DpNumber.setText(RocketNB);
					NB = DpNumber.getText().toString();
					Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFAA47BC));
					Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFAA47BC));
					Tv9.setText(Decryptor.decryptHex("b8c0f07a70696868797abafcfbbafce4bafcf5bafce6bafce4bafce87abafccfbafceabafddd7abafcdcbafcf0bafcf2bafce4bafcea7a083539313f2e7abafcf4bafdd1bafcf6bafce4bafcddbafce87abafcf4bafdddbafcf2bafddbbafcfebafddd7abafcf5bafce4bafcf27abafcdfbafcffbafcf6bafce47a083539313f2e7abafcdfbafdd7bafcf5bafce4bafcf07abafcd57abafcf5bafce4bafcf27abafffe"));
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					// Img13 is Rocket's check mark; Img9 belongs to Bkash and Img11 to Nagad.
					Img13.setVisibility(View.VISIBLE);
					_rippleRoundStroke(RocketD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
			}
		});
		
		NagadD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same toggle as Rocket: a second click clears the selection but leaves Nagad's
				// number and minimum in place.
				if (Type.equals("Nagad")) {
					Type = "NULL";
					updateMethodMinDeposit("Nagad");
					DpNumber.setText(NB);
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.GONE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(NagadD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
				else {
					Type = "Nagad";
					updateMethodMinDeposit("Nagad");
					DpNumber.setText(NagadNB);
					NB = DpNumber.getText().toString();
					Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFEF6C00));
					// Verify gets a different orange value from Bg13 here, while the other methods
					// give both the same colour.
					Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFE65100));
					Tv9.setText(Decryptor.decryptHex("b8c0f07a706b6c6d797abafcfbbafce4bafcf5bafce6bafce4bafce87abafccfbafceabafddd7abafcdcbafcf0bafcf2bafce4bafcea7a141b1d1b1e7abafcf4bafdd1bafcf6bafce4bafcddbafce87abafcf4bafdddbafcf2bafddbbafcfebafddd7abafcf5bafce4bafcf27abafcdfbafcffbafcf6bafce47a141b1d1b1e7abafcdfbafdd7bafcf5bafce4bafcf07abafcd57abafcf5bafce4bafcf27abafffe"));
					Img9.setVisibility(View.GONE);
					Img11.setVisibility(View.VISIBLE);
					Img13.setVisibility(View.GONE);
					_rippleRoundStroke(NagadD, "#EDE7F6", "#D1C4E9", 8, 0, "#FFFFFF");
					_rippleRoundStroke(bKashD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
					_rippleRoundStroke(RocketD, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				}
			}
		});
		
		// Copies whatever DpNumber currently shows, even after a deselection, and confirms twice:
		// once with a dialog that its OK button closes, and once with a toast.
		Copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final Dialog dialog = new Dialog(Rs_CaptainPaymentActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.devrscaptain_copy);
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				Button ok = dialog.findViewById(R.id.btn_ok);
				ok.setOnClickListener(v -> dialog.dismiss());
				dialog.show();
				ClipboardManager _clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData _clip = ClipData.newPlainText("clipboard", DpNumber.getText().toString());
				_clipboard.setPrimaryClip(_clip);
				SketchwareUtil.showMessage(getApplicationContext(), "Copied");
			}
		});
		
		_AUTO_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				// A null body becomes "", so the trim and the string checks below cannot throw.
				final String _response = _param2 == null ? "" : _param2;
				// The button is re-enabled and the progress dialog closed before any parsing, so a
				// malformed reply cannot leave the form stuck.
				Verify.setEnabled(true);
				_Loading(false, Decryptor.decryptHex("1b3e3e7a1735343f237a0a2835393f292933343d747474747a"));
				// A JSON object reply supplies "status" and "message". Any other body, or JSON
				// that fails to parse, is used whole (trimmed) as the message, and the status
				// stays empty.
				String _message = _response.trim();
				String _status = "";
				try {
					if (_message.startsWith("{")) {
						JSONObject _json = new JSONObject(_message);
						if (_json.has("status")) _status = _json.optString("status", "");
						if (_json.has("message")) _message = _json.optString("message", _message);
					}
				} catch (Exception e) {}
				if (_tag.equals("a1")) {
					String _messageLower = _message.toLowerCase().trim();
					// Success if the status is "success" in any case, or the body matches the
					// fixed text, or the message contains the sent phrase, or a word begins with
					// "success". Example: "Deposit successful" matches, but "unsuccessful" does
					// not, because \b needs a word boundary before "success".
					if ("success".equalsIgnoreCase(_status) || _response.equals(Decryptor.decryptHex("1b3e3e7a1735343f237a083f2b2f3f292e7a093f342e7a092f39393f29293c2f363623")) || _message.contains("Add Money Request Sent Successfully") || _messageLower.matches("(?s).*\\bsuccess.*")) {
						SketchwareUtil.showMessage(getApplicationContext(), _message);
						// Both fields are cleared only on success, so after a failed manual
						// attempt the user can correct the entry and resubmit.
						Taka.setText(""); Transaction.setText("");
						Intent intent = new Intent(Rs_CaptainPaymentActivity.this, Rs_CaptainWalletViewActivity.class);
						startActivity(intent);
						// Finishing removes the form from the back stack, so Back from the wallet
						// screen does not return to it.
						finish();
					}
					else if (_messageLower.contains("already")) { showTransactionAlreadyUsedDialog(); }
					else { SketchwareUtil.showMessage(getApplicationContext(), _message.isEmpty() ? "Request failed" : _message); }
				}
				else if (_tag.equals("a2")) {
					// The auto flow clears the transaction id on every reply, whether it succeeded
					// or failed.
					Transaction.setText("");
					String _messageLower = _message.toLowerCase().trim();
					if ("success".equalsIgnoreCase(_status) || _message.equals("Add Money Success") || _messageLower.matches("(?s).*\\bsuccess.*")) {
						SketchwareUtil.showMessage(getApplicationContext(), _message);
						Intent intent = new Intent(Rs_CaptainPaymentActivity.this, Rs_CaptainWalletViewActivity.class);
						startActivity(intent);
						finish();
					}
					else if (_messageLower.contains("already used") || _messageLower.contains("already submitted") || _messageLower.contains("already") || _messageLower.contains("ইতিমধ্যে")) { showTransactionAlreadyUsedDialog(); }
					else if (_messageLower.contains("minimum") || _messageLower.contains("min deposit") || _messageLower.contains("কমপক্ষে") || _messageLower.contains("auto payment is off") || _messageLower.contains("unauthorized") || _messageLower.contains("required") || _messageLower.contains("invalid transaction amount")) {
						SketchwareUtil.showMessage(getApplicationContext(), _message);
					}
					else { showTransactionNotFoundDialog(); }
				}
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// An empty or null error message is replaced by a generic network error text.
				final String _message = _param2;
				Verify.setEnabled(true);
				_Loading(false, Decryptor.decryptHex("1b3e3e7a1735343f237a0a2835393f292933343d747474747a"));
				String _err = (_message == null || _message.trim().isEmpty()) ? "Network error, please try again" : _message;
				SketchwareUtil.showMessage(getApplicationContext(), _err);
			}
		};
		
		// Cached per-method minimums are loaded first, so the general "Minimum Deposit" below
		// fills only the methods that have no value of their own.
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Minimum Deposit Bkash")) minBkash = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Minimum Deposit Bkash", "");
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Minimum Deposit Nagad")) minNagad = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Minimum Deposit Nagad", "");
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Minimum Deposit Rocket")) minRocket = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Minimum Deposit Rocket", "");
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Minimum Deposit")) {
			DP = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Minimum Deposit", "");
			if (minBkash.isEmpty()) minBkash = DP;
			if (minNagad.isEmpty()) minNagad = DP;
			if (minRocket.isEmpty()) minRocket = DP;
			TvMinDeposit.setText("Minimum Deposit: ".concat(DP).concat(" ৳"));
		}
		// Type is still empty here, so no method matches. DP stays at the general minimum, or
		// becomes "20" when no general minimum was cached.
		updateMethodMinDeposit(Type);
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Bkash Number")) BkashNB = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Bkash Number", "");
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Nagad Number")) NagadNB = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Nagad Number", "");
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Rocket Number")) RocketNB = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Rocket Number", "");
		// When a value is cached, auto mode hides the amount prompt and field (Tv20, TL4) and sets
		// the matching instruction text in Tv13; any other value shows them again.
		if (getSharedPreferences("settings", Activity.MODE_PRIVATE).contains("Auto_Payment")) {
			Auto = getSharedPreferences("settings", Activity.MODE_PRIVATE).getString("Auto_Payment", "");
			if (Auto.equals("ON")) {
				Tv20.setVisibility(View.GONE);
				TL4.setVisibility(View.GONE);
				Tv13.setText(Decryptor.decryptHex("b8c0f07abafcd5bafcccbafcf27abafcd3bafcf0bafceabafdddbafcea7abafcf6bafccfbafdd7bafce2bafddd7abafcdcbafcf0bafcf2bafce4bafcea7a0e283b34293b392e3335347a131e7abafcfcbafce5bafcf27abafcdcbafcea7abafcf2bafce5bafcc0bafdddbafcea7a0c1f08131c037abafcf6bafce4bafcc5bafcf27abafcd57abafccfbafdd7bafce8bafce5bafccf7abafccfbafceabafddbbafcf2bafffe"));
			} else {
				Tv20.setVisibility(View.VISIBLE);
				TL4.setVisibility(View.VISIBLE);
				Tv13.setText(Decryptor.decryptHex("b8c0f07abafcd5bafcccbafcf27abafcd3bafcf0bafceabafdddbafcea7abafcf6bafccfbafdd7bafce2bafddd7abafcdcbafcf0bafcf2bafce4bafcea7a0e283b34293b392e3335347a131e7abafcd5bafcf6bafcd87a1b37352f342e7abafcfcbafce5bafcf27abafcdcbafcea7abafcf2bafce5bafcc0bafdddbafcea7a0c1f08131c037abafcf6bafce4bafcc5bafcf27abafcd57abafccfbafdd7bafce8bafce5bafccf7abafccfbafceabafddbbafcf2bafffe"));
			}
		}
		// The refresh runs asynchronously after the screen is built. Its reply updates the fields,
		// the labels and the settings cache, so the next launch starts from these values.
		SETTINGS_REQ = new RequestNetwork(this);
		_SETTINGS_REQ_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					JSONObject _json = new JSONObject(_param2);
					android.content.SharedPreferences.Editor _e = getSharedPreferences("settings", Activity.MODE_PRIVATE).edit();
					if (_json.has("deposit_notice_title")) _e.putString("deposit_notice_title", _json.getString("deposit_notice_title"));
					if (_json.has("deposit_rules_notice")) _e.putString("deposit_rules_notice", _json.getString("deposit_rules_notice"));
					// A minimum sent for one method replaces both the field and its cached copy.
					if (_json.has("Minimum Deposit Bkash")) { minBkash = _json.getString("Minimum Deposit Bkash"); _e.putString("Minimum Deposit Bkash", minBkash); }
					if (_json.has("Minimum Deposit Nagad")) { minNagad = _json.getString("Minimum Deposit Nagad"); _e.putString("Minimum Deposit Nagad", minNagad); }
					if (_json.has("Minimum Deposit Rocket")) { minRocket = _json.getString("Minimum Deposit Rocket"); _e.putString("Minimum Deposit Rocket", minRocket); }
					if (_json.has("Minimum Deposit")) {
						String _new = _json.getString("Minimum Deposit");
						_e.putString("Minimum Deposit", _new);
						if (minBkash.isEmpty()) minBkash = _new;
						if (minNagad.isEmpty()) minNagad = _new;
						if (minRocket.isEmpty()) minRocket = _new;
						// The general value is assigned first. The updateMethodMinDeposit call
						// that follows then replaces it with the selected method's minimum,
						// whenever that minimum is non-empty.
						DP = _new;
						TvMinDeposit.setText("Minimum Deposit: ".concat(DP).concat(" ৳"));
					}
					updateMethodMinDeposit(Type);
					if (_json.has("Auto_Payment")) {
						Auto = _json.getString("Auto_Payment");
						_e.putString("Auto_Payment", Auto);
						if (Auto.equals("ON")) {
							Tv20.setVisibility(View.GONE);
							TL4.setVisibility(View.GONE);
							Tv13.setText(Decryptor.decryptHex("b8c0f07abafcd5bafcccbafcf27abafcd3bafcf0bafceabafdddbafcea7abafcf6bafccfbafdd7bafce2bafddd7abafcdcbafcf0bafcf2bafce4bafcea7a0e283b34293b392e3335347a131e7abafcfcbafce5bafcf27abafcdcbafcea7abafcf2bafce5bafcc0bafdddbafcea7a0c1f08131c037abafcf6bafce4bafcc5bafcf27abafcd57abafccfbafdd7bafce8bafce5bafccf7abafccfbafceabafddbbafcf2bafffe"));
						} else {
							Tv20.setVisibility(View.VISIBLE);
							TL4.setVisibility(View.VISIBLE);
							Tv13.setText(Decryptor.decryptHex("b8c0f07abafcd5bafcccbafcf27abafcd3bafcf0bafceabafdddbafcea7abafcf6bafccfbafdd7bafce2bafddd7abafcdcbafcf0bafcf2bafce4bafcea7a0e283b34293b392e3335347a131e7abafcd5bafcf6bafcd87a1b37352f342e7abafcfcbafce5bafcf27abafcdcbafcea7abafcf2bafce5bafcc0bafdddbafcea7a0c1f08131c037abafcf6bafce4bafcc5bafcf27abafcd57abafccfbafdd7bafce8bafce5bafccf7abafccfbafceabafddbbafcf2bafffe"));
						}
					}
					// Everything is written in one apply at the end. A JSON error earlier skips
					// it, so nothing from that reply is cached, although fields assigned before
					// the error keep their new values.
					_e.apply();
				} catch (Exception e) {}
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {}
		};
		String settingsUrl = Api.getString("Url", "");
		if (settingsUrl == null || settingsUrl.trim().isEmpty()) settingsUrl = "https://deposit.example/user_api/";
		// The tag "settings" identifies this request; its listener does not read the tag.
		SETTINGS_REQ.startRequestNetwork("GET", settingsUrl.concat("get_settings.php"), "settings", _SETTINGS_REQ_request_listener);
	}
	/**
	 * Created and given its listener inside initialize, before the only request that uses it.
	 */
	private RequestNetwork SETTINGS_REQ;
	private RequestNetwork.RequestListener _SETTINGS_REQ_request_listener;
	
	/**
	 * Shown for auto-payment failures that match no known message. It uses a transparent,
	 * title-less window sized to its content, and its OK button dismisses it.
	 */
	private void showTransactionNotFoundDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_transaction_not_found);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button okBtn = dialog.findViewById(R.id.btn_dialog_ok);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { dialog.dismiss(); }
		});
		dialog.show();
	}
	
	/**
	 * Shown by both flows when the server reports that the transaction id was used before.
	 */
	private void showTransactionAlreadyUsedDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_transaction_already_used);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button okBtn = dialog.findViewById(R.id.btn_dialog_ok);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { dialog.dismiss(); }
		});
		dialog.show();
	}
	
	/**
	 * Shows the deposit notice, selects Bkash and styles the screen. The notice's title and rules
	 * come from cached settings, so a refresh fetched in this run only affects later launches.
	 */
	private void initializeLogic() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		View view = getLayoutInflater().inflate(R.layout.custom_dialog, null);
		dialog.setView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Button submit = view.findViewById(R.id.btn_close);
		TextView title = view.findViewById(R.id.textview7);
		TextView noticeText = view.findViewById(R.id.textview8);
		android.content.SharedPreferences _sp = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		String _tRaw = _sp.getString("deposit_notice_title", "");
		if (_tRaw != null && !_tRaw.trim().isEmpty()) { title.setText(_tRaw); }
		else { title.setText("Deposit Notice"); }
		String _bRaw = _sp.getString("deposit_rules_notice", "");
		// "{min}" is replaced with DP as initialize left it: the general cached minimum, or "20".
		// This happens before the Bkash click below sets the Bkash minimum.
		if (_bRaw != null && !_bRaw.trim().isEmpty()) { noticeText.setText(_bRaw.replace("{min}", DP)); }
		else { noticeText.setText(Decryptor.decryptHex("bafcdcbafcf4bafce4bafcfcbafdddbafcea7abafcdfbafdd7bafcf5bafce4bafcf0bafddd7abafcf4bafce5bafcf2bafce5bafcf4bafce4bafcf47a") + DP + Decryptor.decryptHex("7abafcc5bafce4bafccfbafce47abafcfbbafce5bafcf0bafdd1bafcc6bafce5bafcc57abafccfbafceabafce47abafce8bafce4bafccdbafcf6bafdddbafffe7abafcdfbafcf2bafdd7bafcf5bafcffbafce4bafdc57abafcfbbafce5bafcf0bafdd1bafcc6bafce5bafcc57abafcf6bafce4bafcfebafce5bafce87abafce3bafcfebafddd7abafcf0bafce4bafceabafddd7abafcf6bafce47abafcdfbafdd7bafcf5bafce4bafcfbbafcf4bafce5bafcf27abafccfbafcf2bafdd7bafcc5bafce4bafccfbafdd7bafcc577bafcd57abafce3bafdddbafce8bafdd7bafcf07abafcf2bafce5bafdc5bafddd7abafcdfbafdd7bafcf5bafce4bafcfb7abafccfbafceabafcfebafddd7abafce3bafcf6bafdddbafffe"));
		}
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { dialog.dismiss(); }
		});
		dialog.show();
		// The notice starts at 70% scale and fully transparent, then grows to full size over 400
		// ms with a slight overshoot.
		view.setScaleX(0.7f);
		view.setScaleY(0.7f);
		view.setAlpha(0f);
		view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(400).setInterpolator(new OvershootInterpolator(1.2f)).start();
		// Type is empty at this point, so the click takes the selection branch. It sets Type, DP,
		// the Bkash number, NB and the Bkash colours.
		bKashD.performClick();
		Window w = getWindow();
		w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		// The layout extends behind a transparent status bar drawn with dark icons.
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Forces light mode through AppCompatDelegate's process-wide default, which applies to the
		// whole app and not just this screen.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		bKashD.setElevation((float)7);
		NagadD.setElevation((float)7);
		RocketD.setElevation((float)7);
		Copy.setElevation((float)5);
		Tv15.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
		Tv16.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
		Tv17.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
		_colorTransform(Img9, "#6200EA");
		_colorTransform(Img11, "#6200EA");
		_colorTransform(Img13, "#6200EA");
		Tv14.setTextSize((float)13);
		Bg13.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFE91E63));
		Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(12, 0xFFE91E63));
		Bg13.setElevation((float)2);
		Verify.setElevation((float)2);
		Copy.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(10, 0xFF999999));
		Tv18.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), 0);
		DpNumber.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), 0);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c")), 0);
		// Blocks whitespace in the transaction id field.
		_Remove(Transaction);
		if (Type == null || Type.trim().isEmpty() || Type.equals("NULL")) {
			DpNumber.setText(BkashNB);
		}
	}
	
	/**
	 * Closes without an exit animation.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Gives a view a rounded background filled with _focus and a ripple in _pressed colour. The
	 * stroke colour is accepted with or without a leading "#", and a stroke width of 0 draws no
	 * border. The radius is in pixels.
	 */
	public void _rippleRoundStroke(View _view, String _focus, String _pressed, double _round, double _stroke, String _strokeClr) {
		GradientDrawable GG = new GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float) _round);
		GG.setStroke((int) _stroke, Color.parseColor("#"+_strokeClr.replace("#", "")));
		RippleDrawable RE = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed) }), GG, null);
		_view.setBackground(RE);
	}
	
	
	/**
	 * Tints the bar's indeterminate drawable, using SRC_IN so only the drawn pixels change colour.
	 */
	public void _ProgressBarColor(final ProgressBar _progressbar, final String _color) {
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color),PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Sets a flat rounded background and an elevation. The elevation and the radius are both
	 * truncated to whole pixels, so 7.9 becomes 7.
	 */
	public void _Shadow(final double _elevation, final double _round, final String _color, final View _view) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.parseColor(_color));
		d.setCornerRadius((int)_round);
		_view.setElevation((int)_elevation);
		_view.setBackground(d);
	}
	
	
	/**
	 * Clears any earlier filter, then tints the image with the parsed colour; an invalid colour
	 * string throws.
	 */
	public void _colorTransform(final ImageView _imageview, final String _color) {
		_imageview.clearColorFilter();
		_imageview.setColorFilter(Color.parseColor(_color.toString()));
	}
	
	
	/**
	 * Installs a filter that rejects any inserted text containing whitespace: returning "" drops
	 * the whole insertion, and null accepts it. Example: pasting "AB 12" inserts nothing, while
	 * typing "AB12" goes through.
	 */
	public void _Remove(final TextView _textview) {
		_textview.setFilters(new InputFilter[] {new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					for (int i = start; i < end; i++) {
						if (Character.isWhitespace(source.charAt(i))) {
							return "";
						}
					}
					return null;
				}
			}});
	}
	
	
	/**
	 * Reuses one non-cancelable ProgressDialog and updates its text on each show. It tints the
	 * platform's "progress" spinner when that view can be found, and ignores any error in doing
	 * so. Passing false only dismisses the dialog.
	 */
	public void _Loading(final boolean _bool, final String _text) {
		if (_bool) {
			if (prog == null) {
				prog = new ProgressDialog(this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_text);
			prog.show();
			try {
				final int _pid = getResources().getIdentifier("progress", "id", "android");
				final ProgressBar _bar = prog.findViewById(_pid);
				if (_bar != null) {
					_bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
			} catch (Exception e) {}
		} else {
			if (prog != null) prog.dismiss();
		}
	}
	
	
	/**
	 * Returns true only on API 23 or later when the active network carries VPN transport. It
	 * returns false on older versions, with no active network, or on any exception.
	 */
	public boolean vpn() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				Network network = cm.getActiveNetwork();
				if (network != null) {
					NetworkCapabilities caps = cm.getNetworkCapabilities(network);
					return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
				}
			}
		} catch (Exception e) {}
		return false;
	}
	
	
	public void _vpn() {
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
		ArrayList<Double> _result = new ArrayList<>();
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
