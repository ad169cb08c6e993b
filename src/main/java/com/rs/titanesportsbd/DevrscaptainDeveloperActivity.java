/*
 * Shows a developer profile screen. It binds the views from devrscaptain_developer and wires the
 * back button and two contact buttons, then styles the status bar, profile image, buttons and
 * icons with GradientDrawables built in code. Each skill name in a fixed array becomes a rounded
 * TextView chip, and the inner FlowLayout places the chips, starting a new row when the current
 * one is full. onCreate must call initialize before initializeLogic, because the styling code
 * dereferences the view fields that initialize fills. Sizes come from getDip, and both the back
 * button and the system back close the screen with no transition.
 */
package com.rs.titanesportsbd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class DevrscaptainDeveloperActivity extends AppCompatActivity {
	
	
	private ImageView btn_back;
	private ImageView profile_img;
	private LinearLayout btn_whatsapp;
	private LinearLayout btn_portfolio;
	private LinearLayout skills_layout;
	private LinearLayout icon_whatsapp;
	private LinearLayout icon_telegram;
	private TextView dev_name;
	private TextView dev_subtitle;
	private TextView main_desc;
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.devrscaptain_developer);
		// initialize has to come first; every view field stays null until it runs, and
		// initializeLogic uses all of them.
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		btn_back = findViewById(R.id.btn_back);
		profile_img = findViewById(R.id.profile_img);
		btn_whatsapp = findViewById(R.id.btn_whatsapp);
		btn_portfolio = findViewById(R.id.btn_portfolio);
		skills_layout = findViewById(R.id.skills_layout);
		icon_whatsapp = findViewById(R.id.icon_whatsapp);
		icon_telegram = findViewById(R.id.icon_telegram);
		dev_name = findViewById(R.id.dev_name);
		dev_subtitle = findViewById(R.id.dev_subtitle);
		main_desc = findViewById(R.id.main_desc);
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// finish followed by overridePendingTransition(0, 0) closes the screen with no
				// exit animation; onBackPressed repeats the same pair so both back paths behave
				// alike.
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		btn_whatsapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ACTION_VIEW on an https URI lets the system choose a handling app or browser;
				// startActivity throws ActivityNotFoundException if nothing can handle it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://api.whatsapp.com/send/?username=sampledev&type=username&app_absent=0&text=\u09b9\u09cd\u09af\u09be\u09b2\u09cb%20Sample%20Dev%20\u09ad\u09be\u0987%2C%20\u0986\u09b6\u09be%20\u0995\u09b0\u09bf%20\u09ad\u09be\u09b2\u09cb%20\u0986\u099b\u09c7\u09a8\u0964%20\u0986\u09ae\u09bf%20\u0986\u09ae\u09be\u09b0%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u099c\u09c7\u0995\u09cd\u099f\u09c7\u09b0%20\u099c\u09a8\u09cd\u09af%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u09ab\u09c7\u09b6\u09a8\u09be\u09b2%20\u0985\u09cd\u09af\u09be\u09aa%20\u09a4\u09c8\u09b0\u09bf%20\u0995\u09b0\u09c7%20\u09a8\u09bf\u09a4\u09c7%20\u099a\u09be\u099a\u09cd\u099b\u09bf\u0964%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09ae\u09a4\u09cb%20\u09b8\u09ae\u09df\u09c7%20\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0%20\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4%20\u09ab\u09bf\u099a\u09be\u09b0%20\u098f\u09ac\u0982%20\u09ac\u09be\u099c\u09c7\u099f%20\u09a8\u09bf\u09df\u09c7%20\u098f\u0995\u099f\u09c1%20\u0986\u09b2\u09cb\u099a\u09a8\u09be%20\u0995\u09b0\u09a4\u09c7%20\u099a\u09be\u0987\u0964"));
				startActivity(intent);
			}
		});
		
		btn_portfolio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Sends the same prefilled message as the btn_whatsapp handler, here as the text
				// parameter of a t.me link.
				intent.setData(Uri.parse("https://t.me/sampledev?text=\u09b9\u09cd\u09af\u09be\u09b2\u09cb%20Sample%20Dev%20\u09ad\u09be\u0987%2C%20\u0986\u09b6\u09be%20\u0995\u09b0\u09bf%20\u09ad\u09be\u09b2\u09cb%20\u0986\u099b\u09c7\u09a8\u0964%20\u0986\u09ae\u09bf%20\u0986\u09ae\u09be\u09b0%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u099c\u09c7\u0995\u09cd\u099f\u09c7\u09b0%20\u099c\u09a8\u09cd\u09af%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7%20\u098f\u0995\u099f\u09bf%20\u09aa\u09cd\u09b0\u09ab\u09c7\u09b6\u09a8\u09be\u09b2%20\u0985\u09cd\u09af\u09be\u09aa%20\u09a4\u09c8\u09b0\u09bf%20\u0995\u09b0\u09c7%20\u09a8\u09bf\u09a4\u09c7%20\u099a\u09be\u099a\u09cd\u099b\u09bf\u0964%20\u0986\u09aa\u09a8\u09be\u09b0%20\u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09ae\u09a4\u09cb%20\u09b8\u09ae\u09df\u09c7%20\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0%20\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4%20\u09ab\u09bf\u099a\u09be\u09b0%20\u098f\u09ac\u0982%20\u09ac\u09be\u099c\u09c7\u099f%20\u09a8\u09bf\u09df\u09c7%20\u098f\u0995\u099f\u09c1%20\u0986\u09b2\u09cb\u099a\u09a8\u09be%20\u0995\u09b0\u09a4\u09c7%20\u099a\u09be\u0987\u0964"));
				startActivity(intent);
			}
		});
	}
	
	private void initializeLogic() {
		Window window = getWindow();
		// Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
		// needed before setStatusBarColor has any effect. The light-status-bar flag then switches
		// the icons to dark so they stay visible on the near-white bar.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.parseColor("#FAFAFA"));
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// setDefaultNightMode is process-wide, so it forces light mode on every AppCompat activity
		// and may recreate ones already running.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		
		
		// Shrinks the touched view to 96% over 100 ms on press and restores it on release or
		// cancel. Returning false leaves the event unconsumed, so the click listeners still fire.
		View.OnTouchListener buttonScaleTouch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, android.view.MotionEvent event) {
				switch (event.getAction()) {
					case android.view.MotionEvent.ACTION_DOWN:
					v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100).start();
					break;
					case android.view.MotionEvent.ACTION_UP:
					case android.view.MotionEvent.ACTION_CANCEL:
					v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
					break;
				}
				return false;
			}
		};
		
		// Apply touch scale animation listeners
		btn_whatsapp.setOnTouchListener(buttonScaleTouch);
		btn_portfolio.setOnTouchListener(buttonScaleTouch);
		btn_back.setOnTouchListener(buttonScaleTouch);
		
		// Profile Image Dynamic Border & Background setup
		profile_img.setClipToOutline(true);
		android.graphics.drawable.GradientDrawable imgShape = new android.graphics.drawable.GradientDrawable();
		imgShape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
		imgShape.setColor(Color.parseColor("#161C2A"));
		// With clipToOutline set, this oval background supplies the outline, so the photo is
		// cropped to a circle; CENTER_CROP fills that circle without distortion.
		profile_img.setBackground(imgShape);
		profile_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		// Border circle around profile picture
		android.graphics.drawable.GradientDrawable borderShape = new android.graphics.drawable.GradientDrawable();
		// The transparent fill leaves only the 2dp stroke visible, which draws a ring on the
		// separate profile_border view.
		borderShape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
		borderShape.setColor(android.graphics.Color.TRANSPARENT);
		borderShape.setStroke((int) getDip(2), Color.parseColor("#2E9BFE"));
		findViewById(R.id.profile_border).setBackground(borderShape);

		// Button flat styles & elevation shadows
		android.graphics.drawable.GradientDrawable wa_shape = new android.graphics.drawable.GradientDrawable();
		// Each button gets its own drawable: a dark fill, a 16dp corner radius and a 1dp accent
		// stroke. The 2dp elevation casts a shadow that follows the rounded background's outline.
		wa_shape.setColor(Color.parseColor("#161C2A"));
		wa_shape.setCornerRadius(getDip(16));
		wa_shape.setStroke((int) getDip(1), Color.parseColor("#25D366"));
		btn_whatsapp.setBackground(wa_shape);
		btn_whatsapp.setElevation(getDip(2));

		android.graphics.drawable.GradientDrawable tg_shape = new android.graphics.drawable.GradientDrawable();
		tg_shape.setColor(Color.parseColor("#161C2A"));
		tg_shape.setCornerRadius(getDip(16));
		tg_shape.setStroke((int) getDip(1), Color.parseColor("#229ED9"));
		btn_portfolio.setBackground(tg_shape);
		btn_portfolio.setElevation(getDip(2));

		android.graphics.drawable.GradientDrawable wa_icon_shape = new android.graphics.drawable.GradientDrawable();
		wa_icon_shape.setColor(Color.parseColor("#25D366"));
		wa_icon_shape.setCornerRadius(getDip(12));
		icon_whatsapp.setBackground(wa_icon_shape);

		android.graphics.drawable.GradientDrawable tg_icon_shape = new android.graphics.drawable.GradientDrawable();
		tg_icon_shape.setColor(Color.parseColor("#229ED9"));
		tg_icon_shape.setCornerRadius(getDip(12));
		icon_telegram.setBackground(tg_icon_shape);

		// Create and add FlowLayout to skills_layout
		FlowLayout flowLayout = new FlowLayout(this);
		// skills_layout holds the FlowLayout as a child, and the FlowLayout reports its own height
		// from the rows of chips it wraps.
		skills_layout.addView(flowLayout);

		String[] lang_list = {"", "Laravel", "Python", "Java", "", "", "", "Flutter", "Machine Learning", "UI/UX Design", "React", "Node.js", "MySQL", "API Development", "Security", "Next.js"};

		// Chips are added in array order, each with its own TextView and drawable. setTextSize(12)
		// is in sp, with padding of 12dp horizontally and 6dp vertically.
		for (String lang : lang_list) {
			TextView tv = new TextView(this);
			tv.setText(lang);
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			tv.setTextSize(12);
			tv.setPadding((int) getDip(12), (int) getDip(6), (int) getDip(12), (int) getDip(6));
			
			android.graphics.drawable.GradientDrawable lang_shape = new android.graphics.drawable.GradientDrawable();
			lang_shape.setColor(Color.parseColor("#1E2638"));
			lang_shape.setStroke((int) getDip(1), Color.parseColor("#2E9BFE"));
			lang_shape.setCornerRadius(getDip(16));
			tv.setBackground(lang_shape);
			
			flowLayout.addView(tv);
		}

		try {
			// If createFromAsset throws, the empty catch leaves all three text views with their
			// existing typefaces. dev_name and dev_subtitle also request the BOLD style.
			Typeface typeface = Typeface.createFromAsset(getAssets(), Decryptor.decryptHex(""));
			dev_name.setTypeface(typeface, Typeface.BOLD);
			dev_subtitle.setTypeface(typeface, Typeface.BOLD);
			main_desc.setTypeface(typeface);
		} catch (Exception e) {}
	}
	
	/**
	 * Converts dp to pixels using the display density. At density 2.0, getDip(8) returns 16.0.
	 * Callers cast to int, which truncates, so at density 1.5 getDip(1) gives 1.5 and becomes 1.
	 */
	public float getDip(int input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, getResources().getDisplayMetrics());
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}

    /**
     * A non-static inner class, so its field initializers can call the activity's getDip. onLayout
     * reads line_height, which only onMeasure sets, so measuring must come before layout. Every
     * row is advanced by the same height.
     */
    private class FlowLayout extends ViewGroup {
        private int line_height;
        /**
         * Both gaps are converted to pixels once, when the layout is constructed.
         */
        private int lineSpacing = (int) getDip(8);
        private int itemSpacing = (int) getDip(8);
        
        public FlowLayout(Context context) {
            super(context);
        }
        
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Available widths exclude padding. Children are measured AT_MOST the row width, so a
            // chip wider than a row is capped to it, and their height is unconstrained.
            int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            
            int height = 0;
            int lineHeight = 0;
            int count = getChildCount();
            
            int x = getPaddingLeft();
            int y = getPaddingTop();
            
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                
                child.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                              MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED));
                
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                
                // lineHeight is a running maximum over all children and is never reset per row.
                // Every row therefore steps by the tallest child seen so far plus lineSpacing, and
                // it is updated before the wrap test, so a wrapping child's own height counts in
                // its step.
                lineHeight = Math.max(lineHeight, childHeight + lineSpacing);
                
                // With no padding, widthSize 300 and chips 120 wide with itemSpacing 8, the first
                // two sit at x 0 and 128. The third would end at 376, past 300, so it wraps to x 0
                // on the next row.
                if (x + childWidth > widthSize) {
                    x = getPaddingLeft();
                    y += lineHeight;
                }
                
                x += childWidth + itemSpacing;
            }
            
            // Kept so onLayout advances rows by the same step that this measure pass used.
            this.line_height = lineHeight;
            
            if (getChildCount() == 0) {
                height = y;
            } else {
                // The final row adds one more lineHeight. For example, two rows with lineHeight 40
                // and no padding give y 40 and a height of 80.
                height = y + lineHeight + getPaddingBottom();
            }
            
            // Width is the spec's size in both cases, never the raw measure spec
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
        
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int count = getChildCount();
            int w = r - l;
            int x = getPaddingLeft();
            int y = getPaddingTop();
            
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                
                if (x + childWidth > w) {
                    x = getPaddingLeft();
                    y += line_height;
                }
                
                child.layout(x, y, x + childWidth, y + childHeight);
                // The gap is added after every child, including the last on a row; the wrap test
                // itself ignores trailing gaps.
                x += childWidth + itemSpacing;
            }
        }
    }
}
