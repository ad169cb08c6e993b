/*
 * Runs a three-step screen that registers a team for a scrim match. The match title, mode, fee and
 * rules category come in as intent extras, and the mode sets how many player-name fields are
 * built. The currentStep field is changed only through goToStep, which the Next button, the back
 * button and system back all use. On the last step, a picked logo is uploaded first as a base64
 * data URI, and the upload listener then calls submitJoinRequest whether or not the upload worked.
 * The balance shows the cached preference values at once and is then refreshed from the server.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ScrimJoinActivity extends AppCompatActivity {

	/**
	 * Auth supplies the username sent with each request, Api supplies the base URL that every
	 * endpoint name is appended to, and INFO caches Balance and Winning as strings.
	 */
	private SharedPreferences Auth;
	private SharedPreferences Api;
	private SharedPreferences INFO;

	private ScrollView step1View, step2View, step3View;
	private TextView step1Tv, step2Tv, step3Tv;
	private View line1, line2;
	private Button nextBtn;
	private LinearLayout namesContainer, loadingView;
	private TextView balanceText;

	/**
	 * Posts the join to join_scrim.php, and joinListener restores step 3 when the join does not
	 * succeed.
	 */
	private RequestNetwork JOIN;
	private RequestNetwork.RequestListener joinListener;

	private RequestNetwork rulesReq;
	private RequestNetwork.RequestListener rulesListener;

	private RequestNetwork userReq;
	private RequestNetwork.RequestListener userListener;

	private TextView requiredFeeText, regGameModeText, regPlayersText, regSlotText, regPayableText;
	private WebView rulesText;
	private ImageView backBtn;

	private EditText teamNameInput;
	private TextView teamNameCount;
	private LinearLayout teamLogoUploadBtn, teamLogoPlaceholder;
	private ImageView teamLogoPreview;
	private RequestNetwork UPLOAD;
	private RequestNetwork.RequestListener uploadListener;
	/**
	 * Stays empty until an upload returns status success, and is sent as team_logo even when
	 * empty. Picking a new image clears it, so the next confirm uploads the new logo.
	 */
	private String uploadedLogoUrl = "";
	/**
	 * Holds the data URI of the last picked image; empty means no logo was chosen.
	 */
	private String base64Logo = "";
	private final int PICK_IMAGE_REQUEST = 111;

	/**
	 * Ranges from 1 to 3 and is written only by goToStep.
	 */
	private int currentStep = 1;
	private String matchEntry = "", entryFee = "", matchTitle = "";
	private int playerCount = 4;

	private final ArrayList<EditText> playerEditTexts = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		setContentView(R.layout.activity_scrim_join);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(0xFF000000);

		// Missing extras fall back to an empty title, mode "Squad" and fee "0", so the later
		// parsing and mode checks never see null.
		matchTitle = getIntent().getStringExtra("Title") != null ? getIntent().getStringExtra("Title") : "";
		matchEntry = getIntent().getStringExtra("Entry") != null ? getIntent().getStringExtra("Entry") : "Squad";
		entryFee = getIntent().getStringExtra("Fee") != null ? getIntent().getStringExtra("Fee") : "0";

		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		INFO = getSharedPreferences("INFO", Activity.MODE_PRIVATE);
		JOIN = new RequestNetwork(this);
		rulesReq = new RequestNetwork(this);
		userReq = new RequestNetwork(this);

		step1View = findViewById(R.id.step1View);
		step2View = findViewById(R.id.step2View);
		step3View = findViewById(R.id.step3View);
		step1Tv = findViewById(R.id.step1);
		step2Tv = findViewById(R.id.step2);
		step3Tv = findViewById(R.id.step3);
		line1 = findViewById(R.id.line1);
		line2 = findViewById(R.id.line2);
		nextBtn = findViewById(R.id.nextBtn);
		namesContainer = findViewById(R.id.namesContainer);
		loadingView = findViewById(R.id.loadingView);
		balanceText = findViewById(R.id.balanceText);
		
		// Shows the sum of both cached amounts truncated to whole taka, so Balance "120.5" and
		// Winning "30" give 150.5 and display "150 TK". Any value that fails to parse shows "0
		// TK".
		try {
			double mainBal  = Double.parseDouble(INFO.getString("Balance", "0"));
			double winning = Double.parseDouble(INFO.getString("Winning", "0"));
			double total = mainBal + winning;
			balanceText.setText(String.valueOf((long)total) + " TK");
		} catch(Exception e) { balanceText.setText("0 TK"); }

		userListener = new RequestNetwork.RequestListener() {
			@Override public void onResponse(String tag, String res, HashMap<String, Object> map) {
				try {
					// Gson reads JSON numbers into this map as Double, so toString gives text like
					// "100.0", which parses back cleanly. The winning amount is cached only when
					// the key is present; otherwise it counts as 0 in the displayed total.
					java.util.HashMap<String, Object> om = new Gson().fromJson(res, new TypeToken<java.util.HashMap<String, Object>>(){}.getType());
					if (om != null && om.containsKey("balance")) {
						double bal = Double.parseDouble(om.get("balance").toString());
						double win = 0;
						if (om.containsKey("winning")) {
							win = Double.parseDouble(om.get("winning").toString());
							INFO.edit().putString("Winning", String.valueOf(win)).apply();
						}
						balanceText.setText((long)(bal + win) + " TK");
						INFO.edit().putString("Balance", String.valueOf(bal)).apply();
					}
				} catch(Exception e) {}
			}
			// Errors are ignored, so the cached balance set above stays on screen.
			@Override public void onErrorResponse(String tag, String res) { }
		};
		java.util.HashMap<String, Object> reqMap = new java.util.HashMap<>();
		reqMap.put("type", "get");
		reqMap.put("username", Auth.getString("username", ""));
		userReq.setHeaders(new java.util.HashMap<>());
		userReq.setParams(reqMap, 0);
		userReq.startRequestNetwork("POST", Api.getString("Url", "").concat("users.php"), "GetUser", userListener);

		requiredFeeText = findViewById(R.id.requiredFeeText);
		regGameModeText = findViewById(R.id.regGameModeText);
		regPlayersText = findViewById(R.id.regPlayersText);
		regSlotText = findViewById(R.id.regSlotText);
		regPayableText = findViewById(R.id.regPayableText);
		rulesText = findViewById(R.id.rulesText);
		rulesText.setBackgroundColor(Color.TRANSPARENT);
		rulesText.getSettings().setJavaScriptEnabled(true);
		backBtn = findViewById(R.id.backBtn);

		rulesListener = new RequestNetwork.RequestListener() {
			@Override public void onResponse(String tag, String res, HashMap<String, Object> map) {
				try {
					JSONObject obj = new JSONObject(res);
					// Wraps the server's rules markup in a body with no margin and light text, so
					// it reads over the transparent WebView background.
					if (obj.has("rules")) {
						String html = "<html><body style='margin:0;padding:0;color:#E4E4E7;font-size:14px;'>" + obj.getString("rules") + "</body></html>";
						rulesText.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
					} else {
						rulesText.loadDataWithBaseURL(null, "Rules not found for this match.", "text/html", "UTF-8", null);
					}
				} catch(Exception e) {
					rulesText.loadDataWithBaseURL(null, "Failed to load rules.", "text/html", "UTF-8", null);
				}
			}
			@Override public void onErrorResponse(String tag, String res) {
				rulesText.loadDataWithBaseURL(null, "Network error.", "text/html", "UTF-8", null);
			}
		};
		
		// The Type extra is used as the rules category id; null becomes empty so the query string
		// can still be built.
		String catId = getIntent().getStringExtra("Type");
		if(catId == null) catId = "";
		rulesReq.startRequestNetwork("GET", Api.getString("Url", "") + "rules.php?category_id=" + catId, "Rules", rulesListener);

		teamNameInput = findViewById(R.id.teamNameInput);
		teamNameCount = findViewById(R.id.teamNameCount);
		teamNameInput.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override public void afterTextChanged(Editable s) { teamNameCount.setText(s.length() + "/25"); }
		});
		teamLogoUploadBtn = findViewById(R.id.teamLogoUploadBtn);
		teamLogoPlaceholder = findViewById(R.id.teamLogoPlaceholder);
		teamLogoPreview = findViewById(R.id.teamLogoPreview);
		UPLOAD = new RequestNetwork(this);

		// Upload button → open gallery
		teamLogoUploadBtn.setOnClickListener(v -> {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(Intent.createChooser(pick, "Select Logo"), PICK_IMAGE_REQUEST);
		});

		// Matching uses the lowercased mode and checks solo before duo, so "Solo" gives 1 field,
		// "Duo" gives 2, and anything else, including the default "Squad", gives 4.
		String mt = matchEntry.toLowerCase();
		int count = 4;
		if (mt.contains("solo")) { count = 1; playerCount = 1; }
		else if (mt.contains("duo")) { count = 2; playerCount = 2; }
		else { count = 4; playerCount = 4; }

		// The loop runs from 1 so the hint numbers start at Player 1, and each field is added to
		// playerEditTexts in that same order.
		for (int i = 1; i <= count; i++) {
			LinearLayout row = new LinearLayout(this);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rowParams.setMargins(0, 0, 0, 16);
			row.setLayoutParams(rowParams);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setBackground(makeInputBg());

			EditText input = new EditText(this);
			LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			input.setLayoutParams(inputParams);
			input.setHint("Player " + i + " Game Name");
			input.setHintTextColor(0xFF71717A);
			input.setTextColor(0xFFFFFFFF);
			input.setPadding(32, 28, 16, 28);
			input.setBackgroundColor(Color.TRANSPARENT);
			// The 25-character cap keeps the counter beside the field at or below 25.
			input.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(25) });

			TextView counter = new TextView(this);
			counter.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			counter.setText("0/25");
			counter.setTextColor(0xFFA1A1AA);
			counter.setTextSize(12);
			counter.setGravity(android.view.Gravity.CENTER_VERTICAL);
			counter.setPadding(0, 0, 32, 0);
			input.addTextChangedListener(new TextWatcher() {
				@Override public void beforeTextChanged(CharSequence s, int start, int c, int a) {}
				@Override public void onTextChanged(CharSequence s, int start, int b, int c) {}
				@Override public void afterTextChanged(Editable s) { counter.setText(s.length() + "/25"); }
			});

			row.addView(input);
			row.addView(counter);
			// Validation and submission read the fields by list index, so index 0 is Player 1.
			playerEditTexts.add(input);
			namesContainer.addView(row);
		}

		// Whole-number display of the fee, so "50.00" shows as "50 TK". Text that does not parse
		// is shown as it is.
		try {
			double fee = Double.parseDouble(entryFee);
			requiredFeeText.setText("Required: " + (long) fee + " TK");
			regPayableText.setText((long) fee + " TK");
		} catch (Exception e) {
			requiredFeeText.setText("Required: " + entryFee + " TK");
			regPayableText.setText(entryFee + " TK");
		}
		regGameModeText.setText(matchEntry.toUpperCase());
		regSlotText.setText(matchTitle);
		String loading = "<html><body style='margin:0;padding:0;color:#E4E4E7;font-size:14px;'>Loading rules...</body></html>";
		// This placeholder stays visible until rulesListener loads the rules or an error message.
		rulesText.loadDataWithBaseURL(null, loading, "text/html", "UTF-8", null);

		joinListener = new RequestNetwork.RequestListener() {
			@Override public void onResponse(String tag, String response, HashMap<String, Object> headers) {
				// The step 3 view and button come back before the reply is parsed, so every
				// outcome leaves the screen usable.
				loadingView.setVisibility(View.GONE);
				step3View.setVisibility(View.VISIBLE);
				nextBtn.setVisibility(View.VISIBLE);
				try {
					JSONObject json = new JSONObject(response);
					// The screen closes only when status equals "success". Any other reply shows
					// its message, or the raw response, and enables the button again for a retry.
					if (json.has("status") && json.getString("status").equals("success")) {
						SketchwareUtil.showMessage(getApplicationContext(), "Successfully Joined!");
						finish();
						overridePendingTransition(0, 0);
					} else {
						String msg = json.has("message") ? json.getString("message") : response;
						SketchwareUtil.showMessage(getApplicationContext(), msg);
						nextBtn.setText("Confirm & Pay");
						nextBtn.setEnabled(true);
					}
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), response);
					nextBtn.setText("Confirm & Pay");
					nextBtn.setEnabled(true);
				}
			}
			@Override public void onErrorResponse(String tag, String message) {
				loadingView.setVisibility(View.GONE);
				step3View.setVisibility(View.VISIBLE);
				nextBtn.setVisibility(View.VISIBLE);
				SketchwareUtil.showMessage(getApplicationContext(), "Network error. Please try again.");
				nextBtn.setText("Confirm & Pay");
				nextBtn.setEnabled(true);
			}
		};

		// The URL is kept only on a success reply. Both callbacks go on to submitJoinRequest, so a
		// failed upload still sends the join with an empty team_logo.
		uploadListener = new RequestNetwork.RequestListener() {
			@Override public void onResponse(String tag, String response, HashMap<String, Object> headers) {
				try {
					JSONObject obj = new JSONObject(response);
					if (obj.has("status") && obj.getString("status").equals("success")) {
						uploadedLogoUrl = obj.getString("url");
					}
				} catch (Exception e) {}
				// Proceed with join after upload attempt
				submitJoinRequest();
			}
			@Override public void onErrorResponse(String tag, String message) {
				// Proceed anyway without logo
				submitJoinRequest();
			}
		};

		// Behaves the same as onBackPressed: it steps back one page, or closes without an
		// animation from step 1.
		backBtn.setOnClickListener(v -> {
			if (currentStep > 1) {
				goToStep(currentStep - 1);
			} else {
				finish();
				overridePendingTransition(0, 0);
			}
		});

		nextBtn.setOnClickListener(v -> {
			// Step 1 requires a non-empty trimmed team name, then checks the first playerCount
			// fields in order. Only the first empty field is reported, and the step is not
			// changed.
			if (currentStep == 1) {
				boolean valid = true;
				String teamName = teamNameInput.getText().toString().trim();
				if (teamName.isEmpty()) {
					SketchwareUtil.showMessage(getApplicationContext(), "Please enter Team Name");
					valid = false;
				}
				for (int i = 0; valid && i < playerCount; i++) {
					if (playerEditTexts.get(i).getText().toString().trim().isEmpty()) {
						SketchwareUtil.showMessage(getApplicationContext(), "Please enter Player " + (i + 1) + " name");
						valid = false;
						break;
					}
				}
				if (!valid) return;
				// Builds the review text one line per filled field, for example "P1: Alpha" then
				// "P2: Beta".
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < playerEditTexts.size(); i++) {
					String name = playerEditTexts.get(i).getText().toString().trim();
					if (!name.isEmpty()) {
						if (sb.length() > 0) sb.append("\n");
						sb.append("P").append(i + 1).append(": ").append(name);
					}
				}
				regPlayersText.setText(sb.toString());
				goToStep(2);
			} else if (currentStep == 2) {
				goToStep(3);
			} else {
				// Disabling the button and swapping step 3 for the loading view blocks a second
				// submit. The join listener, or a later goToStep, restores both.
				nextBtn.setText("Processing...");
				nextBtn.setEnabled(false);
				step3View.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				// Upload logo first if selected, then submit join
				if (!base64Logo.isEmpty() && uploadedLogoUrl.isEmpty()) {
					HashMap<String, Object> imgMap = new HashMap<>();
					imgMap.put("image", base64Logo);
					UPLOAD.setHeaders(new HashMap<>());
					UPLOAD.setParams(imgMap, 0);
					UPLOAD.startRequestNetwork("POST", Api.getString("Url", "").concat("upload_image.php"), "UPLOAD", uploadListener);
				} else {
					submitJoinRequest();
				}
			}
		});

		goToStep(1);
	}

	/**
	 * Builds the join form from the intent extras, the preferences and the step 1 fields, and
	 * sends matchEntry as both type and mode. The fee is truncated to a whole number when it
	 * parses, so "50.5" is sent as "50"; otherwise the raw text is sent.
	 */
	private void submitJoinRequest() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("matchid", getIntent().getStringExtra("Match Key"));
		map.put("type", matchEntry);
		map.put("title", matchTitle);
		map.put("username", Auth.getString("username", ""));
		map.put("team_name", teamNameInput.getText().toString().trim());
		map.put("team_logo", uploadedLogoUrl);
		try { map.put("entryfee", String.valueOf((long) Double.parseDouble(entryFee))); }
		catch (Exception e) { map.put("entryfee", entryFee); }

		StringBuilder playerNames = new StringBuilder();
		// Player names are joined with commas and empty fields are skipped, so "A", "", "B" are
		// sent as "A,B".
		for (int i = 0; i < playerEditTexts.size(); i++) {
			String name = playerEditTexts.get(i).getText().toString().trim();
			if (!name.isEmpty()) {
				if (playerNames.length() > 0) playerNames.append(",");
				playerNames.append(name);
			}
		}
		map.put("player_names", playerNames.toString());
		map.put("mode", matchEntry);

		JOIN.setHeaders(new HashMap<>());
		JOIN.setParams(map, 0);
		JOIN.startRequestNetwork("POST", Api.getString("Url", "").concat("join_scrim.php"), "ScrimJoin", joinListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The code acts only on this screen's picker request, a RESULT_OK result and a non-null
		// content Uri. Any other result leaves the current logo as it is.
		if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Uri imageUri = data.getData();
			try {
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
				teamLogoPreview.setImageBitmap(bitmap);
				teamLogoPreview.setVisibility(View.VISIBLE);
				teamLogoPlaceholder.setVisibility(View.GONE);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The image is compressed to JPEG at quality 60 and encoded with Base64.DEFAULT,
				// which adds line breaks to the output. The data-URI header is then put in front.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
				base64Logo = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
				uploadedLogoUrl = "";
			} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to load image");
			}
		}
	}

	/**
	 * Shows only the view for the given step and highlights every step circle up to it. Each line
	 * between circles turns blue once its later step is reached. The button text resets and the
	 * button is enabled again, which also undoes the Processing state if the user goes back.
	 */
	private void goToStep(int step) {
		currentStep = step;
		step1View.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
		step2View.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
		step3View.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
		updateStep(step1Tv, step >= 1);
		updateStep(step2Tv, step >= 2);
		updateStep(step3Tv, step >= 3);
		line1.setBackgroundColor(step >= 2 ? 0xFF2563EB : 0xFF1F1F1F);
		line2.setBackgroundColor(step >= 3 ? 0xFF2563EB : 0xFF1F1F1F);
		nextBtn.setText(step == 3 ? "Confirm & Pay" : "Next");
		nextBtn.setEnabled(true);
		nextBtn.setBackgroundResource(R.drawable.bg_primary_btn);
	}

	private void updateStep(TextView tv, boolean active) {
		tv.setTextColor(active ? Color.WHITE : 0xFF71717A);
		tv.setBackgroundResource(active ? R.drawable.bg_circle_primary : R.drawable.bg_circle_dark);
	}

	/**
	 * Converts 12dp to pixels with rounding for the corner radius, so a density of 2.75 gives
	 * 33.5, which becomes 33. The stroke width of 1 is in raw pixels.
	 */
	private GradientDrawable makeInputBg() {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(0xFF1F1F1F);
		gd.setCornerRadius((int)(12 * getResources().getDisplayMetrics().density + 0.5f));
		gd.setStroke(1, 0xFF374151);
		return gd;
	}

	/**
	 * System back moves one step back, or closes the screen with no transition on step 1, the same
	 * as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		if (currentStep > 1) {
			goToStep(currentStep - 1);
		} else {
			finish();
			overridePendingTransition(0, 0);
		}
	}
}
