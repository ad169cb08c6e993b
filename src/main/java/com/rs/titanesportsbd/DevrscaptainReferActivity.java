/*
 * Refer screen, started from Home's Contact row: shows the signed-in user's refer code (the TE ID,
 * "kjid" in the users reply, which the sign-up form's ReferCode field takes) with copy and share.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class DevrscaptainReferActivity extends AppCompatActivity {
	
	/**
	 * The request headers. The map is empty when handed to setHeaders, so the users request is
	 * sent with no headers; it is emptied again once the request has copied it.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	
	private ImageView Img1;
	private TextView ReferCode;
	private TextView Copy;
	private TextView Share;
	
	private RequestNetwork SQL;
	private RequestNetwork.RequestListener _SQL_request_listener;
	
	/**
	 * Params for the users request, filled and cleared in onStart.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	private SharedPreferences Auth;
	private SharedPreferences Api;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.devrscaptain_refer);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Runs every time the screen becomes visible, so the code is fetched again, for example after
	 * returning from the share sheet.
	 */
	@Override
	public void onStart() {
		super.onStart();
		IM_RS_CAPTAIN = new HashMap<>();
		Map = new HashMap<>();
		Map.put("type", "get");
		Map.put("username", Auth.getString("username", ""));
		SQL.setHeaders(IM_RS_CAPTAIN);
		SQL.setParams(Map, 0);
		// With no stored Url the address is just "users.php". The request then fails, and the
		// listener shows "Failed to load refer code".
		SQL.startRequestNetwork("POST", Api.getString("Url", "").concat("users.php"), "Get", _SQL_request_listener);
		// Clearing here does not affect the request, because setParams and setHeaders stored
		// copies.
		Map.clear();
		IM_RS_CAPTAIN.clear();
	}
	
	@Override
	public void onBackPressed() {
		// Closes without calling super and with no exit animation, the same as tapping the back
		// image.
		finish();
		overridePendingTransition(0, 0);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		ReferCode = findViewById(R.id.ReferCode);
		Copy = findViewById(R.id.Copy);
		Share = findViewById(R.id.Share);
		SQL = new RequestNetwork(this);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		Copy.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View _view) {
				// Copy and Share both do nothing while the code field is empty.
				if (ReferCode.getText().toString().isEmpty()) return;
				android.content.ClipboardManager cb = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				cb.setPrimaryClip(android.content.ClipData.newPlainText("Refer Code", ReferCode.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Refer Code Copied!");
			}
		});
		
		Share.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View _view) {
				if (ReferCode.getText().toString().isEmpty()) return;
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, "Sign up with my refer code: " + ReferCode.getText().toString());
				startActivity(Intent.createChooser(intent, "Share Refer Code"));
			}
		});
		
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					// A body that is not a JSON object throws here, and so does an empty body that
					// parses to null. Either way it ends in the same toast as a failed request.
					Map2 = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					// An error key wins over kjid; kjid fills the field only when it is present
					// and non-null.
					if (Map2.containsKey("error")) {
						SketchwareUtil.showMessage(getApplicationContext(), Map2.get("error").toString());
					} else if (Map2.containsKey("kjid") && Map2.get("kjid") != null) {
						ReferCode.setText(Map2.get("kjid").toString());
					}
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Failed to load refer code");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Called for a non-2xx reply or when no reply came at all.
				SketchwareUtil.showMessage(getApplicationContext(), "Failed to load refer code");
			}
		};
	}
	
	private void initializeLogic() {
		getWindow().setStatusBarColor(Color.parseColor("#0D121D"));
	}
}
