/*
 * Supplies a fixed category grid through a BaseAdapter, built from two parallel arrays of icons
 * and labels. getCount is the icon array's length. getView reuses or inflates a home grid cell,
 * sets the label font and shows the icon and label at that position. Index 6 here is blood donors
 * rather than malls.
 */
package com.daltalor.findmebaharin.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalor.findmebaharin.R;

public class Home_Grid_Adapter extends BaseAdapter {
    private static LayoutInflater layoutInflater;
    Context context;
    public Integer[] imgid = {
            R.drawable.bahrain_news_management,
            R.drawable.business_management,
            R.drawable.theatre,
            R.drawable.resturant,
            R.drawable.area_management,
            R.drawable.vape,
            R.drawable.blood_donors_details,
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
     * Must match imgid in length and order: getCount uses imgid.length, so a shorter label array
     * throws when getView reaches the missing index.
     */
    public String[] Textchar = {
            "Bahrain Today",
            "Business",
            "Movies",
            "Restaurant",
            "Events",
            "Vape",
            "Blood Donors Details",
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
    /**
     * Shared fields that only point at the most recently built cell.
     */
    ImageView image;
    TextView text;
    public Home_Grid_Adapter(Context context){
        this.context=context;
    }
    public int getCount() {
        return imgid.length;
    }
    /**
     * getItem returns null and getItemId returns 0 for every position, so a click listener can
     * tell cells apart only by position.
     */
    public Object getItem(int position) {
        return null;
    }
    public long getItemId(int position) {
        return 0;
    }
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        if (convertView == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInflater.inflate(R.layout.home_grid_item, null);
        }
        image = vi.findViewById(R.id.icon);
        text = vi.findViewById(R.id.txt_pr_name);

        Typeface poppins_light = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Light.ttf");

        text.setTypeface(poppins_light);
        // For example, position 13 shows the bank drawable with the label Bank.
        image.setImageResource(imgid[position]);
        text.setText(Textchar[position]);

        return vi;
    }
}
