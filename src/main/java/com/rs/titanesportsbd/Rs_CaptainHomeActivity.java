/*
 * Home screen activity for the app, holding the state its screen works from: references to many
 * views, a set of RequestNetwork handles each paired with its own listener field,
 * SharedPreferences handles, plain counters and strings, and lists of HashMap rows. Control enters
 * through onCreate, which inflates the rscaptain_home layout and then calls initialize and
 * initializeLogic, in that order. All of that state lives in fields, so the helpers share it
 * instead of passing it as arguments. A single Timer field is available for scheduling the
 * TimerTask fields.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rs_CaptainHomeActivity extends AppCompatActivity {

	/**
	 * Fixed request code for an image pick. Android delivers a result to onActivityResult only
	 * when the request code passed to startActivityForResult is zero or greater, so this value
	 * qualifies.
	 */
	private static final int PICK_IMAGE_REQUEST = 101;

	/**
	 * Created when the activity object is built, before onCreate. A java.util.Timer starts its own
	 * background thread, so any task scheduled on it runs off the main thread and must post view
	 * changes back to the UI thread.
	 */
	/**
	 * One Timer is shared by every call to _ImagesSliders, so each call cancels the slider task
	 * it scheduled before and schedules a new one; onDestroy cancels the Timer.
	 */
	private Timer _timer = new Timer();

	/**
	 * No view field has an initializer, so each stays null until something assigns it after
	 * setContentView. Any access earlier in the lifecycle throws NullPointerException.
	 */
	private LinearLayout linear1;
	private LinearLayout linear4;
	private LinearLayout List1;
	private LinearLayout Loading_Topup;
	private TextView Loading_Txt_Topup;
	private ProgressBar Load1;
	private LinearLayout linear8;
	private LinearLayout List2;
	private TextView textview1;
	private TextView textview2;
	private LinearLayout linear9;
	private LinearLayout List3;
	private LinearLayout List4;
	private LinearLayout List5;
	private LinearLayout List6;
	private LinearLayout List7;
	private LinearLayout List8;
	private LinearLayout List_Topup;
	private ProgressBar Load2;
	private SmoothNestedScrollView Scroll3;
	private SmoothNestedScrollView NestedScroll;
	private LinearLayout HomeBG;
	private LinearLayout TOBUP_BG;
	private LinearLayout linear17;
	private LinearLayout NoticeBG;
	private RelativeLayout Bg22;
	private CircleImageView Img1;
	private ImageView Img2;
	private ImageView Img3;
	private TextView Tv9;
	private TextView Notice;
	private LinearLayout C1;
	private TextView Tv15;
	private LinearLayout Bg12;
	private ImageView imageview10;
	private TextView Name;
	private TextView Tv11;
	private TextView uidText;
	private LinearLayout UidBox;
	private LinearLayout linear18;
	private TextView Tv19;
	private RelativeLayout Bg14;
	private CardView cardview15;
	private TextView Won;
	private LinearLayout Bg15;
	private CardView cardview16;
	private TextView Played;
	private LinearLayout Bg16;
	private CardView cardview18;
	private TextView TotalKills;
	private LinearLayout TotalBg;
	private LinearLayout Bg17;
	private CardView cardview20;
	private LinearLayout C2;
	private LinearLayout Bg18;
	private LinearLayout Bg20;
	private LinearLayout Bg24;
	private LinearLayout Bg21;
	private LinearLayout Bg23;
	private ImageView imageview21;
	private ImageView imageview23;
	private LinearLayout linear20;
	private RelativeLayout linear15;
	private RelativeLayout linear19;
	private LinearLayout Bg25;
	/**
	 * Each RequestNetwork handle has a matching RequestListener field beside it. Both are null at
	 * construction, so a handle has to be assigned before it is used, and its listener before any
	 * request that reports back through it.
	 */
	private RequestNetwork FOUND;
	private RequestNetwork.RequestListener _FOUND_request_listener;
	private RequestNetwork SLIDER;
	private RequestNetwork SETTINGS;
	private RequestNetwork.RequestListener _SLIDER_request_listener;
	private RequestNetwork.RequestListener _SETTINGS_request_listener;
	private RequestNetwork CATEGORIES;
	private RequestNetwork.RequestListener _CATEGORIES_request_listener;
	private RequestNetwork TOPUPLIST;
	private RequestNetwork.RequestListener _TOPUPLIST_request_listener;
	private RequestNetwork ORDER;
	private RequestNetwork.RequestListener _ORDER_request_listener;
	private RequestNetwork RESULT;
	private RequestNetwork.RequestListener _RESULT_request_listener;
	private RequestNetwork SQL;
	private RequestNetwork.RequestListener _SQL_request_listener;
	private RequestNetwork STATICES;
	private RequestNetwork.RequestListener _STATICES_request_listener;
	private RecyclerView rvCategories;
	private LinearLayout LoadingView1;
	private LinearLayout FoundView1;
	private RecyclerView TopupOrder;
	private TextView No_Order_Txt;
	private LinearLayout Topup_History;
	private LinearLayout BG;
	private LinearLayout MatchBG;
	private LinearLayout ResultBG;
	private LinearLayout Result;
	private LinearLayout Result_FoundView1;
	private LinearLayout linear36;
	private LinearLayout linear35;
	private LinearLayout Bg3;
	private LinearLayout Bg2;
	private LinearLayout Bg99;
	private LinearLayout Bg5;
	private LinearLayout Bg6;
	private LinearLayout Bg8;
	private LinearLayout Bg30;
	private LinearLayout Bg29;
	private LinearLayout Bg28;
	private LinearLayout Bg31;
	private LinearLayout Bg32;
	private LinearLayout Bg33;
	private LinearLayout Bg9;
	private LinearLayout Bg37;
	private LinearLayout Bg36;
	private LinearLayout Bg41;
	private LinearLayout Bg40;
	private LinearLayout Bg39;
	private LinearLayout Bg38;
	private LinearLayout Bg44;
	private LinearLayout Bg43;
	private LinearLayout Bg42;
	private LinearLayout Bg45;
	private ViewPager viewpager1;
	private LinearLayout Bg10;
	private RelativeLayout Bg11;
	private LinearLayout Bg13;
	private RelativeLayout Bg19;
	private TextView Xxx;
	/**
	 * resultTabLists and resultTabTexts are parallel by index: slot i's container and its label,
	 * so the label array must be at least as long.
	 */
	/**
	 * Category tabs, in the same order as categoriesArray; only the visible ones are restyled when
	 * a category is chosen.
	 */
	private LinearLayout[] resultTabLists;
	private TextView[] resultTabTexts;
	private ProgressBar Load3;
	private LinearLayout No_Found_Topup;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private RecyclerView recyclerview1;
	private RecyclerView ResultView1;
	private RecyclerView StatisticsView;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private SmoothNestedScrollView Scroll;
	private RequestNetwork AVATAR_UPLOAD;
	private RequestNetwork.RequestListener _AVATAR_UPLOAD_listener;
	private HorizontalScrollView Scroll2;
	private LinearLayout BgTop;
	private FloatingActionButton _fab;
	/**
	 * This field is named Timer, which is also the imported type. Where a simple name could mean
	 * either, Java picks the variable, so an expression such as Timer.something inside this class
	 * refers to this TimerTask and not to java.util.Timer. A TimerTask instance can be scheduled
	 * only once, and scheduling it again throws IllegalStateException, so each run needs a new
	 * task.
	 */
	private TimerTask Timer;
	private TimerTask RS_CAPTAIN_TIMER;
	private SwipeRefreshLayout swipeRefreshLayout;
	private BottomNavigationView Navigation;
	private RelativeLayout Elevation;
	private TextView Tv69;
	private CardView Round6;
	private CardView Round4;
	private LinearLayout linear5;
	private CardView Round1;
	private TextView Tv17;
	private TextView Tv16;
	private TextView Tv18;
	private TextView Tv14;
	private TextView Tv13;
	private TextView Tv12;
	private CardView Round5;
	private TextView Tv21;
	private TextView Tv20;
	private TextView Tv23;
	private TextView Tv22;
	private CardView Round3;
	private CardView Round2;
	private TextView Tv27;
	private TextView Tv26;
	private TextView Tv25;
	private TextView Tv24;
	private TextView Tv10;
	private TextView TvRefer;
	private LinearLayout DotBG;
	private LinearLayout linear14;
	private TextView textview5;
	private TextView textview4;
	private LinearLayout ProfileBG;
	private TextView Balance;
	private LinearLayout linear16;
	private LinearLayout Topup_Bg;
	private RecyclerView TopupView;
	private LinearLayout BgProfile;
	private LinearLayout BgContact;
	private LinearLayout BgDeveloper;
	private LinearLayout BgPromotion;
	private LinearLayout BgRefer;
	private LinearLayout BgWallet;
	private LinearLayout BgWithdraw;
	private LinearLayout History;
	private LinearLayout Logout;
	private TextView textview8;
	private LinearLayout TopUpList_Bg;
	private ImageView Img4;
	private ImageView Img5;
	private ImageView Img7;
	private ImageView Img6;
	private TextView textview16;
	private TextView textview18;
	private ProgressDialog prog;
	/**
	 * Numeric state is held as double and starts at zero. Index-like values such as Position or
	 * currentPage must be cast to int before they index a list.
	 */
	/**
	 * Counters reset by _ImagesSliders; the timer task writes SlideView on the main thread.
	 */
	private double SlideView = 0;
	private double XeRoX = 0;
	private double Num1 = 0;
	private double Num2 = 0;
	private double Num3 = 0;
	private double Num4 = 0;
	private double Num5 = 0;
	private double Num6 = 0;
	private double Num7 = 0;
	private double XeRoX2 = 0;
	private double Num8 = 0;
	private double Num9 = 0;
	private double Num10 = 0;
	private double Num11 = 0;
	private double Num12 = 0;
	/**
	 * Slider index that Recyclerview1Adapter compares with each dot's adapter position to decide
	 * which dot is drawn as active.
	 */
	private double Position = 0;
	private String Type = "";
	private String ImageUrl = "";
	private String Contact = "";
	private double StatisticsValue = 0;
	private double MatchValue = 0;
	private String Version = "";
	/**
	 * Overwritten with the image URL of whichever slider page was instantiated most recently.
	 */
	private String Url = "";

	/**
	 * Map fields start as empty maps, and the ArrayList fields further down start as empty lists,
	 * so reading them before any data arrives gives empty results, not null.
	 */
	/**
	 * Passed as the request headers and always sent empty. Map7 carries the order body.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	/**
	 * This Intent is built once and kept for reuse. Extras and flags put on it stay on the same
	 * object, so a later launch can carry values left over from an earlier one.
	 */
	private Intent RS_CAPTAIN_LINKS = new Intent();
	/**
	 * SharedPreferences handles need an attached Context, which is not ready while fields
	 * initialize. They therefore stay null until they are fetched from onCreate onward.
	 */
	/**
	 * Holds the server base URL under the key "Url", read by setupCategories.
	 */
	private SharedPreferences Api;
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	private HashMap<String, Object> Map = new HashMap<>();
	/**
	 * Supplies the "username" written into each order body, or an empty string when none is
	 * stored.
	 */
	private SharedPreferences Auth;
	private HashMap<String, Object> Map1 = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	private HashMap<String, Object> Map3 = new HashMap<>();
	private HashMap<String, Object> Map11 = new HashMap<>();
	/**
	 * A field named Boolean hides java.lang.Boolean in expressions inside this class, so a static
	 * call written as Boolean.parseBoolean would resolve against this boolean and fail to compile.
	 * The field Number further down hides java.lang.Number in the same way.
	 */
	private boolean Boolean = false;
	/**
	 * Map4 holds the row being built in _Rs_Captain_Match; Listmap1 holds every row handed to
	 * ResultView1's adapter.
	 */
	private HashMap<String, Object> Map4 = new HashMap<>();
	private HashMap<String, Object> Map5 = new HashMap<>();
	private String Topup = "";
	private double Number = 0;
	private HashMap<String, Object> Map6 = new HashMap<>();
	private SharedPreferences INFO;
	private HashMap<String, Object> Map7 = new HashMap<>();
	private HashMap<String, Object> NotificationDetails = new HashMap<>();
	private String ProjectID = "";

	private String accessToken = "";
    /**
     * Receives the topup name of the most recently submitted order. It is written only in the
     * submit handler.
     */
	private String Products = "";
	private boolean RsLoad = false;
	private double currentPage = 0;
	private HashMap<String, Object> rs_match_data = new HashMap<>();
	private String matchtype = "";
	private SharedPreferences RS_CAPTAIN_NO_MATCH_FOUND;
	private SharedPreferences MATCH_TYPE;
	/**
	 * Null until a parsed array is assigned, so any reader must handle the null case before
	 * calling length.
	 */
	/**
	 * Parsed category list, read by setupResultTabs, where index i feeds tab slot i.
	 */
	/**
	 * JSON category objects holding "id" and optionally "image" and "is_scrim";
	 * loadResultForCategory reads them by tab index.
	 */
	private JSONArray categoriesArray;
	private TextView topup_balance;
	private TextView topuptv1;
	private TextView topuptv2;
	/**
	 * Dialog references stay null until they are built, so a dismiss call needs a null check
	 * first.
	 */
	/**
	 * Holds the dialog most recently opened. Each buy tap replaces it, so the close buttons
	 * dismiss whichever dialog was created last.
	 */
	private AlertDialog buyDialog;
	private AlertDialog cd;
	private AlertDialog.Builder RS_CAPTAIN_EXIT;
	private AlertDialog.Builder RS_CAPTAIN_LOGOUT;
	private LinearLayout LoadingView2;

	private ArrayList<HashMap<String, Object>> Matches = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Results = new ArrayList<>();
	/**
	 * Slider pages; replaced wholesale from the cache and read by the auto-advance task to find
	 * where to wrap.
	 */
	private ArrayList<HashMap<String, Object>> Slides = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Statistics = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ResultsView = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ListMap5 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Joining = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Listmap1 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> TopUpList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> OrderList = new ArrayList<>();
	/**
	 * Empty means result rows keep the image from their layout instead of loading one through
	 * Glide.
	 */
	private String currentResultCategoryImage = "";

	/**
	 * The body follows a fixed order. The superclass sets up the AppCompat delegate, then the
	 * layout is inflated, then the initialize steps run.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// Must come first. AppCompatActivity installs its delegate here, and the framework throws
		// SuperNotCalledException if it is skipped.
		super.onCreate(_savedInstanceState);

		// Inflates the view tree. Before this line findViewById returns null for every id in the
		// layout.
		setContentView(R.layout.rscaptain_home);

		// Runs after inflation and receives the saved state bundle, which is null on a fresh
		// launch and non-null when the activity is recreated.
		initialize(_savedInstanceState);

		// Called only after initialize returns, so it can rely on whatever initialize has already
		// set up.
		initializeLogic();
	}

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
						loadResultForCategory(0, List1);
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
				recyclerview1.smoothScrollToPosition(_position);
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
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.setContentView(R.layout.dialog_support);
				d.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
				d.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

				wa.setOnClickListener(view -> { d.dismiss(); startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(waUrl))); });
				tg.setOnClickListener(view -> { d.dismiss(); startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tgUrl))); });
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
							if (String.valueOf((long)(Double.parseDouble(Map1.get("battle_royal").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("clash_squad")) {
						if (Map1.get("clash_squad") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("clash_squad").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("lone_wolf")) {
						if (Map1.get("lone_wolf") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("lone_wolf").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("special_match")) {
						if (Map1.get("special_match") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("special_match").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("scrim_match")) {
						if (Map1.get("scrim_match") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("scrim_match").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("free_match")) {
						if (Map1.get("free_match") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("free_match").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("lost_to_win")) {
						if (Map1.get("lost_to_win") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("lost_to_win").toString()))).equals("0")) {
							}
						}
					}
					if (Map1.containsKey("bonus_match")) {
						if (Map1.get("bonus_match") != null) {
							if (String.valueOf((long)(Double.parseDouble(Map1.get("bonus_match").toString()))).equals("0")) {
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
						{String _username=Map2.containsKey("username")&&Map2.get("username")!=null?Map2.get("username").toString().trim():"";if(!_username.isEmpty()){Auth.edit().putString("username",_username).commit();}}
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
						if (String.valueOf(Map2.get("ban")).equals("True") || String.valueOf(Map2.get("ban")).equals("1") || String.valueOf(Map2.get("ban")).equals("1.0")) {
							final AlertDialog _rs_captain_dialog = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
							android.view.LayoutInflater _rs_captain_inflater = getLayoutInflater();
							View _rs_captain_view = _rs_captain_inflater.inflate(R.layout.ban, null);
							_rs_captain_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							_rs_captain_dialog.setView(_rs_captain_view);
							LinearLayout B1 = _rs_captain_view.findViewById(R.id.B1);
							TextView Name = _rs_captain_view.findViewById(R.id.Name);
							TextView btnExit = _rs_captain_view.findViewById(R.id.btn_ban_exit);
							TextView Tv1 = _rs_captain_view.findViewById(R.id.Tv1);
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
				startActivityForResult(Intent.createChooser(intent, "Select Avatar"), PICK_IMAGE_REQUEST);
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
										((TextView) _rs_captain_view.findViewById(R.id.Reason)).setText(String.valueOf(_data.get("Closed Reason")));
									}

									TextView Tv3 = _rs_captain_view.findViewById(R.id.Tv3);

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

										LinearLayout Okay = _rs_captain_view.findViewById(R.id.Okay);
										TextView HomeNotice = _rs_captain_view.findViewById(R.id.HomeNotice);
										ScrollView ScrollNotice = _rs_captain_view.findViewById(R.id.ScrollNotice);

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
						buyDialog.dismiss();
						SketchwareUtil.showMessage(getApplicationContext(), _response);
					}
					else {
						_Loading(false, Decryptor.decryptHex("15283e3f287a0a2835393f292933343d747474747a"));
						buyDialog.dismiss();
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
				if (_tag.equals("Add")) {
					_Loading(false, "");
					SketchwareUtil.showMessage(getApplicationContext(), _message);
				}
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

	/**
	 * Must run after the fields below are bound, since it dereferences Auth, Api, the
	 * RequestNetwork objects and every view without null checks except swipeRefreshLayout.
	 */
	private void initializeLogic() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// A pull-to-refresh only reruns setupCategories; it does not resend the
					// slider, settings or user requests.
					setupCategories();
				}
			});
		}
		
		
		// Notification channel and topic subscriptions
		com.rs.titanesportsbd.FcmHelper.createNotificationChannel(this);
		com.rs.titanesportsbd.FcmHelper.subscribeToTopic("users");
		// Remove 'all' topic if it exists
		com.rs.titanesportsbd.FcmHelper.unsubscribeFromTopic("all");
		
		// Each lookup tries the lowercase key first, then the capitalised one, then empty, so a
		// profile stored only under "ID" still subscribes with that value.
		com.rs.titanesportsbd.FcmHelper.subscribeUserTopics(this, Auth.getString("id", Auth.getString("ID", "")), Auth.getString("username", Auth.getString("Username", "")));

		// The base URL is written before the slider and settings requests below read it back with
		// getString; commit writes synchronously.
		Api.edit().putString("Url", "https://host.example/user_api/").commit();
		// Instant slider load from cache
		String cachedSliders = getSharedPreferences("app_cache", MODE_PRIVATE).getString("cached_sliders", "");
		// Shows cached slides before the network answers; on a parse failure the catch leaves
		// Slides as the previous empty list and no adapter is set.
		if (!cachedSliders.isEmpty()) {
			try {
				Slides = new Gson().fromJson(cachedSliders, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				if (Slides != null && !Slides.isEmpty()) {
					viewpager1.setAdapter(new Viewpager1Adapter(Slides));
					recyclerview1.setAdapter(new Recyclerview1Adapter(Slides));
				}
			} catch (Exception e) {}
		}
		HashMap<String, Object> slideHeaders = new HashMap<>();
		String sliderToken = Auth.getString("Token", "");
		// The Bearer header is added only when a token is stored; the same map is shared by the
		// slider and settings requests.
		if (!sliderToken.isEmpty()) {
			slideHeaders.put("Authorization", "Bearer " + sliderToken);
		}
		SLIDER.setHeaders(slideHeaders);
		// The timestamp query value makes each URL unique so no cached response is reused.
		SLIDER.startRequestNetwork("GET", Api.getString("Url", "").concat("get_sliders.php?t=" + System.currentTimeMillis()), "Slider", _SLIDER_request_listener);
		SETTINGS.setHeaders(slideHeaders);
		SETTINGS.startRequestNetwork("GET", Api.getString("Url", "").concat("get_settings.php?t=" + System.currentTimeMillis()), "Settings", _SETTINGS_request_listener);
		_HomeUi();
		Position = 0;
		Number = 0;
		viewpager1.setCurrentItem((int)(Number));
		Timer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Moves to the next page and wraps at the end: with 3 slides on page 2,
						// Number becomes 3, equals the size, and resets to page 0.
						Number = (double)(viewpager1.getCurrentItem() + 1);
						if (Number == Slides.size()) {
							Number = 0;
							viewpager1.setCurrentItem((int)(Number));
						}
						else {
							viewpager1.setCurrentItem((int)(Number));
						}
					}
				});
			}
		};
		// First advance after 3 seconds, then every 3 seconds for as long as the timer lives.
		_timer.scheduleAtFixedRate(Timer, 3000, 3000);
		recyclerview1.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
		recyclerview1.setHasFixedSize(true);
		RS_CAPTAIN_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}
		};
		_timer.schedule(RS_CAPTAIN_TIMER, 0);
		Scroll.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(View v, MotionEvent event) { return true; } });
		Window w = getWindow();
		// Makes the status bar transparent with dark icons and lets the layout extend beneath it.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); w.setStatusBarColor(0x00000000); w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// Clearing first keeps the five items from being added again if this runs twice.
		Navigation.getMenu().clear();
		Navigation.getMenu().add(0, 0, 0, "Shop").setIcon(R.drawable.rscaptain__79);
		Navigation.getMenu().add(0, 1, 0, "Play").setIcon(R.drawable.play);
		Navigation.getMenu().add(0, 2, 0, "My Matches").setIcon(R.drawable.my_match);
		Navigation.getMenu().add(0, 3, 0, "Results").setIcon(R.drawable.results);
		Navigation.getMenu().add(0, 4, 0, "Profile").setIcon(R.drawable.profile);
		((BottomNavigationView)findViewById(R.id.Navigation)).setItemIconTintList(null);
		// Item ids are the add order 0 to 4, so id 1 selects "Play" at start.
		Navigation.setSelectedItemId(1);
		_fab.setImageTintList(null);
		// Converts 30 dp to pixels with rounding: at density 2.0 this is 30 × 2.0 + 0.5 = 60.5,
		// cast to 60.
		_fab.setMaxImageSize((int)(30 * getResources().getDisplayMetrics().density + 0.5f));
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EBDDFF")));
		_fab.setCompatElevation((float)(15.0));
		Scroll.setVerticalScrollBarEnabled(false);
		Scroll2.setHorizontalScrollBarEnabled(false);
		Notice.setText(Decryptor.decryptHex("0e3233297a3b2a2a7a3e3f2c3f36352a7a38237a08297a193b2a2e3b3334"));
		StatisticsView.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		ResultView1.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		TopupView.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		TopupOrder.setLayoutManager(new LinearLayoutManager(Rs_CaptainHomeActivity.this));
		// These lists sit inside the outer scroll view, so their own nested scrolling is turned
		// off and the outer view scrolls them.
		ResultView1.setNestedScrollingEnabled(false);
		TopupView.setNestedScrollingEnabled(false);
		TopupOrder.setNestedScrollingEnabled(false);
		_ProgressColors(Load1, "#48454E");
		_ProgressColors(Load2, "#48454E");
		_ProgressColors(Load3, "#48454E");
		// Same style for all eight list rows; Logout and the Bg rows below get their own values.
		_RippleRound(List1, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List2, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List3, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List4, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List5, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List6, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List7, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(List8, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
		_RippleRound(Logout, "#42A5F5", "#FFFFFF", 360, 0, "#FFFFFF");
		Bg28.setElevation((float)5);
		Elevation.setElevation((float)5);
		recyclerview1.setVisibility(View.VISIBLE);
		_RippleRound(BgWallet, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgWithdraw, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgRefer, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgProfile, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgTop, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgDeveloper, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgContact, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		_RippleRound(BgPromotion, "#00000000", "#E0E0E0", 0, 0, "#00000000");
		Version = "1.0";
	}

	@Override
	public void onBackPressed() {
		// The builder is refilled on every Back press before a new dialog is created from it.
		RS_CAPTAIN_EXIT.setTitle("Exit App");
		RS_CAPTAIN_EXIT.setMessage(Decryptor.decryptHex("1b283f7a23352f7a292f283f7a2d3b342e7a2e357a3f22332e"));
		RS_CAPTAIN_EXIT.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		RS_CAPTAIN_EXIT.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// Closes this activity and every activity below it in the same task.
				finishAffinity();
			}
		});
		RS_CAPTAIN_EXIT.create().show();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every return to the foreground, before the vpn check, so categories load even
		// when the user requests are skipped.
		setupCategories();
			// User and match requests are sent only when vpn() reports false.
			if (!vpn()) {
				// A fresh empty header map replaces any earlier headers on SQL; onResume relies on
				// these headers staying set.
				IM_RS_CAPTAIN = new HashMap<>();
				Map = new HashMap<>();
				Map.put("type", "get");
				Map.put("username", Auth.getString("username", ""));
				SQL.setHeaders(IM_RS_CAPTAIN);
				SQL.setParams(Map, 0);
				// The endpoint is the stored base URL plus a suffix built from a byte array at run
				// time.
				SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
					int marker;
					@Override public String toString() {
						marker = -152997556;
						byte[] bytes = new byte [] {(byte) (-1163032037 >>> 23), (byte) (-744763215 >>> 19), (byte) (992823669 >>> 19), (byte) (1277387493 >>> 1), (byte) (1134307021 >>> 19), (byte) (-1531225317 >>> 18), (byte) (1339408415 >>> 10), (byte) (-1335327069 >>> 16), (byte) (-152997556 >>> 17) };
						return new String(bytes);
					}
				}.toString()), "Get", _SQL_request_listener);
				// Sent without its own headers or params; its suffix is also built from a byte
				// array, and its responses are tagged "j".
				FOUND.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() {
					int marker;
					@Override public String toString() {
						marker = 393248145;
						byte[] bytes = new byte [] {(byte) (-1623386403 >>> 4), (byte) (1631752141 >>> 24), (byte) (-1516921593 >>> 6), (byte) (26030703 >>> 18), (byte) (-675284160 >>> 3), (byte) (492414398 >>> 14), (byte) (1084057338 >>> 4), (byte) (-781701910 >>> 1), (byte) (737523800 >>> 10), (byte) (284144131 >>> 7), (byte) (-1255049628 >>> 11), (byte) (-1137589347 >>> 10), (byte) (-489607282 >>> 17), (byte) (393248145 >>> 16) };
						return new String(bytes);
					}
				}.toString()), "j", _FOUND_request_listener);
			}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marquee scrolling only runs while the TextView is selected; clearing it and setting it
		// again after the next layout pass restarts the scroll.
		if (Notice != null) {
			Notice.setSelected(false);
			Notice.post(new Runnable() { @Override public void run() { if (Notice != null) Notice.setSelected(true); } });
		}
		try {
			// Any exception from these calls is swallowed, so a failure here leaves the screen
			// showing its earlier data.
			setupCategories();
				if (!vpn()) {
					Map = new HashMap<>();
					Map.put("type", "get");
					Map.put("username", Auth.getString("username", ""));
					SQL.setParams(Map, 0);
					// Uses fixed full URLs instead of the stored base URL, and reuses whatever
					// headers SQL already holds.
					SQL.startRequestNetwork("POST", "https://host.example/user_api/users.php", "Get", _SQL_request_listener);
					FOUND.startRequestNetwork("POST", "https://host.example/user_api/matchfound.php", "j", _FOUND_request_listener);
					}
		} catch (Exception ignored) {}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the slider Timer's thread and, by detaching its adapter, the My Matches refresh loop.
		_timer.cancel();
		StatisticsView.setAdapter(null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus, for example after the exit dialog closes, restarts the notice marquee
		// the same way onResume does.
		if (hasFocus && Notice != null) {
			Notice.setSelected(false);
			Notice.post(new Runnable() { @Override public void run() { if (Notice != null) Notice.setSelected(true); } });
		}
	}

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
				}.getIns(25, 2, 0xFF9E9E9E, 0xFFFFFFFF));
		// Top-up tab: solid purple with no stroke, paired with white text below.
		Topup_Bg.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(20, 0xFF9C27B0));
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
				}.getIns(20, 2, 0xFF9E9E9E, 0xFFFFFFFF));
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
		if (RS_CAPTAIN_TIMER != null) RS_CAPTAIN_TIMER.cancel();
		RS_CAPTAIN_TIMER = new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's background thread, so the state change is moved to
				// the main thread to run in order with other UI code.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SlideView++;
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
			JSONArray _matches = new JSONObject(_response).getJSONArray("Match");
			 for (int _i =  0 ; _i < _matches.length(); ++_i) {
				JSONObject _res = _matches.getJSONObject(_i);
				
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

	public void _vpn() {
	}

	/**
	 * A null array or an out-of-range index returns with nothing changed; for example, with three
	 * categories, index 3 returns at once.
	 */
	private void loadResultForCategory(int index, LinearLayout selectedTab) {
		if (categoriesArray == null || categoriesArray.length() <= index) return;
		try {
			JSONObject catObj = categoriesArray.getJSONObject(index);
			String catId = catObj.getString("id");
			// A missing "image" key gives "", so ResultView1Adapter skips its Glide load for every
			// row.
			currentResultCategoryImage = catObj.has("image") ? catObj.getString("image") : "";
			
			// is_scrim comes as the string "1" for scrim categories
			boolean isScrim = catObj.has("is_scrim") && catObj.getString("is_scrim").equals("1");

			// Cancels any pending timer task before the screen switches to results.
			if (RS_CAPTAIN_TIMER != null) RS_CAPTAIN_TIMER.cancel();

			// The request is sent only when vpn() returns false, but the tab styling and panel
			// switch below run either way.
			if (!vpn()) {
				IM_RS_CAPTAIN = new HashMap<>();
				Map3 = new HashMap<>();
				Map3.put("type", "result");
				Map3.put("category_id", catId);
				Map3.put("username", Auth.getString("username", ""));
				RESULT.setHeaders(IM_RS_CAPTAIN);
				RESULT.setParams(Map3, 0);
				// Posts to the base URL plus scrim_match.php when is_scrim is "1", otherwise plus
				// match.php; "0" or a missing flag picks match.php. The reply goes to
				// _RESULT_request_listener under the tag "Result".
				RESULT.startRequestNetwork("POST",
						Api.getString("Url", "") + (isScrim ? "scrim_match.php" : "match.php"),
						"Result",
						_RESULT_request_listener);
				// Both maps are emptied once the request has been started; the next call replaces
				// them with new ones.
				if (Map3 != null) Map3.clear();
				if (IM_RS_CAPTAIN != null) IM_RS_CAPTAIN.clear();
			}

			// The chosen tab gets a yellow fill and stroke and the other visible tabs get grey. A
			// null tab array throws here, the catch below takes it, and the panels are not
			// switched.
			for (LinearLayout tab : resultTabLists) {
				if (tab.getVisibility() == View.VISIBLE) {
					if (tab == selectedTab) {
						_RippleRound(tab, "#FEC107", "#FEC107", 12, 2, "#FEC107");
					} else {
						_RippleRound(tab, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
					}
				}
			}
			// Shows the result panel in its loading state and hides the list, the empty view and
			// every other main panel, including the swipe-refresh layout when it exists.
			ResultBG.setVisibility(View.VISIBLE);
			LoadingView2.setVisibility(View.VISIBLE);
			ResultView1.setVisibility(View.GONE);
			Result_FoundView1.setVisibility(View.GONE);
			Scroll.setVisibility(View.GONE);
			if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE);
			MatchBG.setVisibility(View.GONE);
			ProfileBG.setVisibility(View.GONE);
		} catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		if (_requestCode == PICK_IMAGE_REQUEST && _resultCode == RESULT_OK) {
			if (_data != null && _data.getData() != null) {
				Uri imageUri = _data.getData();
				try {
					// If decoding fails, the catch shows "Failed to load image", and neither the
					// loading overlay nor the upload starts.
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// JPEG quality 60 shrinks the payload before Base64 encoding, which makes it
					// about a third larger again.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
					// Base64.DEFAULT inserts line breaks into the output; the prefix turns the
					// result into a JPEG data URI.
					String base64String = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
					
					// The overlay is shown before the request; nothing in this method hides it
					// again.
					_Loading(true, "Uploading avatar...");

					HashMap<String, Object> params = new HashMap<>();
					params.put("image", base64String);

					HashMap<String, Object> headers = new HashMap<>();
					// A missing token still sends the header, as "Bearer " followed by nothing.
					headers.put("Authorization", "Bearer " + Auth.getString("Token", ""));
					AVATAR_UPLOAD.setHeaders(headers);
					AVATAR_UPLOAD.setParams(params, 0);
					// The reply reaches _AVATAR_UPLOAD_listener under the tag "Upload".
					AVATAR_UPLOAD.startRequestNetwork("POST", Api.getString("Url", "") + "update_avatar.php", "Upload", _AVATAR_UPLOAD_listener);
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Failed to load image");
				}
			}
		}
	}

	/**
	 * One slider page per map; each map must hold "image" and may hold "url".
	 */
	public class Viewpager1Adapter extends PagerAdapter {

		ArrayList<HashMap<String, Object>> _data;
		Context _context;

		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Falls back to the application context when no context is given.
			_context =  getApplicationContext();
			_data = _arr;
		}
		public Viewpager1Adapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
			_context = _ctx;
			_data = _arr;
		}

		@Override
		public int getCount() {
			return _data.size();
		}

		@Override
		public void destroyItem(ViewGroup _container, int _position, Object _object) {
			// Works because instantiateItem returns the page view itself as the key, which
			// isViewFromObject also checks.
			_container.removeView((View)_object);
		}
		@Override
		public int getItemPosition(Object _obj) {
			return super.getItemPosition(_obj);
		}

		@Override
		public Object instantiateItem(ViewGroup _container, final int _position) {
			View _view = LayoutInflater.from(_context).inflate(R.layout.sliders,_container,false);
			ImageView Img = _view.findViewById(R.id.Image);
	
			// A map without "image" throws a NullPointerException from toString.
			Url = _data.get(_position).get("image").toString();
			
				// Caches both source and transformed images on disk, loads at high priority
				// without a fade, and shows the loading drawable meanwhile.
				Glide.with(_context)
					.load(Url) .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
					.dontAnimate() .placeholder(R.drawable.loading) 
					.into(Img); 
			Img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A tap opens the link in a viewer only if "url" exists and contains one of
					// the two decrypted prefixes; any other tap is ignored.
					if (_data.get(_position).containsKey("url")) {
						if (_data.get((int)_position).get("url").toString().contains(Decryptor.decryptHex("322e2e2a29607575")) || _data.get((int)_position).get("url").toString().contains(Decryptor.decryptHex("322e2e2a607575"))) {
							RS_CAPTAIN_LINKS.setAction(Intent.ACTION_VIEW);
							RS_CAPTAIN_LINKS.setData(Uri.parse(_data.get(_position).get("url").toString()));
							startActivity(RS_CAPTAIN_LINKS);
						}
					}
				}
			});
			
			// PagerAdapter leaves adding the page to the container to the adapter, so this step is
			// required.
			_container.addView(_view);
			return _view;
		}

		@Override
		public boolean isViewFromObject(View _view, Object _object) {
			return _view == _object;
		}

		@Override
		public CharSequence getPageTitle(int _position) {
			// Titles are "page 0", "page 1", and so on.
			return "page " + String.valueOf(_position);
		}
	}

	/**
	 * Dot indicators for the slider; the list is used only for its size.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated without a parent, so layout params must be set by hand; onBindViewHolder
			// replaces them.
			View _v = getLayoutInflater().inflate(R.layout.dot, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout dot = _view.findViewById(R.id.dot);
			LinearLayout dot2 = _view.findViewById(R.id.dot2);
			
			// Wrap-content width and full height let the dots sit side by side in a horizontal
			// list.
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			// The double is compared with the int position, so Position 2.0 makes the dot at
			// position 2 active. The active item shows dot2 at full opacity and hides dot; the
			// others show dot at 0.6 alpha and hide dot2.
			if (Position == _position) {
				// Anonymous GradientDrawable whose helper sets radius and color and returns
				// itself, so it fits in one expression; radius 360 draws a round dot.
				dot.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns(360, Color.WHITE));
				dot.setAlpha((float) ((double)1));
				
				dot2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns(360, Color.WHITE));
				dot2.setAlpha((float) ((double)1));
				
				dot2.setVisibility(View.VISIBLE); dot.setVisibility(View.GONE);
			}
			else {
				dot.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns(360, Color.WHITE));
				dot.setAlpha((float) 0.6);
				
				dot2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns(360, Color.WHITE));
				dot2.setAlpha((float) 0.6);
				
				dot2.setVisibility(View.GONE); dot.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public int getItemCount() {
			// A null list gives zero items.
			return (_data == null) ? 0 : _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}

	/**
	 * One card per match map, filled from the keys the result request returns.
	 */
	public class ResultView1Adapter extends RecyclerView.Adapter<ResultView1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;

		public ResultView1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflated without a parent; the params below give each card full width and its own
			// height.
			View _v = _inflater.inflate(R.layout.results, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			LinearLayout linear1 = _view.findViewById(R.id.BG);
			LinearLayout linear2 = _view.findViewById(R.id.Bg2);
			ImageView Img1 = _view.findViewById(R.id.Img1);
			LinearLayout linear10 = _view.findViewById(R.id.Bg3);
			LinearLayout linear12 = _view.findViewById(R.id.Bg69);
			TextView title = _view.findViewById(R.id.Title);

			TextView time = _view.findViewById(R.id.Time);
			TextView matchno = _view.findViewById(R.id.MatchNumber);

			LinearLayout linear56 = _view.findViewById(R.id.Bg5);
			LinearLayout linear54 = _view.findViewById(R.id.Bg6);
			TextView totalprize = _view.findViewById(R.id.Prize);
			TextView perkill = _view.findViewById(R.id.Kill);
			TextView entry = _view.findViewById(R.id.Entry);
			TextView map = _view.findViewById(R.id.Map);
			TextView entryfee = _view.findViewById(R.id.Fee);

			TextView version = _view.findViewById(R.id.Version);
			// For a null item all text is skipped, but sizes, colors and the click listener are
			// still applied.
			HashMap<String,Object> item = _data.get(_position);

			if (item != null) {
				// A missing or null key shows an empty string.
				title.setText(item.containsKey("matchtitle") && item.get("matchtitle") != null ? String.valueOf(item.get("matchtitle")) : "");
				time.setText(item.containsKey("matchtime") && item.get("matchtime") != null ? String.valueOf(item.get("matchtime")) : "");
				
				// Numbers may arrive as doubles: "56.0" is shown as "56"
				String rawId = item.containsKey("matchid") && item.get("matchid") != null ? 
					String.valueOf(item.get("matchid")) : "";
				// Only an exact ".0" suffix is removed, so "12.5" and "100" stay as they are.
				if (rawId.endsWith(".0")) {
					rawId = rawId.substring(0, rawId.length() - 2);
				}
				matchno.setText("#".concat(rawId));
				
				String p_val = item.containsKey("totalprize") && item.get("totalprize") != null ? 
					String.valueOf(item.get("totalprize")) : "0";
				if (p_val.endsWith(".0")) p_val = p_val.substring(0, p_val.length() - 2);
				totalprize.setText(p_val.concat(" TK"));
				
				String k_val = item.containsKey("perkill") && item.get("perkill") != null ? 
					String.valueOf(item.get("perkill")) : "0";
				if (k_val.endsWith(".0")) k_val = k_val.substring(0, k_val.length() - 2);
				perkill.setText(k_val.concat(" TK"));
				
				entry.setText(item.containsKey("matchentry") && item.get("matchentry") != null ? String.valueOf(item.get("matchentry")) : "");
				map.setText(item.containsKey("matchmap") && item.get("matchmap") != null ? String.valueOf(item.get("matchmap")) : "");
				
				String f_val = item.containsKey("entryfee") && item.get("entryfee") != null ? 
					String.valueOf(item.get("entryfee")) : "0";
				if (f_val.endsWith(".0")) f_val = f_val.substring(0, f_val.length() - 2);
				entryfee.setText(f_val.concat(" TK"));
			}

			// The version label is fixed to "MOBILE" for every row.
			version.setText("MOBILE");

			title.setTextSize((float)16);
			totalprize.setTextSize((float)16);
			perkill.setTextSize((float)16);
			entryfee.setTextSize((float)16);
			perkill.setTextSize((float)16);
			map.setTextSize((float)16);
			entry.setTextSize((float)16);
			version.setTextSize((float)16);

			GradientDrawable cardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
			cardBackground.setCornerRadii(new float[]{22, 22, 22, 22, 22, 22, 22, 22});
			cardBackground.setStroke(0, Color.parseColor("#000000"));

			// Radii come in corner pairs in the order top-left, top-right, bottom-right,
			// bottom-left, so only the top-right corner is rounded, by 22 pixels, on the orange
			// badge.
			GradientDrawable cornerBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#f67c01"), Color.parseColor("#f67c01")});
			cornerBackground.setCornerRadii(new float[]{0, 0, 22, 22, 0, 0, 0, 0});
			cornerBackground.setStroke(0, Color.parseColor("#000000"));
			linear12.setElevation((float)0);
			linear12.setBackground(cornerBackground);

			// Match type passed on to the result screen
			final String match_type = (item != null && item.containsKey("matchtype") && item.get("matchtype") != null) ? 
				String.valueOf(item.get("matchtype")) : "";

			// Load category image
			if (!currentResultCategoryImage.isEmpty()) {
				// Every row loads the image of the category chosen last, since the field is shared
				// across the whole list.
				Glide.with(getApplicationContext()).load(currentResultCategoryImage).into(Img1);
			}

			LinearLayout linear2source = _view.findViewById(R.id.Bg1);
			// A tap on the card opens the result screen with this match's details.
			linear2source.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Reads the item again at click time, using the position captured at bind.
					HashMap<String,Object> itemClick = _data.get(_position);
					if (itemClick == null) return;

					// One intent is reused for every tap; all extras are set each time, so values
					// from an earlier tap are overwritten. Prize, fee and kill values are passed
					// raw, without the ".0" trimming used for display.
					RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainResultActivity.class);
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Title", itemClick.containsKey("matchtitle") && itemClick.get("matchtitle") != null ? String.valueOf(itemClick.get("matchtitle")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Time", itemClick.containsKey("matchtime") && itemClick.get("matchtime") != null ? String.valueOf(itemClick.get("matchtime")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Map", itemClick.containsKey("matchmap") && itemClick.get("matchmap") != null ? String.valueOf(itemClick.get("matchmap")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Prize", itemClick.containsKey("totalprize") && itemClick.get("totalprize") != null ? String.valueOf(itemClick.get("totalprize")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Need", itemClick.containsKey("playerneed") && itemClick.get("playerneed") != null ? String.valueOf(itemClick.get("playerneed")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Join", itemClick.containsKey("playerjoin") && itemClick.get("playerjoin") != null ? String.valueOf(itemClick.get("playerjoin")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Entry", itemClick.containsKey("matchentry") && itemClick.get("matchentry") != null ? String.valueOf(itemClick.get("matchentry")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Category", itemClick.containsKey("category") && itemClick.get("category") != null ? String.valueOf(itemClick.get("category")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Fee", itemClick.containsKey("entryfee") && itemClick.get("entryfee") != null ? String.valueOf(itemClick.get("entryfee")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Kill", itemClick.containsKey("perkill") && itemClick.get("perkill") != null ? String.valueOf(itemClick.get("perkill")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Type", match_type);
					// Defaults to "0" when the flag is absent; "Match Key" is taken from "id", not
					// "matchid".
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("is_scrim_match", itemClick.containsKey("is_scrim_match") && itemClick.get("is_scrim_match") != null ? String.valueOf(itemClick.get("is_scrim_match")) : "0");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Match Key", itemClick.containsKey("id") && itemClick.get("id") != null ? String.valueOf(itemClick.get("id")) : "");

					startActivity(RS_CAPTAIN_NEW_ACTIVITY);
					// Passing zero for both animations switches screens without a transition.
					overridePendingTransition(0, 0);
					LinearLayoutManager lm = (LinearLayoutManager) ResultView1.getLayoutManager();
					lm.findFirstVisibleItemPosition();
				}
			});
		}

		@Override
		public int getItemCount() {
			// A null list gives zero items.
			return (_data == null) ? 0 : _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}

	/**
	 * Binds catalogue rows. Every map needs non-null "topup", "price" and "stock" values, or the
	 * toString calls in onBindViewHolder throw NullPointerException.
	 */
	public class TopupViewAdapter extends RecyclerView.Adapter<TopupViewAdapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public TopupViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
			// The layout is inflated without a parent, so the explicit LayoutParams below are what
			// make the row fill the width and wrap its height.
			View _view = getLayoutInflater().inflate(R.layout.topup_list, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final TextView Topup_Name = _view.findViewById(R.id.Topup_Name);
			final TextView Price = _view.findViewById(R.id.Price);
			final TextView BUY_NOW = _view.findViewById(R.id.BUY_NOW);
			final CardView CARD1 = _view.findViewById(R.id.CARD1);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final CardView cardview16 = _view.findViewById(R.id.cardview16);
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final ImageView imageview21 = _view.findViewById(R.id.imageview21);
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			final LinearLayout linear7 = _view.findViewById(R.id.linear7);
			
			CARD1.setElevation((float)8);
			CARD1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int color) { setCornerRadius(radius); setStroke(strokeWidth, strokeColor); setColor(color); return this; } }.getIns(25, 2, 0xFFBDBDBD, 0xFFFFFFFF));
			Topup_Name.setText(_data.get(_position).get("topup").toString());
			// Prefixes the price with the Bengali currency sign U+09F3, so a price of "120" shows
			// that sign followed by 120.
			Price.setText("\u09f3".concat(_data.get(_position).get("price").toString()));
			// Only the exact string "0" in "stock" counts as in stock, giving a green badge and an
			// enabled gradient button. Any other value, such as "5" or "", takes the else branch,
			// which disables BUY_NOW and styles it red.
			if (_data.get(_position).get("stock").toString().equals("0")) {
				textview3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(90, 0xFF4CAF50));
				textview3.setText("In Stock");
				BUY_NOW.setEnabled(true);
				int[] colors = {Color.parseColor("#4577F5"), Color.parseColor("#8C38EB")};
				GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
				gd.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
				gd.setStroke(0, 0xFF000000);
				BUY_NOW.setElevation(5);
				BUY_NOW.setBackground(gd);
			}
			else {
				textview3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(90, 0xFFF44336));
				textview3.setText("Out Of Stock");
				BUY_NOW.setEnabled(false);
				int[] colors2 = {Color.parseColor("#FF0000"), Color.parseColor("#FF0000")};
				GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
				gd2.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
				gd2.setStroke(0, 0xFF000000);
				BUY_NOW.setElevation(5);
				BUY_NOW.setBackground(gd2);
			}
			// The listener is attached in both branches, but a disabled view does not deliver
			// clicks, so only in-stock rows open the dialog.
			BUY_NOW.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
					// A fresh dialog is built on each tap. Its window background is made
					// transparent so the rounded bg drawable set below is what shows.
					buyDialog = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
					final View inflate = getLayoutInflater().inflate(R.layout.topup_buy, null);
					buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					buyDialog.setView(inflate);
					
					final LinearLayout bg = inflate.findViewById(R.id.bg);
					final ImageView Close = inflate.findViewById(R.id.Close);
					final TextView TV1 = inflate.findViewById(R.id.TV1);
					final TextView TV2 = inflate.findViewById(R.id.TV2);
					final EditText E1 = inflate.findViewById(R.id.E1);
					final TextView B1 = inflate.findViewById(R.id.B1);
					final TextView B2 = inflate.findViewById(R.id.B2);
					
					E1.setTextIsSelectable(true);
					TV1.setText(_data.get(_position).get("topup").toString());
					TV2.setText("\u09f3".concat(_data.get(_position).get("price").toString()));
					B2.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
							// An empty UID skips the request entirely and only shows the "Enter
							// Game UID" message.
							if (!E1.getText().toString().equals("")) {
								// The loading indicator is shown before the vpn() check, so it
								// appears whether or not the order is then sent.
								_Loading(true, Decryptor.decryptHex("15283e3f287a0a2835393f292933343d747474747a"));
								// The order is built and sent only when vpn() returns false.
								if (!vpn()) {
									Products = _data.get(_position).get("topup").toString();
									// Fresh maps are assigned for each submission, so this request
									// does not share map objects with an earlier one.
									IM_RS_CAPTAIN = new HashMap<>();
									Map7 = new HashMap<>();
									Map7.put("type", "add");
									Map7.put("gameid", E1.getText().toString());
									Map7.put("item", _data.get(_position).get("topup").toString());
									Map7.put("price", _data.get(_position).get("price").toString());
									Map7.put("status", "Pending");
									Map7.put("username", Auth.getString("username", ""));
									ORDER.setHeaders(IM_RS_CAPTAIN);
									ORDER.setParams(Map7, 0);
									// The endpoint path is assembled from shifted integer constants
									ORDER.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() { int t; public String toString() { t = 603331611; return new String(new byte[]{(byte)(662127688 >>> 12), (byte)(385306093 >>> 5), (byte)(1836109333 >>> 16), (byte)(-1438393432 >>> 3), (byte)(943733113 >>> 23), (byte)(-1391225102 >>> 4), (byte)(1402141800 >>> 19), (byte)(1374455971 >>> 13), (byte)(1100249958 >>> 18), (byte)(-1183668234 >>> 23), (byte)(-2039534022 >>> 8), (byte)(-1703907677 >>> 16), (byte)(-1380697631 >>> 15), (byte)(603331611 >>> 6)}); } }.toString()), "Add", _ORDER_request_listener);
									// Both maps are emptied once the request has been started,
									// leaving the fields empty until the next submission refills
									// them.
									if (Map7 != null) {
										Map7.clear();
									}
									else {
										Map7 = new HashMap<>();
									}
									if (IM_RS_CAPTAIN != null) {
										IM_RS_CAPTAIN.clear();
									}
									else {
										IM_RS_CAPTAIN = new HashMap<>();
									}
								}
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Enter Game UID");
							}
						}}
					);
					// The cancel button and the Close icon both dismiss through the shared field
					// buyDialog rather than a local reference.
					B1.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
							buyDialog.dismiss();
						}}
					);
					Close.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
							buyDialog.dismiss();
						}}
					);
					
					bg.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns(15, 0xFFFAFAFA));
					int[] colors4 = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
					GradientDrawable gd4 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors4);
					gd4.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
					gd4.setStroke(1, Color.parseColor("#9E9E9E"));
					E1.setElevation(0);
					E1.setBackground(gd4);
					int[] colors5 = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
					GradientDrawable gd5 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors5);
					gd5.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
					gd5.setStroke(1, Color.parseColor("#9E9E9E"));
					B1.setElevation(0);
					B1.setBackground(gd5);
					int[] colors6 = {Color.parseColor("#00E900"), Color.parseColor("#0069FF")};
					GradientDrawable gd6 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors6);
					gd6.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
					gd6.setStroke(0, Color.parseColor("#9E9E9E"));
					B2.setElevation(0);
					B2.setBackground(gd6);
					// Because the dialog is not cancelable, back presses and outside taps do not
					// close it. Only B1, Close or a code-side dismiss does.
					buyDialog.setCancelable(false);
					buyDialog.show();
				}}
			);
		}
		
		@Override
		public int getItemCount() {
			// A null list yields zero rows instead of throwing.
			return _data == null ? 0 : _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
/**
 * Binds order history rows. Each map needs non-null "gameid", "item", "price" and "status" values,
 * while "date" and "username" are optional.
 */
public class TopupOrderAdapter extends RecyclerView.Adapter<TopupOrderAdapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public TopupOrderAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
			View _view = getLayoutInflater().inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout BG = _view.findViewById(R.id.BG);
			final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
			final TextView Position = _view.findViewById(R.id.Position);
			final TextView Amount = _view.findViewById(R.id.Amount);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView TrxID = _view.findViewById(R.id.TrxID);
			final TextView Status = _view.findViewById(R.id.Status);
			final TextView No = _view.findViewById(R.id.No);
			
			// Row numbers are 1-based, so adapter position 0 shows "1".
			Position.setText(String.valueOf((long)(_position + 1)));
			TrxID.setText("Uid : ".concat(_data.get(_position).get("gameid").toString()));
			// The date is shown only when the key exists with a non-null, non-empty value.
			// Otherwise the username is shown, or an empty string when that is missing too.
			if (_data.get(_position).containsKey("date") && _data.get(_position).get("date") != null && !_data.get(_position).get("date").toString().isEmpty()) {
				Time.setText(_data.get(_position).get("date").toString());
			}
			else {
				Time.setText(_data.get(_position).containsKey("username") && _data.get(_position).get("username") != null ? _data.get(_position).get("username").toString() : "");
			}
			Amount.setText(_data.get(_position).get("item").toString());
			// The price is parsed as a double and formatted with grouping and no decimals under
			// DecimalFormat's default HALF_EVEN rounding. For example, "1500" becomes "TK 1,500"
			// and "2500.5" becomes "TK 2,500". A non-numeric price throws NumberFormatException.
			No.setText("TK ".concat(new DecimalFormat("#,###,###").format(Double.parseDouble(_data.get(_position).get("price").toString()))));
			// Three separate exact, case-sensitive matches map "Success", "Pending" and "Reject"
			// to a lowercase label and a colour. Any other status leaves Status untouched by this
			// method.
			if (_data.get(_position).get("status").toString().equals("Success")) {
				Status.setText("success");
				Status.setTextColor(0xFF4CAF50);
			}
			if (_data.get(_position).get("status").toString().equals("Pending")) {
				Status.setText("pending");
				Status.setTextColor(0xFFF9A825);
			}
			if (_data.get(_position).get("status").toString().equals("Reject")) {
				Status.setText("rejected");
				Status.setTextColor(0xFFF44336);
			}
			
			int[] colors = {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")};
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			gd.setCornerRadii(new float[]{16, 16, 16, 16, 16, 16, 16, 16});
			gd.setStroke(0, Color.parseColor("#FFFFFF"));
			BG.setElevation(10);
			BG.setBackground(gd);
			int[] colors2 = {Color.parseColor("#273238"), Color.parseColor("#273238")};
			GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
			gd2.setCornerRadii(new float[]{0, 0, 16, 16, 0, 0, 0, 0});
			gd2.setStroke(0, Color.parseColor("#000000"));
			// setTextSize with a bare float uses scaled pixels, so these sizes follow the user's
			// font scale.
			Position.setTextSize((float)14);
			Amount.setTextSize((float)14);
			Time.setTextSize((float)12);
			TrxID.setTextSize((float)12);
			Status.setTextSize((float)14);
			No.setTextSize((float)11);
			// Each typeface is loaded from an asset path on every bind. The style argument 0
			// selects the normal style.
			Position.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975363b2e35283f3d742e2e3c")), 0);
			Amount.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			TrxID.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
			Time.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			Status.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), 0);
			No.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f283522742e2e3c")), 0);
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
	 * Keeps the caller's list by reference rather than copying it, so changes made to that list
	 * show up on the next one-second refresh.
	 */
	public class StatisticsViewAdapter extends RecyclerView.Adapter<StatisticsViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		Handler timerHandler;
		Runnable timerRunnable;
		
		public StatisticsViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
			// Bound to the main looper so notifyDataSetChanged runs on the UI thread.
			timerHandler = new Handler(Looper.getMainLooper());
			timerRunnable = new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
					// Re-posting itself makes the refresh repeat every 1000 ms until
					// removeCallbacks is called.
					timerHandler.postDelayed(this, 1000);
				}
			};
			// The loop starts when the adapter is constructed, not when it is attached, and only
			// the constructor posts it.
			timerHandler.postDelayed(timerRunnable, 1000);
		}
		
		@Override
		public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
			super.onDetachedFromRecyclerView(recyclerView);
			if (timerHandler != null) {
				// Stops the refresh loop; attaching the adapter again does not restart it.
				timerHandler.removeCallbacks(timerRunnable);
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflating with a null parent drops the layout params of the XML root, which is why
			// explicit match-parent/wrap-content params are set below.
			View _v = _inflater.inflate(R.layout.item_my_match, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			TextView Position = _view.findViewById(R.id.Position);
			TextView MatchTitle = _view.findViewById(R.id.MatchTitle);
			TextView MatchID = _view.findViewById(R.id.MatchID);
			TextView EntryFee = _view.findViewById(R.id.EntryFee);
			TextView MatchTime = _view.findViewById(R.id.MatchTime);
			TextView Status = _view.findViewById(R.id.Status);
			LinearLayout RoomDetailsBtn = _view.findViewById(R.id.RoomDetailsBtn);
			TextView RoomDetailsText = _view.findViewById(R.id.RoomDetailsText);
			TextView SlotText = _view.findViewById(R.id.SlotText);
			TextView PlayerNamesText = _view.findViewById(R.id.PlayerNamesText);
			TextView TypeText = _view.findViewById(R.id.TypeText);
			TextView WonAmount = _view.findViewById(R.id.WonAmount);
			TextView TimerLabel = _view.findViewById(R.id.TimerLabel);
			TextView TimerValue = _view.findViewById(R.id.TimerValue);
			LinearLayout TimerBox = _view.findViewById(R.id.TimerBox);
			
			// Backgrounds
			LinearLayout EntryFeeBg = _view.findViewById(R.id.EntryFeeBg);
			LinearLayout StatusBg = _view.findViewById(R.id.StatusBg);
			LinearLayout SlotBg = _view.findViewById(R.id.SlotBg);
			LinearLayout TypeBg = _view.findViewById(R.id.TypeBg);

			// Set Position/Index
			Position.setText(String.valueOf((long)(_position + 1)));

			// When the entry is null, none of the card's fields are reset, so the recycled views
			// keep whatever an earlier bind put there.
			HashMap<String, Object> item = _data.get(_position);
			if (item != null) {
				// Match ID
				String mId = "";
				// Uses matchid when it is non-blank, otherwise id (even if blank), and statices_id
				// only if the result is still empty; e.g. matchid "" and id 42 give "#42".
				if (item.containsKey("matchid") && item.get("matchid") != null && !String.valueOf(item.get("matchid")).trim().isEmpty()) {
					mId = String.valueOf(item.get("matchid")).trim();
				} else if (item.containsKey("id") && item.get("id") != null) {
					mId = String.valueOf(item.get("id")).trim();
				}
				if (mId.isEmpty() && item.containsKey("statices_id") && item.get("statices_id") != null) {
					mId = String.valueOf(item.get("statices_id")).trim();
				}
				MatchID.setText(mId.isEmpty() ? "" : "#" + mId);

				// Match Title
				String mTitle = "Tournament Match";
				// Title falls back from matchtitle to title to "Match #<id>", and to "Tournament
				// Match" when there is no id.
				if (item.containsKey("matchtitle") && item.get("matchtitle") != null && !String.valueOf(item.get("matchtitle")).trim().isEmpty()) {
					mTitle = String.valueOf(item.get("matchtitle")).trim();
				} else if (item.containsKey("title") && item.get("title") != null && !String.valueOf(item.get("title")).trim().isEmpty()) {
					mTitle = String.valueOf(item.get("title")).trim();
				} else if (!mId.isEmpty()) {
					mTitle = "Match #" + mId;
				}
				MatchTitle.setText(mTitle);

				// Entry Fee
				String fee = "0";
				if (item.containsKey("entryfee") && item.get("entryfee") != null) {
					fee = String.valueOf(item.get("entryfee"));
				}
				// Turns whole-number doubles into integers: an entryfee of 50.0 prints "50.0" via
				// String.valueOf and becomes "50", while 50.5 stays "50.5".
				if (fee.endsWith(".0")) fee = fee.substring(0, fee.length() - 2);
				EntryFee.setText("TK " + fee);

				// Match Time
				String mTime = "";
				// mTime is also used later for the countdown, so an empty value here hides the
				// timer box.
				if (item.containsKey("matchtime") && item.get("matchtime") != null && !String.valueOf(item.get("matchtime")).trim().isEmpty()) {
					mTime = String.valueOf(item.get("matchtime")).trim();
				} else if (item.containsKey("time") && item.get("time") != null && !String.valueOf(item.get("time")).trim().isEmpty()) {
					mTime = String.valueOf(item.get("time")).trim();
				}
				if (!mTime.isEmpty()) {
					MatchTime.setText("Match: " + mTime);
					MatchTime.setVisibility(View.VISIBLE);
				} else {
					MatchTime.setText("Match: Completed");
					MatchTime.setVisibility(View.VISIBLE);
				}

				// Status Logic
				String statusStr = "COMPLETED";
				// The position key takes precedence over match_status; with neither present the
				// status is COMPLETED.
				if (item.containsKey("position") && item.get("position") != null) {
					statusStr = String.valueOf(item.get("position"));
				} else if (item.containsKey("match_status") && item.get("match_status") != null) {
					statusStr = String.valueOf(item.get("match_status"));
				}

				String rawWin = "0";
				if (item.containsKey("won_amount") && item.get("won_amount") != null) {
					rawWin = String.valueOf(item.get("won_amount"));
				} else if (item.containsKey("win") && item.get("win") != null) {
					rawWin = String.valueOf(item.get("win"));
				}
				if (rawWin.endsWith(".0")) rawWin = rawWin.substring(0, rawWin.length() - 2);

				// A win amount of -1 marks a refund and is checked before any status, so it
				// overrides Result, Completed and the others, and shows the entry fee as refunded.
				if (rawWin.equals("-1")) {
					Status.setText("REFUND");
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFF9E9E9E)); // Grey
					String refundedAmt = "0";
					if (item.containsKey("entryfee") && item.get("entryfee") != null) {
						refundedAmt = String.valueOf(item.get("entryfee"));
					}
					if (refundedAmt.endsWith(".0")) refundedAmt = refundedAmt.substring(0, refundedAmt.length() - 2);
					WonAmount.setText("Refunded : " + refundedAmt);
				} else if (statusStr.equalsIgnoreCase("Result")) {
					double winVal = 0;
					try {
						// An unparsable win amount stays 0 and falls to the red branch.
						winVal = Double.parseDouble(rawWin);
					} catch (Exception e) {}
					if (winVal > 0) {
						Status.setText("RESULT");
						StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFF4CAF50)); // Green
						WonAmount.setText("Won Amount : " + rawWin);
					} else {
						Status.setText("LOSED");
						StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFFE53935)); // Red
						WonAmount.setText("Won Amount : " + rawWin);
					}
				} else if (statusStr.equalsIgnoreCase("Completed")) {
					Status.setText("COMPLETED");
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFFFF9800)); // Orange
					WonAmount.setText("Won Amount : " + rawWin);
				} else if (statusStr.equalsIgnoreCase("Ongoing")) {
					Status.setText("ONGOING");
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFFFFC107)); // Yellow/Gold
					WonAmount.setText("Won Amount : " + rawWin);
				} else {
					// Any other status text is shown upper-cased on a blue badge.
					Status.setText(statusStr.toUpperCase());
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFF2196F3)); // Blue
					WonAmount.setText("Won Amount : " + rawWin);
				}

				// Slot
				String matchSlot = "N/A";
				if (item.containsKey("slot") && item.get("slot") != null) {
					matchSlot = String.valueOf(item.get("slot"));
				}
				if (matchSlot.endsWith(".0")) matchSlot = matchSlot.substring(0, matchSlot.length() - 2);
				// A slot of 0 (or 0.0) is displayed as slot 1.
				if (matchSlot.equals("0")) matchSlot = "1";
				SlotText.setText("Slot No. " + matchSlot);

				// Player Names
				String pNames = "N/A";
				if (item.containsKey("player_names") && item.get("player_names") != null) {
					pNames = String.valueOf(item.get("player_names"));
				}
				PlayerNamesText.setText(pNames);

				// Match Type (solo/duo/etc)
				String mType = "Solo";
				if (item.containsKey("matchentry") && item.get("matchentry") != null) {
					mType = String.valueOf(item.get("matchentry"));
				} else if (item.containsKey("matchtype") && item.get("matchtype") != null) {
					mType = String.valueOf(item.get("matchtype"));
				}
				TypeText.setText(mType);

				// Room Details button click
				final String rId = item.containsKey("roomid") && item.get("roomid") != null ? String.valueOf(item.get("roomid")) : "";
				final String rPass = item.containsKey("roompass") && item.get("roompass") != null ? String.valueOf(item.get("roompass")) : "";
				RoomDetailsBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The literal strings "False" and "null" are treated like a missing room
						// id, so the dialog opens only when both values look set.
						if (rId.isEmpty() || rId.equalsIgnoreCase("False") || rId.equalsIgnoreCase("null") || rPass.isEmpty() || rPass.equalsIgnoreCase("False") || rPass.equalsIgnoreCase("null")) {
							showMessage("Room Details not updated yet!");
						} else {
							AlertDialog dialog = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
							View dialogView = getLayoutInflater().inflate(R.layout.dialog_room_details, null);
							// A transparent window background lets the dialog layout's own shape
							// show instead of the default frame.
							dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							dialog.setView(dialogView);
							TextView txtMainMessage = dialogView.findViewById(R.id.txt_main_message);
							TextView btnClose = dialogView.findViewById(R.id.btn_close);
							if (txtMainMessage != null) {
								txtMainMessage.setText("Room ID: " + rId + "\nPassword: " + rPass);
							}
							if (btnClose != null) {
								btnClose.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
							}
							dialog.show();
						}
					}
				});

				// Timer Logic
				if (statusStr.equalsIgnoreCase("Result") || statusStr.equalsIgnoreCase("Completed")) {
					TimerBox.setVisibility(View.GONE);
				} else {
					TimerBox.setVisibility(View.VISIBLE);
					try {
						// Match time format: "07-07-25 08:30 PM"
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm a", Locale.ENGLISH);
						// An empty or differently formatted mTime makes parse throw, which lands
						// in the catch and hides the box; the AM/PM marker is parsed as English,
						// whatever the device's language.
						java.util.Date matchDate = sdf.parse(mTime);
						long now = System.currentTimeMillis();
						long diff = matchDate.getTime() - now;
						
						// Anything within 600,000 ms, including times already past (negative
						// diff), shows "Join in Room" rather than a countdown.
						if (diff <= 10 * 60 * 1000) { // 10 minutes
							TimerLabel.setText("Match starts in:");
							TimerValue.setText("Join in Room");
							TimerValue.setTextColor(0xFFD32F2F); // Red
						} else {
							// For example, a diff of 3,723,000 ms gives 1 hour, 2 minutes and 3
							// seconds, shown as "01:02:03". Hours are not wrapped at 24, so 26
							// hours shows as "26:…".
							long hours = diff / (60 * 60 * 1000);
							long minutes = (diff / (60 * 1000)) % 60;
							long seconds = (diff / 1000) % 60;
							TimerLabel.setText("Match starts in:");
							TimerValue.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
							TimerValue.setTextColor(0xFFFF9800); // Orange/Yellow
						}
					} catch (Exception e) {
						// Unparsable time: hide the timer
						TimerBox.setVisibility(View.GONE);
					}
				}
			}

			// Background styles
			GradientDrawable entryFeeShape = new GradientDrawable();
			float entryFeeCorner = 15;
			// Rounded top-right and bottom-left corners only
			entryFeeShape.setCornerRadii(new float[]{0, 0, entryFeeCorner, entryFeeCorner, 0, 0, entryFeeCorner, entryFeeCorner});
			entryFeeShape.setColor(0xFF273238);
			EntryFeeBg.setBackground(entryFeeShape);
			// Each view gets a new instance because getIns changes and returns the drawable
			// itself, and one drawable shared between views would share its color and shape.
			SlotBg.setBackground(new GradientDrawable().getIns(15, 0xFF4CAF50));
			TypeBg.setBackground(new GradientDrawable().getIns(15, 2, 0xFF03A9F4, 0xFFFFFFFF));
			RoomDetailsBtn.setBackground(new GradientDrawable().getIns(15, 2, 0xFF2196F3, 0xFFFFFFFF));
			TimerBox.setBackground(new GradientDrawable().getIns(15, 2, 0xFFFF9800, 0xFFFFF3E0));
		}
		
		@Override
		public int getItemCount() {
			// A null list is reported as zero items instead of throwing.
			return _data == null ? 0 : _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}

		/**
		 * Inside this adapter the unqualified name GradientDrawable resolves to this subclass,
		 * which is how the getIns calls above compile.
		 */
		public class GradientDrawable extends android.graphics.drawable.GradientDrawable {
			public GradientDrawable() {
				super();
			}
			/**
			 * Sets a uniform corner radius in pixels and a solid fill, and returns this so the
			 * call can be passed straight to setBackground.
			 */
			public GradientDrawable getIns(int radius, int color) {
				this.setCornerRadius(radius);
				this.setColor(color);
				return this;
			}
			/**
			 * Adds a stroke of the given pixel width and color around the fill; callers here use a
			 * 2 px outline.
			 */
			public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) {
				this.setCornerRadius(radius);
				this.setStroke(strokeWidth, strokeColor);
				this.setColor(fillColor);
				return this;
			}
		}
	}
}
