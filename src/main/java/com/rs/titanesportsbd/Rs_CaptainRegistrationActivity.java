/*
 * Hosts the login, registration and password-reset screens of one layout and switches between them
 * by toggling panel visibility, animating each switch on BG with _TransitionManager. The Login,
 * Register and Send buttons check their fields and stop when vpn() reports a tunnel interface.
 * Otherwise each builds a field map and encrypts it as JSON into an AES payload with its own key
 * values and hash. It then posts the payload to an endpoint name appended to the "Url" string in
 * the "Api" preferences. Success handlers store login state and tokens in the "Auth" preferences,
 * sync the push token through FcmHelper, and after 500 ms open Rs_CaptainHomeActivity and finish.
 * initialize must run before initializeLogic, because the second styles the views the first looks
 * up.
 */
package com.rs.titanesportsbd;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.reflect.TypeToken;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Rs_CaptainRegistrationActivity extends AppCompatActivity {

	/**
	 * One Timer runs every delayed task here; its tasks run off the UI thread, so each one wraps
	 * its view work in runOnUiThread.
	 */
	private Timer _timer = new Timer();

	private LinearLayout BG;
	private LinearLayout LoginBG;
	private LinearLayout RegisterBG;
	private LinearLayout ForgotBG;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private TextView Tv1;
	private TextView Tv2;
	private LinearLayout Bg3;
	private LinearLayout Bg4;
	private LinearLayout Login;
	private LinearLayout Bg5;
	private LinearLayout Bg6;
	private EditText LoginUsername;
	private EditText LoginPassword;
	private TextView Tv3;
	private TextView Forgot;
	private TextView Tv4;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private LinearLayout Bg9;
	private LinearLayout Bg10;
	private ImageView Img1;
	private TextView Tv5;
	private TextView Tv6;
	private LinearLayout Bg11;
	private LinearLayout Bg12;
	private LinearLayout Bg13;
	private LinearLayout Bg14;
	private LinearLayout Bg15;
	private LinearLayout Bg16;
	private CheckBox Agree;
	private LinearLayout Register;
	private LinearLayout Bg17;
	private TextView Tv7;
	private EditText Username;
	private EditText Email;
	private EditText Number;
	private EditText Password;
	private EditText ReferCode;
	private TextView Tv8;
	private TextView Tv9;
	private LinearLayout EmailBG;
	private LinearLayout OtpBG;
	private LinearLayout PasswordBG;
	private LinearLayout DoneBG;
	private ImageView Img5;
	private TextView Tv13;
	private TextView Tv14;
	private EditText ForgotEmail;
	private LinearLayout Dev1;
	private LinearLayout Send;
	private ProgressBar Progress;
	private TextView Tv16;
	private TextView Tv15;
	private ImageView Img2;
	private TextView Tv17;
	private LinearLayout Bg18;
	private LinearLayout Verify;
	private EditText Code1;
	private EditText Code2;
	private EditText Code3;
	private EditText Code4;
	private TextView Tv18;
	private ImageView Img3;
	private TextView Tv19;
	private TextView Tv20;
	private LinearLayout Bg27;
	private EditText NewPass;
	private LinearLayout Save;
	private TextView Tv25;
	private TextView ForgotUsername;
	private TextView Tv21;
	private ImageView Img4;
	private TextView Tv22;
	private TextView Tv23;
	private LinearLayout Done;
	private TextView Tv24;

	/**
	 * Each RequestNetwork is created in initialize and is always started with its matching
	 * listener field, so responses from login, signup and reset never share a handler.
	 */
	private RequestNetwork LOGIN;
	/**
	 * "Api" holds the base Url that endpoint file names are appended to, plus the Notice flag;
	 * "Auth" receives LOGIN, username, Token, Refresh_Token and Fcm after a successful sign-in or
	 * sign-up.
	 */
	private SharedPreferences Api;
	private SharedPreferences Auth;
	private RequestNetwork REGISTRATION;
	private RequestNetwork Forget;

	/**
	 * Reassigned each time a delayed task is scheduled, so it only refers to the most recent one.
	 */
	private TimerTask RS_CAPTAIN_TIMER;
	/**
	 * Created on first use by _Loading and reused after that, so only one progress dialog exists.
	 */
	private ProgressDialog prog;

	/**
	 * Mirrors the Agree checkbox as "True" or "False"; initializeLogic starts it at "False", and
	 * Register only proceeds when it equals "True".
	 */
	private String Allow = "";
	private String Gmail = "";
	private double exist = 0;
	private double XeRoX = 0;
	private String ReferUsername = "";
	private String ReferBalance = "";
	private String TotalRefer = "";
	private String Refer = "";
	/**
	 * Request fields for the next call; each handler replaces it with a new map, serializes it
	 * into the payload, then clears it.
	 */
	private HashMap<String, Object> RS_CAPTAIN_USERS = new HashMap<>();
	private double Mail = 0;
	private double Num = 0;
	private double Rs_Captain1 = 0;
	private double Rs_Captain2 = 0;
	private double Rs_Captain3 = 0;
	private double Rs_Captain4 = 0;
	private HashMap<String, Object> RS_CAPTAIN_REFFER = new HashMap<>();
	/**
	 * ANDROID_ID read once in initializeLogic and sent as "deviceid" on registration.
	 */
	private String DeviceID = "";

	private String Token = "";
	private String UserName = "";
	private String Name = "";
	private String Code = "";

	/**
	 * The application label, sent as "name" with a reset request.
	 */
	private String APP_NAME = "";
	/**
	 * Push token read from FcmHelper's saved value; it can be null or empty, which request code
	 * sends as "".
	 */
	private String FcmID = "";

	private HashMap<String, Object> OTP = new HashMap<>();
	/**
	 * Header map passed to each request; every handler sets it to a new empty map before sending.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();

	private RequestNetwork.RequestListener _LOGIN_request_listener;
	private RequestNetwork.RequestListener _REGISTRATION_request_listener;
	private RequestNetwork.RequestListener _Forget_request_listener;

	private String OTP_CODE = "";
	private String token = "";
	private ArrayList<HashMap<String, Object>> Json = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Ban69x = new ArrayList<>();
	/**
	 * Reused by both success paths to open the home screen.
	 */
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	private Calendar RS_CAPTAIN_CALENDAR = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before initialize looks up the views.
		setContentView(R.layout.rscaptain_registration);
		initialize(savedInstanceState);
		initializeLogic();
	}

	/**
	 * Looks up every view, opens both preference files, creates the three network clients, and
	 * attaches all click, text and response listeners. The response listener fields are assigned
	 * at the end, but the click handlers read them only when clicked, so by then they are set.
	 */
	private void initialize(Bundle savedInstanceState) {

		BG = findViewById(R.id.BG);
		LoginBG = findViewById(R.id.LoginBG);
		RegisterBG = findViewById(R.id.RegisterBG);
		ForgotBG = findViewById(R.id.ForgotBG);
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		Tv1 = findViewById(R.id.Tv1);
		Tv2 = findViewById(R.id.Tv2);
		Bg3 = findViewById(R.id.Bg3);
		Bg4 = findViewById(R.id.Bg4);
		Login = findViewById(R.id.Login);
		Bg5 = findViewById(R.id.Bg5);
		Bg6 = findViewById(R.id.Bg6);
		LoginUsername = findViewById(R.id.LoginUsername);
		LoginPassword = findViewById(R.id.LoginPassword);
		Tv3 = findViewById(R.id.Tv3);
		Forgot = findViewById(R.id.Forgot);
		Tv4 = findViewById(R.id.Tv4);
		Bg7 = findViewById(R.id.Bg7);
		Bg8 = findViewById(R.id.Bg8);
		Bg9 = findViewById(R.id.Bg9);
		Bg10 = findViewById(R.id.Bg10);
		Img1 = findViewById(R.id.Img1);
		Tv5 = findViewById(R.id.Tv5);
		Tv6 = findViewById(R.id.Tv6);
		Bg11 = findViewById(R.id.Bg11);
		Bg12 = findViewById(R.id.Bg12);
		Bg13 = findViewById(R.id.Bg13);
		Bg14 = findViewById(R.id.Bg14);
		Bg15 = findViewById(R.id.Bg15);
		Bg16 = findViewById(R.id.Bg16);
		Agree = findViewById(R.id.Agree);
		Register = findViewById(R.id.Register);
		Bg17 = findViewById(R.id.Bg17);
		Tv7 = findViewById(R.id.Tv7);
		Username = findViewById(R.id.Username);
		Email = findViewById(R.id.Email);
		Number = findViewById(R.id.Number);
		Password = findViewById(R.id.Password);
		ReferCode = findViewById(R.id.ReferCode);
		Tv8 = findViewById(R.id.Tv8);
		Tv9 = findViewById(R.id.Tv9);
		EmailBG = findViewById(R.id.EmailBG);
		OtpBG = findViewById(R.id.OtpBG);
		PasswordBG = findViewById(R.id.PasswordBG);
		DoneBG = findViewById(R.id.DoneBG);
		Img5 = findViewById(R.id.Img5);
		Tv13 = findViewById(R.id.Tv13);
		Tv14 = findViewById(R.id.Tv14);
		ForgotEmail = findViewById(R.id.ForgotEmail);
		Dev1 = findViewById(R.id.Dev1);
		Send = findViewById(R.id.Send);
		Progress = findViewById(R.id.Progress);
		Tv16 = findViewById(R.id.Tv16);
		Tv15 = findViewById(R.id.Tv15);
		Img2 = findViewById(R.id.Img2);
		Tv17 = findViewById(R.id.Tv17);
		Bg18 = findViewById(R.id.Bg18);
		Verify = findViewById(R.id.Verify);
		Code1 = findViewById(R.id.Code1);
		Code2 = findViewById(R.id.Code2);
		Code3 = findViewById(R.id.Code3);
		Code4 = findViewById(R.id.Code4);
		Tv18 = findViewById(R.id.Tv18);
		Img3 = findViewById(R.id.Img3);
		Tv19 = findViewById(R.id.Tv19);
		Tv20 = findViewById(R.id.Tv20);
		Bg27 = findViewById(R.id.Bg27);
		NewPass = findViewById(R.id.NewPass);
		Save = findViewById(R.id.Save);
		Tv25 = findViewById(R.id.Tv25);
		ForgotUsername = findViewById(R.id.ForgotUsername);
		Tv21 = findViewById(R.id.Tv21);
		Img4 = findViewById(R.id.Img4);
		Tv22 = findViewById(R.id.Tv22);
		Tv23 = findViewById(R.id.Tv23);
		Done = findViewById(R.id.Done);
		Tv24 = findViewById(R.id.Tv24);
		LOGIN = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		REGISTRATION = new RequestNetwork(this);
		Forget = new RequestNetwork(this);

		// Checks the VPN first, and does so silently, with no message. An empty username or
		// password then shows the same message from Decryptor.decryptHex.
		Login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (!vpn()) {
					if (LoginUsername.getText().toString().equals("")) {
						SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("0a363f3b293f7a1c3336367a1b36367a1c333f363e29"));
					} else {
						if (LoginPassword.getText().toString().equals("")) {
							SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("0a363f3b293f7a1c3336367a1b36367a1c333f363e29"));
						} else {
							// The dialog stays up until the response or error listener calls
							// _Loading(false, ...).
							_Loading(true, "Sign In...");
							IM_RS_CAPTAIN = new HashMap<>();

							RS_CAPTAIN_USERS = new HashMap<>();
							RS_CAPTAIN_USERS.put("username", LoginUsername.getText().toString().trim());
							RS_CAPTAIN_USERS.put("password", LoginPassword.getText().toString());
							// Reads ANDROID_ID directly here rather than the DeviceID field.
							RS_CAPTAIN_USERS.put("deviceid", android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));

							// Re-read on each click, because the token may have been saved after
							// initializeLogic ran.
							FcmID = FcmHelper.getSavedToken(getApplicationContext());
							RS_CAPTAIN_USERS.put("fcm", FcmID == null ? "" : FcmID);

							LOGIN.setHeaders(IM_RS_CAPTAIN);
							HashMap<String, Object> params = new HashMap<>();
							try {
								// AES payload keyed by a digest of the random k1..k6 values sent alongside it
								String k1=UUID.randomUUID().toString().substring(0,8),k2=String.valueOf((long)(Math.random()*1e9));
								String k3=UUID.randomUUID().toString().substring(0,8),k4=String.valueOf((long)(Math.random()*1e9));
								String k5=UUID.randomUUID().toString().substring(0,8),k6=String.valueOf(System.currentTimeMillis());
								// The hash is the SHA-256 hex of k1..k6 in order plus this salt,
								// while the key below uses the order k1, k3, k5, k2, k4, k6 with a
								// second salt.
								String salt="YOUR_SECRET_SALT";
								MessageDigest md=MessageDigest.getInstance("SHA-256");
								StringBuilder hb=new StringBuilder();
								// Formatting each byte with %02x gives two lowercase hex digits,
								// with negative bytes shown unsigned (byte -1 becomes "ff"), so
								// the 32-byte digest becomes 64 characters.
								for(byte bt:md.digest((k1+k2+k3+k4+k5+k6+salt).getBytes("UTF-8")))hb.append(String.format("%02x",bt));
								String hash=hb.toString();
								// digest() resets the MessageDigest after each call, so reusing md
								// here hashes only the new string; the 32-byte result gives an
								// AES-256 key.
								byte[] keyBytes=md.digest((k1+k3+k5+k2+k4+k6+"YOUR_SECOND_SALT").getBytes("UTF-8"));
								// A fresh 16-byte IV for each request, base64-encoded with NO_WRAP
								// so the value carries no line breaks.
								byte[] iv=new byte[16];new SecureRandom().nextBytes(iv);
								String ivb=android.util.Base64.encodeToString(iv,android.util.Base64.NO_WRAP);
								Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
								cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(keyBytes,"AES"),new IvParameterSpec(iv));
								// PKCS5 padding rounds the JSON up to the next 16-byte block: 40
								// bytes of JSON encrypt to 48 bytes, and a 48-byte input to 64.
								params.put("payload",android.util.Base64.encodeToString(cipher.doFinal(new com.google.gson.Gson().toJson(RS_CAPTAIN_USERS).getBytes("UTF-8")),android.util.Base64.NO_WRAP));
								params.put("k1",k1);params.put("k2",k2);params.put("k3",k3);params.put("k4",k4);params.put("k5",k5);params.put("k6",k6);
								params.put("hash",hash);params.put("iv",ivb);
							} catch(Exception ex) {}
							LOGIN.setParams(params, 0);

							// With no stored Url the address is just "login.php". The tag "Get"
							// comes back to the listener as _tag.
							LOGIN.startRequestNetwork("POST", Api.getString("Url", "").concat("login.php"), "Get", _LOGIN_request_listener);
							// Clearing is harmless here, because the map's contents were already
							// turned into the encrypted JSON string held in params.
							RS_CAPTAIN_USERS.clear();
							IM_RS_CAPTAIN.clear();
						}
					}
				}
			}
		});

		// Each time it opens, the reset flow is put back to its email step with an empty email
		// field and the Send button visible.
		Forgot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				ForgotBG.setVisibility(View.VISIBLE);
				Send.setVisibility(View.VISIBLE);
				LoginBG.setVisibility(View.GONE);
				RegisterBG.setVisibility(View.GONE);
				Progress.setVisibility(View.GONE);
				EmailBG.setVisibility(View.VISIBLE);
				OtpBG.setVisibility(View.GONE);
				PasswordBG.setVisibility(View.GONE);
				DoneBG.setVisibility(View.GONE);
				ForgotEmail.setText("");
			}
		});

		// Opens registration and empties Email, which otherwise keeps the account picked earlier.
		Tv4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				RegisterBG.setVisibility(View.VISIBLE);
				LoginBG.setVisibility(View.GONE);
				ForgotBG.setVisibility(View.GONE);
				Email.setText("");
			}
		});

		// Returns from registration to the login panel.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				LoginBG.setVisibility(View.VISIBLE);
				RegisterBG.setVisibility(View.GONE);
			}
		});

		// Only updates Allow; the Register click reads it later.
		Agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _button, boolean _isChecked) {
				if (_isChecked) {
					Allow = "True";
				} else {
					Allow = "False";
				}
			}
		});

		// The checks run in a fixed order, and the first one that fails sets its error and stops:
		// email present, username present, password present, password length, number present,
		// number format, email form, no "@" in the username, agreement, and finally the VPN check.
		Register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Email.getText().toString().isEmpty()) {
					Email.setError(Decryptor.decryptHex("99fa98fc98f699fa98fd98d799fa98fc98f599fa98fc98f699fa98fc98e399fa98fc98e499fa98fc98ea99fa98fcb8daf899fa98fc98e499fa98fc98ea99fa98fdb8d8f699fa98fc98ea7a99fa98fcb8dafb99fa98fc98f499fa98fdb8dafb99fa98fcb8dafb99fa98fc98e87a99fa98fc98f099fa98fd98d799fa98fc98ea99fa98fd9fe299fa98fdb8dae399fa98fc9fc999fa98fc98f2"));
				} else {
					if (Username.getText().toString().isEmpty()) {
						Username.setError(Decryptor.decryptHex("99fa98fc98f699fa98fd98d799fa98fc98f599fa98fc98f699fa98fc98e399fa98fc98e499fa98fc98ea99fa98fcb8daf899fa98fc98e499fa98fc98ea99fa98fdb8d8f699fa98fc98ea7a99fa98fc98f299fa98fc98e499fa98fc98f47a99fa98fc98f099fa98fd98d799fa98fc98ea99fa98fd9fe299fa98fdb8dae399fa98fc9fc999fa98fc98f2"));
					} else {
						if (Password.getText().toString().isEmpty()) {
							Password.setError(Decryptor.decryptHex("99fa98fc93e73815f86d0098885a1c3ad0c14ec3b97cd7216e90a84f2cdd48841471428d524736d2c4e7e42fc73dc2dd484e92168440a3d0cf138b6fac603e44613dbb0aca46936db5ac2ad81d1ac4cf37d59dc158f226ec03f550058fa8d43227b675"));
						} else {
							// The trimmed password must be at least 6 characters: "abcde" fails
							// and "abc123" passes. The untrimmed text is what gets sent.
							if (5 < Password.getText().toString().trim().length()) {
								if (Number.getText().toString().isEmpty()) {
									Number.setError(Decryptor.decryptHex("99fa98fc98f499fa98fdb8dae399fa98fc98f699fa98fc98e499fa98fcb8dafb99fa98fc98e87a99fa98fc98f299fa98fc98e499fa98fc98f499fa98fd98d799fa98fc98f699fa98fc98e499fa98fc98ea7a99fa98fc98f099fa98fd98d799fa98fc98ea99fa98fd9fe299fa98fdb8dae399fa98fc9fc999fa98fc98f2"));
								} else {
									// Accepts exactly 11 characters that start with "01", such as
									// "01712345678"; "1712345678" (10 characters) or "02712345678"
									// shows the number error.
									if (Number.getText().toString().length() == 11 && Number.getText().toString().startsWith("01")) {
										// The error is shown only when the text fails both the
										// email pattern and the "@gmail.com" suffix test, so
										// passing either one is enough.
										if (!Patterns.EMAIL_ADDRESS.matcher(Email.getText().toString().trim()).matches() && !Email.getText().toString().trim().endsWith("@gmail.com")) {
											Email.setError(Decryptor.decryptHex("13342c3b36333e7a3f373b33367a3b3e3e283f2929"));
										} else {
											if (Username.getText().toString().trim().contains("@")) {
												Username.setError("Username cannot contain @");
											} else if (!Allow.equals("True")) {
												SketchwareUtil.showMessage(getApplicationContext(), "Please agree to the terms");
											} else {
												// Unlike Login, the VPN check comes after all field
												// checks, so field errors still show on a VPN.
												if (!vpn()) {
													_Loading(true, "Checking Details...");
													IM_RS_CAPTAIN = new HashMap<>();

													RS_CAPTAIN_USERS = new HashMap<>();
													RS_CAPTAIN_USERS.put("username", Username.getText().toString().trim());
													RS_CAPTAIN_USERS.put("email", Email.getText().toString().trim());
													RS_CAPTAIN_USERS.put("number", Number.getText().toString().trim());
													RS_CAPTAIN_USERS.put("password", Password.getText().toString());
													// Refreshes FcmID from the saved token, fetching
													// once if it is empty, before it goes into the map.
													_FcmDeviceID();
													RS_CAPTAIN_USERS.put("deviceid", DeviceID);
													RS_CAPTAIN_USERS.put("fcm", FcmID == null ? "" : FcmID);
													RS_CAPTAIN_USERS.put("ban", "False");
													RS_CAPTAIN_USERS.put("refer_code", ReferCode.getText().toString().trim());

													REGISTRATION.setHeaders(IM_RS_CAPTAIN);
													HashMap<String, Object> params2 = new HashMap<>();
													try {
														String k1=UUID.randomUUID().toString().substring(0,8),k2=String.valueOf((long)(Math.random()*1e9));
														String k3=UUID.randomUUID().toString().substring(0,8),k4=String.valueOf((long)(Math.random()*1e9));
														String k5=UUID.randomUUID().toString().substring(0,8),k6=String.valueOf(System.currentTimeMillis());
														String salt="YOUR_SECRET_SALT";
														MessageDigest md=MessageDigest.getInstance("SHA-256");
														StringBuilder hb=new StringBuilder();
														for(byte bt:md.digest((k1+k2+k3+k4+k5+k6+salt).getBytes("UTF-8")))hb.append(String.format("%02x",bt));
														String hash=hb.toString();
														byte[] keyBytes=md.digest((k1+k3+k5+k2+k4+k6+"YOUR_SECOND_SALT").getBytes("UTF-8"));
														byte[] iv=new byte[16];new SecureRandom().nextBytes(iv);
														String ivb=android.util.Base64.encodeToString(iv,android.util.Base64.NO_WRAP);
														Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
														cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(keyBytes,"AES"),new IvParameterSpec(iv));
														params2.put("payload",android.util.Base64.encodeToString(cipher.doFinal(new com.google.gson.Gson().toJson(RS_CAPTAIN_USERS).getBytes("UTF-8")),android.util.Base64.NO_WRAP));
														params2.put("k1",k1);params2.put("k2",k2);params2.put("k3",k3);params2.put("k4",k4);params2.put("k5",k5);params2.put("k6",k6);
														params2.put("hash",hash);params2.put("iv",ivb);
													} catch(Exception ex) {}
													REGISTRATION.setParams(params2, 0);

													// This call passes an empty tag, while login and
													// reset pass "Get".
													REGISTRATION.startRequestNetwork("POST", Api.getString("Url", "").concat("signup.php"), "", _REGISTRATION_request_listener);
													RS_CAPTAIN_USERS.clear();
													IM_RS_CAPTAIN.clear();
												}
											}
										}
									} else {
										Number.setError(Decryptor.decryptHex("13342c3b36333e7a37353833363f7a342f37383f28"));
									}
								}
							} else {
								Password.setError(Decryptor.decryptHex("0a3b46edecf6bc6516669e08652dcd9b237fbad20bbd80fc54d701d550c69377ecc8b4f0b7c214e1c8222f"));
							}
						}
					}
				}
			}
		});

		Tv9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				LoginBG.setVisibility(View.VISIBLE);
				RegisterBG.setVisibility(View.GONE);
			}
		});

		// An empty email does nothing and shows nothing. The inline Progress bar is used here
		// instead of the loading dialog.
		Send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (!ForgotEmail.getText().toString().equals("")) {
					if (!vpn()) {
						Progress.setVisibility(View.VISIBLE);
						IM_RS_CAPTAIN = new HashMap<>();

						RS_CAPTAIN_USERS = new HashMap<>();
						// Sent untrimmed, unlike the registration email.
						RS_CAPTAIN_USERS.put("email", ForgotEmail.getText().toString());
						RS_CAPTAIN_USERS.put("name", APP_NAME);

						Forget.setHeaders(IM_RS_CAPTAIN);
						HashMap<String, Object> params = new HashMap<>();
						try {
							String k1=UUID.randomUUID().toString().substring(0,8),k2=String.valueOf((long)(Math.random()*1e9));
							String k3=UUID.randomUUID().toString().substring(0,8),k4=String.valueOf((long)(Math.random()*1e9));
							String k5=UUID.randomUUID().toString().substring(0,8),k6=String.valueOf(System.currentTimeMillis());
							String salt="YOUR_SECRET_SALT";
							MessageDigest md=MessageDigest.getInstance("SHA-256");
							StringBuilder hb=new StringBuilder();
							for(byte bt:md.digest((k1+k2+k3+k4+k5+k6+salt).getBytes("UTF-8")))hb.append(String.format("%02x",bt));
							String hash=hb.toString();
							byte[] keyBytes=md.digest((k1+k3+k5+k2+k4+k6+"YOUR_SECOND_SALT").getBytes("UTF-8"));
							byte[] iv=new byte[16];new SecureRandom().nextBytes(iv);
							String ivb=android.util.Base64.encodeToString(iv,android.util.Base64.NO_WRAP);
							Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
							cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(keyBytes,"AES"),new IvParameterSpec(iv));
							params.put("payload",android.util.Base64.encodeToString(cipher.doFinal(new com.google.gson.Gson().toJson(RS_CAPTAIN_USERS).getBytes("UTF-8")),android.util.Base64.NO_WRAP));
							params.put("k1",k1);params.put("k2",k2);params.put("k3",k3);params.put("k4",k4);params.put("k5",k5);params.put("k6",k6);
							params.put("hash",hash);params.put("iv",ivb);
						} catch(Exception ex) {}
						Forget.setParams(params, 0);

						// Only the Progress bar and a toast change when the reply arrives; the
						// visible step is left as it is.
						Forget.startRequestNetwork("POST", Api.getString("Url", "").concat("forgot.php"), "Get", _Forget_request_listener);
						RS_CAPTAIN_USERS.clear();
						IM_RS_CAPTAIN.clear();
					}
				}
			}
		});

		// Returns to login from the reset flow and hides both other panels.
		Tv16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				LoginBG.setVisibility(View.VISIBLE);
				RegisterBG.setVisibility(View.GONE);
				ForgotBG.setVisibility(View.GONE);
			}
		});

		// The four Code fields work as one-digit boxes: typing moves focus to the next box, and
		// clearing Code2 to Code4 moves focus back. Code1 has no box before it and Code4 none
		// after.
		Code1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _text = _charSeq.toString();
				if (!_text.equals("")) {
					Code2.requestFocus();
					if (_text.length() > 1) {
						// setText runs this watcher again with the single remaining character,
						// which only repeats the focus move and stops there.
						Code1.setText(_text.substring(0, 1));
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {

			}

			@Override
			public void afterTextChanged(Editable _editable) {

			}
		});

		Code2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _text = _charSeq.toString();
				if (!_text.equals("")) {
					Code3.requestFocus();
					if (_text.length() > 1) {
						Code2.setText(_text.substring(0, 1));
					}
				} else {
					Code1.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {

			}

			@Override
			public void afterTextChanged(Editable _editable) {

			}
		});

		Code3.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _text = _charSeq.toString();
				if (!_text.equals("")) {
					Code4.requestFocus();
					if (_text.length() > 1) {
						Code3.setText(_text.substring(0, 1));
					}
				} else {
					Code2.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {

			}

			@Override
			public void afterTextChanged(Editable _editable) {

			}
		});

		Code4.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
				String _text = _charSeq.toString();
				if (!_text.equals("")) {
					if (_text.length() > 1) {
						Code4.setText(_text.substring(0, 1));
					}
				} else {
					Code3.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {

			}

			@Override
			public void afterTextChanged(Editable _editable) {

			}
		});

		// Ignored while NewPass is empty. Otherwise a loading dialog shows, and after the delay
		// from SketchwareUtil.getRandom(500, 1000) the UI-thread task below dismisses it, shows a
		// message, and moves the reset panel to its done step.
		Save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (!NewPass.getText().toString().equals("")) {
					_Loading(true, Decryptor.decryptHex("19323b343d33343d7a03352f287a0a3b29292d35283e747474"));
					RS_CAPTAIN_TIMER = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									RS_CAPTAIN_USERS = new HashMap<>();
									RS_CAPTAIN_USERS.put("Password", NewPass.getText().toString());
									RS_CAPTAIN_USERS.clear();
									_Loading(false, Decryptor.decryptHex("19323b343d33343d7a03352f287a0a3b29292d35283e747474"));
									SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("0a3b29292d35283e7a19323b343d3f3e7a092f39393f29293c2f363623"));
									_TransitionManager(BG, 300);
									DoneBG.setVisibility(View.VISIBLE);
									EmailBG.setVisibility(View.GONE);
									OtpBG.setVisibility(View.GONE);
									PasswordBG.setVisibility(View.GONE);
								}
							});
						}
					};
					_timer.schedule(RS_CAPTAIN_TIMER, SketchwareUtil.getRandom(500, 1000));
				}
			}
		});

		// Leaves the done step for the login panel; the reset panels keep their state until Forgot
		// resets them.
		Done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 300);
				LoginBG.setVisibility(View.VISIBLE);
				RegisterBG.setVisibility(View.GONE);
				ForgotBG.setVisibility(View.GONE);
			}
		});

		// Shared by every login request. Success needs a parsed map whose "status" equals
		// "success"; otherwise the server's "message" is shown, then a generic text.
		_LOGIN_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				// Dismissed before parsing, so no path below leaves the dialog showing.
				_Loading(false, "Sign In...");
				try {
					HashMap<String, Object> _loginResp = new com.google.gson.Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (_loginResp != null && _loginResp.containsKey("status") && _loginResp.get("status").toString().equals("success")) {
						// commit() writes synchronously, so every value is stored before the home
						// screen is opened.
						Auth.edit().putString("LOGIN", "YES").commit();
						// Prefers a non-blank username from the server; otherwise it falls back to
						// the typed text. Either way the value is trimmed before storing.
						Object _usernameObj = _loginResp.containsKey("username") && _loginResp.get("username") != null && !_loginResp.get("username").toString().trim().isEmpty() ? _loginResp.get("username") : LoginUsername.getText();
						String _username = _usernameObj.toString().trim();
						Auth.edit().putString("username", _username).commit();
						if (_loginResp.containsKey("token")) {
							Auth.edit().putString("Token", _loginResp.get("token").toString()).commit();
						}
						if (_loginResp.containsKey("refresh_token")) {
							Auth.edit().putString("Refresh_Token", _loginResp.get("refresh_token").toString()).commit();
						}
						// FcmID may be null; putString with null removes the "Fcm" key rather than
						// storing a value.
						Auth.edit().putString("Fcm", FcmID).commit();
						FcmHelper.subscribeUserTopics(getApplicationContext(), "", Auth.getString("username", ""));
						FcmHelper.syncTokenWithServer(getApplicationContext(), FcmID);
						Api.edit().putString("Notice", "YES").commit();
						// Waits 500 ms before switching screens, then opens home with no animation
						// and finishes, so back does not return here.
						RS_CAPTAIN_TIMER = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainHomeActivity.class);
										startActivity(RS_CAPTAIN_NEW_ACTIVITY);
										overridePendingTransition(0, 0);
										SketchwareUtil.showMessage(getApplicationContext(), "Login Success");
										finish();
									}
								});
							}
						};
						_timer.schedule(RS_CAPTAIN_TIMER, 500);
					} else if (_loginResp != null && _loginResp.containsKey("message")) {
						SketchwareUtil.showMessage(getApplicationContext(), _loginResp.get("message").toString());
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Something went wrong. Please try again.");
					}
				} catch (Exception _e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Server error. Please try again.");
				}
			}

			// _message may be a JSON body. If it cannot be parsed, or has neither "ban" nor
			// "message", the raw text is shown as is.
			@Override
			public void onErrorResponse(String _tag, String _message) {
				_Loading(false, "");
				String _errMsg = _message;
				try {
					org.json.JSONObject _errJson = new org.json.JSONObject(_message);
					// Android's JSONObject.getString turns a boolean into a string, so both "true"
					// and true, in any letter case, count as banned.
					if (_errJson.has("ban") && _errJson.getString("ban").equalsIgnoreCase("true")) {
						// The reason comes from "ban_reason" first, then "message", then the fixed
						// text.
						String _banReason = _errJson.has("ban_reason") ? _errJson.getString("ban_reason") : (_errJson.has("message") ? _errJson.getString("message") : "Account Suspended");
						final AlertDialog _banDialog = new AlertDialog.Builder(Rs_CaptainRegistrationActivity.this).create();
						View _banView = getLayoutInflater().inflate(R.layout.ban, null);
						// A transparent window lets the ban layout's own background shape show.
						_banDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						_banDialog.setView(_banView);

						LinearLayout _B1 = _banView.findViewById(R.id.B1);
						TextView _Name  = _banView.findViewById(R.id.Name);
						TextView _Tv1   = _banView.findViewById(R.id.Tv1);
						TextView _btnBanExit = _banView.findViewById(R.id.btn_ban_exit);

						_Name.setText("User: @" + LoginUsername.getText().toString().trim());
						_Tv1.setText(_banReason);

						// Opens the "Support" value from the "settings" preferences in a viewer,
						// using a built-in default when it is missing or blank.
						_B1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								SharedPreferences _settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
								String _support = _settings.getString("Support", "https://t.me/ExampleSupport");
								String _supportUrl = (_support != null && !_support.trim().isEmpty()) ? _support : "https://t.me/ExampleSupport";
								Intent _contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_supportUrl));
								startActivity(_contactIntent);
							}
						});

						// The exit button is only wired up when the ban layout contains it.
						if (_btnBanExit != null) {
							_btnBanExit.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _v) {
									_banDialog.dismiss();
								}
							});
						}
						_banDialog.show();
						// Returning here skips the toast below, so a ban shows only the dialog.
						return;
					} else if (_errJson.has("message")) {
						_errMsg = _errJson.getString("message");
					}
				} catch (Exception _ignored) {}
				SketchwareUtil.showMessage(getApplicationContext(), _errMsg);
			}
		};

		// Same flow as the login listener, except that the stored username always comes from the
		// registration field and the toast reads "Registration Success".
		_REGISTRATION_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				_Loading(false, "Sign Up...");
				try {
					HashMap<String, Object> _regResp = new com.google.gson.Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (_regResp != null && _regResp.containsKey("status") && _regResp.get("status").toString().equals("success")) {
						Auth.edit().putString("LOGIN", "YES").commit();
						// Stored without trimming, although the username sent in the request was
						// trimmed.
						Auth.edit().putString("username", Username.getText().toString()).commit();
						if (_regResp.containsKey("token")) {
							Auth.edit().putString("Token", _regResp.get("token").toString()).commit();
						}
						if (_regResp.containsKey("refresh_token")) {
							Auth.edit().putString("Refresh_Token", _regResp.get("refresh_token").toString()).commit();
						}
						Auth.edit().putString("Fcm", FcmID).commit();
						FcmHelper.subscribeUserTopics(getApplicationContext(), "", Auth.getString("username", ""));
						FcmHelper.syncTokenWithServer(getApplicationContext(), FcmID);
						Api.edit().putString("Notice", "YES").commit();
						RS_CAPTAIN_TIMER = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainHomeActivity.class);
										startActivity(RS_CAPTAIN_NEW_ACTIVITY);
										overridePendingTransition(0, 0);
										SketchwareUtil.showMessage(getApplicationContext(), "Registration Success");
										finish();
									}
								});
							}
						};
						_timer.schedule(RS_CAPTAIN_TIMER, 500);
					} else if (_regResp != null && _regResp.containsKey("message")) {
						SketchwareUtil.showMessage(getApplicationContext(), _regResp.get("message").toString());
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Something went wrong. Please try again.");
					}
				} catch (Exception _e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Server error. Please try again.");
				}
			}

			@Override
			public void onErrorResponse(String _tag, String _message) {
				_Loading(false, "");
				String _errMsg = _message;
				try {
					org.json.JSONObject _errJson = new org.json.JSONObject(_message);
					if (_errJson.has("ban") && _errJson.getString("ban").equalsIgnoreCase("true")) {
						String _banReason = _errJson.has("ban_reason") ? _errJson.getString("ban_reason") : (_errJson.has("message") ? _errJson.getString("message") : "Account Suspended");
						final AlertDialog _banDialog = new AlertDialog.Builder(Rs_CaptainRegistrationActivity.this).create();
						View _banView = getLayoutInflater().inflate(R.layout.ban, null);
						_banDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						_banDialog.setView(_banView);

						LinearLayout _B1 = _banView.findViewById(R.id.B1);
						TextView _Name  = _banView.findViewById(R.id.Name);
						TextView _Tv1   = _banView.findViewById(R.id.Tv1);
						TextView _btnBanExit = _banView.findViewById(R.id.btn_ban_exit);

						// Labels the dialog with the registration username instead of the login
						// one.
						_Name.setText("User: @" + Username.getText().toString().trim());
						_Tv1.setText(_banReason);

						_B1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								SharedPreferences _settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
								String _support = _settings.getString("Support", "https://t.me/ExampleSupport");
								String _supportUrl = (_support != null && !_support.trim().isEmpty()) ? _support : "https://t.me/ExampleSupport";
								Intent _contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_supportUrl));
								startActivity(_contactIntent);
							}
						});

						if (_btnBanExit != null) {
							_btnBanExit.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _v) {
									_banDialog.dismiss();
								}
							});
						}
						_banDialog.show();
						return;
					} else if (_errJson.has("message")) {
						_errMsg = _errJson.getString("message");
					}
				} catch (Exception _ignored) {}
				SketchwareUtil.showMessage(getApplicationContext(), _errMsg);
			}
		};

		// Shows the reply's "message" when it is non-empty, otherwise a default confirmation; an
		// unparsable body shows the server-error text.
		_Forget_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				Progress.setVisibility(View.GONE);
				try {
					org.json.JSONObject _fRes = new org.json.JSONObject(_response);
					String _fMsg = _fRes.optString("message", "");
					if (!_fMsg.isEmpty()) {
						SketchwareUtil.showMessage(getApplicationContext(), _fMsg);
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Password reset request sent.");
					}
				} catch (Exception _e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Server error. Please try again.");
				}
			}

			// Network failures prefix the raw error text so they read differently from server
			// messages.
			@Override
			public void onErrorResponse(String _tag, String _message) {
				Progress.setVisibility(View.GONE);
				SketchwareUtil.showMessage(getApplicationContext(), "Network error: " + _message);
			}
		};
	}

	/**
	 * Resets the agreement flag, makes the status bar transparent with dark icons over a
	 * full-screen layout, forces light mode, reads the push token, shows the login panel, and
	 * styles the views. The reset flow is set to its email step here so the first Forgot click
	 * starts clean.
	 */
	private void initializeLogic() {
		Allow = "False";
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		
		FcmID = FcmHelper.getSavedToken(getApplicationContext());
		// When the saved token is empty, a fetch is started and the saved value read again; later
		// clicks re-read it through _FcmDeviceID or the Login handler.
		if (android.text.TextUtils.isEmpty(FcmID)) {
			FcmHelper.fetchAndSyncToken(getApplicationContext());
			FcmID = FcmHelper.getSavedToken(getApplicationContext());
		}
		LoginBG.setVisibility(View.VISIBLE);
		RegisterBG.setVisibility(View.GONE);
		ForgotBG.setVisibility(View.GONE);
		// Only the top corners are rounded
		Bg2.setBackground(new GradientDrawable() { public GradientDrawable getIns(float _r, int _c) { setCornerRadii(new float[]{_r, _r, _r, _r, 0, 0, 0, 0}); setColor(_c); return this; } }.getIns((int)(getApplicationContext().getResources().getDisplayMetrics().density * 30), 0xFFFFFFFF));

		Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(float _r, int _c) { setCornerRadii(new float[]{_r, _r, _r, _r, 0, 0, 0, 0}); setColor(_c); return this; } }.getIns((int)(getApplicationContext().getResources().getDisplayMetrics().density * 30), 0xFFFFFFFF));

		Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(float _r, int _c) { setCornerRadii(new float[]{_r, _r, _r, _r, 0, 0, 0, 0}); setColor(_c); return this; } }.getIns((int)(getApplicationContext().getResources().getDisplayMetrics().density * 30), 0xFFFFFFFF));

		// Focus opens the account chooser instead of the keyboard, and clearFocus first keeps the
		// field from staying active. The chosen account comes back through onActivityResult with
		// request code 94.
		Email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Email.clearFocus();
					Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
					startActivityForResult(intent, 94);
				}
			}
		});
		// Uses the same request code 94 as Email, so a choice made from either field fills both.
		ForgotEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					ForgotEmail.clearFocus();
					android.content.Intent intent = android.accounts.AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
					startActivityForResult(intent, 94);
				}
			}
		});
		DeviceID = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// A pill-shaped button: corner radius 360 with no stroke, and the ripple color shown on
		// touch.
		_RippleRound(Login, "#1E1E1E", "#979797", 360, 0, "#FFFFFF");
		_RippleRound(Register, "#1E1E1E", "#979797", 360, 0, "#FFFFFF");
		_RippleRound(Tv16, "#FFFFFF", "#BDBDBD", 8, 0, "#FFFFFF");
		// These radius and stroke values are raw pixels, not dp, so the boxes look thinner on
		// dense screens.
		Bg3.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		Bg4.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		Bg12.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		Bg13.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		Bg14.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		Bg15.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		Bg16.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _strokeWidth, int _strokeColor, int _color) {
				setCornerRadius(_radius);
				setStroke(_strokeWidth, _strokeColor);
				setColor(_color);
				return this;
			}
		}.getIns(12, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		// Stops whitespace from being typed or pasted into both username fields.
		_Remove(LoginUsername);
		_Remove(Username);
		Progress.setVisibility(View.GONE);
		// A radius of 360 exceeds half the button height, so the ends become fully round.
		Send.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _r, int _c) { setCornerRadius(_r); setColor(_c); return this; } }.getIns(360, 0xFFE57373));
		Verify.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _r, int _c) { setCornerRadius(_r); setColor(_c); return this; } }.getIns(360, 0xFFE57373));
		Save.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _r, int _c) { setCornerRadius(_r); setColor(_c); return this; } }.getIns(360, 0xFFE57373));
		Done.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _r, int _c) { setCornerRadius(_r); setColor(_c); return this; } }.getIns(360, 0xFFE57373));
		EmailBG.setVisibility(View.VISIBLE);
		OtpBG.setVisibility(View.GONE);
		PasswordBG.setVisibility(View.GONE);
		DoneBG.setVisibility(View.GONE);
		// setTextSize(float) uses sp, so these fields scale with the user's font setting.
		ForgotUsername.setTextSize((float)(23));
		NewPass.setTextSize((float)(23));
		_ProgressColors(Progress, "#000000");
		APP_NAME = getApplicationInfo().loadLabel(getPackageManager()).toString();
		// Each Code box accepts one character; these calls replace any filters the boxes had
		// before.
		_editText(Code1, 1);
		_editText(Code2, 1);
		_editText(Code3, 1);
		_editText(Code4, 1);
	}

	/**
	 * Acts only on request code 94 with RESULT_OK. "authAccount" carries the chosen account name,
	 * which is written into both email fields whichever one opened the chooser.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 94 && resultCode == RESULT_OK) {
			String email = data.getStringExtra("authAccount");
			Email.setText(email);
			ForgotEmail.setText(email);
		}
	}

	/**
	 * From registration or reset, back returns to login; on login it closes every activity in this
	 * task rather than only this one.
	 */
	@Override
	public void onBackPressed() {
		if (LoginBG.getVisibility() == View.GONE) {
			_TransitionManager(BG, 300);
			LoginBG.setVisibility(View.VISIBLE);
			RegisterBG.setVisibility(View.GONE);
			ForgotBG.setVisibility(View.GONE);
		} else {

			finishAffinity();
		}
	}


	/**
	 * Builds a rounded rectangle filled with _focus and stroked _stroke pixels wide, then wraps it
	 * in a ripple drawn in _pressed. The leading "#" is stripped and added back, so "FFFFFF" and
	 * "#FFFFFF" both parse. A color state list with one empty state set uses the ripple color in
	 * every state.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(); GG.setColor(Color.parseColor(_focus)); GG.setCornerRadius((float)_round); GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", ""))); android.content.res.ColorStateList RE = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}); android.graphics.drawable.RippleDrawable rp = new android.graphics.drawable.RippleDrawable(RE, GG, null); _view.setBackground(rp);
	}

	/**
	 * The cast means _view must be a LinearLayout. beginDelayedTransition animates only the layout
	 * changes made after it, which is why each handler calls this before changing visibility.
	 */
	public void _TransitionManager(final View _view, final double _duration) {
		LinearLayout _l = (LinearLayout)_view;
		android.transition.AutoTransition _a = new android.transition.AutoTransition();
		_a.setDuration((long)_duration);
		android.transition.TransitionManager.beginDelayedTransition(_l, _a);
	}


	/**
	 * true creates the dialog once, updates its message and shows it, then tints the platform
	 * progress spinner if one with the id "progress" is found; lookup failures are ignored. false
	 * dismisses it only if it exists, so calling it before any show does nothing.
	 */
	public void _Loading(final boolean _loading, final String _message) {
		if (_loading) {
			if (prog == null) { prog = new ProgressDialog(this); prog.setMax(100); prog.setIndeterminate(true); prog.setCancelable(false); prog.setCanceledOnTouchOutside(false); }
			prog.setMessage(_message);
			prog.show();
			try {
				int _resId = getResources().getIdentifier("progress", "id", "android");
				android.widget.ProgressBar _pb = prog.findViewById(_resId);
				if (_pb != null) { _pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN); }
			} catch (Exception e) {}
		} else { if (prog != null) { prog.dismiss(); } }
	}


	/**
	 * If any inserted character is whitespace, the whole insertion is dropped: pasting "ab c" adds
	 * nothing. Returning null keeps the input unchanged. These filters replace any filters set
	 * earlier.
	 */
	public void _Remove(final TextView _textview) {
		_textview.setFilters(new InputFilter[] {new InputFilter() { public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) { for(int i = start; i < end;i++) { if(Character.isWhitespace(src.charAt(i))) { return "";} } return null; } }});
	}


	/**
	 * SRC_IN recolors the spinner's drawn pixels and keeps their shape.
	 */
	public void _ProgressColors(final ProgressBar _progress, final String _color) {
		_progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}


	/**
	 * _limit is cast down to an int, so 1.9 becomes 1. The new filter array replaces any earlier
	 * filters, such as the one from _Remove.
	 */
	public void _editText(final TextView _edittext, final double _limit) {
		int _limited = (int)_limit;
		_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(_limited)});
	}


	/**
	 * Reads the saved token again after starting a fetch when it is empty, so FcmID may still be
	 * empty after this returns.
	 */
	public void _FcmDeviceID() {
		FcmID = FcmHelper.getSavedToken(getApplicationContext());
		if (android.text.TextUtils.isEmpty(FcmID)) {
			FcmHelper.fetchAndSyncToken(getApplicationContext());
			FcmID = FcmHelper.getSavedToken(getApplicationContext());
		}
	}


	public void _vpn() {

	}

	// Reports a VPN when an active interface is named like a tunnel (tun, ppp, pptp)
	public boolean vpn() {
		// Names are matched as substrings, so "tun0" and "ppp0" both count. Each interface is
		// checked against the most recent up interface name seen so far. Any exception is printed
		// and treated as no VPN.
		try {
			String ifName = "";
			for (Iterator i = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); i.hasNext(); ) {
				NetworkInterface intf = (NetworkInterface) i.next();
				if (intf.isUp()) {
					ifName = intf.getName();
				}
				android.util.Log.d("DEBUG", "IFACE NAME: " + ifName);
				if (ifName.contains("tun") || ifName.contains("ppp") || ifName.contains("pptp")) {
					return true;
				}
			}
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Short toast shown against the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}

	/**
	 * X position of the view's top-left corner in its window's coordinates, not the screen's.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}

	/**
	 * Y position of the view's top-left corner in its window's coordinates.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}

	/**
	 * Both bounds are included: getRandom(500, 1000) calls nextInt(501), which gives 0 to 500,
	 * then adds 500 for 500 to 1000. A _max below _min makes nextInt throw.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}

	/**
	 * Collects only the positions whose checked value is true, as doubles. For example, {2: true,
	 * 5: false} gives [2.0].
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
	 * Converts dp to pixels with the screen density: 16 dp at density 2 gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}

	/**
	 * Current display width in pixels, as reported by the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Current display height in pixels, as reported by the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}

}
