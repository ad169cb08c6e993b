/*
 * Shows a list of matches as cards in a RecyclerView, building each card from a HashMap whose
 * fields are read with fallbacks between alternate keys. The adapter's constructor starts a
 * main-thread Handler loop that calls notifyDataSetChanged every second, so onBindViewHolder runs
 * again and the countdowns refresh. The loop stops when the adapter is detached from its
 * RecyclerView. Each bind resolves the id, title, fee, time, status, win amount, slot and type,
 * picks a status badge color, wires a room-details dialog and computes the countdown. Backgrounds
 * come from a nested GradientDrawable subclass whose getIns methods configure and return the same
 * instance.
 */
package com.rs.titanesportsbd;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Rs_CaptainHomeActivity extends AppCompatActivity {
	
	private double Position = 0;
	
	
	
	/**
	 * Keeps the caller's list by reference rather than copying it, so changes made to that list
	 * show up on the next one-second refresh.
	 */
	public class StatisticsViewAdapter extends RecyclerView.Adapter<StatisticsViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		Handler timerHandler;
		Runnable timerRunnable;
		
		public StatisticsViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
			// Bound to the main looper so notifyDataSetChanged runs on the UI thread.
			timerHandler = new Handler(Looper.getMainLooper());
			timerRunnable = new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
					// Re-posting itself makes the refresh repeat every 1000 ms until
					// removeCallbacks is called.
					timerHandler.postDelayed(this, 1000);
				}
			};
			// The loop starts when the adapter is constructed, not when it is attached, and only
			// the constructor posts it.
			timerHandler.postDelayed(timerRunnable, 1000);
		}
		
		@Override
		public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
			super.onDetachedFromRecyclerView(recyclerView);
			if (timerHandler != null) {
				// Stops the refresh loop; attaching the adapter again does not restart it.
				timerHandler.removeCallbacks(timerRunnable);
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflating with a null parent drops the layout params of the XML root, which is why
			// explicit match-parent/wrap-content params are set below.
			View _v = _inflater.inflate(R.layout.item_my_match, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			TextView Position = _view.findViewById(R.id.Position);
			TextView MatchTitle = _view.findViewById(R.id.MatchTitle);
			TextView MatchID = _view.findViewById(R.id.MatchID);
			TextView EntryFee = _view.findViewById(R.id.EntryFee);
			TextView MatchTime = _view.findViewById(R.id.MatchTime);
			TextView Status = _view.findViewById(R.id.Status);
			LinearLayout RoomDetailsBtn = _view.findViewById(R.id.RoomDetailsBtn);
			TextView RoomDetailsText = _view.findViewById(R.id.RoomDetailsText);
			TextView SlotText = _view.findViewById(R.id.SlotText);
			TextView PlayerNamesText = _view.findViewById(R.id.PlayerNamesText);
			TextView TypeText = _view.findViewById(R.id.TypeText);
			TextView WonAmount = _view.findViewById(R.id.WonAmount);
			TextView TimerLabel = _view.findViewById(R.id.TimerLabel);
			TextView TimerValue = _view.findViewById(R.id.TimerValue);
			LinearLayout TimerBox = _view.findViewById(R.id.TimerBox);
			
			// Backgrounds
			LinearLayout EntryFeeBg = _view.findViewById(R.id.EntryFeeBg);
			LinearLayout StatusBg = _view.findViewById(R.id.StatusBg);
			LinearLayout SlotBg = _view.findViewById(R.id.SlotBg);
			LinearLayout TypeBg = _view.findViewById(R.id.TypeBg);

			// Set Position/Index
			Position.setText(String.valueOf((long)(_position + 1)));

			// When the entry is null, none of the card's fields are reset, so the recycled views
			// keep whatever an earlier bind put there.
			HashMap<String, Object> item = _data.get(_position);
			if (item != null) {
				// Match ID
				String mId = "";
				// Uses matchid when it is non-blank, otherwise id (even if blank), and statices_id
				// only if the result is still empty; e.g. matchid "" and id 42 give "#42".
				if (item.containsKey("matchid") && item.get("matchid") != null && !String.valueOf(item.get("matchid")).trim().isEmpty()) {
					mId = String.valueOf(item.get("matchid")).trim();
				} else if (item.containsKey("id") && item.get("id") != null) {
					mId = String.valueOf(item.get("id")).trim();
				}
				if (mId.isEmpty() && item.containsKey("statices_id") && item.get("statices_id") != null) {
					mId = String.valueOf(item.get("statices_id")).trim();
				}
				MatchID.setText(mId.isEmpty() ? "" : "#" + mId);

				// Match Title
				String mTitle = "Tournament Match";
				// Title falls back from matchtitle to title to "Match #<id>", and to "Tournament
				// Match" when there is no id.
				if (item.containsKey("matchtitle") && item.get("matchtitle") != null && !String.valueOf(item.get("matchtitle")).trim().isEmpty()) {
					mTitle = String.valueOf(item.get("matchtitle")).trim();
				} else if (item.containsKey("title") && item.get("title") != null && !String.valueOf(item.get("title")).trim().isEmpty()) {
					mTitle = String.valueOf(item.get("title")).trim();
				} else if (!mId.isEmpty()) {
					mTitle = "Match #" + mId;
				}
				MatchTitle.setText(mTitle);

				// Entry Fee
				String fee = "0";
				if (item.containsKey("entryfee") && item.get("entryfee") != null) {
					fee = String.valueOf(item.get("entryfee"));
				}
				// Turns whole-number doubles into integers: an entryfee of 50.0 prints "50.0" via
				// String.valueOf and becomes "50", while 50.5 stays "50.5".
				if (fee.endsWith(".0")) fee = fee.substring(0, fee.length() - 2);
				EntryFee.setText("TK " + fee);

				// Match Time
				String mTime = "";
				// mTime is also used later for the countdown, so an empty value here hides the
				// timer box.
				if (item.containsKey("matchtime") && item.get("matchtime") != null && !String.valueOf(item.get("matchtime")).trim().isEmpty()) {
					mTime = String.valueOf(item.get("matchtime")).trim();
				} else if (item.containsKey("time") && item.get("time") != null && !String.valueOf(item.get("time")).trim().isEmpty()) {
					mTime = String.valueOf(item.get("time")).trim();
				}
				if (!mTime.isEmpty()) {
					MatchTime.setText("Match: " + mTime);
					MatchTime.setVisibility(View.VISIBLE);
				} else {
					MatchTime.setText("Match: Completed");
					MatchTime.setVisibility(View.VISIBLE);
				}

				// Status Logic
				String statusStr = "COMPLETED";
				// The position key takes precedence over match_status; with neither present the
				// status is COMPLETED.
				if (item.containsKey("position") && item.get("position") != null) {
					statusStr = String.valueOf(item.get("position"));
				} else if (item.containsKey("match_status") && item.get("match_status") != null) {
					statusStr = String.valueOf(item.get("match_status"));
				}

				String rawWin = "0";
				if (item.containsKey("won_amount") && item.get("won_amount") != null) {
					rawWin = String.valueOf(item.get("won_amount"));
				} else if (item.containsKey("win") && item.get("win") != null) {
					rawWin = String.valueOf(item.get("win"));
				}
				if (rawWin.endsWith(".0")) rawWin = rawWin.substring(0, rawWin.length() - 2);

				// A win amount of -1 marks a refund and is checked before any status, so it
				// overrides Result, Completed and the others, and shows the entry fee as refunded.
				if (rawWin.equals("-1")) {
					Status.setText("REFUND");
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFF9E9E9E)); // Grey
					String refundedAmt = "0";
					if (item.containsKey("entryfee") && item.get("entryfee") != null) {
						refundedAmt = String.valueOf(item.get("entryfee"));
					}
					if (refundedAmt.endsWith(".0")) refundedAmt = refundedAmt.substring(0, refundedAmt.length() - 2);
					WonAmount.setText("Refunded : " + refundedAmt);
				} else if (statusStr.equalsIgnoreCase("Result")) {
					double winVal = 0;
					try {
						// An unparsable win amount stays 0 and falls to the red branch.
						winVal = Double.parseDouble(rawWin);
					} catch (Exception e) {}
					if (winVal > 0) {
						Status.setText("RESULT");
						StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFF4CAF50)); // Green
						WonAmount.setText("Won Amount : " + rawWin);
					} else {
						Status.setText("LOSED");
						StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFFE53935)); // Red
						WonAmount.setText("Won Amount : " + rawWin);
					}
				} else if (statusStr.equalsIgnoreCase("Completed")) {
					Status.setText("COMPLETED");
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFFFF9800)); // Orange
					WonAmount.setText("Won Amount : " + rawWin);
				} else if (statusStr.equalsIgnoreCase("Ongoing")) {
					Status.setText("ONGOING");
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFFFFC107)); // Yellow/Gold
					WonAmount.setText("Won Amount : " + rawWin);
				} else {
					// Any other status text is shown upper-cased on a blue badge.
					Status.setText(statusStr.toUpperCase());
					StatusBg.setBackground(new GradientDrawable().getIns(15, 0xFF2196F3)); // Blue
					WonAmount.setText("Won Amount : " + rawWin);
				}

				// Slot
				String matchSlot = "N/A";
				if (item.containsKey("slot") && item.get("slot") != null) {
					matchSlot = String.valueOf(item.get("slot"));
				}
				if (matchSlot.endsWith(".0")) matchSlot = matchSlot.substring(0, matchSlot.length() - 2);
				// A slot of 0 (or 0.0) is displayed as slot 1.
				if (matchSlot.equals("0")) matchSlot = "1";
				SlotText.setText("Slot No. " + matchSlot);

				// Player Names
				String pNames = "N/A";
				if (item.containsKey("player_names") && item.get("player_names") != null) {
					pNames = String.valueOf(item.get("player_names"));
				}
				PlayerNamesText.setText(pNames);

				// Match Type (solo/duo/etc)
				String mType = "Solo";
				if (item.containsKey("matchentry") && item.get("matchentry") != null) {
					mType = String.valueOf(item.get("matchentry"));
				} else if (item.containsKey("matchtype") && item.get("matchtype") != null) {
					mType = String.valueOf(item.get("matchtype"));
				}
				TypeText.setText(mType);

				// Room Details button click
				final String rId = item.containsKey("roomid") && item.get("roomid") != null ? String.valueOf(item.get("roomid")) : "";
				final String rPass = item.containsKey("roompass") && item.get("roompass") != null ? String.valueOf(item.get("roompass")) : "";
				RoomDetailsBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The literal strings "False" and "null" are treated like a missing room
						// id, so the dialog opens only when both values look set.
						if (rId.isEmpty() || rId.equalsIgnoreCase("False") || rId.equalsIgnoreCase("null") || rPass.equalsIgnoreCase("False") || rPass.equalsIgnoreCase("null")) {
							showMessage("Room Details not updated yet!");
						} else {
							AlertDialog dialog = new AlertDialog.Builder(Rs_CaptainHomeActivity.this).create();
							View dialogView = getLayoutInflater().inflate(R.layout.dialog_room_details, null);
							// A transparent window background lets the dialog layout's own shape
							// show instead of the default frame.
							dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							dialog.setView(dialogView);
							TextView txtMainMessage = dialogView.findViewById(R.id.txt_main_message);
							TextView btnClose = dialogView.findViewById(R.id.btn_close);
							if (txtMainMessage != null) {
								txtMainMessage.setText("Room ID: " + rId + "\nPassword: " + rPass);
							}
							if (btnClose != null) {
								btnClose.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
							}
							dialog.show();
						}
					}
				});

				// Timer Logic
				if (statusStr.equalsIgnoreCase("Result") || statusStr.equalsIgnoreCase("Completed")) {
					TimerBox.setVisibility(View.GONE);
				} else {
					TimerBox.setVisibility(View.VISIBLE);
					try {
						// Match time format: "07-07-25 08:30 PM"
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm a");
						// An empty or differently formatted mTime makes parse throw, which lands
						// in the catch and hides the box; the AM/PM marker is parsed with the
						// default locale.
						java.util.Date matchDate = sdf.parse(mTime);
						long now = System.currentTimeMillis();
						long diff = matchDate.getTime() - now;
						
						// Anything within 600,000 ms, including times already past (negative
						// diff), shows "Join in Room" rather than a countdown.
						if (diff <= 10 * 60 * 1000) { // 10 minutes
							TimerLabel.setText("Match starts in:");
							TimerValue.setText("Join in Room");
							TimerValue.setTextColor(0xFFD32F2F); // Red
						} else {
							// For example, a diff of 3,723,000 ms gives 1 hour, 2 minutes and 3
							// seconds, shown as "01:02:03". Hours are not wrapped at 24, so 26
							// hours shows as "26:…".
							long hours = diff / (60 * 60 * 1000);
							long minutes = (diff / (60 * 1000)) % 60;
							long seconds = (diff / 1000) % 60;
							TimerLabel.setText("Match starts in:");
							TimerValue.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
							TimerValue.setTextColor(0xFFFF9800); // Orange/Yellow
						}
					} catch (Exception e) {
						// Unparsable time: hide the timer
						TimerBox.setVisibility(View.GONE);
					}
				}
			}

			// Background styles
			GradientDrawable entryFeeShape = new GradientDrawable();
			float entryFeeCorner = 15;
			// Rounded top-right and bottom-left corners only
			entryFeeShape.setCornerRadii(new float[]{0, 0, entryFeeCorner, entryFeeCorner, 0, 0, entryFeeCorner, entryFeeCorner});
			entryFeeShape.setColor(0xFF273238);
			EntryFeeBg.setBackground(entryFeeShape);
			// Each view gets a new instance because getIns changes and returns the drawable
			// itself, and one drawable shared between views would share its color and shape.
			SlotBg.setBackground(new GradientDrawable().getIns((int)15, 0xFF4CAF50));
			TypeBg.setBackground(new GradientDrawable().getIns((int)15, (int)2, 0xFF03A9F4, 0xFFFFFFFF));
			RoomDetailsBtn.setBackground(new GradientDrawable().getIns((int)15, (int)2, 0xFF2196F3, 0xFFFFFFFF));
			TimerBox.setBackground(new GradientDrawable().getIns((int)15, (int)2, 0xFFFF9800, 0xFFFFF3E0));
		}
		
		@Override
		public int getItemCount() {
			// A null list is reported as zero items instead of throwing.
			return _data == null ? 0 : _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}

		/**
		 * Inside this adapter the unqualified name GradientDrawable resolves to this subclass,
		 * which is how the getIns calls above compile.
		 */
		public class GradientDrawable extends android.graphics.drawable.GradientDrawable {
			public GradientDrawable() {
				super();
			}
			/**
			 * Sets a uniform corner radius in pixels and a solid fill, and returns this so the
			 * call can be passed straight to setBackground.
			 */
			public GradientDrawable getIns(int radius, int color) {
				this.setCornerRadius(radius);
				this.setColor(color);
				return this;
			}
			/**
			 * Adds a stroke of the given pixel width and color around the fill; callers here use a
			 * 2 px outline.
			 */
			public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) {
				this.setCornerRadius(radius);
				this.setStroke(strokeWidth, strokeColor);
				this.setColor(fillColor);
				return this;
			}
		}
	}
}
