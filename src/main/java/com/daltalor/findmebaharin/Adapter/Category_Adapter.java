/*
 * Binds category cells in a RecyclerView from a list of string maps. onCreateViewHolder inflates
 * the home grid cell, and the holder looks up its views and sets the name font once.
 * onBindViewHolder then copies the row map's cat_ values into the holder and loads cat_icon
 * through Picasso. data is the caller's own list, so item count and content follow that list.
 */
package com.daltalor.findmebaharin.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.daltalor.findmebaharin.Categories.Bussiness.Bussiness;
import com.daltalor.findmebaharin.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.RecyclerviewHolder> {
    private static LayoutInflater layoutInflater;
    Context context;
    ArrayList<HashMap<String, String>> data = new ArrayList<>();

    public Category_Adapter(Bussiness context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        this.data = data;
    }


    public RecyclerviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes layout parameters from the RecyclerView but leaves
        // adding the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item, parent, false);
        return new RecyclerviewHolder(view);
    }
    public void onBindViewHolder(final RecyclerviewHolder holder, int position) {
        // position indexes data directly; a key missing from the map shows as empty text.
        HashMap<String,String> row = data.get(position);

        holder.catname.setText(row.get("cat_name"));
        holder.catid.setText(row.get("cat_id"));
        holder.catstatus.setText(row.get("cat_status"));
        holder.catparent.setText(row.get("cat_parent"));
        holder.catlevel.setText(row.get("cat_level"));

        String cat_icon = row.get("cat_icon");
        Picasso.with(context)
                .load("http://203.0.113.10/findme/uploads/"+cat_icon)
                .into(holder.image);
    }

    public int getItemCount() {

        return data.size();
    }
    /**
     * Returns 0 for every position; RecyclerView only uses item ids when stable ids are turned on.
     */
    public long getItemId(int i) {
        return 0;
    }


    /**
     * An inner class rather than a static one, so its constructor can reach the adapter's context
     * for the font asset. The font is therefore loaded once per holder, not on every bind.
     */
    public class RecyclerviewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView catname,catid,catstatus,catparent,catlevel;
        public RecyclerviewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.icon);
            catname = view.findViewById(R.id.txt_pr_name);
            catid = view.findViewById(R.id.tv_catid);
            catlevel = view.findViewById(R.id.tv_catlevel);
            catparent = view.findViewById(R.id.tv_catparent);
            catstatus = view.findViewById(R.id.tv_catstatus);

            Typeface poppins_light = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Light.ttf");
            catname.setTypeface(poppins_light);
        }
    }
}
