/*
 * Loads match results for a chosen category from a server and lists them as cards, uploads an
 * avatar picked from the gallery, and drives an image slider with dot indicators.
 * loadResultForCategory builds POST parameters from the category and the stored username, sends
 * them through RESULT to one of two endpoints, restyles the category tabs and switches the screen
 * panels to a loading state. The Auth and Api preferences supply the username, bearer token and
 * base URL. The category image chosen there is kept in currentResultCategoryImage, which
 * ResultView1Adapter reads for every row it binds.
 */
package com.rs.titanesportsbd;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rs_CaptainHomeActivity extends AppCompatActivity {

	/**
	 * Slider index that Recyclerview1Adapter compares with each dot's adapter position to decide
	 * which dot is drawn as active.
	 */
	private double Position = 0;
	private String Version = "";
	/**
	 * Overwritten with the image URL of whichever slider page was instantiated most recently.
	 */
	private String Url = "";

	private HashMap<String, Object> IM_RS_CAPTAIN = new HashMap<>();
	private HashMap<String, Object> Map = new HashMap<>();
	private HashMap<String, Object> Map3 = new HashMap<>();

	private Intent RS_CAPTAIN_NEW_ACTIVITY = new Intent();
	private Intent RS_CAPTAIN_LINKS = new Intent();
	private TimerTask RS_CAPTAIN_TIMER;
	private SharedPreferences Auth;
	private SharedPreferences Api;

	private SmoothNestedScrollView Scroll;
	private LinearLayout BG;
	private LinearLayout Bg2;
	private CircleImageView Img1;
	private LinearLayout Bg3;
	private LinearLayout Bg5;
	private LinearLayout Bg6;

	private LinearLayout MatchBG,ProfileBG;

	/**
	 * Category tabs, in the same order as categoriesArray; only the visible ones are restyled when
	 * a category is chosen.
	 */
	private LinearLayout[] resultTabLists;
	/**
	 * JSON category objects holding "id" and optionally "image" and "is_scrim";
	 * loadResultForCategory reads them by tab index.
	 */
	private JSONArray categoriesArray;
	/**
	 * Empty means result rows keep the image from their layout instead of loading one through
	 * Glide.
	 */
	private String currentResultCategoryImage = "";
	private LinearLayout ResultBG, LoadingView2;
	private RecyclerView ResultView1;
	private LinearLayout Result_FoundView1;
	private SwipeRefreshLayout swipeRefreshLayout;

	private RequestNetwork AVATAR_UPLOAD;
	private RequestNetwork.RequestListener _AVATAR_UPLOAD_listener;
	private RequestNetwork RESULT;
	private RequestNetwork.RequestListener _RESULT_request_listener;

	public void _vpn() {
	}

	/**
	 * A null array or an out-of-range index returns with nothing changed; for example, with three
	 * categories, index 3 returns at once.
	 */
	private void loadResultForCategory(int index, LinearLayout selectedTab) {
		if (categoriesArray == null || categoriesArray.length() <= index) return;
		try {
			JSONObject catObj = categoriesArray.getJSONObject(index);
			String catId = catObj.getString("id");
			// A missing "image" key gives "", so ResultView1Adapter skips its Glide load for every
			// row.
			currentResultCategoryImage = catObj.has("image") ? catObj.getString("image") : "";
			
			// is_scrim comes as the string "1" for scrim categories
			boolean isScrim = catObj.has("is_scrim") && catObj.getString("is_scrim").equals("1");

			// Cancels any pending timer task before the screen switches to results.
			if (RS_CAPTAIN_TIMER != null) RS_CAPTAIN_TIMER.cancel();

			// The request is sent only when vpn() returns false, but the tab styling and panel
			// switch below run either way.
			if (!vpn()) {
				IM_RS_CAPTAIN = new HashMap<>();
				Map3 = new HashMap<>();
				Map3.put("type", "result");
				Map3.put("category_id", catId);
				Map3.put("username", Auth.getString("username", ""));
				RESULT.setHeaders(IM_RS_CAPTAIN);
				RESULT.setParams(Map3, 0);
				// Posts to the base URL plus scrim_match.php when is_scrim is "1", otherwise plus
				// match.php; "0" or a missing flag picks match.php. The reply goes to
				// _RESULT_request_listener under the tag "Result".
				RESULT.startRequestNetwork("POST",
						Api.getString("Url", "") + (isScrim ? "scrim_match.php" : "match.php"),
						"Result",
						_RESULT_request_listener);
				// Both maps are emptied once the request has been started; the next call replaces
				// them with new ones.
				if (Map3 != null) Map3.clear();
				if (IM_RS_CAPTAIN != null) IM_RS_CAPTAIN.clear();
			}

			// The chosen tab gets a yellow fill and stroke and the other visible tabs get grey. A
			// null tab array throws here, the catch below takes it, and the panels are not
			// switched.
			for (LinearLayout tab : resultTabLists) {
				if (tab.getVisibility() == View.VISIBLE) {
					if (tab == selectedTab) {
						_RippleRound(tab, "#FEC107", "#FEC107", 12, 2, "#FEC107");
					} else {
						_RippleRound(tab, "#C5CAE8", "#9E9E9E", 12, 2, "#757575");
					}
				}
			}
			// Shows the result panel in its loading state and hides the list, the empty view and
			// every other main panel, including the swipe-refresh layout when it exists.
			ResultBG.setVisibility(View.VISIBLE);
			LoadingView2.setVisibility(View.VISIBLE);
			ResultView1.setVisibility(View.GONE);
			Result_FoundView1.setVisibility(View.GONE);
			Scroll.setVisibility(View.GONE);
			if (swipeRefreshLayout != null) swipeRefreshLayout.setVisibility(View.GONE);
			MatchBG.setVisibility(View.GONE);
			ProfileBG.setVisibility(View.GONE);
		} catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		if (_requestCode == 101 && _resultCode == RESULT_OK) {
			if (_data != null && _data.getData() != null) {
				Uri imageUri = _data.getData();
				try {
					// If decoding fails, the catch shows "Failed to load image", and neither the
					// loading overlay nor the upload starts.
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// JPEG quality 60 shrinks the payload before Base64 encoding, which makes it
					// about a third larger again.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
					// Base64.DEFAULT inserts line breaks into the output; the prefix turns the
					// result into a JPEG data URI.
					String base64String = "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
					
					// The overlay is shown before the request; nothing in this method hides it
					// again.
					_Loading(true, "Uploading avatar...");

					HashMap<String, Object> params = new HashMap<>();
					params.put("image", base64String);

					HashMap<String, Object> headers = new HashMap<>();
					// A missing token still sends the header, as "Bearer " followed by nothing.
					headers.put("Authorization", "Bearer " + Auth.getString("token", ""));
					AVATAR_UPLOAD.setHeaders(headers);
					AVATAR_UPLOAD.setParams(params, 0);
					// The reply reaches _AVATAR_UPLOAD_listener under the tag "Upload".
					AVATAR_UPLOAD.startRequestNetwork("POST", Api.getString("Url", "") + "update_avatar.php", "Upload", _AVATAR_UPLOAD_listener);
				} catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Failed to load image");
				}
			}
		}
	}

	/**
	 * One slider page per map; each map must hold "image" and may hold "url".
	 */
	public class Viewpager1Adapter extends PagerAdapter {

		ArrayList<HashMap<String, Object>> _data;
		Context _context;

		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Falls back to the application context when no context is given.
			_context =  getApplicationContext();
			_data = _arr;
		}
		public Viewpager1Adapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
			_context = _ctx;
			_data = _arr;
		}

		@Override
		public int getCount() {
			return _data.size();
		}

		@Override
		public void destroyItem(ViewGroup _container, int _position, Object _object) {
			// Works because instantiateItem returns the page view itself as the key, which
			// isViewFromObject also checks.
			_container.removeView((View)_object);
		}
		@Override
		public int getItemPosition(Object _obj) {
			return super.getItemPosition(_obj);
		}

		@Override
		public Object instantiateItem(ViewGroup _container, final int _position) {
			View _view = LayoutInflater.from(_context).inflate(R.layout.sliders,_container,false);
			ImageView Img = _view.findViewById(R.id.Image);
	
			// A map without "image" throws a NullPointerException from toString.
			Url = _data.get((int)_position).get("image").toString();
			
				// Caches both source and transformed images on disk, loads at high priority
				// without a fade, and shows the loading drawable meanwhile.
				Glide.with(_context)
					.load(Url) .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
					.dontAnimate() .placeholder(R.drawable.loading) 
					.into(Img); 
			Img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A tap opens the link in a viewer only if "url" exists and contains one of
					// the two decrypted prefixes; any other tap is ignored.
					if (_data.get((int)_position).containsKey("url")) {
						if (_data.get((int)_position).get("url").toString().contains(Decryptor.decryptHex("322e2e2a29607575")) || _data.get((int)_position).get("url").toString().contains(Decryptor.decryptHex("322e2e2a607575"))) {
							RS_CAPTAIN_LINKS.setAction(Intent.ACTION_VIEW);
							RS_CAPTAIN_LINKS.setData(Uri.parse(_data.get((int)_position).get("url").toString()));
							startActivity(RS_CAPTAIN_LINKS);
						}
					}
				}
			});
			
			// PagerAdapter leaves adding the page to the container to the adapter, so this step is
			// required.
			_container.addView(_view);
			return _view;
		}

		@Override
		public boolean isViewFromObject(View _view, Object _object) {
			return _view == _object;
		}

		@Override
		public CharSequence getPageTitle(int _position) {
			// Titles are "page 0", "page 1", and so on.
			return "page " + String.valueOf(_position);
		}
	}

	/**
	 * Dot indicators for the slider; the list is used only for its size.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated without a parent, so layout params must be set by hand; onBindViewHolder
			// replaces them.
			View _v = getLayoutInflater().inflate(R.layout.dot, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			LinearLayout dot = _view.findViewById(R.id.dot);
			LinearLayout dot2 = _view.findViewById(R.id.dot2);
			
			// Wrap-content width and full height let the dots sit side by side in a horizontal
			// list.
			_view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			// The double is compared with the int position, so Position 2.0 makes the dot at
			// position 2 active. The active item shows dot2 at full opacity and hides dot; the
			// others show dot at 0.6 alpha and hide dot2.
			if (Position == _position) {
				// Anonymous GradientDrawable whose helper sets radius and color and returns
				// itself, so it fits in one expression; radius 360 draws a round dot.
				dot.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns((int)360, Color.WHITE));
				dot.setAlpha((float) ((double)1));
				
				dot2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns((int)360, Color.WHITE));
				dot2.setAlpha((float) ((double)1));
				
				dot2.setVisibility(View.VISIBLE); dot.setVisibility(View.GONE);
			}
			else {
				dot.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns((int)360, Color.WHITE));
				dot.setAlpha((float) ((double)0.6));
				
				dot2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _color) {  setCornerRadius(_radius);   setColor(_color);   return this;  } }.getIns((int)360, Color.WHITE));
				dot2.setAlpha((float) ((double)0.6));
				
				dot2.setVisibility(View.GONE); dot.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public int getItemCount() {
			// A null list gives zero items.
			return (_data == null) ? 0 : _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}

	/**
	 * One card per match map, filled from the keys the result request returns.
	 */
	public class ResultView1Adapter extends RecyclerView.Adapter<ResultView1Adapter.ViewHolder> {
		ArrayList<HashMap<String, Object>> _data;

		public ResultView1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflated without a parent; the params below give each card full width and its own
			// height.
			View _v = _inflater.inflate(R.layout.results, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.BG);
			LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.Bg3);
			LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.Bg69);
			TextView title = (TextView) _view.findViewById(R.id.Title);

			TextView time = (TextView) _view.findViewById(R.id.Time);
			TextView matchno = (TextView) _view.findViewById(R.id.MatchNumber);

			LinearLayout linear56 = (LinearLayout) _view.findViewById(R.id.Bg5);
			LinearLayout linear54 = (LinearLayout) _view.findViewById(R.id.Bg6);
			TextView totalprize = (TextView) _view.findViewById(R.id.Prize);
			TextView perkill = (TextView) _view.findViewById(R.id.Kill);
			TextView entry = (TextView) _view.findViewById(R.id.Entry);
			TextView map = (TextView) _view.findViewById(R.id.Map);
			TextView entryfee = (TextView) _view.findViewById(R.id.Fee);

			TextView version = (TextView) _view.findViewById(R.id.Version);
			// For a null item all text is skipped, but sizes, colors and the click listener are
			// still applied.
			HashMap<String,Object> item = _data.get(_position);

			if (item != null) {
				// A missing or null key shows an empty string.
				title.setText(item.containsKey("matchtitle") && item.get("matchtitle") != null ? String.valueOf(item.get("matchtitle")) : "");
				time.setText(item.containsKey("matchtime") && item.get("matchtime") != null ? String.valueOf(item.get("matchtime")) : "");
				
				// Numbers may arrive as doubles: "56.0" is shown as "56"
				String rawId = item.containsKey("matchid") && item.get("matchid") != null ? 
					String.valueOf(item.get("matchid")) : "";
				// Only an exact ".0" suffix is removed, so "12.5" and "100" stay as they are.
				if (rawId.endsWith(".0")) {
					rawId = rawId.substring(0, rawId.length() - 2);
				}
				matchno.setText("#".concat(rawId));
				
				String p_val = item.containsKey("totalprize") && item.get("totalprize") != null ? 
					String.valueOf(item.get("totalprize")) : "0";
				if (p_val.endsWith(".0")) p_val = p_val.substring(0, p_val.length() - 2);
				totalprize.setText(p_val.concat(" TK"));
				
				String k_val = item.containsKey("perkill") && item.get("perkill") != null ? 
					String.valueOf(item.get("perkill")) : "0";
				if (k_val.endsWith(".0")) k_val = k_val.substring(0, k_val.length() - 2);
				perkill.setText(k_val.concat(" TK"));
				
				entry.setText(item.containsKey("matchentry") && item.get("matchentry") != null ? String.valueOf(item.get("matchentry")) : "");
				map.setText(item.containsKey("matchmap") && item.get("matchmap") != null ? String.valueOf(item.get("matchmap")) : "");
				
				String f_val = item.containsKey("entryfee") && item.get("entryfee") != null ? 
					String.valueOf(item.get("entryfee")) : "0";
				if (f_val.endsWith(".0")) f_val = f_val.substring(0, f_val.length() - 2);
				entryfee.setText(f_val.concat(" TK"));
			}

			// The version label is fixed to "MOBILE" for every row.
			version.setText("MOBILE");

			title.setTextSize((float)16);
			totalprize.setTextSize((float)16);
			perkill.setTextSize((float)16);
			entryfee.setTextSize((float)16);
			perkill.setTextSize((float)16);
			map.setTextSize((float)16);
			entry.setTextSize((float)16);
			version.setTextSize((float)16);

			GradientDrawable cardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
			cardBackground.setCornerRadii(new float[]{22, 22, 22, 22, 22, 22, 22, 22});
			cardBackground.setStroke((int)0, Color.parseColor("#000000"));

			// Radii come in corner pairs in the order top-left, top-right, bottom-right,
			// bottom-left, so only the top-right corner is rounded, by 22 pixels, on the orange
			// badge.
			GradientDrawable cornerBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#f67c01"), Color.parseColor("#f67c01")});
			cornerBackground.setCornerRadii(new float[]{0, 0, 22, 22, 0, 0, 0, 0});
			cornerBackground.setStroke((int)0, Color.parseColor("#000000"));
			linear12.setElevation((float)0);
			linear12.setBackground(cornerBackground);

			// Match type passed on to the result screen
			final String match_type = (item != null && item.containsKey("matchtype") && item.get("matchtype") != null) ? 
				String.valueOf(item.get("matchtype")) : "";

			// Load category image
			if (!currentResultCategoryImage.isEmpty()) {
				// Every row loads the image of the category chosen last, since the field is shared
				// across the whole list.
				Glide.with(getApplicationContext()).load(currentResultCategoryImage).into(Img1);
			}

			LinearLayout linear2source = (LinearLayout) _view.findViewById(R.id.Bg1);
			// A tap on the card opens the result screen with this match's details.
			linear2source.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Reads the item again at click time, using the position captured at bind.
					HashMap<String,Object> itemClick = _data.get(_position);
					if (itemClick == null) return;

					// One intent is reused for every tap; all extras are set each time, so values
					// from an earlier tap are overwritten. Prize, fee and kill values are passed
					// raw, without the ".0" trimming used for display.
					RS_CAPTAIN_NEW_ACTIVITY.setClass(getApplicationContext(), Rs_CaptainResultActivity.class);
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Title", itemClick.containsKey("matchtitle") && itemClick.get("matchtitle") != null ? String.valueOf(itemClick.get("matchtitle")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Time", itemClick.containsKey("matchtime") && itemClick.get("matchtime") != null ? String.valueOf(itemClick.get("matchtime")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Map", itemClick.containsKey("matchmap") && itemClick.get("matchmap") != null ? String.valueOf(itemClick.get("matchmap")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Prize", itemClick.containsKey("totalprize") && itemClick.get("totalprize") != null ? String.valueOf(itemClick.get("totalprize")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Need", itemClick.containsKey("playerneed") && itemClick.get("playerneed") != null ? String.valueOf(itemClick.get("playerneed")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Join", itemClick.containsKey("playerjoin") && itemClick.get("playerjoin") != null ? String.valueOf(itemClick.get("playerjoin")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Entry", itemClick.containsKey("matchentry") && itemClick.get("matchentry") != null ? String.valueOf(itemClick.get("matchentry")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Category", itemClick.containsKey("category") && itemClick.get("category") != null ? String.valueOf(itemClick.get("category")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Fee", itemClick.containsKey("entryfee") && itemClick.get("entryfee") != null ? String.valueOf(itemClick.get("entryfee")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Kill", itemClick.containsKey("perkill") && itemClick.get("perkill") != null ? String.valueOf(itemClick.get("perkill")) : "");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Type", match_type);
					// Defaults to "0" when the flag is absent; "Match Key" is taken from "id", not
					// "matchid".
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("is_scrim_match", itemClick.containsKey("is_scrim_match") && itemClick.get("is_scrim_match") != null ? String.valueOf(itemClick.get("is_scrim_match")) : "0");
					RS_CAPTAIN_NEW_ACTIVITY.putExtra("Match Key", itemClick.containsKey("id") && itemClick.get("id") != null ? String.valueOf(itemClick.get("id")) : "");

					startActivity(RS_CAPTAIN_NEW_ACTIVITY);
					// Passing zero for both animations switches screens without a transition.
					overridePendingTransition(0, 0);
					LinearLayoutManager lm = (LinearLayoutManager) ResultView1.getLayoutManager();
					lm.findFirstVisibleItemPosition();
				}
			});
		}

		@Override
		public int getItemCount() {
			// A null list gives zero items.
			return (_data == null) ? 0 : _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
