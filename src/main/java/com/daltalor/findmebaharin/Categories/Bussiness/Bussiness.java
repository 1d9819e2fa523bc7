/*
 * Shows the business category grid and drills down through sub-categories, opening Business_list
 * once a category's request comes back with an error status. onCreate sets up the views, then
 * starts two separate requests: slider images for the auto-scrolling pager, and the top-level
 * categories for the fixed id in business_catid. Tapping a grid cell stores its id in selected_id,
 * and get_BusinesscategoryLevel asks for that id's children. A successful reply replaces the
 * grid's contents, a false success flag opens No_Data, and a non-2xx status opens Business_list
 * with the id. Back always starts MainActivity.
 */
package com.daltalor.findmebaharin.Categories.Bussiness;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.daltalor.findmebaharin.Activity.MainActivity;
import com.daltalor.findmebaharin.Activity.No_Data;
import com.daltalor.findmebaharin.Adapter.Category_Adapter;
import com.daltalor.findmebaharin.Adapter.SliderAdapter;
import com.daltalor.findmebaharin.Custom.AutoScrollViewPager;
import com.daltalor.findmebaharin.Custom.ItemClickSupport;
import com.daltalor.findmebaharin.Model.BusinesscategoryModel;
import com.daltalor.findmebaharin.Model.Datum;
import com.daltalor.findmebaharin.Model.SliderImage;
import com.daltalor.findmebaharin.Model.SliderImagesModel;
import com.daltalor.findmebaharin.R;
import com.daltalor.findmebaharin.Rest.ApiInterface;
import com.daltalor.findmebaharin.Rest.ServiceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bussiness extends AppCompatActivity {
    Context context;
    /**
     * business_catid is the fixed root id for the first request; selected_id holds the id of the
     * last tapped cell.
     */
    String business_catid = "3", selected_id;
    SliderAdapter mPagerAdapter;
    Dialog dialog;
    AutoScrollViewPager slide_image;
    RecyclerView grid_business;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Shared by both category requests: the first appends to it, and each drill-down clears and
     * refills it, so the grid shows one level at a time.
     */
    ArrayList<HashMap<String, String>> business_array = new ArrayList<>();
    List<Datum> data = new ArrayList<>();
    /**
     * Filled only by the slider reply, one map per image.
     */
    ArrayList<HashMap<String, String>> slideimages_array = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness);
        context = this;
        // Must run first, because the click hookup below and the callbacks rely on grid_business
        // and slide_image already being found.
        setUIelements();
        get_MainSliderImages();
        get_Businesscategories();
        ItemClickSupport.addTo(grid_business).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                TextView t_catid = v.findViewById(R.id.tv_catid);
                // The id is the text of the tapped cell's tv_catid view, so every cell needs that
                // view, or getText would throw on null.
                selected_id = t_catid.getText().toString();
                // Every tap starts a new request, and each reply redraws the grid, or leaves the
                // screen, on its own.
                get_BusinesscategoryLevel();
            }
        });
    }

    public void setUIelements() {
        slide_image = findViewById(R.id.business_slider);
        Toolbar toolbar = findViewById(R.id.tb_back);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Business");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        grid_business = findViewById(R.id.grid_business);
        // This tells the RecyclerView its own size does not change when the adapter's contents
        // change.
        grid_business.setHasFixedSize(true);
        // The grid has three columns, so seven categories fill three rows: three, three, then one.
        layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        grid_business.setLayoutManager(layoutManager);
        grid_business.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onBackPressed() {
        // As in the business list, the default handling finishes this activity and MainActivity is
        // started in its place.
        super.onBackPressed();
        Intent i_back = new Intent(getApplicationContext(), MainActivity.class);
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        startActivity(i_back);
        finish();
    }

    /**
     * Loads the top level once from onCreate. The list is still empty then, so appending without a
     * clear gives just this level.
     */
    public void get_Businesscategories() {
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        Call<BusinesscategoryModel> call = apiInterface.business_categories("YOUR_API_KEY", business_catid);
        call.enqueue(new Callback<BusinesscategoryModel>() {
            @Override
            public void onResponse(Call<BusinesscategoryModel> call, Response<BusinesscategoryModel> response) {
                if (response.isSuccessful()) {
                    // As with the business list, the flag is matched against the text "true".
                    if (response.body().getSuccess().toString().equals("true")) {
                        data = response.body().getData();
                        Log.e("Business category size", "" + data.size());
                        for (int i = 0; i < data.size(); i++) {
                            String cat_id = data.get(i).getCatId();
                            String cat_name = data.get(i).getCatName();
                            String cat_icon = data.get(i).getCatIcon();
                            String cat_level = data.get(i).getCatLevel();
                            String cat_parent = data.get(i).getCatParent();
                            String cat_status = data.get(i).getCatStatus();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("cat_id", cat_id);
                            map.put("cat_name", cat_name);
                            map.put("cat_icon", cat_icon);
                            map.put("cat_level", cat_level);
                            map.put("cat_parent", cat_parent);
                            map.put("cat_status", cat_status);
                            // The keys here must be the ones Category_Adapter reads; cat_id is
                            // what a tap later reads back as the next id.
                            business_array.add(map);
                        }
                        grid_business.setAdapter(new Category_Adapter(Bussiness.this, business_array));
                    } else {
                        // A false flag or an error status at the top level leaves for No_Data and
                        // finishes this screen.
                        Intent i = new Intent(getApplicationContext(), No_Data.class);
                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                        startActivity(i);
                        finish();
                    }
                } else {
                    Intent i = new Intent(getApplicationContext(), No_Data.class);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BusinesscategoryModel> call, Throwable t) {
                // On a network failure only a toast appears, and the grid stays empty.
                Toast.makeText(Bussiness.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the children of the tapped category through the same endpoint as the top level,
     * using the tapped id in place of business_catid.
     */
    public void get_BusinesscategoryLevel() {
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        // The answer leads on from the id it was asked for, even if another tap has changed the
        // field since.
        final String selected_id = this.selected_id;
        Call<BusinesscategoryModel> call = apiInterface.business_categories("YOUR_API_KEY", selected_id);
        call.enqueue(new Callback<BusinesscategoryModel>() {
            @Override
            public void onResponse(Call<BusinesscategoryModel> call, Response<BusinesscategoryModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().toString().equals("true")) {
                        data = response.body().getData();
                        Log.e("Business category size", "" + data.size());
                        // Clearing first drops the previous level's cells, so a level with two
                        // children shows exactly two cells.
                        business_array.clear();

                        for (int i = 0; i < data.size(); i++) {
                            String cat_id = data.get(i).getCatId();
                            String cat_name = data.get(i).getCatName();
                            String cat_icon = data.get(i).getCatIcon();
                            String cat_level = data.get(i).getCatLevel();
                            String cat_parent = data.get(i).getCatParent();
                            String cat_status = data.get(i).getCatStatus();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("cat_id", cat_id);
                            map.put("cat_name", cat_name);
                            map.put("cat_icon", cat_icon);
                            map.put("cat_level", cat_level);
                            map.put("cat_parent", cat_parent);
                            map.put("cat_status", cat_status);
                            business_array.add(map);
                        }
                        grid_business.setAdapter(new Category_Adapter(Bussiness.this, business_array));
                    } else {
                        // A reply marked not "true" goes to No_Data, not to the business list.
                        Intent i = new Intent(getApplicationContext(), No_Data.class);
                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                        startActivity(i);
                        finish();
                    }
                } else {
                    // No sub-categories for this id: open its business list
                    Log.e("id", selected_id);

                    // Only a non-2xx HTTP status reaches this branch, so the server's error status
                    // is what ends the drill-down; the id goes along as the selected_id extra that
                    // Business_list reads.
                    Intent i = new Intent(getApplicationContext(), Business_list.class);
                    i.putExtra("selected_id", selected_id);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BusinesscategoryModel> call, Throwable t) {
                Toast.makeText(Bussiness.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the pager images, with the fixed argument "1", independently of the category requests.
     */
    public void get_MainSliderImages() {
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        Call<SliderImagesModel> call = apiInterface.get_sliderimages("YOUR_API_KEY", "1");
        call.enqueue(new Callback<SliderImagesModel>() {
            @Override
            public void onResponse(Call<SliderImagesModel> call, Response<SliderImagesModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().toString().equals("true")) {
                        List<SliderImage> sliderImages = response.body().getData();
                        // Each image becomes a map holding only its slide_image value.
                        for (int j = 0; j < sliderImages.size(); j++) {
                            String slide_imgs = sliderImages.get(j).getMslideImage();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("slide_image", slide_imgs);
                            slideimages_array.add(map);
                        }
                        mPagerAdapter = new SliderAdapter(Bussiness.this, slideimages_array);
                        mPagerAdapter.notifyDataSetChanged();
                        slide_image.setAdapter(mPagerAdapter);
                        slide_image.startAutoScroll();
                        // ViewPager's first argument draws pages in reverse order while the
                        // transformer animates each page as it scrolls.
                        slide_image.setPageTransformer(true, new RotateDownTransformer());
                    } else {
                        // A false flag only shows a toast, and an HTTP error status does nothing,
                        // so in both cases the slider stays empty.
                        Toast.makeText(Bussiness.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SliderImagesModel> call, Throwable t) {
                // A network failure is only logged here; nothing is shown, and the slider stays
                // empty.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
