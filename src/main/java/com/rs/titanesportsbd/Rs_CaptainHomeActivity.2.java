package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

public class Rs_CaptainHomeActivity extends AppCompatActivity {
	
	private LinearLayout BG;
	private SmoothNestedScrollView Scroll;
	private LinearLayout MatchBG;
	private LinearLayout ResultBG;
	private LinearLayout ProfileBG;
	private LinearLayout TOBUP_BG;
	private SmoothNestedScrollView NestedScroll;
	private LinearLayout HomeBG;
	private RelativeLayout Elevation;
	private LinearLayout NoticeBG;
	private TextView Notice;
	private LinearLayout Bg2;
	private LinearLayout Bg9;
	private LinearLayout Bg16;
	private LinearLayout Bg17;
	private LinearLayout DotBG;
	private LinearLayout Bg5;
	private LinearLayout Bg3;
	private LinearLayout Bg8;
	private LinearLayout Bg6;
	private LinearLayout Bg10;
	private LinearLayout Bg12;
	private RelativeLayout Bg11;
	private LinearLayout Bg13;
	private LinearLayout Bg15;
	private RelativeLayout Bg14;
	private LinearLayout Bg18;
	private LinearLayout Bg20;
	private RelativeLayout Bg19;
	private LinearLayout Bg21;
	private RelativeLayout Bg22;
	private LinearLayout Bg28;
	private CircleImageView Img1;
	private LinearLayout BgWallet;
	private LinearLayout Bg43;
	private LinearLayout BgWithdraw;
	private LinearLayout Bg42;
	private LinearLayout BgProfile;
	private LinearLayout Bg44;
	private LinearLayout BgRefer;
	private LinearLayout Bg45;
	private LinearLayout BgContact;
	private LinearLayout Bg41;
	private LinearLayout BgTop;
	private LinearLayout Bg40;
	private LinearLayout BgPromotion;
	private LinearLayout BgDeveloper;
	private LinearLayout Bg39;
	private LinearLayout Logout;
	private TextView Name;
	private LinearLayout TotalBg;
	private LinearLayout Bg29;
	private LinearLayout Bg30;
	private LinearLayout Bg31;
	private TextView Played;
	private TextView TotalKills;
	private TextView Tv18;
	private TextView Balance;
	private TextView Tv19;
	private ImageView Img2;
	private TextView Tv20;
	private LinearLayout Bg32;
	private ImageView Img3;
	private TextView Tv21;
	private LinearLayout Bg33;
	private ImageView Img5;
	private TextView Tv23;
	private LinearLayout Bg36;
	private ImageView Img4;
	private LinearLayout Bg37;
	private ImageView Img6;
	private TextView Tv24;
	private LinearLayout Bg38;
	private ImageView Img7;
	private TextView Tv25;
	private LinearLayout Bg99;
	private LinearLayout LoadingView1;
	private LinearLayout FoundView1;
	private RecyclerView StatisticsView;
	private ProgressBar Load1;
	private LinearLayout Bg24;
	private LinearLayout Result;
	private LinearLayout LoadingView2;
	private LinearLayout Result_FoundView1;
	private RecyclerView ResultView1;
	private TextView Tv10;
	private HorizontalScrollView Scroll2;
	private LinearLayout Bg25;
	private LinearLayout List1;
	private LinearLayout List2;
	private LinearLayout List3;
	private LinearLayout List4;
	private LinearLayout List5;
	private LinearLayout List6;
	private LinearLayout List7;
	private LinearLayout List8;
	private TextView Tv11;
	private TextView Tv12;
	private TextView Tv13;
	private TextView Tv14;
	private TextView Tv15;
	private TextView Tv16;
	private TextView Tv17;
	private TextView Tv22;
	private ProgressBar Load2;
	private SmoothNestedScrollView Scroll3;
	private LinearLayout TopUpList_Bg;
	private LinearLayout List_Topup;
	private LinearLayout Topup_History;
	private LinearLayout Topup_Bg;
	private LinearLayout History;
	private RecyclerView TopupView;
	private LinearLayout Loading_Topup;
	private LinearLayout No_Found_Topup;
	private RecyclerView TopupOrder;
	private TextView Loading_Txt_Topup;
	private ProgressBar Load3;
	private TextView No_Order_Txt;
	
	private RequestNetwork FOUND;
	private RequestNetwork SQL;
	private RequestNetwork SETTINGS;
	private RequestNetwork RESULT;
	private RequestNetwork STATICES;
	private RequestNetwork TOPUPLIST;
	private RequestNetwork ORDER;
	private RequestNetwork SLIDER;
	private RequestNetwork CATEGORIES;
	
	private TimerTask RS_CAPTAIN_TIMER;
	
	private SharedPreferences RS_CAPTAIN_NO_MATCH_FOUND;
	private SharedPreferences Auth;
	private SharedPreferences Api;
	private SharedPreferences INFO;
	private SharedPreferences MATCH_TYPE;
	private AlertDialog.Builder RS_CAPTAIN_EXIT;
	private AlertDialog.Builder RS_CAPTAIN_LOGOUT;
	
	private RequestNetwork AVATAR_UPLOAD;

	private BottomNavigationView Navigation;
	
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		BG = findViewById(R.id.BG);
		Navigation = findViewById(R.id.Navigation);
		Scroll = findViewById(R.id.Scroll);
		ProfileBG = findViewById(R.id.ProfileBG);
		MatchBG = findViewById(R.id.MatchBG);
		ResultBG = findViewById(R.id.ResultBG);
		TOBUP_BG = findViewById(R.id.TOBUP_BG);
		NestedScroll = findViewById(R.id.NestedScroll);
		HomeBG = findViewById(R.id.HomeBG);
		Elevation = findViewById(R.id.Elevation);
		NoticeBG = findViewById(R.id.NoticeBG);
		Bg2 = findViewById(R.id.Bg2);
		linear9 = findViewById(R.id.linear9);
		Bg9 = findViewById(R.id.Bg9);
		Bg16 = findViewById(R.id.Bg16);
		linear20 = findViewById(R.id.linear20);
		Bg17 = findViewById(R.id.Bg17);
		viewpager1 = findViewById(R.id.viewpager1);
		DotBG = findViewById(R.id.DotBG);
		recyclerview1 = findViewById(R.id.recyclerview1);
		imageview23 = findViewById(R.id.imageview23);
		linear8 = findViewById(R.id.linear8);
		textview5 = findViewById(R.id.textview5);
		Notice = findViewById(R.id.Notice);
		swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		rvCategories = findViewById(R.id.rvCategories);
		Bg5 = findViewById(R.id.Bg5);
		Bg3 = findViewById(R.id.Bg3);
		Bg8 = findViewById(R.id.Bg8);
		Bg6 = findViewById(R.id.Bg6);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		linear15 = findViewById(R.id.linear15);
		linear16 = findViewById(R.id.linear16);
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear19 = findViewById(R.id.linear19);
		textview8 = findViewById(R.id.textview8);
		Bg10 = findViewById(R.id.Bg10);
		Bg12 = findViewById(R.id.Bg12);
		Bg11 = findViewById(R.id.Bg11);
		Bg13 = findViewById(R.id.Bg13);
		Bg15 = findViewById(R.id.Bg15);
		Bg14 = findViewById(R.id.Bg14);
		Bg18 = findViewById(R.id.Bg18);
		Bg20 = findViewById(R.id.Bg20);
		Bg19 = findViewById(R.id.Bg19);
		Bg21 = findViewById(R.id.Bg21);
		Bg22 = findViewById(R.id.Bg22);
		Bg28 = findViewById(R.id.Bg28);
		Img1 = findViewById(R.id.Img1);
		AVATAR_UPLOAD = new RequestNetwork(this);
		BgWallet = findViewById(R.id.BgWallet);
		Bg43 = findViewById(R.id.Bg43);
		BgWithdraw = findViewById(R.id.BgWithdraw);
		Bg42 = findViewById(R.id.Bg42);
		BgProfile = findViewById(R.id.BgProfile);
		Bg44 = findViewById(R.id.Bg44);
		BgRefer = findViewById(R.id.BgRefer);
		Bg45 = findViewById(R.id.Bg45);
		BgContact = findViewById(R.id.BgContact);
		Bg41 = findViewById(R.id.Bg41);
		BgTop = findViewById(R.id.BgTop);
		Bg40 = findViewById(R.id.Bg40);
		BgPromotion = findViewById(R.id.BgPromotion);
		BgDeveloper = findViewById(R.id.BgDeveloper);
		Bg39 = findViewById(R.id.Bg39);
		Logout = findViewById(R.id.Logout);
		Name = findViewById(R.id.Name);
		UidBox = findViewById(R.id.UidBox);
		uidText = findViewById(R.id.uidText);
		TotalBg = findViewById(R.id.TotalBg);
		Bg29 = findViewById(R.id.Bg29);
		Bg30 = findViewById(R.id.Bg30);
		Bg31 = findViewById(R.id.Bg31);
		Played = findViewById(R.id.Played);
		TotalKills = findViewById(R.id.TotalKills);
		Tv18 = findViewById(R.id.Tv18);
		Balance = findViewById(R.id.Balance);
		Won = findViewById(R.id.Won);
		Tv19 = findViewById(R.id.Tv19);
		Img2 = findViewById(R.id.Img2);
		Tv20 = findViewById(R.id.Tv20);
		Bg32 = findViewById(R.id.Bg32);
		Img3 = findViewById(R.id.Img3);
		Tv21 = findViewById(R.id.Tv21);
		Bg33 = findViewById(R.id.Bg33);
		Img5 = findViewById(R.id.Img5);
		Tv23 = findViewById(R.id.Tv23);
		Bg36 = findViewById(R.id.Bg36);
		Img4 = findViewById(R.id.Img4);
		TvRefer = findViewById(R.id.TvRefer);
		Bg37 = findViewById(R.id.Bg37);
		Img6 = findViewById(R.id.Img6);
		Tv24 = findViewById(R.id.Tv24);
		Bg38 = findViewById(R.id.Bg38);
		imageview10 = findViewById(R.id.imageview10);
		textview16 = findViewById(R.id.textview16);
		linear35 = findViewById(R.id.linear35);
		Img7 = findViewById(R.id.Img7);
		Tv25 = findViewById(R.id.Tv25);
		linear36 = findViewById(R.id.linear36);
		Tv26 = findViewById(R.id.Tv26);
		Bg99 = findViewById(R.id.Bg99);
		LoadingView1 = findViewById(R.id.LoadingView1);
		FoundView1 = findViewById(R.id.FoundView1);
		StatisticsView = findViewById(R.id.StatisticsView);
		Xxx = findViewById(R.id.Xxx);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Tv27 = findViewById(R.id.Tv27);
		Bg24 = findViewById(R.id.Bg24);
		Result = findViewById(R.id.Result);
		LoadingView2 = findViewById(R.id.LoadingView2);
		Result_FoundView1 = findViewById(R.id.Result_FoundView1);
		ResultView1 = findViewById(R.id.ResultView1);
		Tv10 = findViewById(R.id.Tv10);
		Scroll2 = findViewById(R.id.Scroll2);
		Bg25 = findViewById(R.id.Bg25);
		List1 = findViewById(R.id.List1);
		List2 = findViewById(R.id.List2);
		List3 = findViewById(R.id.List3);
		List4 = findViewById(R.id.List4);
		List5 = findViewById(R.id.List5);
		List6 = findViewById(R.id.List6);
		List7 = findViewById(R.id.List7);
		List8 = findViewById(R.id.List8);
		Tv11 = findViewById(R.id.Tv11);
		Tv12 = findViewById(R.id.Tv12);
		Tv13 = findViewById(R.id.Tv13);
		Tv14 = findViewById(R.id.Tv14);
		Tv15 = findViewById(R.id.Tv15);
		Tv16 = findViewById(R.id.Tv16);
		Tv17 = findViewById(R.id.Tv17);
		Tv22 = findViewById(R.id.Tv22);
		textview18 = findViewById(R.id.textview18);
		Load2 = findViewById(R.id.Load2);
		Tv69 = findViewById(R.id.Tv69);
		Scroll3 = findViewById(R.id.Scroll3);
		TopUpList_Bg = findViewById(R.id.TopUpList_Bg);
		linear1 = findViewById(R.id.linear1);
		List_Topup = findViewById(R.id.List_Topup);
		Topup_History = findViewById(R.id.Topup_History);
		Topup_Bg = findViewById(R.id.Topup_Bg);
		History = findViewById(R.id.History);
		topuptv1 = findViewById(R.id.topuptv1);
		topuptv2 = findViewById(R.id.topuptv2);
		cardview15 = findViewById(R.id.cardview15);
		TopupView = findViewById(R.id.TopupView);
		linear4 = findViewById(R.id.linear4);
		cardview16 = findViewById(R.id.cardview16);
		linear5 = findViewById(R.id.linear5);
		imageview21 = findViewById(R.id.imageview21);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		topup_balance = findViewById(R.id.topup_balance);
		textview4 = findViewById(R.id.textview4);
		Loading_Topup = findViewById(R.id.Loading_Topup);
		No_Found_Topup = findViewById(R.id.No_Found_Topup);
		TopupOrder = findViewById(R.id.TopupOrder);
		Loading_Txt_Topup = findViewById(R.id.Loading_Txt_Topup);
		Load3 = findViewById(R.id.Load3);
		No_Order_Txt = findViewById(R.id.No_Order_Txt);
		RS_CAPTAIN_EXIT = new AlertDialog.Builder(this);
		RS_CAPTAIN_NO_MATCH_FOUND = getSharedPreferences(Decryptor.decryptHex("082905193b2a2e3b333405141505171b0e1912051c150f141e"), Activity.MODE_PRIVATE);
		RS_CAPTAIN_LOGOUT = new AlertDialog.Builder(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		FOUND = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		SQL = new RequestNetwork(this);
		INFO = getSharedPreferences("INFO", Activity.MODE_PRIVATE);
		RESULT = new RequestNetwork(this);
		STATICES = new RequestNetwork(this);
		MATCH_TYPE = getSharedPreferences("MATCH_TYPE", Activity.MODE_PRIVATE);
		TOPUPLIST = new RequestNetwork(this);
		ORDER = new RequestNetwork(this);
		SLIDER = new RequestNetwork(this);
		SETTINGS = new RequestNetwork(this);
		CATEGORIES = new RequestNetwork(this);

		resultTabLists = new LinearLayout[]{List1, List2, List3, List4, List5, List6, List7, List8};
		resultTabTexts = new TextView[]{Tv11, Tv12, Tv13, Tv14, Tv15, Tv16, Tv17, Tv22};

		// Menu item ids: 0 TopUp, 1 Home, 2 Statistics, 3 Result, 4 Profile
		Navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem _item) {
				int _itemId = _item.getItemId();
				if (_itemId == 0) { RS_CAPTAIN_TIMER.cancel(); 
					// TopUp List
					if (!vpn()) {
						IM_RS_CAPTAIN = new HashMap<>();
						Map6 = new HashMap<>();
						Map6.put("username", Auth.getString("username", ""));
						TOPUPLIST.setHeaders(IM_RS_CAPTAIN);
						TOPUPLIST.setParams(Map6, 0);
						TOPUPLIST.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=2083111420;String s=new String(new byte[]{(byte)(-2025540124>>>20),(byte)(-233096325>>>3),(byte)(-849617880>>>6),(byte)(-1183843606>>>1),(byte)(596048379>>>19),(byte)(-1920796121>>>21),(byte)(539866299>>>7),(byte)(-1375560474>>>1),(byte)(-1533013271>>>1),(byte)(643570334>>>17),(byte)(-1375572341>>>21),(byte)(1001254159>>>5),(byte)(2083111420>>>10)});return s;}}.toString()), "Result", _TOPUPLIST_request_listener);
						if (Map6 != null) { Map6.clear(); } else {Map6 = new HashMap<>();}
						if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
						// Profile
						IM_RS_CAPTAIN = new HashMap<>();
						Map = new HashMap<>();
						Map.put("type", "get");
						Map.put("username", Auth.getString("username", ""));
						SQL.setHeaders(IM_RS_CAPTAIN);
						SQL.setParams(Map, 0);
						SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=-152997556;String s=new String(new byte[]{(byte)(-1163032037>>>23),(byte)(-744763215>>>19),(byte)(992823669>>>19),(byte)(1277387493>>>1),(byte)(1134307021>>>19),(byte)(-1531225317>>>18),(byte)(1339408415>>>10),(byte)(-1335327069>>>16),(byte)(-152997556>>>17)});return s;}}.toString()), "Get", _SQL_request_listener);
						if (Map != null) { Map.clear(); } else {Map = new HashMap<>();}
						if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
					}
					Scroll.setVisibility(View.GONE);
					if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE);
					MatchBG.setVisibility(View.GONE);
					ResultBG.setVisibility(View.GONE);
					ProfileBG.setVisibility(View.GONE);
					TOBUP_BG.setVisibility(View.VISIBLE);
					// Reset TopUp tab to List whenever it is opened
					List_Topup.setVisibility(View.VISIBLE);
					Topup_History.setVisibility(View.GONE); }
				if (_itemId == 1) { RS_CAPTAIN_TIMER.cancel(); Scroll.setVisibility(View.VISIBLE); if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.VISIBLE); MatchBG.setVisibility(View.GONE); ResultBG.setVisibility(View.GONE); ProfileBG.setVisibility(View.GONE); TOBUP_BG.setVisibility(View.GONE); Scroll.scrollTo(0, 0); }
				if (_itemId == 2) { RS_CAPTAIN_TIMER.cancel(); 
					// Statistics
					if (!vpn()) {
						IM_RS_CAPTAIN = new HashMap<>();
						Map5 = new HashMap<>();
						Map5.put("username", Auth.getString("username", ""));
						Map5.put("api_format", "v2");
						STATICES.setHeaders(IM_RS_CAPTAIN);
						STATICES.setParams(Map5, 0);
						STATICES.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=2116827182;String s=new String(new byte[]{(byte)(925899116>>>20),(byte)(1802405219>>>13),(byte)(1608012072>>>14),(byte)(1252060904>>>1),(byte)(592342395>>>19),(byte)(-664563982>>>16),(byte)(1691041031>>>17),(byte)(-1961674320>>>7),(byte)(2026254940>>>1),(byte)(1266860119>>>19),(byte)(1829386691>>>21),(byte)(2116827182>>>7)});return s;}}.toString()), "Result", _STATICES_request_listener);
						if (Map5 != null) { Map5.clear(); } else {Map5 = new HashMap<>();}
						if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
					}
					Scroll.setVisibility(View.GONE); if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE); MatchBG.setVisibility(View.VISIBLE); ResultBG.setVisibility(View.GONE); ProfileBG.setVisibility(View.GONE); TOBUP_BG.setVisibility(View.GONE);
					LoadingView1.setVisibility(View.VISIBLE);
					StatisticsView.setVisibility(View.GONE); }
				if (_itemId == 3) { RS_CAPTAIN_TIMER.cancel(); Scroll.setVisibility(View.GONE); if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE); MatchBG.setVisibility(View.GONE); ResultBG.setVisibility(View.VISIBLE); ProfileBG.setVisibility(View.GONE); TOBUP_BG.setVisibility(View.GONE); LoadingView2.setVisibility(View.GONE); LoadingView2.setVisibility(View.GONE); ResultView1.setVisibility(View.GONE); Scroll2.scrollTo(0, 0); if (matchtype.equals("")) {
						_RippleRound(List1, "#FEC107", "#FEC107", 12, 2, "#FEC107");
						_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List7, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
						_RippleRound(List8, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
					} else {
						matchtype = "battle_royal";
					}}
				if (_itemId == 4) { RS_CAPTAIN_TIMER.cancel(); Scroll.setVisibility(View.GONE); if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE); MatchBG.setVisibility(View.GONE); ResultBG.setVisibility(View.GONE); ProfileBG.setVisibility(View.VISIBLE); TOBUP_BG.setVisibility(View.GONE); 
					// Profile
					if (!vpn()) {
						IM_RS_CAPTAIN = new HashMap<>();
						Map = new HashMap<>();
						Map.put("type", "get");
						Map.put("username", Auth.getString("username", ""));
						SQL.setHeaders(IM_RS_CAPTAIN);
						SQL.setParams(Map, 0);
						SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=-152997556;String s=new String(new byte[]{(byte)(-1163032037>>>23),(byte)(-744763215>>>19),(byte)(992823669>>>19),(byte)(1277387493>>>1),(byte)(1134307021>>>19),(byte)(-1531225317>>>18),(byte)(1339408415>>>10),(byte)(-1335327069>>>16),(byte)(-152997556>>>17)});return s;}}.toString()), "Get", _SQL_request_listener);
						if (Map != null) { Map.clear(); } else {Map = new HashMap<>();}
						if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
					}
					}

				return true;
					}
		});
		
		viewpager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageSelected(int _position) {
				Number = (double)(_position);
				Position = Number;
				Number = (double)(_position);
				recyclerview1.setAdapter(new Recyclerview1Adapter(Slides));
				recyclerview1.smoothScrollToPosition((int)(_position));
			}
			
			@Override
			public void onPageScrollStateChanged(int _scrollState) {
				
			}
		});
		
		BgWallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainWalletViewActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgWithdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainWithdrawActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainProfileActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgRefer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainRulesActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), DevrscaptainReferActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainLeaderboardActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgPromotion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainPromotionActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		BgDeveloper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(60).withEndAction(new Runnable() {
					@Override
					public void run() {
						_view.setScaleX(1f); _view.setScaleY(1f);
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), DevrscaptainDeveloperActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
					}
				}).start();
			}
		});
		
		Logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				RS_CAPTAIN_LOGOUT.setMessage("Are You Sure?");
				RS_CAPTAIN_LOGOUT.setNegativeButton("NO",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int _which) {
					}
				});
				RS_CAPTAIN_LOGOUT.setPositiveButton("YES",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int _which) {
						Auth.edit().remove("LOGIN").commit();
						Auth.edit().remove("email").commit();
						Auth.edit().remove("password").commit();
						RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainRegistrationActivity.class);
						startActivity(RS_CAPTAIN_NEW_ACTIVITY);
						overridePendingTransition(0, 0);
						finishAffinity();
					}
				});
				RS_CAPTAIN_LOGOUT.setCancelable(false);
				RS_CAPTAIN_LOGOUT.create().show();
			}
		});
		
		Tv10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		Topup_Bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Show the List sub-page
				List_Topup.setVisibility(View.VISIBLE);
				Topup_History.setVisibility(View.GONE);
				// TopUp List
				if (!vpn()) {
					IM_RS_CAPTAIN = new HashMap<>();
					Map6 = new HashMap<>();
					Map6.put("username", Auth.getString("username", ""));
					TOPUPLIST.setHeaders(IM_RS_CAPTAIN);
					TOPUPLIST.setParams(Map6, 0);
					TOPUPLIST.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=2083111420;String s=new String(new byte[]{(byte)(-2025540124>>>20),(byte)(-233096325>>>3),(byte)(-849617880>>>6),(byte)(-1183843606>>>1),(byte)(596048379>>>19),(byte)(-1920796121>>>21),(byte)(539866299>>>7),(byte)(-1375560474>>>1),(byte)(-1533013271>>>1),(byte)(643570334>>>17),(byte)(-1375572341>>>21),(byte)(1001254159>>>5),(byte)(2083111420>>>10)});return s;}}.toString()), "Result", _TOPUPLIST_request_listener);
					if (Map6 != null) { Map6.clear(); } else {Map6 = new HashMap<>();}
					if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
				}
				// ── List tab: active ──
				Topup_Bg.setBackground(new GradientDrawable(){public GradientDrawable getIns(int _radius, int _color){setCornerRadius(_radius);setColor(_color);return this;}}.getIns(20, 0xFF9C27B0));
				topuptv1.setTextColor(0xFFFFFFFF);
				// ── History tab: WHITE inactive ──
				History.setBackground(new GradientDrawable(){public GradientDrawable getIns(int _Radius, int _Stroke, int _StrokeColor, int _Solid_Color){setCornerRadius(_Radius); setStroke(_Stroke, _StrokeColor);setColor(_Solid_Color);return this;}}.getIns(20, 2, 0xFF9E9E9E, 0xFFFFFFFF));
				topuptv2.setTextColor(0xFF000000);
			}
		});
		
		History.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Show the History sub-page
				Topup_History.setVisibility(View.VISIBLE);
				List_Topup.setVisibility(View.GONE);
				// ── History tab: active ──
				History.setBackground(new GradientDrawable(){public GradientDrawable getIns(int _radius, int _color){setCornerRadius(_radius);setColor(_color);return this;}}.getIns(20, 0xFF9C27B0));
				topuptv2.setTextColor(0xFFFFFFFF);
				// ── List tab: WHITE inactive ──
				Topup_Bg.setBackground(new GradientDrawable(){public GradientDrawable getIns(int _Radius, int _Stroke, int _StrokeColor, int _Solid_Color){setCornerRadius(_Radius); setStroke(_Stroke, _StrokeColor);setColor(_Solid_Color);return this;}}.getIns(20, 2, 0xFF9E9E9E, 0xFFFFFFFF));
				topuptv1.setTextColor(0xFF000000);
				// History
				TopupOrder.setVisibility(View.GONE);
				No_Found_Topup.setVisibility(View.GONE);
				if (!vpn()) {
					Loading_Topup.setVisibility(View.VISIBLE);
					IM_RS_CAPTAIN = new HashMap<>();
					Map7 = new HashMap<>();
					Map7.put("type", "get");
					Map7.put("username", Auth.getString("username", ""));
					ORDER.setHeaders(IM_RS_CAPTAIN);
					ORDER.setParams(Map7, 0);
					ORDER.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=603331611;String s=new String(new byte[]{(byte)(662127688>>>12),(byte)(385306093>>>5),(byte)(1836109333>>>16),(byte)(-1438393432>>>3),(byte)(943733113>>>23),(byte)(-1391225102>>>4),(byte)(1402141800>>>19),(byte)(1374455971>>>13),(byte)(1100249958>>>18),(byte)(-1183668234>>>23),(byte)(-2039534022>>>8),(byte)(-1703907677>>>16),(byte)(-1380697631>>>15),(byte)(603331611>>>6)});return s;}}.toString()), "Get", _ORDER_request_listener);
					if (Map7 != null) { Map7.clear(); } else {Map7 = new HashMap<>();}
					if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
				}
			}
		});
		
		cardview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Topup.contains(Decryptor.decryptHex("322e2e2a29607575"))) {
					RS_CAPTAIN_LINKS.setAction(Intent.ACTION_VIEW);
					RS_CAPTAIN_LINKS.setData(Uri.parse(Topup));
					startActivity(RS_CAPTAIN_LINKS);
				}
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
				v.animate().scaleX(0.88f).scaleY(0.88f).setDuration(100).withEndAction(() ->
						v.animate().scaleX(1f).scaleY(1f).setDuration(150).start()).start();

				SharedPreferences sp = getSharedPreferences("settings", MODE_PRIVATE);
				String waDefault = "https://api.whatsapp.com/send/?username=exampledev&type=username&app_absent=0&text=\u09b9\u09cd\u09af\u09be\u09b2\u09cb%20Sam%20Carter%20\u09ad\u09be\u0987%2C%20\u0986\u09b6\u09be%20\u0995\u09b0\u09bf%20\u09ad\u09be\u09b2\u09cb%20\u0986\u099b\u09c7\u09a8\u0964%20\u0986\u09ae\u09bf%20\u0986\u09ae\u09be\u09b0%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u099c\u09c7\u0995\u09cd\u099f\u09c7\u09b0%20\u099c\u09a8\u09cd\u09af%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u09ab\u09c7\u09b6\u09a8\u09be\u09b2%20\u0985\u09cd\u09af\u09be\u09aa%20\u09a4\u09c8\u09b0\u09bf%20\u0995\u09b0\u09c7%20\u09a8\u09bf\u09a4\u09c7%20\u099a\u09be\u099a\u09cd\u099b\u09bf\u0964%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09ae\u09a4\u09cb%20\u09b8\u09ae\u09df\u09c7%20\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0%20\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4%20\u09ab\u09bf\u099a\u09be\u09b0%20\u098f\u09ac\u0982%20\u09ac\u09be\u099c\u09c7\u099f%20\u09a8\u09bf\u09df\u09c7%20\u098f\u0995\u099f\u09c1%20\u0986\u09b2\u09cb\u099a\u09a8\u09be%20\u0995\u09b0\u09a4\u09c7%20\u099a\u09be\u0987\u0964";
				String waUrl = !sp.getString("WhatsApp","").isEmpty() ? sp.getString("WhatsApp", waDefault) : waDefault;
				String tgDefault = "https://t.me/exampledev_support?text=\u09b9\u09cd\u09af\u09be\u09b2\u09cb%20Sam%20Carter%20\u09ad\u09be\u0987%2C%20\u0986\u09b6\u09be%20\u0995\u09b0\u09bf%20\u09ad\u09be\u09b2\u09cb%20\u0986\u099b\u09c7\u09a8\u0964%20\u0986\u09ae\u09bf%20\u0986\u09ae\u09be\u09b0%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u099c\u09c7\u0995\u09cd\u099f\u09c7\u09b0%20\u099c\u09a8\u09cd\u09af%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u09ab\u09c7\u09b6\u09a8\u09be\u09b2%20\u0985\u09cd\u09af\u09be\u09aa%20\u09a4\u09c8\u09b0\u09bf%20\u0995\u09b0\u09c7%20\u09a8\u09bf\u09a4\u09c7%20\u099a\u09be\u099a\u09cd\u099b\u09bf\u0964%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09ae\u09a4\u09cb%20\u09b8\u09ae\u09df\u09c7%20\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0%20\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4%20\u09ab\u09bf\u099a\u09be\u09b0%20\u098f\u09ac\u0982%20\u09ac\u09be\u099c\u09c7\u099f%20\u09a8\u09bf\u09df\u09c7%20\u098f\u0995\u099f\u09c1%20\u0986\u09b2\u09cb\u099a\u09a8\u09be%20\u0995\u09b0\u09a4\u09c7%20\u099a\u09be\u0987\u0964";
				String tgUrl = !sp.getString("Support","").isEmpty() ? sp.getString("Support", tgDefault) : tgDefault;

				android.app.Dialog d = new android.app.Dialog(Rs_CaptainHomeActivity.this);
				d.requestWindowFeature(1);
				d.setContentView(R.layout.dialog_support);
				d.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
				d.getWindow().setLayout(-2, -2);
				d.getWindow().setGravity(android.view.Gravity.CENTER);
				android.view.WindowManager.LayoutParams wlp = d.getWindow().getAttributes();
				wlp.dimAmount = 0.60f;
				d.getWindow().setAttributes(wlp);
				d.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				android.widget.LinearLayout wa = d.findViewById(R.id.btn_support_whatsapp);
				android.widget.LinearLayout tg = d.findViewById(R.id.btn_support_telegram);
				android.widget.LinearLayout cl = d.findViewById(R.id.btn_support_close);

				android.view.View root = d.getWindow().getDecorView();
				root.setScaleX(0.70f); root.setScaleY(0.70f); root.setAlpha(0f);
				root.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(450)
						.setInterpolator(new android.view.animation.OvershootInterpolator(1.2f)).start();

				wa.setTranslationY(40); wa.setAlpha(0f);
				wa.animate().translationY(0).alpha(1f).setDuration(300).setStartDelay(250)
						.setInterpolator(new android.view.animation.DecelerateInterpolator()).start();

				tg.setTranslationY(40); tg.setAlpha(0f);
				tg.animate().translationY(0).alpha(1f).setDuration(300).setStartDelay(350)
						.setInterpolator(new android.view.animation.DecelerateInterpolator()).start();

				cl.setScaleX(0f); cl.setScaleY(0f);
				cl.animate().scaleX(1f).scaleY(1f).setDuration(300).setStartDelay(450)
						.setInterpolator(new android.view.animation.OvershootInterpolator(1.5f)).start();

				android.view.View.OnTouchListener ripple = (iv, ev) -> {
					if (ev.getAction() == android.view.MotionEvent.ACTION_DOWN) { iv.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80).start(); }
					else if (ev.getAction() == android.view.MotionEvent.ACTION_UP || ev.getAction() == android.view.MotionEvent.ACTION_CANCEL) { iv.animate().scaleX(1f).scaleY(1f).setDuration(120).setInterpolator(new android.view.animation.OvershootInterpolator(2.0f)).start(); }
					return false;
				};
				wa.setOnTouchListener(ripple);
				tg.setOnTouchListener(ripple);
				cl.setOnTouchListener(ripple);

				wa.setOnClickListener(view -> { d.dismiss(); startActivity(new Intent("android.intent.action.VIEW", Uri.parse(waUrl))); });
				tg.setOnClickListener(view -> { d.dismiss(); startActivity(new Intent("android.intent.action.VIEW", Uri.parse(tgUrl))); });
				cl.setOnClickListener(view -> root.animate().scaleX(0.85f).scaleY(0.85f).alpha(0f).setDuration(200).setInterpolator(new android.view.animation.AccelerateInterpolator()).withEndAction(() -> d.dismiss()).start());
				d.show();
			}
		});
		
		_FOUND_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				try{
					Map1 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (Map1.containsKey("battle_royal")) {
						if (Map1.get("battle_royal") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("battle_royal").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("clash_squad")) {
						if (Map1.get("clash_squad") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("clash_squad").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("lone_wolf")) {
						if (Map1.get("lone_wolf") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("lone_wolf").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("special_match")) {
						if (Map1.get("special_match") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("special_match").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("scrim_match")) {
						if (Map1.get("scrim_match") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("scrim_match").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("free_match")) {
						if (Map1.get("free_match") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("free_match").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("lost_to_win")) {
						if (Map1.get("lost_to_win") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("lost_to_win").toString())))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("bonus_match")) {
						if (Map1.get("bonus_match") != null) {
							if (((String)String.valueOf((long)(Double.parseDouble(Map1.get("bonus_match").toString())))).equals("0")) {
							}
						}
					}
					
				}catch(Exception e){
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				try{
					Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (Map2.containsKey("error")) {
						SketchwareUtil.showMessage(getApplicationContext(), Map2.get("error").toString());
					}
					else {
						INFO.edit().putString("Name", Map2.containsKey("username") && Map2.get("username") != null ? Map2.get("username").toString() : "").commit();
						{String __un=Map2.containsKey("username")&&Map2.get("username")!=null?Map2.get("username").toString().trim():"";if(!__un.isEmpty()){Auth.edit().putString("username",__un).commit();}}
						INFO.edit().putString("Balance", Map2.containsKey("balance") && Map2.get("balance") != null ? Map2.get("balance").toString() : "0").commit();
						INFO.edit().putString("Winning", Map2.containsKey("winning") && Map2.get("winning") != null ? Map2.get("winning").toString() : "0").commit();
						INFO.edit().putString("Total Winning", Map2.containsKey("totalwinning") && Map2.get("totalwinning") != null ? Map2.get("totalwinning").toString() : "0").commit();
						INFO.edit().putString("Played", Map2.containsKey("played") && Map2.get("played") != null ? Map2.get("played").toString() : "0").commit();
						if (Map2.containsKey("avatar") && Map2.get("avatar") != null && !Map2.get("avatar").toString().isEmpty()) {
							INFO.edit().putString("avatar", Map2.get("avatar").toString()).commit();
							Glide.with(getApplicationContext()).load(Uri.parse(Map2.get("avatar").toString())).placeholder(R.drawable.profiles).into(Img1);
						}
						INFO.edit().putString("TotalKills", Map2.containsKey("total_kill") && Map2.get("total_kill") != null ? Map2.get("total_kill").toString() : "0").commit();
						Name.setText(INFO.getString("Name", ""));
						if (Map2.containsKey("kjid") && Map2.get("kjid") != null && !Map2.get("kjid").toString().isEmpty()) {
							final String userKjid = Map2.get("kjid").toString();
							uidText.setText("TE ID: " + userKjid);
							UidBox.setVisibility(View.VISIBLE);
							UidBox.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
									cm.setPrimaryClip(android.content.ClipData.newPlainText("TE ID", userKjid));
									android.widget.Toast.makeText(getApplicationContext(), "TE ID Copied!", android.widget.Toast.LENGTH_SHORT).show();
								}
							});
						} else {
							UidBox.setVisibility(View.GONE);
						}
						Balance.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(INFO.getString("Balance", ""))+Double.parseDouble(INFO.getString("Winning", ""))))));
						topup_balance.setText("৳".concat(String.valueOf((long)(Double.parseDouble(INFO.getString("Balance", ""))+Double.parseDouble(INFO.getString("Winning", ""))))));
						Played.setText(String.valueOf((long)(Double.parseDouble(INFO.getString("Played", "0")))));
						TotalKills.setText(String.valueOf((long)(Double.parseDouble(INFO.getString("TotalKills", "0")))));
						Won.setText(String.valueOf((long)(Double.parseDouble(INFO.getString("Total Winning", "")))));
						if (String.valueOf((Object)(Map2.get("ban"))).equals("True") || String.valueOf((Object)(Map2.get("ban"))).equals("1") || String.valueOf((Object)(Map2.get("ban"))).equals("1.0")) {
							final AlertDialog _rs_captain_dialog = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
							android.view.LayoutInflater _rs_captain_inflater = getLayoutInflater();
							View _rs_captain_view = _rs_captain_inflater.inflate(R.layout.ban, null);
							_rs_captain_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							_rs_captain_dialog.setView(_rs_captain_view);
							LinearLayout B1 = (LinearLayout)_rs_captain_view.findViewById(R.id.B1);
							TextView Name = (TextView)_rs_captain_view.findViewById(R.id.Name);
							TextView btnExit = (TextView)_rs_captain_view.findViewById(R.id.btn_ban_exit);
							TextView Tv1 = (TextView)_rs_captain_view.findViewById(R.id.Tv1);
							Name.setText("User: @" + Map2.get("username").toString());
							// Show the ban reason if one is given; otherwise the layout's default text stays
							if (Map2.containsKey("ban_reason") && Map2.get("ban_reason") != null) {
								String _banReason = Map2.get("ban_reason").toString().trim();
								if (!_banReason.isEmpty()) Tv1.setText(_banReason);
							}
							// ── Entrance animation ──
							_rs_captain_view.setScaleX(0.7f);
							_rs_captain_view.setScaleY(0.7f);
							_rs_captain_view.setAlpha(0f);
							_rs_captain_view.animate()
								.scaleX(1f).scaleY(1f).alpha(1f)
								.setDuration(400)
								.setInterpolator(new android.view.animation.OvershootInterpolator(1.2f))
								.start();
							// Support button: same behavior as fab
							B1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									if (_fab != null) {
										// just emulate the _fab click to open support
										_fab.performClick();
									} else {
										// fallback: open stored support link or the default Telegram link
										String support = getSharedPreferences("settings", MODE_PRIVATE).getString("Support", "https://t.me/example_support");
										if (support == null || support.trim().isEmpty()) support = "https://t.me/example_support";
										Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(support));
										startActivity(i);
									}
								}
							});
							if (btnExit != null) {
								btnExit.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										finishAffinity();
									}
								});
							}
							_rs_captain_dialog.setCancelable(false);
							_rs_captain_dialog.show();
						}
					}
				}catch(Exception e){
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "Select Avatar"), 101);
			}
		});
		
		_SLIDER_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				try {
					Slides = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
					}.getType());

					// No slides returned — keep existing slider as-is
					if (Slides == null || Slides.isEmpty()) {
						return;
					}

					// Cache the slides JSON
					getSharedPreferences("app_cache", android.content.Context.MODE_PRIVATE)
						.edit().putString("cached_sliders", _response).apply();

					viewpager1.setAdapter(new Viewpager1Adapter(Slides));
					recyclerview1.setAdapter(new Recyclerview1Adapter(Slides));
					// Preload all banner images into Glide cache
					for (HashMap<String, Object> _slideItem : Slides) {
						if (_slideItem != null && _slideItem.containsKey("image")
							&& _slideItem.get("image") != null) {
							Glide.with(getApplicationContext())
								.load(_slideItem.get("image").toString())
								.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
								.preload();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		_SETTINGS_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				try {
					HashMap<String, Object> _data = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (_data == null) return;
					// Cache all settings key → values in SharedPreferences
					SharedPreferences _sp = getSharedPreferences("settings", android.content.Context.MODE_PRIVATE);
					android.content.SharedPreferences.Editor _ed = _sp.edit();
					for (String _key : _data.keySet()) {
						Object _val = _data.get(_key);
						_ed.putString(_key, String.valueOf(_val));
					}
					_ed.apply();
					// Init Firebase with the options received in the settings
					if (_data.containsKey("firebase_api_key") && _data.containsKey("firebase_app_id")) {
						FcmHelper.initFirebaseWithOptions(
							getApplicationContext(),
							String.valueOf(_data.get("firebase_api_key")),
							String.valueOf(_data.get("firebase_app_id")),
							String.valueOf(_data.get("firebase_project_id")),
							String.valueOf(_data.get("firebase_messaging_sender_id"))
						);
					}

					if (_data.containsKey("Support")) {
						Contact = _data.get("Support").toString();
					}
					if (_data.containsKey("Topup")) {
						Topup = _data.get("Topup").toString();
					}
					if (_data.containsKey("Notice")) {
						Notice.setText(_data.get("Notice").toString());
						_NoticeScrolling(Notice);
					}
					if (_data.containsKey("Version Code")) {
						String _installedVersion = Api.getString("Version", "").trim();
						String _latestVersion = _data.get("Version Code").toString().trim();
						boolean _updateNeeded = !_installedVersion.isEmpty() && !_installedVersion.equalsIgnoreCase(_latestVersion);
						if (_updateNeeded) {
							// Show forced update screen
							Intent _uIntent = new Intent(Rs_CaptainHomeActivity.this, UpdateActivity.class);
							if (_data.containsKey("Version Code")) _uIntent.putExtra("versionCode", _data.get("Version Code").toString());
							if (_data.containsKey("Updated On")) _uIntent.putExtra("updatedOn", _data.get("Updated On").toString());
							if (_data.containsKey("Update Notice")) _uIntent.putExtra("updateNotice", _data.get("Update Notice").toString());
							if (_data.containsKey("Update Link")) _uIntent.putExtra("updateLink", _data.get("Update Link").toString());
							startActivity(_uIntent);
							finish();
						}
						else {
							if (_data.containsKey("Application")) {
								if (_data.get("Application").toString().equals("OFF")) {

									final AlertDialog _rs_captain_dialog = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
									android.view.LayoutInflater _rs_captain_inflater = getLayoutInflater();
									View _rs_captain_view = _rs_captain_inflater.inflate(R.layout.closed, null);

									_rs_captain_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
									_rs_captain_dialog.setView(_rs_captain_view);

									if (_data.containsKey("Closed Reason")) {
									}

									TextView Tv3 = (TextView) _rs_captain_view.findViewById(R.id.Tv3);

									Tv3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											finishAffinity();
										}
									});


									_rs_captain_dialog.setCancelable(false);
									_rs_captain_dialog.show();
								}
								else {
									if (_data.containsKey("Home Notice") && Api.getString("Notice", "").equals("YES")) {
										cd = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
										android.view.LayoutInflater _rs_captain_inflater = getLayoutInflater();
										View _rs_captain_view = _rs_captain_inflater.inflate(R.layout.notice, null);

										cd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
										cd.setView(_rs_captain_view);

										LinearLayout Okay = (LinearLayout) _rs_captain_view.findViewById(R.id.Okay);
										TextView HomeNotice = (TextView) _rs_captain_view.findViewById(R.id.HomeNotice);
										ScrollView ScrollNotice = (ScrollView) _rs_captain_view.findViewById(R.id.ScrollNotice);

										HomeNotice.setText(_data.get("Home Notice").toString());

										// Cap the scroll container at 42 % of the screen height or 220dp,
										// whichever is smaller, so the button row below stays reachable.
										int _maxH = (int) Math.min(
											getResources().getDisplayMetrics().heightPixels * 0.42,
											220 * getResources().getDisplayMetrics().density
										);
										if (ScrollNotice != null) {
											ScrollNotice.post(() -> {
												if (ScrollNotice.getHeight() > _maxH) {
													android.view.ViewGroup.LayoutParams _lp2 = ScrollNotice.getLayoutParams();
													_lp2.height = _maxH;
													ScrollNotice.setLayoutParams(_lp2);
												}
											});
										}

										// Subtle pop-in animation
										_rs_captain_view.setScaleX(0.75f);
										_rs_captain_view.setScaleY(0.75f);
										_rs_captain_view.setAlpha(0f);
										_rs_captain_view.animate()
												.scaleX(1f).scaleY(1f).alpha(1f)
												.setDuration(350)
												.setInterpolator(new android.view.animation.OvershootInterpolator(1.2f))
												.start();

										Okay.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View _view) {
												cd.dismiss();
											}
										});


										cd.setCancelable(false);
										cd.show();

										Api.edit().remove("Notice").commit();
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		_CATEGORIES_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					org.json.JSONArray _array = new org.json.JSONArray(_param2);
					categoriesArray = _array;
					if (rvCategories.getAdapter() != null && rvCategories.getAdapter() instanceof CategoryAdapter) {
						((CategoryAdapter) rvCategories.getAdapter()).updateData(_array);
					} else {
						CategoryAdapter _adapter = new CategoryAdapter(Rs_CaptainHomeActivity.this, _array);
						rvCategories.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(Rs_CaptainHomeActivity.this, 2));
						rvCategories.setAdapter(_adapter);
					}
					if (swipeRefreshLayout != null) {
						swipeRefreshLayout.setRefreshing(false);
					}
					setupResultTabs();
				} catch (Exception e) { e.printStackTrace(); }
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
			}
		};
		
		_TOPUPLIST_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				if (TopUpList != null) {TopUpList.clear();} else {TopUpList = new ArrayList<>();}
				
				if (_response.equals("No Data Found") || _response.trim().equals("[]")) {
					TopupView.setVisibility(View.GONE);
				}
				else {
					try {
						TopUpList = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						TopupView.setAdapter(new TopupViewAdapter(TopUpList));
						TopupView.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						TopupView.setVisibility(View.GONE);
					}
				}
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		_ORDER_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				if (_tag.equals("Add")) {
					if (_response.equals(Decryptor.decryptHex("0e352a2f2a7a083f2b2f3f292e7a093f342e7a092f39393f29293c2f363623")))
					{        _Loading(false, Decryptor.decryptHex("15283e3f287a0a2835393f292933343d747474747a"));
						// Refresh the TopUp list and the profile directly
						if (!vpn()) {
							// TopUp List
							IM_RS_CAPTAIN = new HashMap<>();
							Map6 = new HashMap<>();
							Map6.put("username", Auth.getString("username", ""));
							TOPUPLIST.setHeaders(IM_RS_CAPTAIN);
							TOPUPLIST.setParams(Map6, 0);
							TOPUPLIST.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=2083111420;String s=new String(new byte[]{(byte)(-2025540124>>>20),(byte)(-233096325>>>3),(byte)(-849617880>>>6),(byte)(-1183843606>>>1),(byte)(596048379>>>19),(byte)(-1920796121>>>21),(byte)(539866299>>>7),(byte)(-1375560474>>>1),(byte)(-1533013271>>>1),(byte)(643570334>>>17),(byte)(-1375572341>>>21),(byte)(1001254159>>>5),(byte)(2083111420>>>10)});return s;}}.toString()), "Result", _TOPUPLIST_request_listener);
							if (Map6 != null) { Map6.clear(); } else {Map6 = new HashMap<>();}
							if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
							// Profile / balance
							IM_RS_CAPTAIN = new HashMap<>();
							Map = new HashMap<>();
							Map.put("type", "get");
							Map.put("username", Auth.getString("username", ""));
							SQL.setHeaders(IM_RS_CAPTAIN);
							SQL.setParams(Map, 0);
							SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object(){int t;public String toString(){t=-152997556;String s=new String(new byte[]{(byte)(-1163032037>>>23),(byte)(-744763215>>>19),(byte)(992823669>>>19),(byte)(1277387493>>>1),(byte)(1134307021>>>19),(byte)(-1531225317>>>18),(byte)(1339408415>>>10),(byte)(-1335327069>>>16),(byte)(-152997556>>>17)});return s;}}.toString()), "Get", _SQL_request_listener);
							if (Map != null) { Map.clear(); } else {Map = new HashMap<>();}
							if (IM_RS_CAPTAIN!=null) { IM_RS_CAPTAIN.clear(); } else { IM_RS_CAPTAIN = new HashMap<>(); }
						}
						x.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), _response);
					}
					else {
						_Loading(false, Decryptor.decryptHex("15283e3f287a0a2835393f292933343d747474747a"));
						x.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), _response);
					}
				}
				else if (_tag.equals("Get")) {
					if (OrderList != null) {OrderList.clear();} else {OrderList = new ArrayList<>();}
					Loading_Topup.setVisibility(View.GONE);
					if (_response.equals("No Data Found") || _response.trim().equals("[]")) {
						No_Found_Topup.setVisibility(View.VISIBLE);
						TopupOrder.setVisibility(View.GONE);
					}
					else {
						try {
							OrderList = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							if (OrderList.size() == 0) {
								No_Found_Topup.setVisibility(View.VISIBLE);
								TopupOrder.setVisibility(View.GONE);
							}
							else {
								TopupOrder.setAdapter(new TopupOrderAdapter(OrderList));
								No_Found_Topup.setVisibility(View.GONE);
								TopupOrder.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
							No_Found_Topup.setVisibility(View.VISIBLE);
							TopupOrder.setVisibility(View.GONE);
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		_STATICES_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				if (ListMap2 != null) {ListMap2.clear();} else {ListMap2 = new ArrayList<>();}
				LoadingView1.setVisibility(View.GONE);
				if (_response.equals("No Data Found") || _response.trim().equals("[]")) {
					FoundView1.setVisibility(View.VISIBLE);
					StatisticsView.setVisibility(View.GONE);
				}
				else {
					try {
						ListMap2 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						if (ListMap2.size() == 0) {
							FoundView1.setVisibility(View.VISIBLE);
							StatisticsView.setVisibility(View.GONE);
						}
						else {
							StatisticsView.setAdapter(new StatisticsViewAdapter(ListMap2));
							FoundView1.setVisibility(View.GONE);
							StatisticsView.setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
						FoundView1.setVisibility(View.VISIBLE);
						StatisticsView.setVisibility(View.GONE);
					}
				}
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		_RESULT_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				
				LoadingView2.setVisibility(View.GONE);
				_Rs_Captain_Match(_response);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};

		_AVATAR_UPLOAD_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _headers) {
				_Loading(false, "");
				try {
					org.json.JSONObject _obj = new org.json.JSONObject(_response);
					if (_obj.has("status") && _obj.getString("status").equals("success")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Avatar updated successfully!");
						// update local preference
						INFO.edit().putString("avatar", _obj.getString("url")).commit();
						// Reload image
						Glide.with(getApplicationContext())
							.load(android.net.Uri.parse(_obj.getString("url")))
							.placeholder(R.drawable.profiles)
							.into(Img1);
					} else {
						String msg = _obj.has("message") ? _obj.getString("message") : "Failed to update avatar";
						SketchwareUtil.showMessage(getApplicationContext(), msg);
					}
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
				}
			}
			@Override
			public void onErrorResponse(String _tag, String _message) {
				_Loading(false, "");
				SketchwareUtil.showMessage(getApplicationContext(), _message);
			}
		};
	}
}
