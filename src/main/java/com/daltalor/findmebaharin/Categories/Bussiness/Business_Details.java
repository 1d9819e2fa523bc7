/*
 * Shows one business's contact card and acts on it. onCreate first binds the views through
 * setUIelements, then fills the text rows from the launching intent's extras, and then starts
 * three asynchronous Retrofit requests keyed by business_id: one for details, one for slider
 * images and one for branches. The details request only stores values in the business_* fields.
 * The text views keep the intent's values, while the click handlers on the action rows build their
 * intents from those fields at tap time. Leaving, whether by the toolbar arrow or the back key,
 * goes through onBackPressed, which reopens Business_list with the selected_id that came in.
 */
package com.daltalor.findmebaharin.Categories.Bussiness;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.squareup.picasso.Picasso;
import com.daltalor.findmebaharin.Activity.Webview;
import com.daltalor.findmebaharin.Adapter.Branch_list_adapter;
import com.daltalor.findmebaharin.Adapter.BusinessImages;
import com.daltalor.findmebaharin.Adapter.BusinessImagesModel;
import com.daltalor.findmebaharin.Adapter.SliderAdapter;
import com.daltalor.findmebaharin.Custom.AutoScrollViewPager;
import com.daltalor.findmebaharin.Custom.NestedListView;
import com.daltalor.findmebaharin.Model.Branch;
import com.daltalor.findmebaharin.Model.BranchModel;
import com.daltalor.findmebaharin.Model.BusinessDetail;
import com.daltalor.findmebaharin.Model.BusinessDetailModel;
import com.daltalor.findmebaharin.R;
import com.daltalor.findmebaharin.Rest.ApiInterface;
import com.daltalor.findmebaharin.Rest.ServiceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Business_Details extends AppCompatActivity {
    Toolbar tb_back;
    /**
     * Of these, only name, address, phone numbers, web and mail get text from the intent in
     * onCreate; the rest get only a typeface in setUIelements or are just looked up.
     */
    TextView tv_name, tv_add, tv_fb, tv_insta, tv_phone, tv_whatsapp, tv_mail, tv_web,
            tv_rute, tv_share, tv_offers, tv_landline, tv_branch, tv_branchname;
    NestedListView lv_branches;
    /**
     * Tappable rows that act as action buttons; each gets its click listener in onCreate.
     */
    LinearLayout im_call, im_watapp, im_land, im_mail, im_web, im_fb, im_insta, im_loc, im_share, im_offer;

    /**
     * Everything but business_id and selected_id may be overwritten by get_BusinessDetails. Its
     * callback runs on the main thread, so the click handlers read the values it stored without
     * further locking.
     */
    String business_id, business_name, business_image, business_address,
            business_landline, business_mobile, business_whatsapp, business_web, business_email,
            business_facebook, business_instagram, business_routemap, business_status,
            business_place, selected_id, business_offer, place_name, place_id, business_date;

    AutoScrollViewPager slide_image;
    Dialog dialog;
    SliderAdapter mPagerAdapter;
    /**
     * Replaced outright by the image response's list; it starts out as an empty list, not null.
     */
    List<BusinessImages> data = new ArrayList<>();
    /**
     * One map per branch with the keys bran_id, bran_catid, bran_parentid, bran_location,
     * bran_phone and bran_routemap. get_Branches appends to it and never clears it.
     */
    ArrayList<HashMap<String, String>> branch_array = new ArrayList<>();
    /**
     * One map per slide, under the single key "slide_image", handed to SliderAdapter. Like
     * branch_array, it is appended to and never cleared.
     */
    ArrayList<HashMap<String, String>> business_array = new ArrayList<>();
    /**
     * Set at the start of setUIelements; showDialog uses it to get the layout inflater.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        // This must come before the extras block, because the tv_* and im_* fields stay null until
        // setUIelements has looked them up.
        setUIelements();

        Intent intent = getIntent();
        business_id = intent.getStringExtra("business_id");
        selected_id = intent.getStringExtra("selected_id");

        // The extras fill the text views and business_name, which sharing and the branch list use
        // before get_BusinessDetails answers. The other business_* fields come only from it.
        business_name = intent.getStringExtra("business_name");
        // Each row follows the same rule: a missing extra hides its view. An empty string still
        // counts as present, so the row stays visible with blank text.
        if (intent.getStringExtra("business_name") == null) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setText(intent.getStringExtra("business_name"));
        }

        if (intent.getStringExtra("business_address") == null) {
            tv_add.setVisibility(View.GONE);
        } else {
            tv_add.setText(intent.getStringExtra("business_address"));
        }

        if (intent.getStringExtra("business_landline") == null) {
            tv_landline.setVisibility(View.GONE);
        } else {
            tv_landline.setText(intent.getStringExtra("business_landline"));
        }

        if (intent.getStringExtra("business_mobile") == null) {
            tv_phone.setVisibility(View.GONE);
        } else {
            tv_phone.setText(intent.getStringExtra("business_mobile"));
        }

        if (intent.getStringExtra("business_whatsapp") == null) {
            tv_whatsapp.setVisibility(View.GONE);
        } else {
            tv_whatsapp.setText(intent.getStringExtra("business_whatsapp"));
        }

        if (intent.getStringExtra("business_web") == null) {
            tv_web.setVisibility(View.GONE);
        } else {
            tv_web.setText(intent.getStringExtra("business_web"));
        }

        if (intent.getStringExtra("business_email") == null) {
            tv_mail.setVisibility(View.GONE);
        } else {
            tv_mail.setText(intent.getStringExtra("business_email"));
        }

        // The three requests run in parallel and can finish in any order. Until
        // get_BusinessDetails succeeds, every business_* field except business_id and
        // business_name is null, so the click handlers below read whatever has arrived by the
        // time they are tapped.
        get_BusinessImages();
        get_BusinessDetails();
        get_Branches();

        // Runtime permissions exist only from API 23. All three permissions are requested together
        // with request code 0, and only when CALL_PHONE is not yet granted. The answer is not read
        // here; the call handlers check the permission again on every tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.INTERNET,
            };
            if (Business_Details.this.checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                Business_Details.this.requestPermissions(PERMISSIONS, 0);
            }
        }

        // ACTION_CALL dials straight away instead of opening the dialer, so it needs CALL_PHONE.
        // Without that grant the tap returns and nothing happens. The number is read from
        // business_mobile at tap time.
        im_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.setData(Uri.parse("tel:" + business_mobile));
                if (ActivityCompat.checkSelfPermission(Business_Details.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(callIntent);
            }
        });

        // Same as the mobile row, but it dials business_landline.
        im_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent call = new Intent(Intent.ACTION_CALL);
                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                call.setData(Uri.parse("tel:" + business_landline));
                if (ActivityCompat.checkSelfPermission(Business_Details.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(call);
            }
        });

        im_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (business_facebook == null) {
                    Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(business_facebook);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.facebook.katana");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    if (business_facebook.equals("")) {
                        Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://" + business_facebook)));
                    }
                }
            }
        });

        im_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (business_instagram == null) {
                    Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(business_instagram);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    if (business_instagram.equals("")) {
                        Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://" + business_instagram)));
                    }
                }
            }
        });

        // Builds the share text from business_name at tap time, so it reflects whichever name is
        // stored when the user taps.
        im_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the business name, from the intent until details load,
                // followed by a fixed line promoting the app and its store link.
                String msg = business_name + "\nDownload our app Find Me Bahrain from playstore!" +
                        "\n" + "https://play.google.com/store/apps/details?id=com.daltalor.findmebaharin";

                // No chooser is wrapped around this ACTION_SEND, so the system decides how to pick
                // the receiving app.
                Intent sendIntent1 = new Intent();
                sendIntent1.setAction(Intent.ACTION_SEND);
                sendIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent1.putExtra(Intent.EXTRA_TEXT,
                        msg);
                sendIntent1.setType("text/plain");
                startActivity(sendIntent1);
            }
        });

        // Opens the in-app Webview activity, which gets business_web under the extra "website".
        // Before the details load, that value is null.
        im_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Webview.class);
                intent.putExtra("website", business_web);
                startActivity(intent);
            }
        });

        // The smsto: URI carries the WhatsApp-field number, and setPackage limits the target to
        // one app. The business name goes along as prefilled text, and the chooser has an empty
        // title.
        im_watapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("smsto:" + business_whatsapp);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.setPackage("com.whatsapp");
                i.putExtra(Intent.EXTRA_TEXT, business_name);
                startActivity(Intent.createChooser(i, ""));
            }
        });

        im_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setType is called twice below, and the second call replaces the first. The
                // intent therefore carries message/rfc822, which narrows the chooser to email
                // apps. EXTRA_EMAIL takes an array of addresses, hence the one-element array.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{business_email});
                email.putExtra(Intent.EXTRA_SUBJECT, "Enquiry");
                email.putExtra(Intent.EXTRA_TEXT, "Add Message here");
                email.setType("message/rfc822");
                try {
                    startActivity(Intent.createChooser(email,
                            "Send email using..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(),
                            "No email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Only a null offer counts as "no offers". Any non-null value, even an empty one, opens
        // the dialog, which builds the image address from it.
        im_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (business_offer==null){
                    Toast.makeText(Business_Details.this, "No Offers Available", Toast.LENGTH_SHORT).show();
                }else {
                    showDialog();
                }
            }
        });

        im_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as missing, so an empty route map is
                // stopped here. The social rows, by contrast, let an empty link reach the app
                // attempt first.
                if (TextUtils.isEmpty(business_routemap)) {
                    Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(business_routemap));
                // This names an explicit component, so the route map opens only in Google Maps;
                // where that app is missing, any app that views the link opens it.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(business_routemap)));
                }
            }
        });
    }

    /**
     * Binds every view field and styles the toolbar; onCreate needs it to run before anything
     * touches a view. setSupportActionBar must come before getSupportActionBar, which otherwise
     * returns no action bar. The navigation arrow calls onBackPressed, so it takes the same route
     * back to the list as the hardware back key.
     */
    public void setUIelements() {
        context = this;
        tb_back = findViewById(R.id.tb_back);
        tb_back.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow));
        setSupportActionBar(tb_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Business");
        tb_back.setTitleTextColor(getResources().getColor(R.color.white));
        tb_back.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        tv_name = findViewById(R.id.tv_name);
        tv_add = findViewById(R.id.tv_add);
        tv_fb = findViewById(R.id.tv_fb);
        tv_insta = findViewById(R.id.tv_insta);
        tv_phone = findViewById(R.id.tv_phone);
        tv_whatsapp = findViewById(R.id.tv_whatsapp);
        tv_mail = findViewById(R.id.tv_mail);
        tv_web = findViewById(R.id.tv_web);
        tv_rute = findViewById(R.id.tv_rute);
        tv_share = findViewById(R.id.tv_share);
        tv_offers = findViewById(R.id.tv_offers);
        tv_landline = findViewById(R.id.tv_landline);
        tv_branch = findViewById(R.id.tv_branch);
        tv_branchname = findViewById(R.id.tv_branchname);

        lv_branches = findViewById(R.id.branchList);

        im_call = findViewById(R.id.im_call);
        im_watapp = findViewById(R.id.im_watapp);
        im_land = findViewById(R.id.im_land);
        im_mail = findViewById(R.id.im_mail);
        im_web = findViewById(R.id.im_web);
        im_fb = findViewById(R.id.im_fb);
        im_insta = findViewById(R.id.im_insta);
        im_loc = findViewById(R.id.im_loc);
        im_share = findViewById(R.id.im_share);
        im_offer = findViewById(R.id.im_offer);

        slide_image = findViewById(R.id.business_slider);

        // Both fonts are loaded from the app's assets folder on each call. A missing file there
        // makes createFromAsset throw.
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface normal = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");

        tv_name.setTypeface(bold);
        tv_add.setTypeface(bold);
        tv_phone.setTypeface(normal);
        tv_whatsapp.setTypeface(normal);
        tv_mail.setTypeface(normal);
        tv_web.setTypeface(normal);
        tv_rute.setTypeface(normal);
        tv_share.setTypeface(normal);
        tv_offers.setTypeface(normal);
        tv_insta.setTypeface(normal);
        tv_fb.setTypeface(normal);
    }

    /**
     * Shows the offer image in a full-screen dialog with a transparent window. Each call builds a
     * new Dialog and stores it in the dialog field, and the close button dismisses the one held
     * there. The image address is a fixed uploads base followed by business_offer. On success,
     * Picasso's callback reveals the close button and hides compliance_layout. On error nothing
     * changes, so both stay as the custom_dialog layout defines them.
     */
    private void showDialog() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.custom_dialog, null);
        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(mView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        final ImageView close = dialog.findViewById(R.id.btnClose);
        ImageView offer = dialog.findViewById(R.id.offer_image);
        final RelativeLayout rl = dialog.findViewById(R.id.compliance_layout);
        Picasso.with(this).load("http://media.example/findme/uploads/" + business_offer).into(offer, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                close.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Fetches the full record for business_id and copies each value into the matching field. It
     * counts as a success only when the HTTP status is successful and the body's success flag
     * prints as "true". Otherwise it just logs, leaving the fields as they were. It does not touch
     * any view; the rows still show the intent's values.
     */
    public void get_BusinessDetails() {
        Log.e("business_id", business_id);
        ApiInterface apiService =
                ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        // The credentials, client key and trailing "3" argument are the same in all three requests
        // of this class.
        Call<BusinessDetailModel> call = apiService.business_detail("YOUR_CLIENT_KEY", business_id, "3");
        call.enqueue(new Callback<BusinessDetailModel>() {
            @Override
            public void onResponse(Call<BusinessDetailModel> call, Response<BusinessDetailModel> response) {
                if (response.isSuccessful()) {
                    // Comparing the flag's toString output with "true" accepts either a Boolean or
                    // a String flag of that value.
                    if (response.body().getSuccess().toString().equals("true")) {
                        BusinessDetail businesss = response.body().getData();

                         business_name = businesss.getBusinessName();
                         business_date = businesss.getBusinessDate();
                         business_image = businesss.getBusinessImage();
                         business_address = businesss.getBusinessAddress();
                         business_place = businesss.getBusinessPlace();
                         business_landline = businesss.getBusinessLandline();
                         business_mobile = businesss.getBusinessMobile();
                         business_whatsapp = businesss.getBusinessWhatsapp();
                         business_web = businesss.getBusinessWebsite();
                         business_email = businesss.getBusinessEmail();
                         business_facebook = businesss.getBusinessFacebook();
                         business_instagram = businesss.getBusinessInstagram();
                         business_routemap = businesss.getBusinessRoutemap();
                         business_status = businesss.getBusinessStatus();
                         place_id = businesss.getPlaceId();
                         place_name = businesss.getPlaceName();
                         business_offer= businesss.getOfferImage();

                    }else {
                        Log.e("No data ","No data");
                    }
                }else {
                    Log.e("No data","False");
                }
            }
            @Override
            public void onFailure(Call<BusinessDetailModel> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Loads the slide list for business_id. It turns each item's slide image value into a map in
     * business_array, then builds a fresh SliderAdapter over the array and starts auto-scrolling.
     * The first argument of setPageTransformer, true, makes the pager draw pages in reverse order,
     * which the rotating transform relies on.
     */
    public void get_BusinessImages() {
        ApiInterface apiService =
                ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        Call<BusinessImagesModel> call = apiService.business_images("YOUR_CLIENT_KEY", business_id, "3");
        call.enqueue(new Callback<BusinessImagesModel>() {
            @Override
            public void onResponse(Call<BusinessImagesModel> call, Response<BusinessImagesModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().toString().equals("true")) {

                        data = response.body().getData();

                        // An empty list still goes through to the adapter, so the slider is set up
                        // with no pages.
                        for (int i = 0; i < data.size(); i++) {
                            String slide_image = data.get(i).getSlideImage();
                            HashMap<String, String> biz_image = new HashMap<>();
                            biz_image.put("slide_image", slide_image);
                            business_array.add(biz_image);
                        }
                        mPagerAdapter = new SliderAdapter(Business_Details.this, business_array);
                        mPagerAdapter.notifyDataSetChanged();
                        slide_image.setAdapter(mPagerAdapter);
                        slide_image.startAutoScroll();
                        slide_image.setPageTransformer(true, new RotateDownTransformer());
                    }else{
                        Log.e("No IMage ","No IMage");
                    }
                }else {
                    Log.e("No IMage","False");
                }
            }
            @Override
            public void onFailure(Call<BusinessImagesModel> call, Throwable t) {

                Log.d("Error",String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Loads the branches of business_id. Each Branch is flattened into a map of six string values.
     * The list view then gets a new Branch_list_adapter over branch_array, together with the
     * business name that is current when the response arrives.
     */
    public void get_Branches() {
        ApiInterface apiService =
                ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USER", "YOUR_API_PASSWORD");
        Call<BranchModel> call = apiService.get_branches("YOUR_CLIENT_KEY", business_id, "3");
        call.enqueue(new Callback<BranchModel>() {
            @Override
            public void onResponse(Call<BranchModel> call, Response<BranchModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().toString().equals("true")) {

                        List<Branch> branches = response.body().getData();

                        for (int i = 0; i < branches.size(); i++) {
                            String bran_id = branches.get(i).getBranId();
                            String bran_catid = branches.get(i).getBranCatid();
                            String bran_parentid = branches.get(i).getBranParentid();
                            String bran_location = branches.get(i).getBranLocation();
                            String bran_phone = branches.get(i).getBranPhone();
                            String bran_routemap = branches.get(i).getBranRoutemap();
                            // Wrapping the phone in String.valueOf makes a null branch phone log
                            // as "null" rather than being passed through as null.
                            Log.e("branch phone",String.valueOf(bran_phone));

                            HashMap<String, String> map = new HashMap<>();
                            map.put("bran_id", bran_id);
                            map.put("bran_catid", bran_catid);
                            map.put("bran_parentid", bran_parentid);
                            map.put("bran_location", bran_location);
                            map.put("bran_phone", bran_phone);
                            map.put("bran_routemap", bran_routemap);
                            branch_array.add(map);
                        }
                        // business_name is the intent's until get_BusinessDetails has stored the
                        // API's.
                        lv_branches.setAdapter(new Branch_list_adapter(Business_Details.this, branch_array, business_name));
                    }else{
                        Log.e("No branch ","No branch");
                    }
                }else {
                    Log.e("No branch","False");
                }
            }
            @Override
            public void onFailure(Call<BranchModel> call, Throwable t) {

                Log.d("Error",String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * super.onBackPressed already finishes this activity by default; the explicit Business_list
     * start then hands selected_id back so the list reopens for the same selection. The transition
     * animation is set before startActivity, and finish is called again at the end.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), Business_list.class);
        intent.putExtra("selected_id", selected_id);
        overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
        startActivity(intent);
        finish();
    }
}
