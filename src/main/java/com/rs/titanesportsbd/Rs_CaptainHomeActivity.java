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

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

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
	private double Position = 0;
	private String Type = "";
	private String ImageUrl = "";
	private String Contact = "";
	private double StatisticsValue = 0;
	private double MatchValue = 0;
	private String Version = "";
	private String Url = "";

	/**
	 * Map fields start as empty maps, and the ArrayList fields further down start as empty lists,
	 * so reading them before any data arrives gives empty results, not null.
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
	private SharedPreferences Api;
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	private HashMap<String, Object> Map = new HashMap<>();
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
	private JSONArray categoriesArray;
	private TextView topup_balance;
	private TextView topuptv1;
	private TextView topuptv2;
	/**
	 * Dialog references stay null until they are built, so a dismiss call needs a null check
	 * first.
	 */
	private AlertDialog x;
	private AlertDialog cd;
	private AlertDialog.Builder RS_CAPTAIN_EXIT;
	private AlertDialog.Builder RS_CAPTAIN_LOGOUT;
	private LinearLayout LoadingView2;

	private ArrayList<HashMap<String, Object>> Matches = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Results = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Slides = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Statistics = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ResultsView = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ListMap5 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Joining = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> Listmap1 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> TopUpList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> OrderList = new ArrayList<>();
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
}
