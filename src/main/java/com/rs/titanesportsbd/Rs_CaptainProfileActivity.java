/*
 * Shows the signed-in user's profile and lets them change their password and upload a new avatar,
 * each through its own RequestNetwork instance and listener. initialize binds the views, opens the
 * Auth and Api preferences and assigns all three listeners, so it must run before onStart posts
 * the profile lookup, which is keyed by the stored username and skipped when vpn() finds a tunnel
 * interface. The lookup listener fills the name, email, phone, avatar and ID views. The password
 * button checks three fields before posting, and a picked image is compressed, base64-encoded and
 * posted with a bearer token read from Auth.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class Rs_CaptainProfileActivity extends AppCompatActivity {
	
	/**
	 * Header map for the profile lookup; onStart recreates it empty, so that request carries no
	 * headers.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	
	private LinearLayout Topbar;
	private ScrollView vscroll1;
	private ImageView Img1;
	private TextView Tv1;
	private LinearLayout BG;
	private CircleImageView circleimageview1;
	private ImageView editAvatarBtn;
	private TextView Name1, email, uidText;
	private LinearLayout UidBox;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private ImageView imageview2, imageview3, imageview4;
	private TextView name2, email2, phone;
	private LinearLayout linear11;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private TextView textview5;
	private ImageView imageview7, imageview8, imageview9;
	private EditText E1, E2, E3;
	
	private RequestNetwork SQL;
	private RequestNetwork.RequestListener _SQL_request_listener;
	private RequestNetwork PASS_REQ;
	private RequestNetwork.RequestListener _PASS_REQ_listener;
	private RequestNetwork AVATAR_UPLOAD;
	private RequestNetwork.RequestListener _AVATAR_UPLOAD_listener;
	
	/**
	 * Map holds the lookup parameters built in onStart, and Map2 holds the parsed lookup response
	 * read by _SQL_request_listener.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	/**
	 * Auth supplies "username" and "Token" and receives "avatar" after an upload; Api supplies the
	 * "Url" base that every request path is appended to.
	 */
	private SharedPreferences Auth;
	private SharedPreferences Api;
	
	// ===> Main lifecycle methods <===
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_profile);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// With a tunnel interface up, no lookup is sent and the profile views keep their layout
		// defaults.
		if (!vpn()) {
			IM_RS_CAPTAIN = new HashMap<>();
			Map = new HashMap<>();
			Map.put("type", "get");
			Map.put("username", Auth.getString("username", ""));
			SQL.setHeaders(IM_RS_CAPTAIN);
			SQL.setParams(Map, 0);
			// The URL is the Api base plus the suffix returned by the anonymous object's toString,
			// tagged "Get", and the reply goes to _SQL_request_listener.
			SQL.startRequestNetwork("POST", Api.getString("Url", "").concat(new Object() { int t; @Override public String toString() { t = -152997556; byte[] bs = {(byte) (-1163032037 >>> 23), (byte) (-744763215 >>> 19), (byte) (992823669 >>> 19), (byte) (1277387493 >>> 1), (byte) (1134307021 >>> 19), (byte) (-1531225317 >>> 18), (byte) (1339408415 >>> 10), (byte) (-1335327069 >>> 16), (byte) (-152997556 >>> 17)}; return new String(bs); } }.toString()), "Get", this._SQL_request_listener);
			Map.clear();
			IM_RS_CAPTAIN.clear();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Closes with no transition animation, the same as the back arrow Img1.
		finish();
		overridePendingTransition(0, 0);
	}
	
	// ===> Avatar upload result <===
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 matches the request code used by the avatar click listener; a cancelled pick or a
		// result without a Uri is ignored.
		if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Uri imageUri = data.getData();
			try {
				// Decoding or compressing failures land in the catch below and show "Failed to
				// load image", with no request sent.
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
				java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
				// JPEG at quality 60 keeps the payload small; Base64.DEFAULT also inserts line
				// breaks into the encoded text.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
				byte[] bytes = baos.toByteArray();
				// Sent as a data URI, so the server receives the MIME type together with the
				// bytes.
				String base64 = "data:image/jpeg;base64," + android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
				SketchwareUtil.showMessage(getApplicationContext(), "Uploading avatar...");
				HashMap<String, Object> params = new HashMap<>();
				params.put("image", base64);
				HashMap<String, Object> headers = new HashMap<>();
				// Falls back to "Bearer " plus an empty token when Auth has no "Token".
				headers.put("Authorization", "Bearer " + Auth.getString("Token", ""));
				AVATAR_UPLOAD.setHeaders(headers);
				AVATAR_UPLOAD.setParams(params, 0);
				AVATAR_UPLOAD.startRequestNetwork("POST", Api.getString("Url", "").concat("update_avatar.php"), "Upload", _AVATAR_UPLOAD_listener);
			} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to load image");
			}
		}
	}
	
	// ===> Custom Methods <===
	
	private void initialize(Bundle _savedInstanceState) {
		Topbar = findViewById(R.id.Topbar);
		vscroll1 = findViewById(R.id.vscroll1);
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		BG = findViewById(R.id.BG);
		circleimageview1 = findViewById(R.id.circleimageview1);
		editAvatarBtn = findViewById(R.id.editAvatarBtn);
		Name1 = findViewById(R.id.Name1);
		email = findViewById(R.id.email);
		UidBox = findViewById(R.id.UidBox);
		uidText = findViewById(R.id.uidText);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		imageview2 = findViewById(R.id.imageview2);
		name2 = findViewById(R.id.name2);
		imageview3 = findViewById(R.id.imageview3);
		email2 = findViewById(R.id.email2);
		imageview4 = findViewById(R.id.imageview4);
		phone = findViewById(R.id.phone);
		linear11 = findViewById(R.id.linear11);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		textview5 = findViewById(R.id.textview5);
		imageview7 = findViewById(R.id.imageview7);
		E1 = findViewById(R.id.E1);
		imageview8 = findViewById(R.id.imageview8);
		E2 = findViewById(R.id.E2);
		imageview9 = findViewById(R.id.imageview9);
		E3 = findViewById(R.id.E3);
		// The listeners these objects use are assigned further down in this method, before any
		// click or onStart can start a request.
		SQL = new RequestNetwork(this);
		AVATAR_UPLOAD = new RequestNetwork(this);
		PASS_REQ = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		textview5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override public boolean onLongClick(View _view) {
				// Returning true consumes the long press so it never falls through to other
				// handling.
				return true;
			}
		});
		
		textview5.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View _view) {
				// Trimming means whitespace-only input counts as empty and surrounding spaces are
				// never sent as part of a password.
				String currentPass = E1.getText().toString().trim();
				String newPass = E2.getText().toString().trim();
				String confirmPass = E3.getText().toString().trim();
				
				// Checks run in order and the first failure shows its message and stops; for
				// example, current "old1", new "abc" fails at the length check before confirmation
				// is compared.
				if (currentPass.isEmpty()) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please enter current password");
					return;
				}
				if (newPass.isEmpty()) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please enter new password");
					return;
				}
				if (newPass.length() < 6) {
					SketchwareUtil.showMessage(getApplicationContext(), "New password must be at least 6 characters");
					return;
				}
				if (!newPass.equals(confirmPass)) {
					SketchwareUtil.showMessage(getApplicationContext(), "New passwords do not match");
					return;
				}
				
				HashMap<String, Object> passMap = new HashMap<>();
				// Sent to users.php with type "password" and a bearer token, so the server
				// identifies the user from the token, not from a username parameter.
				passMap.put("type", "password");
				passMap.put("oldpass", currentPass);
				passMap.put("newpass", newPass);
				HashMap<String, Object> authHeaders = new HashMap<>();
				authHeaders.put("Authorization", "Bearer " + Auth.getString("Token", ""));
				PASS_REQ.setHeaders(authHeaders);
				PASS_REQ.setParams(passMap, 0);
				PASS_REQ.startRequestNetwork("POST", Api.getString("Url", "").concat("users.php"), "Password", _PASS_REQ_listener);
			}
		});
		
		_PASS_REQ_listener = new RequestNetwork.RequestListener() {
			@Override public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					JSONObject responseObj = new JSONObject(_param2);
					// Success needs "status" equal to "success" in any letter case; a server
					// "message" replaces the default text, and the three fields are cleared only
					// on success.
					if (responseObj.has("status") && "success".equalsIgnoreCase(responseObj.getString("status"))) {
						String msg = "Password Changed Successfully";
						if (responseObj.has("message")) {
							msg = responseObj.getString("message");
						}
						SketchwareUtil.showMessage(getApplicationContext(), msg);
						E1.setText("");
						E2.setText("");
						E3.setText("");
					} else if (responseObj.has("error")) {
						SketchwareUtil.showMessage(getApplicationContext(), responseObj.getString("error"));
					} else if (responseObj.has("message")) {
						SketchwareUtil.showMessage(getApplicationContext(), responseObj.getString("message"));
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Password Change Failed");
					}
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Password Change Failed");
				}
			}
			@Override public void onErrorResponse(String _param1, String _param2) {
				try {
					// Error bodies are read the same way, so server-provided error text is shown
					// when present.
					JSONObject errObj = new JSONObject(_param2);
					if (errObj.has("error")) {
						SketchwareUtil.showMessage(getApplicationContext(), errObj.getString("error"));
					} else if (errObj.has("message")) {
						SketchwareUtil.showMessage(getApplicationContext(), errObj.getString("message"));
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Password Change Failed");
					}
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Password Change Failed");
				}
			}
		};
		
		// Avatar edit button click - open image picker
		View.OnClickListener avatarClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "Select Avatar"), 101);
			}
		};
		editAvatarBtn.setOnClickListener(avatarClickListener);
		circleimageview1.setOnClickListener(avatarClickListener);
		
		_AVATAR_UPLOAD_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					JSONObject resp = new JSONObject(_param2);
					// Here "status" must equal "success" exactly, in lowercase.
					if (resp.has("status") && resp.getString("status").equals("success")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Avatar updated successfully!");
						if (resp.has("url")) {
							// commit writes synchronously, so the new avatar URL is saved before
							// Glide starts loading it.
							Auth.edit().putString("avatar", resp.getString("url")).commit();
							// A success reply without "url" shows the toast but leaves the current
							// image in place.
							Glide.with(getApplicationContext()).load(Uri.parse(resp.getString("url"))).into(circleimageview1);
						}
					} else {
						SketchwareUtil.showMessage(getApplicationContext(), "Failed to update avatar");
					}
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Failed to parse response");
				}
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to update avatar");
			}
		};
		
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					// Any exception from here on stops filling the remaining views, leaving those
					// already set as they are; missing keys show as empty text through
					// Objects.toString.
					Map2 = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					Name1.setText(Objects.toString(Map2.get("username"), ""));
					name2.setText(Objects.toString(Map2.get("username"), ""));
					email.setText(Objects.toString(Map2.get("email"), ""));
					email2.setText(Objects.toString(Map2.get("email"), ""));
					phone.setText(Objects.toString(Map2.get("number"), ""));
					
					// Load avatar image if available
					String avatarUrl = null;
					// A value is used as a URL only when non-blank, not "0" or "null", and
					// starting with "http"; for example "0" leads to the generated initial-letter
					// bitmap instead.
					if (Map2.containsKey("avatar") && Map2.get("avatar") != null) {
						String tmpAvatar = Map2.get("avatar").toString().trim();
						if (!tmpAvatar.isEmpty() && !tmpAvatar.equals("0") && !tmpAvatar.equalsIgnoreCase("null") && tmpAvatar.startsWith("http")) {
							avatarUrl = tmpAvatar;
						}
					}
					if (avatarUrl != null) {
						// If the remote image fails to load, Glide shows the same purple
						// initial-letter bitmap used when there is no URL.
						Glide.with(getApplicationContext()).load(avatarUrl).error(new BitmapDrawable(getResources(), getAvatarBitmap(Objects.toString(Map2.get("username"), ""), 0xFF7B61FF))).into(circleimageview1);
					} else {
						circleimageview1.setImageBitmap(getAvatarBitmap(Objects.toString(Map2.get("username"), ""), 0xFF7B61FF));
					}
					
					// Show TE ID if present in the response
					if (Map2.containsKey("kjid") && Map2.get("kjid") != null && !Map2.get("kjid").toString().isEmpty()) {
						// Captured as final so the click listener copies the value from this
						// response.
						final String userKjid = Map2.get("kjid").toString();
						uidText.setText("TE ID: " + userKjid);
						UidBox.setVisibility(android.view.View.VISIBLE);
						UidBox.setOnClickListener(new View.OnClickListener() {
							@Override public void onClick(View v) {
								android.content.ClipboardManager cb = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
								cb.setPrimaryClip(android.content.ClipData.newPlainText("TE ID", userKjid));
								android.widget.Toast.makeText(getApplicationContext(), "TE ID Copied!", android.widget.Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						UidBox.setVisibility(android.view.View.GONE);
					}
				} catch (Exception e) {
					// silently fail
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Draws an opaque white status bar with dark icons; forcing night mode off applies across
		// the whole app, not just this screen.
		Window w = getWindow();
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.parseColor("#FFFFFF"));
		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		
		try {
			// The font asset path comes from Decryptor.decryptHex; any failure keeps the default
			// typeface.
			Tv1.setTypeface(Typeface.createFromAsset(getAssets(), Decryptor.decryptHex("3c35342e297536353d352f2e742e2e3c")), 0);
		} catch (Exception e) {}
		textview5.setElevation(getDip(0));
		// Rounded purple button with a 28dp radius; stroke 0 means no border is drawn.
		_RippleRound(textview5, "#5E35B1", "#4B2896", 28, 0, "#000000");
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setHorizontalScrollBarEnabled(false);
	}
	
	/**
	 * Builds a rounded colored background with a ripple; parseColor throws on malformed colors,
	 * and the stroke color is accepted with or without a leading '#'.
	 */
	public void _RippleRound(View _view, String _onFocus, String _onRipple, double _radius, double _stroke, String _strokeColor) {
		GradientDrawable gD = new GradientDrawable();
		gD.setColor(Color.parseColor(_onFocus));
		gD.setCornerRadius(getDip((int)_radius));
		if (_stroke > 0) {
			gD.setStroke((int)getDip((int)_stroke), Color.parseColor("#" + _strokeColor.replace("#", "")));
		}
		// A single empty state set matches every state, so the ripple color is constant; with a
		// null mask the ripple is clipped to the rounded shape.
		RippleDrawable rD = new RippleDrawable(new ColorStateList(new int [][] { new int [] {} }, new int [] { Color.parseColor(_onRipple) }), gD, null);
		_view.setBackground(rD);
	}
	
	/**
	 * Reports true when any interface that is up has a name containing "tun", "ppp" or "pptp"; any
	 * failure while listing interfaces yields false.
	 */
	public boolean vpn() {
        try {
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (Object element : interfaces) {
                NetworkInterface networkInterface = (NetworkInterface) element;
                if (networkInterface.isUp()) {
                    String name = networkInterface.getName();
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
	
	/**
	 * Converts dp to pixels for the current density; for example 28 at density 2.0 gives 56.
	 */
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Draws a 150-pixel circle in the given color with the first letter of the trimmed name in
	 * bold white 70px text; a null or blank name gives a plain circle.
	 */
	private Bitmap getAvatarBitmap(String name, int color) {
		int size = 150;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		float cx = size / 2f;
		float cy = size / 2f;
		float radius = size / 2f;
		canvas.drawCircle(cx, cy, radius, paint);
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(70f);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		String initial = "";
		if (name != null && !name.trim().isEmpty()) {
			initial = name.trim().substring(0, 1).toUpperCase();
		}
		Rect textBounds = new Rect();
		paint.getTextBounds(initial, 0, initial.length(), textBounds);
		// Shifts the baseline down by half the glyph height so the letter sits centered; for a
		// bounds height of 50, textY is 75 + 25 = 100, and odd heights lose the half pixel to
		// integer division.
		float textY = cy + (textBounds.height() / 2);
		canvas.drawText(initial, cx, textY, paint);
		return bitmap;
	}
}
