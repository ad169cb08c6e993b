/*
 * Shows a branded splash screen while two independent conditions settle, then routes to either the
 * home or the registration screen. initializeLogic ends by asking for notification permission, and
 * onStart sends a session-refresh or plain connectivity request. The request listener may rewrite
 * the stored login state, then after 800 ms marks the network side ready. checkAndProceed runs
 * after each of the two conditions and moves on only when both hold. The LOGIN flag it reads at
 * that moment picks the destination, and hasNavigated keeps it from navigating twice.
 */
package com.rs.titanesportsbd;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    private LinearLayout BG;
    private LinearLayout linear5;
    private CardView x;
    private TextView Tv1;
    private TextView textview1;
    private TextView Version;
    private TextView s;
    private LinearLayout linear6;
    private LinearLayout Progress_Bg;
    private TextView Tv_1;
    private TextView textview2;
    private TextView textview3;
    private ImageView ICON;
    private ProgressBar progress;

    /**
     * A single timer that runs the 800 ms delay after each network response; its tasks only post
     * work back to the UI thread. onDestroy cancels it, and a reply arriving after that schedules
     * nothing.
     */
    private Timer _timer = new Timer();
    private TimerTask Time;
    private double p = 0;
    /**
     * Reused for whichever destination checkAndProceed picks; setClass replaces the target each
     * time.
     */
    private Intent NEW_ACTIVITY = new Intent();

    private RequestNetwork WiFi;
    private RequestNetwork.RequestListener _WiFi_request_listener;

    private SharedPreferences Api;
    private SharedPreferences Auth;

    /**
     * Set only from the UI thread, like isPermissionHandled and hasNavigated, so the three flags
     * never race with checkAndProceed.
     */
    private boolean isNetworkReady = false;
    private boolean isPermissionHandled = false;
    private boolean hasNavigated = false;
    private ObjectAnimator object = new ObjectAnimator();

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.splash);
        initialize(_savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle _savedInstanceState) {
        BG = findViewById(R.id.BG);
        linear5 = findViewById(R.id.linear5);
        x = findViewById(R.id.x);
        Tv1 = findViewById(R.id.Tv1);
        textview1 = findViewById(R.id.textview1);
        Version = findViewById(R.id.Version);
        s = findViewById(R.id.s);
        linear6 = findViewById(R.id.linear6);
        Progress_Bg = findViewById(R.id.Progress_Bg);
        Tv_1 = findViewById(R.id.Tv_1);
        textview2 = findViewById(R.id.textview2);
        textview3 = findViewById(R.id.textview3);
        ICON = findViewById(R.id.ICON);
        progress = findViewById(R.id.progress);

        WiFi = new RequestNetwork(this);
        Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
        Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);

        // Shared by both request shapes sent from onStart, so it must handle a refresh-token reply
        // and a plain GET reply alike.
        _WiFi_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
                // When the running package name differs, the activity finishes without touching
                // preferences or navigating.
                if (getApplicationContext().getPackageName().equals("com.rs.titanesportsbd")) {
                    // Stores the base URL under "Url" in the Api preferences on every successful
                    // response.
                    Api.edit().putString("Url", "https://app-server.example/user_api/").commit();
                    // The body is parsed only for a logged-in user; the reply to the plain GET is
                    // ignored.
                    if (Auth.getString("LOGIN", "").equals("YES")) {
                        try {
                            org.json.JSONObject jsonObj = new org.json.JSONObject(_param2);
                            // A readable reply without status "success" clears LOGIN and both
                            // tokens, so the text below and checkAndProceed then treat the user as
                            // logged out. Unparseable JSON is swallowed, leaving the stored
                            // session as it was.
                            if (jsonObj.has("status") && jsonObj.getString("status").equals("success")) {
                                if (jsonObj.has("token")) {
                                    Auth.edit().putString("Token", jsonObj.getString("token")).commit();
                                }
                                if (jsonObj.has("refresh_token")) {
                                    Auth.edit().putString("Refresh_Token", jsonObj.getString("refresh_token")).commit();
                                }
                            } else {
                                Auth.edit().putString("LOGIN", "").commit();
                                Auth.edit().putString("Token", "").commit();
                                Auth.edit().putString("Refresh_Token", "").commit();
                            }
                        } catch (Exception e) {}
                    }
                    // Runs after the token handling, so the greeting reflects any LOGIN reset just
                    // made.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Auth.getString("LOGIN", "").equals("YES")) {
                                Tv_1.setText("Welcome Back! Starting...");
                            } else {
                                Tv_1.setText("Ready to Play!");
                            }
                        }
                    });
                    Time = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isNetworkReady = true;
                                    checkAndProceed();
                                }
                            });
                        }
                    };
                    // Example: a reply arriving at time t sets isNetworkReady at about t + 800 ms,
                    // so the status text stays visible for at least that long.
                    if (!isDestroyed()) _timer.schedule(Time, 800);
                } else {
                    finish();
                }
            }

            @Override
            public void onErrorResponse(String _param1, String _param2) {
                // Any request failure shows a message and closes the whole task, so the user never
                // reaches either destination.
                SketchwareUtil.showMessage(getApplicationContext(), Decryptor.decryptHex("14357a13342e3f28343f2e7a193534343f392e3335347b7a"));
                finishAffinity();
            }
        };
    }

    private void checkAndProceed() {
        // onStart can fire again and send a second request, so without this guard a later response
        // could start a destination twice. Once the splash is finishing (back pressed), a delay
        // still pending starts none.
        if (hasNavigated || isFinishing()) { return; }
        if (isNetworkReady && isPermissionHandled) {
            hasNavigated = true;
            // Both branches store Notice as "YES" and skip the transition animation; they differ
            // only in the target class.
            if (Auth.getString("LOGIN", "").equals("YES")) {
                Api.edit().putString("Notice", "YES").commit();
                NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainHomeActivity.class);
                startActivity(NEW_ACTIVITY);
                overridePendingTransition(0, 0);
                finish();
            } else {
                Api.edit().putString("Notice", "YES").commit();
                NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainRegistrationActivity.class);
                startActivity(NEW_ACTIVITY);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches the request code in _Permission. The flag is set whether the permission was
        // granted or denied, since grantResults is never checked.
        if (requestCode == 1001) {
            isPermissionHandled = true;
            checkAndProceed();
        }
    }

    private void initializeLogic() {
        // Status and navigation bar setup
        Window window = getWindow();
        // The status bar must not be translucent and must draw its own background for the color
        // calls below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFF0D121D);
        window.setNavigationBarColor(0xFF06080E);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View rootView = window.getDecorView();
            // Clearing the light-status-bar flag keeps the bar icons light against the dark bar
            // color.
            rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Logo entrance animation followed by a pulsing loop
        x.setScaleX(0.7f);
        x.setScaleY(0.7f);
        // The logo starts at 70% scale and fully transparent, then overshoots slightly to full
        // size and opacity over 700 ms.
        x.setAlpha(0f);
        x.animate()
        .scaleX(1f)
        .scaleY(1f)
        .alpha(1f)
        .setDuration(700)
        .setInterpolator(new android.view.animation.OvershootInterpolator(1.2f))
        .withEndAction(new Runnable() {
            @Override
            public void run() {
                // Each pulse goes 1 → 1.03 → 1 over 2200 ms and repeats forever. The X and Y
                // animators share timing and interpolator, so the logo scales evenly.
                ObjectAnimator pulseX = ObjectAnimator.ofFloat(x, "scaleX", 1f, 1.03f, 1f);
                pulseX.setDuration(2200);
                pulseX.setRepeatCount(ObjectAnimator.INFINITE);
                pulseX.setRepeatMode(ObjectAnimator.REVERSE);
                pulseX.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());

                ObjectAnimator pulseY = ObjectAnimator.ofFloat(x, "scaleY", 1f, 1.03f, 1f);
                pulseY.setDuration(2200);
                pulseY.setRepeatCount(ObjectAnimator.INFINITE);
                pulseY.setRepeatMode(ObjectAnimator.REVERSE);
                pulseY.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());

                pulseX.start();
                pulseY.start();
            }
        })
        .start();

        // Typography
        Tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e29753b2a2a343b373f742e2e3c")), Typeface.BOLD);
        Version.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f28352268742e2e3c")), Typeface.NORMAL);
        Tv_1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f28352268742e2e3c")), Typeface.NORMAL);
        textview1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f28352268742e2e3c")), Typeface.NORMAL);
        textview2.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f28352268742e2e3c")), Typeface.NORMAL);
        textview3.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e2975223f28352268742e2e3c")), Typeface.NORMAL);

        _ProgressColors(progress, "#2E9BFE");

        String actualVersion = "1.2.8";
        // If the package lookup fails, the hard-coded "1.2.8" is shown and stored instead.
        try { actualVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName; } catch (Exception e) {}
        final String finalVersion = actualVersion;
        // Saved under "Version" so other screens can read it from the Api preferences.
        Api.edit().putString("Version", finalVersion).commit();

        textview2.setText("VERSION " + finalVersion.toUpperCase());
        Version.setText(finalVersion);
        Tv_1.setText("Checking Network...");
        textview3.setText("© 2026 NOVA ARENA • ALL RIGHTS RESERVED");

        // Notification channel and FCM topic subscriptions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on API 26 and above; on older devices the block is skipped
            // entirely.
            NotificationChannel channel = new NotificationChannel("id 1", "Channel name 1", NotificationManager.IMPORTANCE_MAX);
            channel.setDescription("Notification channel");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Topic changes are attempted only when a connection is detected at start-up; otherwise
        // they are skipped until the next launch.
        if (SketchwareUtil.isConnected(getApplicationContext())) {
            FcmHelper.subscribeToTopic("users");
            FcmHelper.unsubscribeFromTopic("all");
            if (Auth.getString("LOGIN", "").equals("YES")) {
                // Each value falls back from the lowercase key to the capitalised key, then to an
                // empty string.
                String userNameForTopic = Auth.getString("username", Auth.getString("Username", ""));
                String userIdForTopic = Auth.getString("id", Auth.getString("ID", ""));
                FcmHelper.subscribeUserTopics(this, userIdForTopic, userNameForTopic);
            }
        }
        // Called last, so on devices where no prompt is needed isPermissionHandled is already true
        // before onStart sends its request.
        _Permission();
    }

    @Override
    public void onBackPressed() {
        // Closes every activity in the task rather than just the splash screen.
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _timer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so returning to the splash screen sends a new request; hasNavigated
        // still limits navigation to once.
        if (Auth.getString("LOGIN", "").equals("YES")) {
            Tv_1.setText("Verifying Login Session...");
            HashMap<String, Object> _data = new HashMap<>();
            // A missing refresh token is sent as an empty string, not left out.
            _data.put("refresh_token", Auth.getString("Refresh_Token", ""));
            WiFi.setParams(_data, 0);
            WiFi.startRequestNetwork("POST", "https://app-server.example/user_api/refresh_token.php", "", _WiFi_request_listener);
        } else {
            Tv_1.setText("Connecting to Server...");
            WiFi.startRequestNetwork("GET", "https://app-server.example/user_api/", "", _WiFi_request_listener);
        }
    }

    public void _Permission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, and when it is
        // already granted, the flag is set at once without a prompt.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(SplashActivity.this, "android.permission.POST_NOTIFICATIONS") == android.content.pm.PackageManager.PERMISSION_DENIED) {
                androidx.core.app.ActivityCompat.requestPermissions(SplashActivity.this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
            } else { isPermissionHandled = true; }
        } else { isPermissionHandled = true; }
    }

    /**
     * The view must be a LinearLayout, or the cast throws ClassCastException.
     */
    public void _autoTransitionScroll(final View _view) { android.transition.TransitionManager.beginDelayedTransition((LinearLayout)_view, new android.transition.AutoTransition()); }
    /**
     * SRC_IN recolors the indeterminate drawable's visible pixels with the parsed color; an
     * invalid color string makes parseColor throw.
     */
    public void _ProgressColors(ProgressBar _progressbar, String _color) { _progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), android.graphics.PorterDuff.Mode.SRC_IN); }
    @Deprecated public void showMessage(String _s) { Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show(); }
    @Deprecated public int getLocationX(View _v) { int[] _location = new int[2]; _v.getLocationInWindow(_location); return _location[0]; }
    @Deprecated public int getLocationY(View _v) { int[] _location = new int[2]; _v.getLocationInWindow(_location); return _location[1]; }
    /**
     * The range is inclusive: min 1, max 6 gives nextInt(6) + 1, so 1 to 6.
     */
    @Deprecated public int getRandom(int _min, int _max){ Random random = new Random(); return random.nextInt(_max - _min + 1) + _min; }
    /**
     * Only positions whose checked value is true are returned, in key order, each stored as a
     * Double.
     */
    @Deprecated public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) { ArrayList<Double> _result = new ArrayList<Double>(); SparseBooleanArray _arr = _list.getCheckedItemPositions() ; for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) { if (_arr.valueAt(_iIdx)) _result.add((double)_arr.keyAt(_iIdx)); } return _result; }
    /**
     * Converts dp to pixels with the current density; for example, 16 dp at density 2.0 gives
     * 32.0.
     */
    @Deprecated public float getDip(int _input){ return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics()); }
    @Deprecated public int getDisplayWidthPixels(){ return getResources().getDisplayMetrics().widthPixels; }
    @Deprecated public int getDisplayHeightPixels(){ return getResources().getDisplayMetrics().heightPixels; }
}
