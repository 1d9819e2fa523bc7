/*
 * Shows a fixed grid of home categories from two parallel arrays: position n takes its icon from
 * imgid[n] and its label from Textchar[n]. getItemCount uses the icon array's length, so both
 * arrays must keep the same length and order. An icon added without a label makes binding that
 * position throw ArrayIndexOutOfBoundsException.
 */
package com.daltalor.findmebaharin.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltalor.findmebaharin.R;

public class Home_Category_Adapter extends RecyclerView.Adapter<Home_Category_Adapter.RecyclerviewHolder> {

    Context context;
    /**
     * Seventeen drawables; index 6 pairs the mall icon with the label Malls.
     */
    public Integer[] imgid = {
            R.drawable.bahrain_news_management,
            R.drawable.business_management,
            R.drawable.theatre,
            R.drawable.resturant,
            R.drawable.area_management,
            R.drawable.vape,
            R.drawable.mall,
            R.drawable.currency,
            R.drawable.hospital,
            R.drawable.job,
            R.drawable.realestate,
            R.drawable.transportation,
            R.drawable.education,
            R.drawable.bank,
            R.drawable.emergency_details,
            R.drawable.fashion,
            R.drawable.history_management
    };
    /**
     * Labels in the same order as imgid; for example position 13 binds the bank drawable to
     * "Bank".
     */
    public String[] Textchar = {
            "Bahrain Today",
            "Business",
            "Movies",
            "Restaurant",
            "Events",
            "Vape",
            "Malls",
            "Money Exchange",
            "Hospital",
            "Jobs",
            "Real Estate",
            "Transportation",
            "Education",
            "Bank",
            "Services",
            "Fashion",
            "History"
    };
    public Home_Category_Adapter(Context context){

        this.context = context;
    }


    public RecyclerviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item, parent, false);
        return new RecyclerviewHolder(view);
    }
    public void onBindViewHolder(final RecyclerviewHolder holder, int position) {
        // position runs from 0 to imgid.length - 1, the range getItemCount reports.
        holder.ItemImage.setImageResource(imgid[position]);
        holder.tv_name.setText(Textchar[position]);
    }


    public int getItemCount() {

        return imgid.length;
    }

    public class RecyclerviewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ImageView ItemImage;
        TextView tv_des,tv_catid,tv_imageid,tv_price;
        Button btn_addcart,btn_buynow;
        public RecyclerviewHolder(View view) {
            super(view);
            ItemImage = view.findViewById(R.id.icon);

            tv_name = view.findViewById(R.id.txt_pr_name);
            // The font is loaded once when the holder is created, and every later bind reuses the
            // styled view.
            Typeface poppins_light = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Light.ttf");
            tv_name.setTypeface(poppins_light);

        }
    }
}
