/*
 * Supplies a ViewPager with image pages built from a list of maps. Each page inflates one layout,
 * reads the map's "slide_image" value and has Picasso load that file name from a fixed uploads
 * folder into the page's ImageView. The list reference is kept as given, so its size is the page
 * count the pager sees. Each created view serves as its own key object, which isViewFromObject
 * compares by identity and destroyItem removes.
 */
package com.daltalor.findmebaharin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.daltalor.findmebaharin.Activity.MainActivity;
import com.daltalor.findmebaharin.Categories.Bank.Bank_Details;
import com.daltalor.findmebaharin.Categories.Bussiness.Business_Details;
import com.daltalor.findmebaharin.Categories.Bussiness.Bussiness;
import com.daltalor.findmebaharin.R;

import java.util.ArrayList;
import java.util.HashMap;

public class View_page_adapter extends PagerAdapter {
    Context context;

    /**
     * This empty list is always replaced, since every constructor assigns the caller's list.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

    /**
     * The four constructors differ only in the screen type they accept. Each stores the screen as
     * the Context used for inflating and for Picasso.
     */
    public View_page_adapter(MainActivity context, ArrayList<HashMap<String, String>> business_array) {
        this.context = context;
        this.data = business_array;
    }


    public View_page_adapter(Bank_Details context, ArrayList<HashMap<String, String>> business_array) {
        this.context = context;
        this.data = business_array;
    }

    public View_page_adapter(Business_Details context, ArrayList<HashMap<String, String>> business_array) {
        this.context = context;
        this.data = business_array;
    }


    public View_page_adapter(Bussiness context, ArrayList<HashMap<String, String>> business_array) {
        this.context = context;
        this.data = business_array;
    }

    /**
     * Inflates with attach set to false and then adds the view itself, because the pager expects
     * the returned object to be in the container. A row without "slide_image" yields null, which
     * string concatenation turns into the text null.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_viewpager);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String image = data.get(position).get("slide_image");

        Picasso.with(context).load("http://203.0.113.10/findme/uploads/" + image).
                placeholder(R.drawable.image_loading).into(imageView);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * This identity check holds because instantiateItem returns the view itself as the key.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Casts the key back to a View, which is valid because only views are ever returned as keys.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE;
    }
}
