/*
 * Builds the home screen from a three-column grid of category tiles and an image slider that
 * scrolls itself. onCreate sets the grid's tap handler, then attaches the adapter, then starts the
 * slider request. The request runs asynchronously. Its callback fills slideimages_array, wraps it
 * in a SliderAdapter, sets that on the pager and starts auto-scroll. A tile tap reads the tile's
 * label at the tapped position and uses it to choose the screen to open.
 */
package com.daltalor.findmebaharin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalor.findmebaharin.Adapter.Home_Category_Adapter;
import com.daltalor.findmebaharin.Adapter.SliderAdapter;
import com.daltalor.findmebaharin.Categories.Bank.Bank_list;
import com.daltalor.findmebaharin.Categories.Bussiness.Bussiness;
import com.daltalor.findmebaharin.Custom.AutoScrollViewPager;
import com.daltalor.findmebaharin.Custom.ItemClickSupport;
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

/**
 * Home screen: the main slider above the fixed menu of Home_Category_Adapter. Business and Bank
 * open their screens; the other tiles have nothing to show yet.
 */
public class MainActivity extends AppCompatActivity {
    AutoScrollViewPager slide_image;
    RecyclerView grid_home;
    SliderAdapter mPagerAdapter;
    /**
     * Slider rows, each a map with the single key "slide_image". Nothing clears this list, so each
     * successful response appends its images after any earlier ones.
     */
    ArrayList<HashMap<String, String>> slideimages_array = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        slide_image = findViewById(R.id.home_slider);
        grid_home = findViewById(R.id.grid_home);
        // Three tiles per row; the grid fills row by row.
        grid_home.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        final Home_Category_Adapter adapter = new Home_Category_Adapter(this);
        // ItemClickSupport sets item click listeners as item views attach. Registering here,
        // before setAdapter below, still reaches every tile.
        ItemClickSupport.addTo(grid_home).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Labels are compared as exact strings. A tile labelled "Business" opens Bussiness
                // and "Bank" opens Bank_list. Any other label keeps the No_Data default.
                String tile = adapter.Textchar[position];
                Class<?> screen = No_Data.class;
                if (tile.equals("Business")) {
                    screen = Bussiness.class;
                } else if (tile.equals("Bank")) {
                    screen = Bank_list.class;
                }
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
        grid_home.setAdapter(adapter);
        get_MainSliderImages();
    }

    public void get_MainSliderImages() {
        // Each request builds a fresh service and HTTP client that carry basic credentials; see
        // ServiceGenerator.
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        // "1" goes out as the form field "id" and selects which slider's images come back.
        Call<SliderImagesModel> call = apiInterface.get_sliderimages("YOUR_API_KEY", "1");
        call.enqueue(new Callback<SliderImagesModel>() {
            @Override
            public void onResponse(Call<SliderImagesModel> call, Response<SliderImagesModel> response) {
                // Only an HTTP success whose body's success flag prints as "true" fills the
                // slider. Any other reply leaves it empty and logs nothing.
                if (response.isSuccessful() && response.body().getSuccess().toString().equals("true")) {
                    List<SliderImage> sliderImages = response.body().getData();
                    for (int j = 0; j < sliderImages.size(); j++) {
                        HashMap<String, String> map = new HashMap<>();
                        // Only the image path is kept for each slide.
                        map.put("slide_image", sliderImages.get(j).getMslideImage());
                        slideimages_array.add(map);
                    }
                    // The adapter is built only after the loop, so it starts with every image of
                    // this response.
                    mPagerAdapter = new SliderAdapter(MainActivity.this, slideimages_array);
                    slide_image.setAdapter(mPagerAdapter);
                    // Auto-scroll starts only once pages exist.
                    slide_image.startAutoScroll();
                }
            }

            @Override
            public void onFailure(Call<SliderImagesModel> call, Throwable t) {
                // On failure the slider stays empty and only the message is logged.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
