/*
 * Shows purchasable top-up packages and past top-up orders on an Android screen, using two
 * RecyclerView adapters that read lists of string-keyed maps. TopupViewAdapter draws each package
 * with its price and stock state. When its buy button is tapped, it opens a dialog that collects a
 * game UID and posts an order. That request uses shared activity state: the Api preferences supply
 * the base URL, the Auth preferences supply the username, and the ORDER client and its listener
 * send the request and receive the reply. TopupOrderAdapter draws order history rows with the row
 * number, UID, date or username, item, formatted price and status.
 */
package com.rs.titanesportsbd;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Both inner adapters use this activity's fields. ORDER and _ORDER_request_listener are never
 * assigned in the code shown, so they must be set before any buy dialog submits.
 */
public class Rs_CaptainHomeActivity extends AppCompatActivity {
 
	private double Position = 0;
    
	/**
	 * Supplies the "username" written into each order body, or an empty string when none is
	 * stored.
	 */
	private SharedPreferences Auth;
	/**
	 * Supplies the base "Url" that the order endpoint path is appended to, or an empty string when
	 * none is stored.
	 */
	private SharedPreferences Api;
	private LinearLayout BG;
	private LinearLayout Bg2;
	private LinearLayout Bg3;
	private LinearLayout linear4;
	private CardView cardview16;
	private TextView textview2;
	private LinearLayout linear5;
	private ImageView imageview21;
	private LinearLayout linear6;
	private LinearLayout linear7;
	
	/**
	 * Holds the dialog most recently opened. Each buy tap replaces it, so the close buttons
	 * dismiss whichever dialog was created last.
	 */
	private AlertDialog x;
	
	/**
	 * Passed as the request headers and always sent empty. Map7 carries the order body.
	 */
	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> Map7 = new HashMap<>();
	private RequestNetwork ORDER;
	private RequestNetwork.RequestListener _ORDER_request_listener;
    
    /**
     * Receives the topup name of the most recently submitted order. It is written only in the
     * submit handler.
     */
    private String Products = "";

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
			
			final TextView Topup_Name = (TextView) _view.findViewById(R.id.Topup_Name);
			final TextView Price = (TextView) _view.findViewById(R.id.Price);
			final TextView BUY_NOW = (TextView) _view.findViewById(R.id.BUY_NOW);
			final CardView CARD1 = (CardView) _view.findViewById(R.id.CARD1);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final CardView cardview16 = (CardView) _view.findViewById(R.id.cardview16);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final ImageView imageview21 = (ImageView) _view.findViewById(R.id.imageview21);
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
			final TextView textview3 = (TextView) _view.findViewById(R.id.textview3);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			
			CARD1.setElevation((float)8);
			CARD1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int color) { setCornerRadius(radius); setStroke(strokeWidth, strokeColor); setColor(color); return this; } }.getIns((int)25, (int)2, 0xFFBDBDBD, 0xFFFFFFFF));
			Topup_Name.setText(_data.get((int)_position).get("topup").toString());
			// Prefixes the price with the Bengali currency sign U+09F3, so a price of "120" shows
			// that sign followed by 120.
			Price.setText("\u09f3".concat(_data.get((int)_position).get("price").toString()));
			// Only the exact string "0" in "stock" counts as in stock, giving a green badge and an
			// enabled gradient button. Any other value, such as "5" or "", takes the else branch,
			// which disables BUY_NOW and styles it red.
			if (_data.get((int)_position).get("stock").toString().equals("0")) {
				textview3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns((int)90, (int)0xFF4CAF50));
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
				textview3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns((int)90, (int)0xFFF44336));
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
					x = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
					final View inflate = getLayoutInflater().inflate(R.layout.topup_buy, null);
					x.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					x.setView(inflate);
					
					final LinearLayout bg = (LinearLayout) inflate.findViewById(R.id.bg);
					final ImageView Close = (ImageView) inflate.findViewById(R.id.Close);
					final TextView TV1 = (TextView) inflate.findViewById(R.id.TV1);
					final TextView TV2 = (TextView) inflate.findViewById(R.id.TV2);
					final EditText E1 = (EditText) inflate.findViewById(R.id.E1);
					final TextView B1 = (TextView) inflate.findViewById(R.id.B1);
					final TextView B2 = (TextView) inflate.findViewById(R.id.B2);
					
					E1.setTextIsSelectable(true);
					TV1.setText(_data.get((int)_position).get("topup").toString());
					TV2.setText("\u09f3".concat(_data.get((int)_position).get("price").toString()));
					B2.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
							// An empty UID skips the request entirely and only shows the "Enter
							// Game UID" message.
							if (!E1.getText().toString().equals("")) {
								// The loading indicator is shown before the vpn() check, so it
								// appears whether or not the order is then sent.
								_Loading(true, Decryptor.decryptHex("15283e3f287a0a2835393f292933343d747474747a"));
								// The order is built and sent only when vpn() returns false.
								if (!vpn()) {
									Products = _data.get((int)_position).get("topup").toString();
									// Fresh maps are assigned for each submission, so this request
									// does not share map objects with an earlier one.
									IM_RS_CAPTAIN = new HashMap<>();
									Map7 = new HashMap<>();
									Map7.put("type", "add");
									Map7.put("gameid", E1.getText().toString());
									Map7.put("item", _data.get((int)_position).get("topup").toString());
									Map7.put("price", _data.get((int)_position).get("price").toString());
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
					// The cancel button and the Close icon both dismiss through the shared field x
					// rather than a local reference.
					B1.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
							x.dismiss();
						}}
					);
					Close.setOnClickListener(new View.OnClickListener() { public void onClick(View _v) {
							x.dismiss();
						}}
					);
					
					bg.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { setCornerRadius(radius); setColor(color); return this; } }.getIns((int)15, (int)0xFFFAFAFA));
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
					x.setCancelable(false);
					x.show();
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
			
			final LinearLayout BG = (LinearLayout) _view.findViewById(R.id.BG);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final TextView Position = (TextView) _view.findViewById(R.id.Position);
			final TextView Amount = (TextView) _view.findViewById(R.id.Amount);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final TextView TrxID = (TextView) _view.findViewById(R.id.TrxID);
			final TextView Status = (TextView) _view.findViewById(R.id.Status);
			final TextView No = (TextView) _view.findViewById(R.id.No);
			
			// Row numbers are 1-based, so adapter position 0 shows "1".
			Position.setText(String.valueOf((long)(_position + 1)));
			TrxID.setText("Uid : ".concat(_data.get((int)_position).get("gameid").toString()));
			// The date is shown only when the key exists with a non-null, non-empty value.
			// Otherwise the username is shown, or an empty string when that is missing too.
			if (_data.get((int)_position).containsKey("date") && _data.get((int)_position).get("date") != null && !_data.get((int)_position).get("date").toString().isEmpty()) {
				Time.setText(_data.get((int)_position).get("date").toString());
			}
			else {
				Time.setText(_data.get((int)_position).containsKey("username") && _data.get((int)_position).get("username") != null ? _data.get((int)_position).get("username").toString() : "");
			}
			Amount.setText(_data.get((int)_position).get("item").toString());
			// The price is parsed as a double and formatted with grouping and no decimals under
			// DecimalFormat's default HALF_EVEN rounding. For example, "1500" becomes "TK 1,500"
			// and "2500.5" becomes "TK 2,500". A non-numeric price throws NumberFormatException.
			No.setText("TK ".concat(new DecimalFormat("#,###,###").format(Double.parseDouble(_data.get((int)_position).get("price").toString()))));
			// Three separate exact, case-sensitive matches map "Success", "Pending" and "Reject"
			// to a lowercase label and a colour. Any other status leaves Status untouched by this
			// method.
			if (_data.get((int)_position).get("status").toString().equals("Success")) {
				Status.setText("success");
				Status.setTextColor(0xFF4CAF50);
			}
			if (_data.get((int)_position).get("status").toString().equals("Pending")) {
				Status.setText("pending");
				Status.setTextColor(0xFFF9A825);
			}
			if (_data.get((int)_position).get("status").toString().equals("Reject")) {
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
}
