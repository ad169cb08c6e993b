/*
 * Runs a three-page pager: submit a promoted video, read the reward rules, and browse past
 * submissions. A tab bar collapses while scrolling, and a submit dock shows only on the first
 * page. On start it reads the stored token and base URL and requests the promotion config. The
 * returned daily limit, minimum views and rates fill the rules page and drive a live payout
 * estimate, which is recomputed on every edit of the stats fields. Config, submit and history
 * requests share one RequestNetwork and one listener, which sends each JSON response to its
 * handler by request tag; a successful submit clears the form and reloads both config and history.
 */
package com.rs.titanesportsbd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds every view of the three pages, looked up once in initialize and reused by the pager, plus
 * the config values and tab bar animation state that the handlers below read and update.
 */
public class Rs_CaptainPromotionActivity extends AppCompatActivity {

    private ImageView BtnBack;
    /**
     * Shows the cached "Balance" string Home stores in the INFO preferences; no request here refreshes it.
     */
    private TextView TvBalance;
    
    // Top bar and tab bar containers
    private LinearLayout TopBarContainer;
    private LinearLayout TopBarRow;
    /**
     * The container whose height and alpha animateTabBar changes to collapse or reveal the tabs.
     */
    private RelativeLayout TabBarContainer;

    // Tabs
    private FrameLayout IndicatorContainer;
    private View TabIndicatorLine;
    private LinearLayout TabSubmit, TabRules, TabHistory;
    private TextView TvTabSubmit, TvTabRules, TvTabHistory;
    /**
     * Page index 0 is submit, 1 is rules and 2 is history; the selected index drives tab styling,
     * dock visibility and history loading.
     */
    private ViewPager ViewPagerPromotion;

    // Bottom Fixed Dock
    private LinearLayout BottomDockContainer, BottomActionBar, BtnSubmit;
    /**
     * Visible only while a submit request is outstanding; resetSubmitButtonState hides it again.
     */
    private ProgressBar PbBtnSubmit;
    private TextView TvBtnSubmit;

    // Page 1: Submit Content
    private View pageSubmitView, pageRulesView, pageHistoryView;
    /**
     * The same scroll and touch listeners go on all three scroll views, so scrolling any page can
     * hide or reveal the tab bar.
     */
    private ScrollView ScrollSubmitPage, ScrollRulesPage, ScrollHistoryPage;
    private TextView TvDailyLimitCount, TvDailyRemainingBadge;
    private TextView ChipYoutube, ChipTiktok, ChipFacebook, ChipOther;
    /**
     * Shown only while the Other chip is selected; its text replaces the chip label as the
     * platform at submit time.
     */
    private LinearLayout LayoutOtherPlatform;
    private EditText EtOtherPlatform, EtVideoUrl, EtViews, EtLikes, EtComments;
    private TextView BtnPaste;
    /**
     * Payout preview labels, always written as "BDT" followed by two decimals, or zero when views
     * are below the minimum.
     */
    private TextView TvBaseReward, TvEngagementBonus, TvTotalPayout;
    private TextView TvRateHint, TvMinViewsBadge;

    // Page 2: Rules Content
    private TextView TvMilestone1k, TvMilestone5k, TvMilestone10k, TvMilestone25k, TvMilestone50k, TvMilestone100k;
    private TextView TvRuleMinViews, TvRuleDailyLimit, TvRewardRatesDetail;

    // Page 3: History Content
    private LinearLayout HistoryLoading, HistoryEmpty, HistoryList;

    /**
     * Auth supplies "Token" and "username"; Api supplies the base URL under "Url".
     * Every request reads these fresh.
     */
    private SharedPreferences Auth, Api;
    /**
     * One client for all three requests; headers, and params where needed, are set on it right
     * before each call.
     */
    private RequestNetwork NET;
    /**
     * Built in initializeLogic before loadConfig runs, because every request passes this listener.
     */
    private RequestNetwork.RequestListener netListener;

    // Configuration state
    private String selectedPlatform = "YouTube";
    /**
     * Reward in BDT per 1,000 views; this default holds until a config response replaces it.
     */
    private double basePer1k = 50.0;
    /**
     * Reward in BDT per like, added on top of the view-based reward.
     */
    private double likeMultiplier = 0.1;
    /**
     * Below this many views the preview shows zero and submitPromotion refuses to send.
     */
    private int minViewsRequired = 500;
    /**
     * Maximum submissions per day, used only for display in the counter and rules text.
     */
    private int dailyLimitCount = 3;
    /**
     * Submissions already made today, from config or incremented locally after a successful
     * submit.
     */
    private int todaySubmissionsCount = 0;

    // Animation and Scroll state
    private int tabBarOriginalHeight = 0;
    /**
     * Target state rather than current pixels: it flips at the start of each animation, so
     * repeated calls toward the same state return at once.
     */
    private boolean isTabBarVisible = true;
    private boolean isAnimatingTabBar = false;
    /**
     * Kept so a new show or hide can cancel an animation that is still running.
     */
    private ValueAnimator tabAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize must run before initializeLogic, which attaches listeners to the views found
        // there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rscaptain_promotion);
        
        initialize();
        initializeLogic();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero for both animations removes the transition when leaving this screen.
        overridePendingTransition(0, 0);
    }

    /**
     * Looks up top-level views on the activity. The three page layouts are inflated without a
     * parent so the pager adapter can attach them later; their children must therefore be found on
     * each inflated page, not through the activity.
     */
    private void initialize() {
        BtnBack = findViewById(R.id.BtnBack);
        TvBalance = findViewById(R.id.TvBalance);
        TopBarContainer = findViewById(R.id.TopBarContainer);
        TopBarRow = findViewById(R.id.TopBarRow);
        TabBarContainer = findViewById(R.id.TabBarContainer);

        // Tabs
        IndicatorContainer = findViewById(R.id.IndicatorContainer);
        TabIndicatorLine = findViewById(R.id.TabIndicatorLine);
        TabSubmit = findViewById(R.id.TabSubmit);
        TabRules = findViewById(R.id.TabRules);
        TabHistory = findViewById(R.id.TabHistory);
        TvTabSubmit = findViewById(R.id.TvTabSubmit);
        TvTabRules = findViewById(R.id.TvTabRules);
        TvTabHistory = findViewById(R.id.TvTabHistory);

        ViewPagerPromotion = findViewById(R.id.ViewPagerPromotion);
        
        // Bottom Dock
        BottomDockContainer = findViewById(R.id.BottomDockContainer);
        BottomActionBar = findViewById(R.id.BottomActionBar);
        BtnSubmit = findViewById(R.id.BtnSubmit);
        PbBtnSubmit = findViewById(R.id.PbBtnSubmit);
        TvBtnSubmit = findViewById(R.id.TvBtnSubmit);

        // Inflate ViewPager Pages
        LayoutInflater inflater = LayoutInflater.from(this);
        // A null root means these pages have no parent until instantiateItem adds them to the
        // pager.
        pageSubmitView = inflater.inflate(R.layout.rscaptain_promotion_page_submit, null);
        pageRulesView = inflater.inflate(R.layout.rscaptain_promotion_page_rules, null);
        pageHistoryView = inflater.inflate(R.layout.rscaptain_promotion_page_history, null);

        // Link Sub-ScrollViews
        ScrollSubmitPage = pageSubmitView.findViewById(R.id.ScrollSubmitPage);
        ScrollRulesPage = pageRulesView.findViewById(R.id.ScrollRulesPage);
        ScrollHistoryPage = pageHistoryView.findViewById(R.id.ScrollHistoryPage);

        // Page Submit Views
        TvDailyLimitCount = pageSubmitView.findViewById(R.id.TvDailyLimitCount);
        TvDailyRemainingBadge = pageSubmitView.findViewById(R.id.TvDailyRemainingBadge);
        
        ChipYoutube = pageSubmitView.findViewById(R.id.ChipYoutube);
        ChipTiktok = pageSubmitView.findViewById(R.id.ChipTiktok);
        ChipFacebook = pageSubmitView.findViewById(R.id.ChipFacebook);
        ChipOther = pageSubmitView.findViewById(R.id.ChipOther);
        LayoutOtherPlatform = pageSubmitView.findViewById(R.id.LayoutOtherPlatform);
        EtOtherPlatform = pageSubmitView.findViewById(R.id.EtOtherPlatform);
        
        EtVideoUrl = pageSubmitView.findViewById(R.id.EtVideoUrl);
        EtViews = pageSubmitView.findViewById(R.id.EtViews);
        EtLikes = pageSubmitView.findViewById(R.id.EtLikes);
        EtComments = pageSubmitView.findViewById(R.id.EtComments);
        BtnPaste = pageSubmitView.findViewById(R.id.BtnPaste);
        
        TvBaseReward = pageSubmitView.findViewById(R.id.TvBaseReward);
        TvEngagementBonus = pageSubmitView.findViewById(R.id.TvEngagementBonus);
        TvTotalPayout = pageSubmitView.findViewById(R.id.TvTotalPayout);
        
        TvRateHint = pageSubmitView.findViewById(R.id.TvRateHint);
        TvMinViewsBadge = pageSubmitView.findViewById(R.id.TvMinViewsBadge);

        // Page Rules Views
        TvMilestone1k = pageRulesView.findViewById(R.id.TvMilestone1k);
        TvMilestone5k = pageRulesView.findViewById(R.id.TvMilestone5k);
        TvMilestone10k = pageRulesView.findViewById(R.id.TvMilestone10k);
        TvMilestone25k = pageRulesView.findViewById(R.id.TvMilestone25k);
        TvMilestone50k = pageRulesView.findViewById(R.id.TvMilestone50k);
        TvMilestone100k = pageRulesView.findViewById(R.id.TvMilestone100k);
        TvRuleMinViews = pageRulesView.findViewById(R.id.TvRuleMinViews);
        TvRuleDailyLimit = pageRulesView.findViewById(R.id.TvRuleDailyLimit);
        TvRewardRatesDetail = pageRulesView.findViewById(R.id.TvRewardRatesDetail);

        // Page History Views
        HistoryLoading = pageHistoryView.findViewById(R.id.HistoryLoading);
        HistoryEmpty = pageHistoryView.findViewById(R.id.HistoryEmpty);
        HistoryList = pageHistoryView.findViewById(R.id.HistoryList);

        // Preferences are opened in private mode; values written by other screens are read here.
        Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
        Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
        // Created after all views exist; the first request is sent only at the end of
        // initializeLogic.
        NET = new RequestNetwork(this);
    }

    private void initializeLogic() {
        // Falls back to "0" when no balance has been stored.
        String balance = getSharedPreferences("INFO", Activity.MODE_PRIVATE).getString("Balance", "0");
        TvBalance.setText(balance);

        BtnBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, 0);
        });

        // Hide scrollbars and overscroll glow
        if (ScrollSubmitPage != null) {
            ScrollSubmitPage.setVerticalScrollBarEnabled(false);
            ScrollSubmitPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (ScrollRulesPage != null) {
            ScrollRulesPage.setVerticalScrollBarEnabled(false);
            ScrollRulesPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if (ScrollHistoryPage != null) {
            ScrollHistoryPage.setVerticalScrollBarEnabled(false);
            ScrollHistoryPage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // setupViewPager ends with updateTabState(0), which asks for the tab bar to be shown; that
        // returns at once because it starts visible.
        setupViewPager();
        setupChips();
        setupScrollShowHide();

        // Copies the text of the first clipboard item into the URL field; nothing happens when the
        // clipboard is empty or the item has no text.
        BtnPaste.setOnClickListener(v -> {
            ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cbm != null && cbm.hasPrimaryClip()) {
                ClipData clipData = cbm.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    EtVideoUrl.setText(item.getText().toString());
                }
            }
        });

        // Recomputes the estimate after every edit, so the preview always matches the current
        // field contents.
        TextWatcher statsWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                recalculatePayout();
            }
        };
        EtViews.addTextChangedListener(statsWatcher);
        EtLikes.addTextChangedListener(statsWatcher);
        // The comments field is optional. Comment counts do not enter the payout formula, but
        // edits still trigger a recalculation.
        if (EtComments != null) {
            EtComments.addTextChangedListener(statsWatcher);
        }

        // Press feedback: shrink to 0.96 over 80 ms, then restore and submit. submitPromotion
        // starts only after the shrink phase ends.
        BtnSubmit.setOnClickListener(v -> {
            v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80).withEndAction(() -> {
                v.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
                submitPromotion();
            }).start();
        });

        // Tabs only move the pager; styling and history loading follow through onPageSelected.
        TabSubmit.setOnClickListener(v -> ViewPagerPromotion.setCurrentItem(0, true));
        TabRules.setOnClickListener(v -> ViewPagerPromotion.setCurrentItem(1, true));
        TabHistory.setOnClickListener(v -> ViewPagerPromotion.setCurrentItem(2, true));

        // Dispatches on the tag passed when each request started. A parse failure is handled per
        // tag; config failures are ignored, leaving the defaults in place.
        netListener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> details) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("config".equals(tag)) {
                        handleConfigResponse(json);
                    } else if ("history".equals(tag)) {
                        handleHistoryResponse(json);
                    } else if ("submit".equals(tag)) {
                        handleSubmitResponse(json);
                    }
                } catch (Exception e) {
                    // Only history and submit have UI that must leave its waiting state: the
                    // loading spinner and the disabled button.
                    if ("history".equals(tag)) {
                        showHistoryError();
                    }
                    if ("submit".equals(tag)) {
                        resetSubmitButtonState();
                        // The exception text is shown to the user as-is.
                        SketchwareUtil.showMessage(getApplicationContext(), "Error: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                if ("history".equals(tag)) {
                    showHistoryError();
                }
                if ("submit".equals(tag)) {
                    resetSubmitButtonState();
                    SketchwareUtil.showMessage(getApplicationContext(), "Network error: " + message);
                }
            }
        };

        // Runs last so netListener is already assigned when the request is sent.
        loadConfig();
    }

    /**
     * Undoes the three changes submitPromotion makes before sending. It runs on every submit
     * outcome: success, server rejection, parse error or network error.
     */
    private void resetSubmitButtonState() {
        BtnSubmit.setEnabled(true);
        if (PbBtnSubmit != null) PbBtnSubmit.setVisibility(View.GONE);
        if (TvBtnSubmit != null) TvBtnSubmit.setText("Submit For Review");
    }

    /**
     * Two triggers drive the tab bar. On API 23 and up, scroll deltas can hide or show it; on
     * every version, a downward finger drag shows it.
     */
    private void setupScrollShowHide() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.OnScrollChangeListener listener = (v1, sx, sy, ox, oy) -> {
                int dy = sy - oy;
                // Shows near the top (sy at most 50) or on an upward scroll of more than 6 px per
                // event; hides on a downward step over 25 px once past 60. For example, sy 100
                // with oy 70 gives dy 30 and hides, while sy 40 always shows.
                if (sy <= 50 || dy < -6) {
                    animateTabBar(true);
                } else if (dy > 25 && sy > 60) {
                    animateTabBar(false);
                }
            };
            if (ScrollSubmitPage != null) ScrollSubmitPage.setOnScrollChangeListener(listener);
            if (ScrollRulesPage != null) ScrollRulesPage.setOnScrollChangeListener(listener);
            if (ScrollHistoryPage != null) ScrollHistoryPage.setOnScrollChangeListener(listener);
        }

        // One listener instance, with its downY, is shared by all three scroll views.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            private float downY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float dy = event.getRawY() - downY;
                    // A finger moving more than 10 px down from where it touched reveals the tabs,
                    // whatever the API level.
                    if (dy > 10f) {
                        animateTabBar(true);
                    }
                }
                // Returning false leaves the event to the ScrollView, so scrolling still works.
                return false;
            }
        };

        if (ScrollSubmitPage != null) ScrollSubmitPage.setOnTouchListener(touchListener);
        if (ScrollRulesPage != null) ScrollRulesPage.setOnTouchListener(touchListener);
        if (ScrollHistoryPage != null) ScrollHistoryPage.setOnTouchListener(touchListener);
    }

    /**
     * Animates the tab bar's height between 0 and its full height over 160 ms, fading alpha in
     * step with the height.
     */
    private void animateTabBar(boolean shouldShow) {
        // Already showing or hiding toward this state, so no new animation starts.
        if (isTabBarVisible == shouldShow) return;

        // Full height is captured lazily from layout. If layout has not happened yet, it falls
        // back to 48 dp; at density 2.0 that is 96 px.
        if (tabBarOriginalHeight <= 0) {
            tabBarOriginalHeight = TabBarContainer.getHeight();
            if (tabBarOriginalHeight <= 0) {
                tabBarOriginalHeight = (int) (48 * getResources().getDisplayMetrics().density);
            }
        }

        // Set before animating so scroll events that arrive during the animation return at the
        // check above.
        isTabBarVisible = shouldShow;

        if (tabAnimator != null) {
            // Cancelling runs the old animator's cancel and end callbacks before this one starts.
            tabAnimator.cancel();
        }

        // Starting from the current height lets a reversal continue from a half-collapsed bar
        // instead of jumping.
        int startH = TabBarContainer.getHeight();
        int endH = shouldShow ? tabBarOriginalHeight : 0;

        if (shouldShow) {
            // A finished hide leaves the bar GONE, so it must be visible again before it can grow.
            TabBarContainer.setVisibility(View.VISIBLE);
        }

        isAnimatingTabBar = true;
        tabAnimator = ValueAnimator.ofInt(startH, endH);
        tabAnimator.setDuration(160);

        tabAnimator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = TabBarContainer.getLayoutParams();
            lp.height = val;
            TabBarContainer.setLayoutParams(lp);

            // Alpha follows the height ratio; for example, 48 px of a 96 px bar gives 0.5.
            float alpha = tabBarOriginalHeight > 0 ? (float) val / tabBarOriginalHeight : 1.0f;
            TabBarContainer.setAlpha(alpha);
        });

        tabAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // Only an interrupted show snaps to full height and opacity; an interrupted hide
                // is left as it is.
                isAnimatingTabBar = false;
                if (shouldShow) {
                    TabBarContainer.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = TabBarContainer.getLayoutParams();
                    lp.height = tabBarOriginalHeight;
                    TabBarContainer.setLayoutParams(lp);
                    TabBarContainer.setAlpha(1.0f);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A hide ends GONE so the bar takes no layout space. A show ends at the exact
                // stored height and full alpha.
                isAnimatingTabBar = false;
                if (!shouldShow) {
                    TabBarContainer.setVisibility(View.GONE);
                } else {
                    TabBarContainer.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = TabBarContainer.getLayoutParams();
                    lp.height = tabBarOriginalHeight;
                    TabBarContainer.setLayoutParams(lp);
                    TabBarContainer.setAlpha(1.0f);
                }
            }
        });
        tabAnimator.start();
    }

    /**
     * Uses a fixed list of three pre-inflated views; each view serves as its own page key.
     */
    private void setupViewPager() {
        ArrayList<View> pages = new ArrayList<>();
        pages.add(pageSubmitView);
        pages.add(pageRulesView);
        pages.add(pageHistoryView);

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Attaches the stored view. destroyItem detaches it so the same view can be
                // re-added later, since a view that still has a parent cannot be added again.
                View v = pages.get(position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };

        ViewPagerPromotion.setAdapter(adapter);

        // Posted so it runs after layout, when widths are known. The indicator is a third of the
        // bar's width, for example 1080 / 3 = 360 px, moved to the current page's slot.
        TabBarContainer.post(() -> {
            // Also records the full tab bar height before any hide can shrink it.
            if (tabBarOriginalHeight <= 0) {
                tabBarOriginalHeight = TabBarContainer.getHeight();
            }
            int containerWidth = TabBarContainer.getWidth();
            if (containerWidth > 0) {
                int tabW = containerWidth / 3;
                ViewGroup.LayoutParams lp = IndicatorContainer.getLayoutParams();
                lp.width = tabW;
                IndicatorContainer.setLayoutParams(lp);
                IndicatorContainer.setTranslationX(ViewPagerPromotion.getCurrentItem() * tabW);
            }
        });

        ViewPagerPromotion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int containerWidth = TabBarContainer.getWidth();
                if (containerWidth > 0) {
                    int tabW = containerWidth / 3;
                    // The indicator follows the drag; for example, position 0 at offset 0.5 with
                    // 360 px tabs gives 180 px.
                    float translationX = (position + positionOffset) * tabW;
                    IndicatorContainer.setTranslationX(translationX);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Fires on tab taps and on swipes alike.
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Applies the first page's styling, since no page-change event fires for the initial page.
        updateTabState(0);
    }

    /**
     * Runs on every page change. It always reveals the tab bar, highlights the selected tab in
     * bold and the accent color, shows the submit dock only on page 0, and reloads history
     * whenever page 2 is selected.
     */
    private void updateTabState(int position) {
        animateTabBar(true);

        TvTabSubmit.setTextColor(position == 0 ? 0xFF6C5CE7 : 0xFF64748B);
        TvTabSubmit.setTypeface(null, position == 0 ? Typeface.BOLD : Typeface.NORMAL);

        TvTabRules.setTextColor(position == 1 ? 0xFF6C5CE7 : 0xFF64748B);
        TvTabRules.setTypeface(null, position == 1 ? Typeface.BOLD : Typeface.NORMAL);

        TvTabHistory.setTextColor(position == 2 ? 0xFF6C5CE7 : 0xFF64748B);
        TvTabHistory.setTypeface(null, position == 2 ? Typeface.BOLD : Typeface.NORMAL);

        if (BottomDockContainer != null) {
            // The dock fades and slides 40 px down when leaving the submit page, and becomes GONE
            // only once that animation ends.
            if (position == 0) {
                BottomDockContainer.setVisibility(View.VISIBLE);
                BottomDockContainer.animate().alpha(1f).translationY(0f).setDuration(200).start();
            } else {
                BottomDockContainer.animate().alpha(0f).translationY(40f).setDuration(180)
                        .withEndAction(() -> BottomDockContainer.setVisibility(View.GONE)).start();
            }
        }

        if (position == 2) {
            // History is fetched again on every visit, replacing the previously shown cards.
            loadHistory();
        }
    }

    /**
     * Single selection across the four chips. selectedPlatform takes the clicked chip's visible
     * text, so the chip labels are the platform values sent with a submit.
     */
    private void setupChips() {
        View.OnClickListener chipClickListener = v -> {
            // All chips are reset first so exactly one keeps the selected style.
            resetChipStyle(ChipYoutube);
            resetChipStyle(ChipTiktok);
            resetChipStyle(ChipFacebook);
            resetChipStyle(ChipOther);

            TextView clicked = (TextView) v;
            clicked.setBackgroundResource(R.drawable.chip_selected_bg);
            clicked.setTextColor(0xFFFFFFFF);
            clicked.setTypeface(null, Typeface.BOLD);

            selectedPlatform = clicked.getText().toString();
            // The comparison ignores case and must match the Other chip's label.
            if ("Other".equalsIgnoreCase(selectedPlatform)) {
                LayoutOtherPlatform.setVisibility(View.VISIBLE);
                LayoutOtherPlatform.setAlpha(0f);
                LayoutOtherPlatform.animate().alpha(1f).setDuration(180).start();
            } else {
                LayoutOtherPlatform.setVisibility(View.GONE);
            }
        };

        ChipYoutube.setOnClickListener(chipClickListener);
        ChipTiktok.setOnClickListener(chipClickListener);
        ChipFacebook.setOnClickListener(chipClickListener);
        ChipOther.setOnClickListener(chipClickListener);
    }

    /**
     * Restores the unselected background, color and normal weight.
     */
    private void resetChipStyle(TextView chip) {
        chip.setBackgroundResource(R.drawable.chip_unselected_bg);
        chip.setTextColor(0xFF475569);
        chip.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Computes the estimate as views / 1000 × basePer1k plus likes × likeMultiplier; comments are
     * not counted. With the defaults, 2,500 views and 100 likes give 125.00 + 10.00 = 135.00.
     */
    private void recalculatePayout() {
        String viewsStr = EtViews.getText().toString().trim();
        String likesStr = EtLikes.getText().toString().trim();

        long views = 0;
        long likes = 0;
        // Views are parsed before likes, so unparsable views leave both at 0; unparsable likes
        // leave only likes at 0.
        try {
            if (!viewsStr.isEmpty()) views = Long.parseLong(viewsStr);
            if (!likesStr.isEmpty()) likes = Long.parseLong(likesStr);
        } catch (Exception ignored) {}

        // Below the minimum, all three labels show zero instead of a partial estimate.
        if (views >= minViewsRequired) {
            double baseReward = (views / 1000.0) * basePer1k;
            double engagementBonus = likes * likeMultiplier;
            double totalPayout = baseReward + engagementBonus;

            // String.format uses the device's default locale for the decimal separator.
            TvBaseReward.setText(String.format("BDT %.2f", baseReward));
            TvEngagementBonus.setText(String.format("BDT %.2f", engagementBonus));
            TvTotalPayout.setText(String.format("BDT %.2f", totalPayout));
        } else {
            TvBaseReward.setText("BDT 0.00");
            TvEngagementBonus.setText("BDT 0.00");
            TvTotalPayout.setText("BDT 0.00");
        }
    }

    /**
     * Requests the config with a GET using the stored bearer token; missing preferences give an
     * empty token and URL. The response reaches handleConfigResponse through the "config" tag.
     */
    private void loadConfig() {
        String token = Auth.getString("Token", "");
        String baseUrl = Api.getString("Url", "");
        
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // The headers stay on the shared client until the next request replaces them.
        NET.setHeaders(headers);
        
        NET.startRequestNetwork("GET", baseUrl + "promotion.php?action=config", "config", netListener);
    }

    /**
     * Reads the "data" object and overwrites the config fields. A missing key falls back to the
     * built-in default, not to the current value. It then refreshes the counter, badges, hints,
     * rules text and estimate.
     */
    private void handleConfigResponse(JSONObject json) {
        try {
            JSONObject data = json.optJSONObject("data");
            // Without a data object, all previous values and texts stay as they were.
            if (data == null) return;

            dailyLimitCount = data.optInt("daily_limit", 3);
            todaySubmissionsCount = data.optInt("today_submissions_count", 0);
            // Defaults to limit minus used when the server omits it; a limit of 3 with 1 used
            // gives 2, and a negative result shows "Limit Reached".
            int remaining = data.optInt("remaining_today", dailyLimitCount - todaySubmissionsCount);
            
            basePer1k = data.optDouble("base_per_1k_views", 50.0);
            likeMultiplier = data.optDouble("like_multiplier", 0.1);
            minViewsRequired = data.optInt("min_views", 500);

            TvDailyLimitCount.setText(todaySubmissionsCount + " / " + dailyLimitCount);
            
            // Zero or fewer remaining switches the badge to the reached state.
            if (remaining > 0) {
                TvDailyRemainingBadge.setText(remaining + " Remaining Today");
                TvDailyRemainingBadge.setTextColor(0xFF15803D);
                TvDailyRemainingBadge.setBackgroundResource(R.drawable.badge_status_approved);
            } else {
                TvDailyRemainingBadge.setText("Limit Reached");
                TvDailyRemainingBadge.setTextColor(0xFFB91C1C);
                TvDailyRemainingBadge.setBackgroundResource(R.drawable.badge_status_rejected);
            }

            TvMinViewsBadge.setText("Min " + minViewsRequired + " views");
            EtViews.setHint("Minimum " + minViewsRequired);
            // The same two rates appear here and on the rules page, so both change together.
            TvRateHint.setText(String.format("BDT %.2f per 1,000 views and BDT %.2f per like", basePer1k, likeMultiplier));

            // Each milestone is the per-1k rate times thousands of views, rounded to whole BDT;
            // the default 50 gives 50, 250, 500, 1250, 2500 and 5000.
            TvMilestone1k.setText(String.format("BDT %.0f", basePer1k * 1.0));
            TvMilestone5k.setText(String.format("BDT %.0f", basePer1k * 5.0));
            TvMilestone10k.setText(String.format("BDT %.0f", basePer1k * 10.0));
            TvMilestone25k.setText(String.format("BDT %.0f", basePer1k * 25.0));
            TvMilestone50k.setText(String.format("BDT %.0f", basePer1k * 50.0));
            TvMilestone100k.setText(String.format("BDT %.0f", basePer1k * 100.0));

            // The rule numbers are part of the text and must match the order of the static rules
            // in the layout.
            TvRuleMinViews.setText("2. Minimum " + minViewsRequired + " views required to be eligible for reward.");
            TvRuleDailyLimit.setText("3. Maximum " + dailyLimitCount + " video submissions allowed per day.");
            TvRewardRatesDetail.setText(String.format("Views: BDT %.2f per 1,000 views\nLikes: BDT %.2f per like", basePer1k, likeMultiplier));

            // Recomputed so any figures already typed use the new rates and minimum.
            recalculatePayout();

        } catch (Exception e) {
        }
    }

    /**
     * Checks the input in order (platform name when Other is selected, URL, view count, minimum
     * views), and any failed check returns with a message while the button stays enabled. Only
     * then does it lock the button and post the form.
     */
    private void submitPromotion() {
        String videoUrl = EtVideoUrl.getText().toString().trim();
        String viewsStr = EtViews.getText().toString().trim();
        String likesStr = EtLikes.getText().toString().trim();
        // Comments count as "0" when the layout has no comments field.
        String commentsStr = (EtComments != null) ? EtComments.getText().toString().trim() : "0";

        String finalPlatform = selectedPlatform;
        if ("Other".equalsIgnoreCase(selectedPlatform)) {
            // With Other selected, the typed name replaces the chip label as the platform sent.
            finalPlatform = EtOtherPlatform.getText().toString().trim();
            if (finalPlatform.isEmpty()) {
                SketchwareUtil.showMessage(getApplicationContext(), "Please enter platform name");
                return;
            }
        }

        if (videoUrl.isEmpty()) {
            SketchwareUtil.showMessage(getApplicationContext(), "Please enter video URL");
            return;
        }
        if (viewsStr.isEmpty()) {
            SketchwareUtil.showMessage(getApplicationContext(), "Please enter view count");
            return;
        }

        // The number is parsed only for the minimum check; the original string is what gets sent.
        long views = Long.parseLong(viewsStr);
        if (views < minViewsRequired) {
            SketchwareUtil.showMessage(getApplicationContext(), "Minimum " + minViewsRequired + " views required");
            return;
        }

        // Disabled until resetSubmitButtonState, so the form cannot be sent twice while waiting.
        BtnSubmit.setEnabled(false);
        if (PbBtnSubmit != null) PbBtnSubmit.setVisibility(View.VISIBLE);
        if (TvBtnSubmit != null) TvBtnSubmit.setText("Submitting...");

        String token = Auth.getString("Token", "");
        String username = Auth.getString("username", "");
        String baseUrl = Api.getString("Url", "");

        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);

        HashMap<String, Object> params = new HashMap<>();
        // The action goes in the form body; the server endpoint is the same one history uses.
        params.put("action", "submit");
        params.put("username", username);
        params.put("platform", finalPlatform);
        params.put("video_url", videoUrl);
        params.put("views", viewsStr);
        // Empty likes or comments are sent as "0".
        params.put("likes", likesStr.isEmpty() ? "0" : likesStr);
        params.put("comments", commentsStr.isEmpty() ? "0" : commentsStr);

        NET.setHeaders(headers);
        NET.setParams(params, 0);
        NET.startRequestNetwork("POST", baseUrl + "promotion.php", "submit", netListener);
    }

    /**
     * Shows only the loading state and clears the old cards, then posts action=history for the
     * stored username; the response goes to handleHistoryResponse.
     */
    private void loadHistory() {
        HistoryLoading.setVisibility(View.VISIBLE);
        HistoryEmpty.setVisibility(View.GONE);
        HistoryList.setVisibility(View.GONE);
        // Clearing here prevents duplicate cards when the history tab is opened repeatedly.
        HistoryList.removeAllViews();

        String token = Auth.getString("Token", "");
        String username = Auth.getString("username", "");
        String baseUrl = Api.getString("Url", "");

        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);

        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "history");
        params.put("username", username);

        NET.setHeaders(headers);
        NET.setParams(params, 0);
        NET.startRequestNetwork("POST", baseUrl + "promotion.php", "history", netListener);
    }

    /**
     * Accepts only an exact "success" status. A missing or empty data array shows the empty state;
     * otherwise each element becomes a card.
     */
    private void handleHistoryResponse(JSONObject json) {
        // The loader is hidden first, so every path below ends with it gone.
        HistoryLoading.setVisibility(View.GONE);
        try {
            if (!"success".equals(json.optString("status", ""))) {
                showHistoryError();
                return;
            }

            JSONArray dataArray = json.optJSONArray("data");
            if (dataArray == null || dataArray.length() == 0) {
                HistoryEmpty.setVisibility(View.VISIBLE);
                return;
            }

            HistoryList.setVisibility(View.VISIBLE);
            // Two history requests can overlap (a submit's reload and a tab visit): the last reply alone is shown.
            HistoryList.removeAllViews();
            for (int i = 0; i < dataArray.length(); i++) {
                // getJSONObject throws on an element that is not an object; the loop then stops in
                // showHistoryError, and cards added before it stay in the list.
                JSONObject promo = dataArray.getJSONObject(i);
                addHistoryCard(promo);
            }
        } catch (Exception e) {
            showHistoryError();
        }
    }

    /**
     * Builds one card in code from a submission record, with a default for every missing field.
     * The card joins HistoryList only at the end, so any exception drops the whole card and leaves
     * no partial one.
     */
    private void addHistoryCard(JSONObject promo) {
        try {
            String platform = promo.optString("platform", "");
            String videoUrl = promo.optString("video_url", "");
            String views = promo.optString("views", "0");
            String likes = promo.optString("likes", "0");
            String comments = promo.optString("comments", "0");
            String estimate = promo.optString("estimated_payout", "0");
            String approvedPayout = promo.optString("approved_payout", "0");
            String status = promo.optString("status", "Pending");
            String createdAt = promo.optString("created_at", "");
            String adminNotes = promo.optString("admin_notes", "");

            // Create container LinearLayout for card
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            // Padding and margins here are raw pixels, not dp.
            card.setPadding(32, 28, 32, 28);
            card.setBackgroundResource(R.drawable.card_flat_border);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cardParams.setMargins(0, 0, 0, 16);
            card.setLayoutParams(cardParams);

            // Top row: Platform | Status Badge
            LinearLayout topRow = new LinearLayout(this);
            topRow.setOrientation(LinearLayout.HORIZONTAL);
            topRow.setGravity(Gravity.CENTER_VERTICAL);
            topRow.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvPlatform = new TextView(this);
            tvPlatform.setText("Platform: " + platform);
            tvPlatform.setTextSize(13.5f);
            tvPlatform.setTypeface(null, Typeface.BOLD);
            tvPlatform.setTextColor(0xFF0F172A);
            // Weight 1 with zero width lets the platform text fill the row and pushes the status
            // badge to the end.
            tvPlatform.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            topRow.addView(tvPlatform);

            TextView tvStatus = new TextView(this);
            tvStatus.setText(status);
            tvStatus.setTextSize(11f);
            tvStatus.setTypeface(null, Typeface.BOLD);
            tvStatus.setPadding(16, 6, 16, 6);
            // "Approved" and "Rejected" are matched ignoring case; any other status, including the
            // "Pending" default, gets the pending style.
            if ("Approved".equalsIgnoreCase(status)) {
                tvStatus.setTextColor(0xFF15803D);
                tvStatus.setBackgroundResource(R.drawable.badge_status_approved);
            } else if ("Rejected".equalsIgnoreCase(status)) {
                tvStatus.setTextColor(0xFFB91C1C);
                tvStatus.setBackgroundResource(R.drawable.badge_status_rejected);
            } else {
                tvStatus.setTextColor(0xFFB45309);
                tvStatus.setBackgroundResource(R.drawable.badge_status_pending);
            }
            topRow.addView(tvStatus);
            card.addView(topRow);

            // Link directly to video
            if (!videoUrl.isEmpty()) {
                TextView tvUrl = new TextView(this);
                tvUrl.setText("Watch Video: " + videoUrl);
                tvUrl.setTextSize(12f);
                tvUrl.setTextColor(0xFF4F46E5); // Link blue
                tvUrl.setSingleLine(true);
                tvUrl.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams urlParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                urlParams.setMargins(0, 8, 0, 0);
                tvUrl.setLayoutParams(urlParams);
                tvUrl.setOnClickListener(v -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    } catch (Exception e) {
                        SketchwareUtil.showMessage(getApplicationContext(), "Cannot open link");
                    }
                });
                card.addView(tvUrl);
            }

            // Horizontal Divider
            View h_divider = new View(this);
            h_divider.setBackgroundColor(0xFFE2E8F0);
            // A 1 px tall full-width rule between the header and the stats.
            LinearLayout.LayoutParams hDivParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            hDivParams.setMargins(0, 12, 0, 12);
            h_divider.setLayoutParams(hDivParams);
            card.addView(h_divider);

            // Stats text row
            TextView tvStats = new TextView(this);
            // Long.parseLong needs whole-number strings; a decimal or empty value throws, and the
            // card is skipped.
            tvStats.setText(String.format("Views: %s  \u2022  Likes: %s  \u2022  Comments: %s",
                    formatNumber(Long.parseLong(views)),
                    formatNumber(Long.parseLong(likes)),
                    formatNumber(Long.parseLong(comments))));
            tvStats.setTextSize(12.5f);
            tvStats.setTextColor(0xFF0F172A);
            tvStats.setTypeface(null, Typeface.BOLD);
            card.addView(tvStats);

            // Payout row
            LinearLayout payoutRow = new LinearLayout(this);
            payoutRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams payoutRowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            payoutRowParams.setMargins(0, 6, 0, 0);
            payoutRow.setLayoutParams(payoutRowParams);

            TextView tvEstimate = new TextView(this);
            // The estimate is shown as the server sends it, without reformatting.
            tvEstimate.setText("Estimated: BDT " + estimate);
            tvEstimate.setTextSize(12f);
            tvEstimate.setTextColor(0xFF6C5CE7);
            tvEstimate.setTypeface(null, Typeface.BOLD);
            tvEstimate.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            payoutRow.addView(tvEstimate);

            // The approved payout appears only for approved submissions.
            if ("Approved".equalsIgnoreCase(status)) {
                TextView tvApprovedPaid = new TextView(this);
                tvApprovedPaid.setText("Approved: BDT " + approvedPayout);
                tvApprovedPaid.setTextSize(12f);
                tvApprovedPaid.setTextColor(0xFF15803D);
                tvApprovedPaid.setTypeface(null, Typeface.BOLD);
                payoutRow.addView(tvApprovedPaid);
            }
            card.addView(payoutRow);

            // Admin Note row
            if (adminNotes != null && !adminNotes.trim().isEmpty() && !"null".equalsIgnoreCase(adminNotes.trim())) {
                TextView tvNote = new TextView(this);
                tvNote.setText("Admin Note: " + adminNotes.trim());
                tvNote.setTextSize(12f);
                tvNote.setTextColor(0xFF64748B);
                tvNote.setBackgroundResource(R.drawable.input_field_bg);
                tvNote.setPadding(14, 8, 14, 8);
                LinearLayout.LayoutParams noteParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                noteParams.setMargins(0, 8, 0, 0);
                tvNote.setLayoutParams(noteParams);
                card.addView(tvNote);
            }

            // Date text
            TextView tvDate = new TextView(this);
            // The creation time is shown unformatted.
            tvDate.setText("Date: " + createdAt);
            tvDate.setTextSize(11f);
            tvDate.setTextColor(0xFF94A3B8);
            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dateParams.setMargins(0, 8, 0, 0);
            tvDate.setLayoutParams(dateParams);
            card.addView(tvDate);

            // Added last, after every field has been built without error.
            HistoryList.addView(card);

        } catch (Exception e) {
        }
    }

    /**
     * Abbreviates counts of a thousand or more to one decimal: 2,500,000 becomes "2.5M", 1,500
     * becomes "1.5K", and 999 stays "999". Values below 1,000, negatives included, print as plain
     * digits.
     */
    private String formatNumber(long num) {
        if (num >= 1000000) {
            return String.format("%.1fM", num / 1000000.0);
        } else if (num >= 1000) {
            return String.format("%.1fK", num / 1000.0);
        }
        return String.valueOf(num);
    }

    /**
     * Re-enables the button before anything else. On success, it updates today's count from the
     * response or locally, clears the form, and reloads config and history; otherwise it shows the
     * server message.
     */
    private void handleSubmitResponse(JSONObject json) {
        resetSubmitButtonState();
        String status = json.optString("status", "");
        String message = json.optString("message", "An error occurred");

        if ("success".equals(status)) {
            SketchwareUtil.showMessage(getApplicationContext(), "Submitted successfully");
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                // When the count is omitted, this submission is counted locally by adding one.
                todaySubmissionsCount = data.optInt("today_submissions_count", todaySubmissionsCount + 1);
                dailyLimitCount = data.optInt("daily_limit", dailyLimitCount);
                // Remaining is clamped at zero here, so a limit of 3 with 3 used gives 0 and
                // "Limit Reached".
                int remaining = data.optInt("remaining_today", Math.max(0, dailyLimitCount - todaySubmissionsCount));

                TvDailyLimitCount.setText(todaySubmissionsCount + " / " + dailyLimitCount);
                if (remaining > 0) {
                    TvDailyRemainingBadge.setText(remaining + " Remaining Today");
                    TvDailyRemainingBadge.setTextColor(0xFF15803D);
                    TvDailyRemainingBadge.setBackgroundResource(R.drawable.badge_status_approved);
                } else {
                    TvDailyRemainingBadge.setText("Limit Reached");
                    TvDailyRemainingBadge.setTextColor(0xFFB91C1C);
                    TvDailyRemainingBadge.setBackgroundResource(R.drawable.badge_status_rejected);
                }
            } else {
                // Without a data object, the count is advanced locally and the current limit is
                // kept.
                todaySubmissionsCount++;
                int remaining = Math.max(0, dailyLimitCount - todaySubmissionsCount);

                TvDailyLimitCount.setText(todaySubmissionsCount + " / " + dailyLimitCount);
                if (remaining > 0) {
                    TvDailyRemainingBadge.setText(remaining + " Remaining Today");
                    TvDailyRemainingBadge.setTextColor(0xFF15803D);
                    TvDailyRemainingBadge.setBackgroundResource(R.drawable.badge_status_approved);
                } else {
                    TvDailyRemainingBadge.setText("Limit Reached");
                    TvDailyRemainingBadge.setTextColor(0xFFB91C1C);
                    TvDailyRemainingBadge.setBackgroundResource(R.drawable.badge_status_rejected);
                }
            }

            // Reset inputs
            EtVideoUrl.setText("");
            EtViews.setText("");
            EtLikes.setText("");
            if (EtComments != null) EtComments.setText("");
            if (EtOtherPlatform != null) EtOtherPlatform.setText("");
            recalculatePayout();
            
            // Both requests re-set their own headers on the shared client before sending.
            loadConfig();
            loadHistory();
        } else {
            // Shows the server's message, or "An error occurred" when it sent none.
            SketchwareUtil.showMessage(getApplicationContext(), message);
        }
    }

    /**
     * Errors show the same empty state as a history with no entries; the list's visibility is not
     * changed here.
     */
    private void showHistoryError() {
        HistoryLoading.setVisibility(View.GONE);
        HistoryEmpty.setVisibility(View.VISIBLE);
    }
}
