/*
 * Shows category cards from a JSONArray, each with a name, a tag, a match-count label and an image
 * loaded by Glide. Tapping a card saves that category's id, name, image and is_scrim value to the
 * MATCH_TYPE preferences. It then opens DevrscaptainMatchActivity with the scrim flag and the
 * image as extras. updateData swaps the array and redraws every row, and a null array counts as
 * empty.
 */
package com.rs.titanesportsbd;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    private JSONArray categoriesArray;

    public CategoryAdapter(Context context, JSONArray categoriesArray) {
        this.context = context;
        this.categoriesArray = categoriesArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // If the element is not a JSON object, the exception is caught and logged, and a
            // recycled row keeps the text, image and listener from its previous binding.
            JSONObject obj = categoriesArray.getJSONObject(position);
            // optString returns a default instead of throwing when a key is absent.
            String id = obj.optString("id");
            String name = obj.optString("name");
            String image = obj.optString("image");
            String isScrim = obj.optString("is_scrim");
            String tag = "";
            if (obj.has("tag")) {
                tag = obj.getString("tag");
            }

            holder.tvName.setText(name);
            holder.tvTag.setText(tag);
            
            String matchCount = "0";
            if (obj.has("match_count")) {
            	matchCount = obj.getString("match_count");
            }
            
            // Only the exact string "0" counts as no matches, and that is also the default when
            // the key is missing; "3" shows "3 Matches Found".
            if (matchCount.equals("0")) {
            	holder.tvFound.setText("No match found");
            } else {
            	holder.tvFound.setText(matchCount + " Matches Found");
            }
            
            Glide.with(context)
                    .load(image)
                    .into(holder.bgImage);

            // The lambda captures this bind's local values, so a click uses the row's data from
            // its latest binding. commit writes synchronously, so the preferences are stored
            // before startActivity runs.
            holder.itemView.setOnClickListener(v -> {
                // Save the selected category to SharedPreferences
                context.getSharedPreferences("MATCH_TYPE", Context.MODE_PRIVATE)
                        .edit()
                        .putString("Type", id)
                        .putString("TypeName", name)
                        .putString("TypeImage", image)
                        .putString("TypeIsScrim", isScrim)
                        .commit();

                // Navigate to DevrscaptainMatchActivity
                Intent intent = new Intent(context, DevrscaptainMatchActivity.class);
                intent.putExtra("is_scrim_match", isScrim);
                intent.putExtra("category_image", image);
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so the adapter's context must be an Activity.
                context.startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(JSONArray newArray) {
        this.categoriesArray = newArray;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoriesArray != null ? categoriesArray.length() : 0;
    }

    /**
     * Looks up the four views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bgImage;
        TextView tvName, tvTag, tvFound;

        public ViewHolder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.imgCategory);
            tvName = itemView.findViewById(R.id.tvCategoryName);
            tvTag = itemView.findViewById(R.id.tvShortTag);
            tvFound = itemView.findViewById(R.id.tvCategoryFound);
        }
    }
}
