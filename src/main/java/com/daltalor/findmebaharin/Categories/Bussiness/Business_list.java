/*
 * Lists the businesses filed under one category id and hands a tapped row on to its detail screen.
 * onCreate reads the "selected_id" extra, sets up the toolbar and calls get_Businesslist. That
 * method shows a spinner dialog and asks the server for the id's businesses in the background. On
 * a good reply each record becomes a string map in business_array, which Business_List_Adapter
 * draws into the ListView; any other reply opens No_Data instead. A tap reads the values back out
 * of the row's TextViews and sends them as extras to Business_Details, and Back goes to the
 * Bussiness category screen.
 */
package com.daltalor.findmebaharin.Categories.Bussiness;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltalor.findmebaharin.Activity.No_Data;
import com.daltalor.findmebaharin.Adapter.Business_List_Adapter;
import com.daltalor.findmebaharin.Model.BusinesslistModel;
import com.daltalor.findmebaharin.Model.DataBusiness;
import com.daltalor.findmebaharin.R;
import com.daltalor.findmebaharin.Rest.ApiInterface;
import com.daltalor.findmebaharin.Rest.ServiceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Business_list extends AppCompatActivity {
    Context context;
    String selected_id;
    Dialog dialog;
    /**
     * One map per business, in the order the server returned them; it is the adapter's backing
     * list and is only appended to, never cleared.
     */
    ArrayList<HashMap<String, String>> business_array = new ArrayList<>();
    /**
     * Replaced as a whole by each successful reply, not merged with earlier records.
     */
    List<DataBusiness> data = new ArrayList<>();
    ListView lv_business;
    String business_id,place_id,place_name;
    /**
     * Scratch fields that the loop in get_Businesslist overwrites for each record, so after the
     * loop they hold the last record's values.
     */
    String business_name, business_date, business_image, business_address,business_place, business_landline, business_mobile, business_whatsapp, business_web, business_email, business_facebook, business_twitter, business_linkedin, business_instagram, business_routemap, business_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_businesslist);
        context = this;
       // The category id this screen lists; it is sent with the request and also forwarded to the
       // details screen.
       selected_id = getIntent().getStringExtra("selected_id");
        Log.e("selectedid",selected_id);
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
        // This only enqueues the request, and its callback runs on the main thread after onCreate
        // returns, so lv_business is assigned below before the callback uses it.
        get_Businesslist();
        lv_business = findViewById(R.id.list_business);
        lv_business.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Values are read back from TextViews in the tapped row view, not from
                // business_array, so the row layout must hold a view for each of these ids; a
                // missing one makes findViewById return null and getText throw.
                TextView b_catid = view.findViewById(R.id.b_catid);
                TextView cat_name = view.findViewById(R.id.business_name);
                TextView cat_date = view.findViewById(R.id.business_date);
                TextView cat_image = view.findViewById(R.id.business_image);
                TextView place = view.findViewById(R.id.business_place);
                TextView landline = view.findViewById(R.id.business_landline);
                TextView address = view.findViewById(R.id.business_address);
                TextView mobile = view.findViewById(R.id.business_mobile);
                TextView whatsapp = view.findViewById(R.id.business_whatsapp);
                TextView web = view.findViewById(R.id.business_web);
                TextView email = view.findViewById(R.id.business_email);
                TextView facebook = view.findViewById(R.id.business_facebook);
                TextView instagram = view.findViewById(R.id.business_instagram);
                TextView routemap = view.findViewById(R.id.business_routemap);
                TextView status = view.findViewById(R.id.business_status);
                TextView placeid = view.findViewById(R.id.place_id);
                TextView placename = view.findViewById(R.id.place_name);
                // Every field travels as text under its own key, along with the category id this
                // list was loaded for.
                Intent i_catdetails = new Intent(Business_list.this, Business_Details.class);
                i_catdetails.putExtra("business_id",b_catid.getText().toString());
                i_catdetails.putExtra("business_name",cat_name.getText().toString());
                i_catdetails.putExtra("business_date",cat_date.getText().toString());
                i_catdetails.putExtra("business_image",cat_image.getText().toString());
                i_catdetails.putExtra("business_place",place.getText().toString());
                i_catdetails.putExtra("business_landline",landline.getText().toString());
                i_catdetails.putExtra("business_address",address.getText().toString());
                i_catdetails.putExtra("business_mobile",mobile.getText().toString());
                i_catdetails.putExtra("business_whatsapp",whatsapp.getText().toString());
                i_catdetails.putExtra("business_web",web.getText().toString());
                i_catdetails.putExtra("business_email",email.getText().toString());
                i_catdetails.putExtra("business_facebook",facebook.getText().toString());
                i_catdetails.putExtra("business_instagram",instagram.getText().toString());
                i_catdetails.putExtra("business_routemap",routemap.getText().toString());
                i_catdetails.putExtra("business_status",status.getText().toString());
                i_catdetails.putExtra("place_id",placeid.getText().toString());
                i_catdetails.putExtra("place_name",placename.getText().toString());
                i_catdetails.putExtra("selected_id",selected_id);
                startActivity(i_catdetails);
                // Finishing here means the details screen does not sit above this list in the back
                // stack.
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i_back = new Intent(getApplicationContext(), Bussiness.class);
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        startActivity(i_back);
        finish();
    }
    /**
     * Shows a modal spinner, then loads the businesses for selected_id asynchronously; every
     * branch of both callbacks dismisses the dialog.
     */
    public void get_Businesslist() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.progress_bar_custom_style, null);
        // The spinner's look comes from a separate layout inflated here, not from this activity's
        // content view.
        ProgressBar progressbar = layout.findViewById(R.id.bar1);
        // SRC_IN keeps the spinner's shape and replaces its color with opaque red.
        progressbar.getIndeterminateDrawable()
                .setColorFilter(Color.RED,
                        PorterDuff.Mode.SRC_IN);
        // Kept in a field so the callbacks, which run later, can dismiss it.
        dialog = new Dialog(Business_list.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // A transparent window background hides the default dialog frame, so only the spinner
        // layout shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The service is built with a user and password, and the call also carries a key plus the
        // category id.
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        Call<BusinesslistModel> call = apiInterface.business_list("YOUR_API_KEY",selected_id);
        // enqueue runs the request off the main thread; Retrofit then delivers onResponse or
        // onFailure on the main thread, so views can be touched directly there.
        call.enqueue(new Callback<BusinesslistModel>() {
            @Override
            public void onResponse(Call<BusinesslistModel> call, Response<BusinesslistModel> response) {
                // isSuccessful covers HTTP 2xx only; any other status takes the outer else and
                // opens No_Data.
                if (response.isSuccessful()) {
                    // The flag is compared as text, so a Boolean true or the string "true" both
                    // give "true" and pass; false or any other value opens No_Data.
                    if (response.body().getSuccess().toString().equals("true")) {
                        dialog.dismiss();
                        data = response.body().getData();
                        Log.e("business_list","" + data.size());
                        // Each record yields one map, so a reply with three records adds three
                        // rows.
                        for (int i = 0; i < data.size(); i++) {
                            String cat_id = data.get(i).getBusinessId();
                            String cat_name = data.get(i).getBusinessName();
                            String cat_image = data.get(i).getBusinessImage();
                            String cat_address = data.get(i).getBusinessAddress();
                            String place_nam = data.get(i).getPlaceName();
                            business_name = data.get(i).getBusinessName();
                            business_date = data.get(i).getBusinessDate();
                            business_image = data.get(i).getBusinessImage();
                            business_address = data.get(i).getBusinessAddress();
                            business_place = data.get(i).getBusinessPlace();
                            business_landline = data.get(i).getBusinessLandline();
                            business_mobile = data.get(i).getBusinessMobile();
                            business_whatsapp = data.get(i).getBusinessWhatsapp();
                            business_web = data.get(i).getBusinessWebsite();
                            business_email = data.get(i).getBusinessEmail();
                            business_facebook = data.get(i).getBusinessFacebook();
                            business_instagram = data.get(i).getBusinessInstagram();
                            business_twitter = data.get(i).getBusinessTwitter();
                            business_linkedin = data.get(i).getBusinessLinkedin();
                            business_routemap = data.get(i).getBusinessRoutemap();
                            business_status = data.get(i).getBusinessStatus();
                            place_id = data.get(i).getPlaceId();
                            place_name = data.get(i).getPlaceName();
                            // Some values sit under two keys: the business name as cat_name and
                            // business_name, the image as cat_icon and business_image, the address
                            // as cat_address and business_address, and the place name as cat_place
                            // and place_name.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("cat_id",cat_id);
                            map.put("cat_name",cat_name);
                            map.put("cat_address",cat_address);
                            map.put("cat_icon",cat_image);
                            map.put("cat_place",place_nam);
                            map.put("business_name", business_name);
                            map.put("business_date", business_date);
                            map.put("business_image", business_image);
                            map.put("business_place", business_place);
                            map.put("business_landline", business_landline);
                            map.put("business_address", business_address);
                            map.put("business_mobile", business_mobile);
                            map.put("business_whatsapp", business_whatsapp);
                            map.put("business_web", business_web);
                            map.put("business_email", business_email);
                            map.put("business_facebook", business_facebook);
                            map.put("business_instagram", business_instagram);
                            map.put("business_routemap", business_routemap);
                            map.put("business_status", business_status);
                            map.put("place_id", place_id);
                            map.put("place_name", place_name);
                            business_array.add(map);
                        }
                          // The adapter is built only after the loop, once business_array holds
                          // every record from this reply.
                          lv_business.setAdapter(new Business_List_Adapter(
                      Business_list.this, business_array));

                    } else {
                        dialog.dismiss();
                        // A reply whose flag is not "true" leaves this screen for No_Data and
                        // finishes it, so Back from there does not return here.
                        Intent i = new Intent(getApplicationContext(), No_Data.class);
                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                        startActivity(i);
                        finish();
                    }
                } else {
                    dialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), No_Data.class);
                    overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BusinesslistModel> call, Throwable t) {
                // A network failure hides the spinner and says so. The list stays empty.
                dialog.dismiss();
                Toast.makeText(Business_list.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                // String.valueOf turns a null message into the text "null", so logging never gets
                // a null string.
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
