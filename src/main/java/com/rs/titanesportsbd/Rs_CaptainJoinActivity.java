/*
 * Runs the screen for joining a match, which moves between a join form, a confirmation view and a
 * success view, plus a loading view shown when there is no connection. Match details arrive as
 * Intent extras. _Rs_Captain_Match_Data copies them into the views and into fields such as Fee,
 * Group and Entry, and the Solo, Duo and Squad buttons later change Entry and recompute EntryFee.
 * Join checks the player names for the chosen mode and opens the confirmation view; Confirm then
 * sends _Join1, _Join2 or _Join4 as a POST to join.php under the stored base Url. The JOIN
 * listener reads the JSON reply, records success in the Finish preferences and shows the success
 * view, and every handler sets the visibility of the four views by hand.
 */
package com.rs.titanesportsbd;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All handlers run on the main thread and share the fields below. initialize must run before
 * initializeLogic, because the latter styles and fills the views that initialize looks up.
 */
public class Rs_CaptainJoinActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so its thread does not outlive the activity.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Selected mode, "Solo", "Duo" or "Squad". It stays empty until _Rs_Captain_Match_Data or a
	 * mode button sets it, and both Join and Confirm branch on it.
	 */
	private String Entry = "";
	private String Played = "";
	private String Balance = "";
	private String Winning = "";
	private HashMap<String, Object> FreeFire = new HashMap<>();
	/**
	 * Total fee sent as entryfee: the per-player Fee times 1, 2 or 4, which the mode buttons
	 * truncate to a whole number.
	 */
	private String EntryFee = "";
	private HashMap<String, Object> RS_CAPTAIN_USERS = new HashMap<>();
	private String Joined = "";
	private HashMap<String, Object> Joining = new HashMap<>();
	private HashMap<String, Object> Statistics = new HashMap<>();
	private String Prize = "";
	private String MN = "";
	/**
	 * Set from the Link extra only when that extra is present; the Link button opens it only when
	 * it starts with the prefix checked in that handler.
	 */
	private String Group = "";
	/**
	 * Per-player fee kept as text from the Fee extra. The mode handlers parse it with
	 * Double.parseDouble, so it must be numeric there or a NumberFormatException is thrown.
	 */
	private String Fee = "";
	private String FcmID = "";
	private String Need = "";
	private String All = "";
	private String TrxID = "";
	private double Pos = 0;
	private String Key = "";
	private String Numbers = "";
	private String UpperCase = "";
	private String Entry_Fee = "";
	private String Type = "";
	/**
	 * Header map for the join request; it is rebuilt empty at the start of each _Join method and
	 * cleared after the request starts.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	/**
	 * Form parameters for the join request, filled by the _Join methods and cleared once the
	 * request has been started.
	 */
	private HashMap<String, Object> Post = new HashMap<>();
	private String Name = "";
	private String Number = "";
	
	private ArrayList<String> Choice = new ArrayList<>();
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	private Intent RS_CAPTAIN_LINK = new Intent();
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	private LinearLayout JoinView;
	private LinearLayout LoadingView;
	private LinearLayout ConfirmView;
	private LinearLayout SuccessBG;
	private ImageView Img1;
	private ImageView Img2;
	private LinearLayout Bg1;
	private LinearLayout Bg10;
	private LinearLayout bg15;
	private LinearLayout Join;
	private TextView Title1;
	private TextView Time1;
	private LinearLayout Bg2;
	private TextView Margin1;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private LinearLayout Bg6;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private LinearLayout Bg9;
	private TextView Prize1;
	private LinearLayout Bg3;
	private TextView Fee1;
	private LinearLayout Solo;
	private LinearLayout Duo;
	private LinearLayout Squad;
	private EditText Player1;
	private EditText Player2;
	private EditText Player3;
	private EditText Player4;
	private TextView Player1Count;
	private TextView Player2Count;
	private TextView Player3Count;
	private TextView Player4Count;
	private TextView Tv26;
	private TextView Tv9;
	private ProgressBar Load1;
	private LinearLayout Bg11;
	private TextView Title2;
	private TextView Time2;
	private LinearLayout Bg12;
	private TextView Margin2;
	private LinearLayout Bg13;
	private TextView Prize2;
	private LinearLayout Bg14;
	private TextView Fee2;
	private LinearLayout Edit;
	private LinearLayout Confirm;
	private TextView Name1;
	private TextView Name2;
	private TextView Name3;
	private TextView Name4;
	private TextView Margin3;
	private LinearLayout Bg16;
	private LinearLayout Bg18;
	private LinearLayout Bg17;
	private TextView Title3;
	private TextView Time3;
	private LinearLayout Bg22;
	private TextView Margin4;
	private LinearLayout Bg19;
	private LinearLayout Link;
	private LinearLayout Done;
	private ImageView Img3;
	private TextView Tv8;
	private TextView Prize3;
	private LinearLayout Bg20;
	private TextView Fee3;
	private TextView PlayerName1;
	private TextView PlayerName2;
	private TextView PlayerName3;
	private TextView PlayerName4;
	private TextView Margin5;
	private TextView Tv12;
	private TextView Tv10;
	private TextView Tv1;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	private TextView Tv5;
	private TextView Tv6;
	private TextView Tv7;
	private TextView Tv11;
	
	private RequestNetwork WiFi;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	/**
	 * Supplies the "username" value sent with each join request, defaulting to an empty string.
	 */
	private SharedPreferences Auth;
	private RequestNetwork JOIN;
	private RequestNetwork.RequestListener _JOIN_request_listener;
	/**
	 * Supplies the base "Url" that join.php is appended to.
	 */
	private SharedPreferences Api;
	/**
	 * Receives "Finish" = "True" when the server reports a successful join.
	 */
	private SharedPreferences Finish;
	/**
	 * Created lazily by _Loading and reused for every later show and dismiss.
	 */
	private ProgressDialog prog;
	private TimerTask RS_CAPTAIN_TIMER;
	
	/**
	 * Lays the content out under a transparent status bar with dark status icons, then binds views
	 * before deciding whether to ask for storage permission.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		Window window1 = getWindow();
		window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window1.setStatusBarColor(Color.TRANSPARENT);
		window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		setContentView(R.layout.rscaptain_join);
		initialize(_savedInstanceState);
		// If READ_EXTERNAL_STORAGE is not yet granted, initializeLogic waits until the permission
		// dialog returns; otherwise it runs at once.
		if (ContextCompat.checkSelfPermission(Rs_CaptainJoinActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(Rs_CaptainJoinActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		
		// Code 1000 matches the request in onCreate. The grant results are not inspected, so the
		// screen initialises whether the user allowed or denied.
		switch (_requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds views, attaches listeners and creates the network and preference objects. It only
	 * wires handlers; styling and loading the match data happen in initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		
		TopBar = findViewById(R.id.TopBar);
		JoinView = findViewById(R.id.JoinView);
		LoadingView = findViewById(R.id.LoadingView);
		ConfirmView = findViewById(R.id.ConfirmView);
		SuccessBG = findViewById(R.id.SuccessBG);
		Img1 = findViewById(R.id.Img1);
		Bg1 = findViewById(R.id.Bg1);
		Bg10 = findViewById(R.id.Bg10);
		Join = findViewById(R.id.Join);
		Title1 = findViewById(R.id.Title1);
		Time1 = findViewById(R.id.Time1);
		Bg2 = findViewById(R.id.Bg2);
		Margin1 = findViewById(R.id.Margin1);
		Bg4 = findViewById(R.id.Bg4);
		Bg5 = findViewById(R.id.Bg5);
		Bg6 = findViewById(R.id.Bg6);
		Bg7 = findViewById(R.id.Bg7);
		Bg8 = findViewById(R.id.Bg8);
		Bg9 = findViewById(R.id.Bg9);
		Prize1 = findViewById(R.id.Prize1);
		Bg3 = findViewById(R.id.Bg3);
		Fee1 = findViewById(R.id.Fee1);
		Tv1 = findViewById(R.id.Tv1);
		Solo = findViewById(R.id.Solo);
		Duo = findViewById(R.id.Duo);
		Squad = findViewById(R.id.Squad);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Tv4 = findViewById(R.id.Tv4);
		Player1 = findViewById(R.id.Player1);
		Player2 = findViewById(R.id.Player2);
		Player3 = findViewById(R.id.Player3);
		Player4 = findViewById(R.id.Player4);
		Player1Count = findViewById(R.id.Player1Count);
		Player2Count = findViewById(R.id.Player2Count);
		Player3Count = findViewById(R.id.Player3Count);
		Player4Count = findViewById(R.id.Player4Count);
		// Each watcher rewrites its counter after every edit as the current length over 25, e.g.
		// typing 7 characters shows "7/25". The counter is for display and does not limit what can
		// be typed.
		Player1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				Player1Count.setText(String.valueOf((long)(_editable.length()))+"/25");
			}
		});
		
		Player2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				Player2Count.setText(String.valueOf((long)(_editable.length()))+"/25");
			}
		});
		
		Player3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				Player3Count.setText(String.valueOf((long)(_editable.length()))+"/25");
			}
		});
		
		Player4.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence _charSequence, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				Player4Count.setText(String.valueOf((long)(_editable.length()))+"/25");
			}
		});
		
		Tv26 = findViewById(R.id.Tv26);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Bg11 = findViewById(R.id.Bg11);
		Title2 = findViewById(R.id.Title2);
		Time2 = findViewById(R.id.Time2);
		Bg12 = findViewById(R.id.Bg12);
		Margin2 = findViewById(R.id.Margin2);
		Bg13 = findViewById(R.id.Bg13);
		bg15 = findViewById(R.id.bg15);
		Prize2 = findViewById(R.id.Prize2);
		Bg14 = findViewById(R.id.Bg14);
		Fee2 = findViewById(R.id.Fee2);
		Tv5 = findViewById(R.id.Tv5);
		Name1 = findViewById(R.id.Name1);
		Name2 = findViewById(R.id.Name2);
		Name3 = findViewById(R.id.Name3);
		Name4 = findViewById(R.id.Name4);
		Margin3 = findViewById(R.id.Margin3);
		Bg16 = findViewById(R.id.Bg16);
		Edit = findViewById(R.id.Edit);
		Confirm = findViewById(R.id.Confirm);
		Tv6 = findViewById(R.id.Tv6);
		Tv7 = findViewById(R.id.Tv7);
		Bg18 = findViewById(R.id.Bg18);
		Bg17 = findViewById(R.id.Bg17);
		Title3 = findViewById(R.id.Title3);
		Time3 = findViewById(R.id.Time3);
		Bg22 = findViewById(R.id.Bg22);
		Margin4 = findViewById(R.id.Margin4);
		Bg19 = findViewById(R.id.Bg19);
		Link = findViewById(R.id.Link);
		Done = findViewById(R.id.Done);
		Img3 = findViewById(R.id.Img3);
		Tv8 = findViewById(R.id.Tv8);
		Prize3 = findViewById(R.id.Prize3);
		Bg20 = findViewById(R.id.Bg20);
		Fee3 = findViewById(R.id.Fee3);
		PlayerName1 = findViewById(R.id.PlayerName1);
		PlayerName2 = findViewById(R.id.PlayerName2);
		PlayerName3 = findViewById(R.id.PlayerName3);
		PlayerName4 = findViewById(R.id.PlayerName4);
		Margin5 = findViewById(R.id.Margin5);
		Tv12 = findViewById(R.id.Tv12);
		Img2 = findViewById(R.id.Img2);
		Tv10 = findViewById(R.id.Tv10);
		Tv11 = findViewById(R.id.Tv11);
		// Two separate RequestNetwork instances. Only JOIN sends requests here, with
		// _JOIN_request_listener.
		WiFi = new RequestNetwork(this);
		JOIN = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
		
		// Acts as back within the flow: from the confirmation view it returns to the form, and
		// from any other view it closes the activity without an animation.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (ConfirmView.getVisibility() == View.VISIBLE) {
					_TransitionManager(BG, 0);
					JoinView.setVisibility(View.VISIBLE);
					LoadingView.setVisibility(View.GONE);
					ConfirmView.setVisibility(View.GONE);
					SuccessBG.setVisibility(View.GONE);
				}
				else {
					finish();
					overridePendingTransition(0, 0);
				}
			}
		});
		
		// Checks that the name fields required by Entry are filled before showing the confirmation
		// view. Nothing is sent to the server until Confirm is pressed.
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Names are checked in order and only the first empty field gets an error. For
				// example, in Squad with Player2 and Player4 empty, only Player2 is flagged.
				if (Entry.equals("Solo")) {
					if (Player1.getText().toString().equals("")) {
						Player1.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
					}
					else {
						_TransitionManager(BG, 0);
						SuccessBG.setVisibility(View.GONE);
						JoinView.setVisibility(View.GONE);
						LoadingView.setVisibility(View.GONE);
						// Name1..4 fill the confirmation view and PlayerName1..4 fill the success
						// view, so both hold the names before the request is sent. Rows for unused
						// slots are hidden.
						ConfirmView.setVisibility(View.VISIBLE);
						Name1.setText("Player 1 : ".concat(Player1.getText().toString()));
						PlayerName1.setText("Player 1 : ".concat(Player1.getText().toString()));
						Name1.setVisibility(View.VISIBLE);
						Name2.setVisibility(View.GONE);
						Name3.setVisibility(View.GONE);
						Name4.setVisibility(View.GONE);
						PlayerName1.setVisibility(View.VISIBLE);
						PlayerName2.setVisibility(View.GONE);
						PlayerName3.setVisibility(View.GONE);
						PlayerName4.setVisibility(View.GONE);
					}
				}
				else {
					if (Entry.equals("Duo")) {
						if (Player1.getText().toString().equals("")) {
							Player1.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
						}
						else {
							if (Player2.getText().toString().equals("")) {
								Player2.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
							}
							else {
								_TransitionManager(BG, 0);
								SuccessBG.setVisibility(View.GONE);
								JoinView.setVisibility(View.GONE);
								LoadingView.setVisibility(View.GONE);
								ConfirmView.setVisibility(View.VISIBLE);
								Name1.setText("Player 1 : ".concat(Player1.getText().toString()));
								Name2.setText("Player 2 : ".concat(Player2.getText().toString()));
								PlayerName1.setText("Player 1 : ".concat(Player1.getText().toString()));
								PlayerName2.setText("Player 2 : ".concat(Player2.getText().toString()));
								Name1.setVisibility(View.VISIBLE);
								Name2.setVisibility(View.VISIBLE);
								Name3.setVisibility(View.GONE);
								Name4.setVisibility(View.GONE);
								PlayerName1.setVisibility(View.VISIBLE);
								PlayerName2.setVisibility(View.VISIBLE);
								PlayerName3.setVisibility(View.GONE);
								PlayerName4.setVisibility(View.GONE);
							}
						}
					}
					else {
						if (Entry.equals("Squad")) {
							if (Player1.getText().toString().equals("")) {
								Player1.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
							}
							else {
								if (Player2.getText().toString().equals("")) {
									Player2.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
								}
								else {
									if (Player3.getText().toString().equals("")) {
										Player3.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
									}
									else {
										if (Player4.getText().toString().equals("")) {
											Player4.setError(Decryptor.decryptHex("0e3233297a1c333f363e7a13297a083f2b2f33283f3e"));
										}
										else {
											_TransitionManager(BG, 0);
											SuccessBG.setVisibility(View.GONE);
											JoinView.setVisibility(View.GONE);
											LoadingView.setVisibility(View.GONE);
											ConfirmView.setVisibility(View.VISIBLE);
											SuccessBG.setVisibility(View.GONE);
											Name1.setText("Player 1 : ".concat(Player1.getText().toString()));
											Name2.setText("Player 2 : ".concat(Player2.getText().toString()));
											Name3.setText("Player 3 : ".concat(Player3.getText().toString()));
											Name4.setText("Player 4 : ".concat(Player4.getText().toString()));
											PlayerName1.setText("Player 1 : ".concat(Player1.getText().toString()));
											PlayerName2.setText("Player 2 : ".concat(Player2.getText().toString()));
											PlayerName3.setText("Player 3 : ".concat(Player3.getText().toString()));
											PlayerName4.setText("Player 4 : ".concat(Player4.getText().toString()));
											Name1.setVisibility(View.VISIBLE);
											Name2.setVisibility(View.VISIBLE);
											Name3.setVisibility(View.VISIBLE);
											Name4.setVisibility(View.VISIBLE);
											PlayerName1.setVisibility(View.VISIBLE);
											PlayerName2.setVisibility(View.VISIBLE);
											PlayerName3.setVisibility(View.VISIBLE);
											PlayerName4.setVisibility(View.VISIBLE);
										}
									}
								}
							}
						}
						else {
							// Reached when Entry matches none of the three modes, e.g. when the
							// Entry extra was absent and no mode button was pressed.
							SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("19323535293f7a1b7a0c3b36333e7a152a2e333534"));
						}
					}
				}
			}
		});
		
		// Fee is truncated through the cast to long, so Fee "12.5" gives EntryFee "12". All three
		// fee labels are refreshed so the form, confirmation and success views agree.
		Solo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Solo";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee)));
				Fee3.setText("Paid : ".concat(EntryFee));
				Fee1.setText("Entry Fee : ".concat(EntryFee));
				Fee2.setText("Entry Fee : ".concat(EntryFee));
				// Bg6 to Bg9 are shown for as many players as the mode needs: one for Solo, two
				// for Duo, four for Squad.
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.GONE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				// The selected button gets a solid yellow fill with no stroke; the other two get a
				// light fill with a 2 px grey outline.
				_RippleRound(Solo, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		// Doubles the per-player fee: Fee "15" gives "30", and Fee "12.5" gives "25" because the
		// product is truncated only after multiplying.
		Duo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Duo";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee)*2));
				Fee3.setText("Paid : ".concat(EntryFee));
				Fee1.setText("Entry Fee : ".concat(EntryFee));
				Fee2.setText("Entry Fee : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				_RippleRound(Duo, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		// Quadruples the per-player fee: Fee "15" gives "60", and Fee "12.5" gives "50".
		Squad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Squad";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee)*4));
				Fee3.setText("Paid : ".concat(EntryFee));
				Fee1.setText("Entry Fee : ".concat(EntryFee));
				Fee2.setText("Entry Fee : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.VISIBLE);
				Bg9.setVisibility(View.VISIBLE);
				_RippleRound(Squad, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		});
		
		// Returns to the form with the typed names still in their fields, so the user can correct
		// them and press Join again.
		Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_TransitionManager(BG, 0);
				JoinView.setVisibility(View.VISIBLE);
				LoadingView.setVisibility(View.GONE);
				ConfirmView.setVisibility(View.GONE);
			}
		});
		
		// Duo and Squad go to their own builders. Every other Entry, including Solo, goes through
		// _Join1, which sends Entry itself as the type.
		Confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Entry.equals("Duo")) {
					_Join2();
				}
				else {
					if (Entry.equals("Squad")) {
						_Join4();
					}
					else {
						_Join1();
					}
				}
			}
		});
		
		Link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The Group link is opened in an external ACTION_VIEW activity only when it has
				// the expected prefix; otherwise the tap does nothing.
				if (Group.startsWith(Decryptor.decryptHex("322e2e2a29607575"))) {
					RS_CAPTAIN_LINK.setAction(Intent.ACTION_VIEW);
					RS_CAPTAIN_LINK.setData(Uri.parse(Group));
					startActivity(RS_CAPTAIN_LINK);
				}
			}
		});
		
		// Closes the screen from the success view without an exit animation.
		Done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		// Both callbacks are empty, so replies sent to this listener have no effect.
		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		// Handles the join reply. _param2 carries the response body, and the body is expected to
		// be a JSON object with "status" and "message".
		_JOIN_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// The dialog is dismissed before parsing, so it closes on every reply whatever its
				// content.
				_Loading(false, "Confirm Joining....");
				try {
					org.json.JSONObject joinJson = new org.json.JSONObject(_response);
					// A missing status becomes "" and is treated as a failure; a missing message
					// falls back to the whole response text.
					String joinStatus = joinJson.optString("status", "");
					String joinMessage = joinJson.optString("message", _response);
					if (joinStatus.equals("success")) {
						// commit writes synchronously, so the flag is stored before the success
						// view is shown.
						Finish.edit().putString("Finish", "True").commit();
						_TransitionManager(BG, 0);
						SuccessBG.setVisibility(View.VISIBLE);
						JoinView.setVisibility(View.GONE);
						LoadingView.setVisibility(View.GONE);
						ConfirmView.setVisibility(View.GONE);
						SketchwareUtil.showMessage(getApplicationContext(), joinMessage);
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), joinMessage);
					}
				}
				catch (Exception joinParseException) {
					// A reply that is not valid JSON is shown to the user as-is.
					SketchwareUtil.showMessage(getApplicationContext(), _response);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Dismisses the dialog on a transport failure as well, so the screen never stays
				// blocked.
				_Loading(false, "Confirm Joining....");
				SketchwareUtil.showMessage(getApplicationContext(), "Network error. Please try again.");
			}
		};
	}
	
	/**
	 * Loads the match data, picks the starting view from connectivity, and applies fonts, card
	 * backgrounds and button shapes.
	 */
	private void initializeLogic() {
		// Forces light mode for the app whatever the system setting.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// Throws if the Fee, Prize, Join or Need extras are missing, because their values are
		// concatenated or matched without null checks.
		_Rs_Captain_Match_Data();
		_ProgressColors(Load1, "#48454E");
		// The check runs once. When offline, only LoadingView is visible, and no handler in this
		// class leads from it to the form.
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			LoadingView.setVisibility(View.GONE);
			ConfirmView.setVisibility(View.GONE);
			JoinView.setVisibility(View.VISIBLE);
			SuccessBG.setVisibility(View.GONE);
		}
		else {
			LoadingView.setVisibility(View.VISIBLE);
			ConfirmView.setVisibility(View.GONE);
			JoinView.setVisibility(View.GONE);
			SuccessBG.setVisibility(View.GONE);
		}
		// Typefaces are read from asset paths produced by Decryptor.decryptHex; createFromAsset
		// throws if an asset is missing.
		android.graphics.Typeface head = android.graphics.Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c"));
		android.graphics.Typeface head2 = android.graphics.Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c"));
		android.graphics.Typeface head3 = android.graphics.Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e353835363e742e2e3c"));
		
		// Gives the form card a white background with every corner rounded 16 px and an elevation
		// of 8; the confirmation card below gets the same.
		int[] background = new int[]{Color.WHITE,Color.WHITE};
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, background);
		gd.setCornerRadii(new float[]{16,16,16,16,16,16,16,16});
		gd.setStroke(0, Color.BLACK);
		Bg1.setElevation(8);
		Bg1.setBackground(gd);
		
		int[] background2 = new int[]{Color.WHITE,Color.WHITE};
		android.graphics.drawable.GradientDrawable gd2 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, background2);
		gd2.setCornerRadii(new float[]{16,16,16,16,16,16,16,16});
		gd2.setStroke(0, Color.BLACK);
		Bg11.setElevation(8);
		Bg11.setBackground(gd2);
		_RippleRound(Join, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Edit, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Confirm, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		Title1.setTypeface(head2, Typeface.NORMAL);
		Time1.setTypeface(head, Typeface.NORMAL);
		Prize1.setTypeface(head, Typeface.NORMAL);
		Fee1.setTypeface(head, Typeface.NORMAL);
		Tv1.setTypeface(head2, Typeface.NORMAL);
		Title2.setTypeface(head2, Typeface.NORMAL);
		Time2.setTypeface(head, Typeface.NORMAL);
		Prize2.setTypeface(head, Typeface.NORMAL);
		Fee2.setTypeface(head, Typeface.NORMAL);
		Tv5.setTypeface(head2, Typeface.NORMAL);
		Name1.setTypeface(head, Typeface.NORMAL);
		Name2.setTypeface(head, Typeface.NORMAL);
		Name3.setTypeface(head, Typeface.NORMAL);
		Name4.setTypeface(head, Typeface.NORMAL);
		Margin1.setTextSize(7);
		Margin2.setTextSize(7);
		Margin3.setTextSize(7);
		Margin4.setTextSize(7);
		Margin5.setTextSize(7);
		
		// Gives the success card the same white style with 13 px corners.
		int[] background3 = new int[]{Color.WHITE,Color.WHITE};
		android.graphics.drawable.GradientDrawable gd3 = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, background3);
		gd3.setCornerRadii(new float[]{13,13,13,13,13,13,13,13});
		gd3.setStroke(0, Color.BLACK);
		Bg18.setElevation(8);
		Bg18.setBackground(gd3);
		Title3.setTypeface(head2, Typeface.NORMAL);
		Tv8.setTypeface(head, Typeface.NORMAL);
		Time3.setTypeface(head, Typeface.NORMAL);
		Prize3.setTypeface(head, Typeface.NORMAL);
		Fee3.setTypeface(head, Typeface.NORMAL);
		PlayerName1.setTypeface(head, Typeface.NORMAL);
		PlayerName2.setTypeface(head, Typeface.NORMAL);
		PlayerName3.setTypeface(head, Typeface.NORMAL);
		PlayerName4.setTypeface(head, Typeface.NORMAL);
		Tv9.setTypeface(head, Typeface.NORMAL);
		Tv10.setTypeface(head3, Typeface.NORMAL);
		_RippleRound(Link, "#F67C01", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Done, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		
		// One GradientDrawable instance is set as the background of all four player rows.
		android.graphics.drawable.GradientDrawable bd = new android.graphics.drawable.GradientDrawable();
		bd.setCornerRadius(12);
		bd.setStroke(2 , 0xFF9E9E9E);
		bd.setColor(Color.WHITE);
		Bg6.setBackground(bd);
		Bg7.setBackground(bd);
		Bg8.setBackground(bd);
		Bg9.setBackground(bd);
		// setSingleLine keeps the long dash string on one line, so it is clipped to the view width
		// and draws as a dotted separator.
		Margin1.setSingleLine(true);
		Margin1.setText("-_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_-");
		Margin2.setSingleLine(true);
		Margin2.setText("-_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_-");
		Margin3.setSingleLine(true);
		Margin3.setText("-_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_-");
		Margin4.setSingleLine(true);
		Margin4.setText("-_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_-");
		Margin5.setSingleLine(true);
		Margin5.setText("-_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_--_-_-");
	}
	
	/**
	 * Closes at once without animation, unlike Img1, which first steps back from the confirmation
	 * view.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Cancels the timer so its background thread ends together with the activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * Builds a rounded background with an optional stroke and wraps it in a RippleDrawable, so a
	 * touch shows _rippleColor over the fill. _round is the corner radius in pixels and _stroke is
	 * the stroke width in pixels.
	 */
	public void _RippleRound(final View _view, final String _color, final String _rippleColor, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable backgroundDrawable = new android.graphics.drawable.GradientDrawable(); 
		backgroundDrawable.setColor(Color.parseColor(_color));
		backgroundDrawable.setCornerRadius((float) _round); 
		// Any '#' is stripped and one is added back, so both "757575" and "#757575" parse. A
		// stroke of 0 draws no outline.
		backgroundDrawable.setStroke((int) _stroke, Color.parseColor("#"+_strokeColor.replace("#", "")));
		
		// A single empty state set applies the ripple colour in every state; with a null mask the
		// ripple uses backgroundDrawable as its content.
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(
		new android.content.res.ColorStateList(new int[][]{new int[]{}},
		new int[]{Color.parseColor(_rippleColor)}),backgroundDrawable, null);
		
		_view.setBackground(rippleDrawable);
	}
	
	
	/**
	 * Tints the indeterminate spinner with SRC_IN, so the colour replaces the drawable's own
	 * colour.
	 */
	public void _ProgressColors(final ProgressBar _progressbar, final String _color) {
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Animates layout changes inside _view only when _duration is above 0, and then _view must be
	 * a LinearLayout. Every call in this class passes 0, so view switches happen without
	 * animation.
	 */
	public void _TransitionManager(final View _view, final double _duration) {
		if (_duration > 0) {
			LinearLayout viewgroup = (LinearLayout) _view;
			AutoTransition autoTransition = new AutoTransition();
			autoTransition.setDuration((long)_duration);
			TransitionManager.beginDelayedTransition(viewgroup, autoTransition);
		}
	}
	
	
	/**
	 * true shows a non-cancellable indeterminate dialog with message _t; false dismisses it. The
	 * dialog is created on first use and reused afterwards.
	 */
	public void _Loading(final boolean _ts, final String _t) {
		if (_ts) {
			if (prog == null) {
				prog = new ProgressDialog(this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_t);
			prog.show();
			try {
				// Looks up the platform's own "progress" id inside the dialog to tint its spinner.
				// If the lookup fails or the view is absent, the default colour stays.
				int progId = getResources().getIdentifier("progress", "id", "android");
				ProgressBar pb = prog.findViewById(progId);
				if (pb != null) {
					pb.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
			} catch (Exception ignore) {
			}
			return;
		}
		// Hiding before the dialog was ever shown does nothing, because prog is still null.
		if (prog != null) {
			prog.dismiss();
		}
	}
	
	
	/**
	 * Copies the Title, Time, Fee and Prize extras into all three views, sets the mode from the
	 * Entry extra, and disables Join when the match is full.
	 */
	public void _Rs_Captain_Match_Data() {
		Title1.setText(getIntent().getStringExtra("Title"));
		Title2.setText(getIntent().getStringExtra("Title"));
		Title3.setText(getIntent().getStringExtra("Title"));
		Time1.setText(getIntent().getStringExtra("Time"));
		Time2.setText(getIntent().getStringExtra("Time"));
		Time3.setText(getIntent().getStringExtra("Time"));
		// Fee is kept unparsed; the labels first show the raw per-player value and are overwritten
		// below when the Entry extra is present.
		Fee = getIntent().getStringExtra("Fee");
		Fee1.setText("Entry Fee : ".concat(getIntent().getStringExtra("Fee")));
		Fee2.setText("Entry Fee : ".concat(getIntent().getStringExtra("Fee")));
		Fee3.setText("Paid : ".concat(getIntent().getStringExtra("Fee")));
		Prize1.setText("Win Prize : ".concat(getIntent().getStringExtra("Prize")));
		Prize2.setText("Win Prize : ".concat(getIntent().getStringExtra("Prize")));
		Prize3.setText("Total Win Prize : ".concat(getIntent().getStringExtra("Prize")));
		Prize = getIntent().getStringExtra("Prize");
		MN = getIntent().getStringExtra("Id");
		// Without a Link extra, Group keeps its initial empty value.
		if (getIntent().hasExtra("Link")) Group = getIntent().getStringExtra("Link");
		if (getIntent().hasExtra("Entry")) {
			String entryType = getIntent().getStringExtra("Entry");
			// Matching is a case-insensitive substring test with "squad" tried before "duo", so
			// "Duo/Squad" selects Squad; a null or unmatched value selects Solo.
			String entryTypeLower = entryType != null ? entryType.toLowerCase() : "";
			if (entryTypeLower.contains("squad")) {
				// Squad matches show all three mode buttons, Duo hides Squad, and Solo hides both
				// Duo and Squad, so a user can only switch to smaller modes.
				Solo.setVisibility(View.VISIBLE);
				Duo.setVisibility(View.VISIBLE);
				Squad.setVisibility(View.VISIBLE);
				Entry = "Squad";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee) * 4));
				Fee3.setText("Paid : ".concat(EntryFee));
				Fee1.setText("Entry Fee : ".concat(EntryFee));
				Fee2.setText("Entry Fee : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.VISIBLE);
				Bg9.setVisibility(View.VISIBLE);
				_RippleRound(Squad, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
			else if (entryTypeLower.contains("duo")) {
				Solo.setVisibility(View.VISIBLE);
				Duo.setVisibility(View.VISIBLE);
				Squad.setVisibility(View.GONE);
				Entry = "Duo";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee) * 2));
				Fee3.setText("Paid : ".concat(EntryFee));
				Fee1.setText("Entry Fee : ".concat(EntryFee));
				Fee2.setText("Entry Fee : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				_RippleRound(Duo, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Solo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
			else {
				Solo.setVisibility(View.VISIBLE);
				Duo.setVisibility(View.GONE);
				Squad.setVisibility(View.GONE);
				Entry = "Solo";
				// Unlike the Solo button, this path uses Fee without truncation, so "12.5" stays
				// "12.5" here.
				EntryFee = Fee;
				Fee3.setText("Paid : ".concat(EntryFee));
				Fee1.setText("Entry Fee : ".concat(EntryFee));
				Fee2.setText("Entry Fee : ".concat(EntryFee));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.GONE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				_RippleRound(Solo, "#FEC107", "#FEC107", 12, 0, "#757575");
				_RippleRound(Duo, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
				_RippleRound(Squad, "#CFCAE8", "#9E9E9E", 12, 2, "#757575");
			}
		}
		// The match counts as full only when both Join and Need are plain decimal numbers and Join
		// is at least Need. Join "48" with Need "48" is full, "47" with "48" is open, and a
		// non-numeric value leaves Join enabled.
		if (getIntent().getStringExtra("Join").matches("\\d+(\\.\\d+)?") && getIntent().getStringExtra("Need").matches("\\d+(\\.\\d+)?") && (Double.parseDouble(getIntent().getStringExtra("Join")) > Double.parseDouble(getIntent().getStringExtra("Need")) || Double.parseDouble(getIntent().getStringExtra("Need")) == Double.parseDouble(getIntent().getStringExtra("Join")))) {
			Join.setBackground(new android.graphics.drawable.GradientDrawable() {
				public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
					this.setCornerRadius(a);
					this.setColor(b);
					return this; } }.getIns(360, 0xFFE3DCE4));
			Tv26.setText("MATCH IS FULL");
			Tv26.setTextColor(0xFF9B969C);
			// Disabling the view stops its click listener from firing, so no validation or request
			// can start.
			Join.setEnabled(false);
		}
		// Stored after the check; it reads the same extras.
		Joined = getIntent().getStringExtra("Join");
		Need = getIntent().getStringExtra("Need");
	}
	
	
	/**
	 * Sends a single-player join. When vpn() reports a tunnel interface, the method does nothing
	 * and shows no message.
	 */
	public void _Join1() {
		if (!vpn()) {
			// The dialog is shown before the request starts; the JOIN listener dismisses it on
			// both success and error.
			_Loading(true, "Confirm Joining....".concat(" "));
			IM_RS_CAPTAIN = new HashMap<>();
			Post = new HashMap<>();
			// Uses the "Match Key" extra as the match id, which is separate from the "Id" extra
			// stored in MN.
			Post.put("matchid", getIntent().getStringExtra("Match Key"));
			Post.put("type", Entry);
			Post.put("name1", Player1.getText().toString());
			Post.put("title", Title1.getText().toString());
			Post.put("entryfee", EntryFee);
			Post.put("username", Auth.getString("username", ""));
			JOIN.setHeaders(IM_RS_CAPTAIN);
			JOIN.setParams(Post, 0);
			// The endpoint is the stored Url with "join.php" appended directly, so the stored
			// value needs its own trailing separator. The "Get" tag comes back to the listener as
			// its first argument.
			JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat("join.php"), "Get", _JOIN_request_listener);
			// Both maps are emptied once the request has been started.
			Post.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	
	/**
	 * Same as _Join1, but with the type fixed to "Duo" and two names sent.
	 */
	public void _Join2() {
		if (!vpn()) {
			_Loading(true, "Confirm Joining....".concat(" "));
			IM_RS_CAPTAIN = new HashMap<>();
			Post = new HashMap<>();
			Post.put("matchid", getIntent().getStringExtra("Match Key"));
			Post.put("type", "Duo");
			Post.put("name1", Player1.getText().toString());
			Post.put("name2", Player2.getText().toString());
			Post.put("title", Title1.getText().toString());
			Post.put("entryfee", EntryFee);
			Post.put("username", Auth.getString("username", ""));
			JOIN.setHeaders(IM_RS_CAPTAIN);
			JOIN.setParams(Post, 0);
			JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat("join.php"), "Get", _JOIN_request_listener);
			Post.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	
	/**
	 * Same flow for four players. Post is reused rather than replaced; earlier join calls clear it
	 * after sending, and the puts below fill in this request's fields.
	 */
	public void _Join4() {
		if (!vpn()) {
			_Loading(true, "Confirm Joining....".concat(" "));
			IM_RS_CAPTAIN = new HashMap<>();
			
			Post.put("matchid", getIntent().getStringExtra("Match Key"));
			Post.put("type", "Squad");
			Post.put("name1", Player1.getText().toString());
			Post.put("name2", Player2.getText().toString());
			Post.put("name3", Player3.getText().toString());
			Post.put("name4", Player4.getText().toString());
			Post.put("title", Title1.getText().toString());
			Post.put("entryfee", EntryFee);
			Post.put("username", Auth.getString("username", ""));
			JOIN.setHeaders(IM_RS_CAPTAIN);
			JOIN.setParams(Post, 0);
			JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat("join.php"), "Get", _JOIN_request_listener);
			Post.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	
	/**
	 * Reports true when an interface name contains "tun", "ppp" or "pptp". Any exception while
	 * listing interfaces is printed and the method returns false.
	 */
	public boolean vpn() {
		try {
			String iface = "";
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// iface changes only for interfaces that are up, so a down interface is tested
				// against the name of the last up interface seen before it.
				if (ni.isUp()) iface = ni.getName();
				Log.d("DEBUG", "IFACE NAME: " + iface);
				if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true;
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	
	public void _vpn() {
	}
	
	/**
	 * Shows _s in a short toast using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int[] _location = new int[2]; 
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the view's top edge in window coordinates.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int[] _location = new int[2]; 
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both bounds are inclusive: _min 1 and _max 6 gives nextInt(6) + 1, which ranges over 1..6.
	 * _max below _min makes the bound zero or negative, and nextInt throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Keeps only the positions whose checked flag is true, returning them as doubles in the order
	 * SparseBooleanArray stores them.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>(); 
		android.util.SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the screen density, e.g. 16 at density 2.0 gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width of the display in pixels from the current resources' metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Height of the display in pixels from the current resources' metrics.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
