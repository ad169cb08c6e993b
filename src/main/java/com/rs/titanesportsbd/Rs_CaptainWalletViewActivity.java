package com.rs.titanesportsbd;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Rs_CaptainWalletViewActivity extends AppCompatActivity {
	
	private LinearLayout BG;
	private TextView Back;
	private TextView Balance;
	private TextView Winning;
	private LinearLayout Deposit;
	private LinearLayout Withdraw;
	private LinearLayout History;
	
	private SharedPreferences INFO;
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
		try {
			Balance.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(INFO.getString("Balance", "0"))))));
			Winning.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(INFO.getString("Winning", "0"))))));
		} catch (Exception e) {}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, 0);
	}
}
