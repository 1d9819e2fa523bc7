/*
 * Backs an image slider pager with one page per map in data. instantiateItem inflates a page,
 * loads slide_image into it with Picasso scaled to fit, adds it to the container and returns the
 * view as the page's key. destroyItem later removes that view. The three constructors serve the
 * three screens that show sliders and store the same values.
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
import com.daltalor.findmebaharin.Categories.Bussiness.Business_Details;
import com.daltalor.findmebaharin.Categories.Bussiness.Bussiness;
import com.daltalor.findmebaharin.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SliderAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    ArrayList<HashMap<String, String>> data = new ArrayList<>();

    public SliderAdapter(MainActivity context, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.context = context;
    }
    public SliderAdapter(Business_Details context, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.context = context;
    }
    public SliderAdapter(Bussiness context, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Read on every call; a caller that changes the list must call notifyDataSetChanged before
        // the pager next lays out, or ViewPager throws IllegalStateException.
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Pages are not recycled: each page shown inflates a fresh view and starts a new image
        // load.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with the container and false takes its layout parameters but leaves adding the
        // view to the addView call below.
        View view = layoutInflater.inflate(R.layout.view_pager_item, container, false);
        HashMap<String,String> row = data.get(position);
        String slide_image = row.get("slide_image");
        // fit() waits until the image view has been laid out, then resizes the picture to its
        // bounds.
        Picasso.with(context)
                .load("http://203.0.113.10/findme/uploads/"+slide_image)
                .fit()
                .into((ImageView) view.findViewById(R.id.img_viewpager));

        // The pager expects instantiateItem to attach the page itself; the returned object only
        // identifies it.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }
}
