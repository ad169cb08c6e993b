/*
 * Wallet screen. On every start it first shows the Balance and Winning amounts cached in INFO,
 * then asks users.php about the signed-in user. When the reply is good, it writes the fresh
 * amounts into INFO and shows them again. Deposit, Withdraw and History each open their own screen
 * through one shared Intent.
 */
package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class Rs_CaptainWalletViewActivity extends AppCompatActivity {
	
	private LinearLayout BG;
	private TextView Back;
	private TextView Balance;
	private TextView Winning;
	private LinearLayout Deposit;
	private LinearLayout Withdraw;
	private LinearLayout History;
	
	/**
	 * Holds the amounts as strings; this screen reads them through _showAmounts and rewrites them
	 * from each good reply.
	 */
	private SharedPreferences INFO;
	private SharedPreferences Auth;
	private SharedPreferences Api;
	private RequestNetwork SQL;
	private RequestNetwork.RequestListener _SQL_request_listener;
	/**
	 * Reused by all three buttons; setClass replaces the target each time.
	 */
	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rscaptain_wallet_view);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		Back = findViewById(R.id.Back);
		Balance = findViewById(R.id.Balance);
		Winning = findViewById(R.id.Winning);
		Deposit = findViewById(R.id.Deposit);
		Withdraw = findViewById(R.id.Withdraw);
		History = findViewById(R.id.History);
		INFO = getSharedPreferences("INFO", Activity.MODE_PRIVATE);
		Auth = getSharedPreferences("Auth", Activity.MODE_PRIVATE);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		SQL = new RequestNetwork(this);
		
		// The server's users reply refreshes the amounts, kept in INFO as Home keeps them.
		_SQL_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				try {
					HashMap<String, Object> user = new Gson().fromJson(_param2, new TypeToken<HashMap<String, Object>>(){}.getType());
					if (user.containsKey("error")) {
						SketchwareUtil.showMessage(getApplicationContext(), user.get("error").toString());
						return;
					}
					// A missing or null amount is stored as "0". A JSON number arrives from Gson
					// as a Double, so 1250 is kept as "1250.0".
					INFO.edit().putString("Balance", user.get("balance") != null ? user.get("balance").toString() : "0").commit();
					INFO.edit().putString("Winning", user.get("winning") != null ? user.get("winning").toString() : "0").commit();
					// Redraws from INFO rather than from the reply, so the screen and the cache
					// show the same values.
					_showAmounts();
				} catch (Exception e) {}
			}
			
			// A failed request changes nothing; the cached amounts stay on screen.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
			}
		};
		
		Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
				overridePendingTransition(0, 0);
			}
		});
		
		Deposit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainPaymentActivity.class);
				startActivity(RS_CAPTAIN_NEW_ACTIVITY);
				overridePendingTransition(0, 0);
			}
		});
		
		Withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainWithdrawActivity.class);
				startActivity(RS_CAPTAIN_NEW_ACTIVITY);
				overridePendingTransition(0, 0);
			}
		});
		
		History.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainHistoryActivity.class);
				startActivity(RS_CAPTAIN_NEW_ACTIVITY);
				overridePendingTransition(0, 0);
			}
		});
	}
	
	private void initializeLogic() {
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Cached amounts appear at once, before the request returns.
		_showAmounts();
		HashMap<String, Object> params = new HashMap<>();
		params.put("type", "get");
		params.put("username", Auth.getString("username", ""));
		// No headers are set on this RequestNetwork, so the request is sent without any.
		SQL.setParams(params, 0);
		SQL.startRequestNetwork("POST", Api.getString("Url", "").concat("users.php"), "Get", _SQL_request_listener);
	}
	
	private void _showAmounts() {
		try {
			// The stored text is parsed and then truncated toward zero: "1250.75" shows as BDT
			// 1250 and "-3.9" as BDT -3. If Balance fails to parse, Winning is not updated either.
			Balance.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(INFO.getString("Balance", "0"))))));
			Winning.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(INFO.getString("Winning", "0"))))));
		} catch (Exception e) {}
	}
	
	@Override
	public void onBackPressed() {
		// Closes with no transition and without calling super.
		finish();
		overridePendingTransition(0, 0);
	}
}
