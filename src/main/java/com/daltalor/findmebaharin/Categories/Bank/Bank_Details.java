/*
 * Shows one bank's details screen for the bank_id passed in the launching Intent. onCreate binds
 * the views and starts a Timer whose background ticks are posted through a main-thread Handler to
 * advance the image slider. It then enqueues three Retrofit calls, for slide images, branches and
 * bank details, whose replies can arrive in any order. The details reply fills the business_*
 * fields, which the call, message, mail, web, social, share and offer handlers read only when
 * tapped, so a tap before that reply sees nulls. Whichever of the branch and details replies comes
 * last binds the branch list with the bank's name, and onDestroy stops the Timer.
 */
package com.daltalor.findmebaharin.Categories.Bank;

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
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.daltalor.findmebaharin.Activity.Webview;
import com.daltalor.findmebaharin.Adapter.Branch_list_adapter;
import com.daltalor.findmebaharin.Adapter.BusinessImages;
import com.daltalor.findmebaharin.Adapter.BusinessImagesModel;
import com.daltalor.findmebaharin.Adapter.View_page_adapter;
import com.daltalor.findmebaharin.Custom.AutoScrollViewPager;
import com.daltalor.findmebaharin.Custom.NestedListView;
import com.daltalor.findmebaharin.Model.BankDetail;
import com.daltalor.findmebaharin.Model.BankDetailModel;
import com.daltalor.findmebaharin.Model.Branch;
import com.daltalor.findmebaharin.Model.BranchModel;
import com.daltalor.findmebaharin.R;
import com.daltalor.findmebaharin.Rest.ApiInterface;
import com.daltalor.findmebaharin.Rest.ServiceGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bank_Details extends AppCompatActivity {

    Dialog dialog;
    /**
     * bank_id comes from the "bank_id" Intent extra and is sent unchanged with all three requests.
     * place_id is filled only by the details reply.
     */
    String bank_id, place_id;

    Context context;
    TextView tv_name, tv_add, tv_phone, tv_whatsapp, tv_branch, tv_branchname;
    TextView tv_mail, tv_web, tv_rute, tv_share, tv_offers, tv_insta, tv_fb, tv_landline;
    LinearLayout im_land, im_call, im_watapp, im_mail, im_web, im_fb, im_insta, im_loc, im_share, im_offer;

    /**
     * These fields are set only by a successful details reply and stay null until then; the offer,
     * social and share handlers test for that null.
     */
    String business_name, business_date, business_image, place_name, business_address, business_place, business_landline, business_mobile,
            business_whatsapp, business_web, business_email;
    String business_routemap, business_status, business_facebook, business_instagram, business_offer;

    /**
     * get_Branches appends rows keyed by the bran_* names. The branch and details replies both
     * hand this same list object to a Branch_list_adapter.
     */
    ArrayList<HashMap<String, String>> branch_array = new ArrayList<>();

    NestedListView lv_branches;

    AutoScrollViewPager slide_image;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Together with DELAY_MS, the first slider tick comes 500 ms after scheduling and each later
     * tick 2000 ms after the one before.
     */
    final long PERIOD_MS = 2000;
    /**
     * This Handler is created while the activity is constructed on the main thread, so runnables
     * posted to it run there, where views may be changed.
     */
    Handler mHandler = new Handler();
    Timer timer = new Timer();

    /**
     * Slide index the pager moves to; AnimateandSlideShow advances it and wraps it to 0.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        context = this;

        Toolbar toolbar = findViewById(R.id.tb_back);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow));
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would have no bar built from
        // this toolbar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bank");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The arrow calls onBackPressed, so it closes the screen the same way the back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        bank_id = intent.getStringExtra("bank_id");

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

        // Posted to mHandler, so it runs on the main thread and only after onCreate has returned;
        // slide_image, assigned further down, is set by then.
        final Runnable mUpdateResults = new Runnable() {
            public void run() {

                AnimateandSlideShow();
            }
        };

        //Timer schedule
        timer.scheduleAtFixedRate(new TimerTask() {

            // Runs on the Timer's background thread every PERIOD_MS. It touches no views and only
            // hands the work to the main thread.
            public void run() {

                mHandler.post(mUpdateResults);
            }
        }, DELAY_MS, PERIOD_MS);

        slide_image = findViewById(R.id.business_slider);

        lv_branches = findViewById(R.id.branchList);

        // The bold face goes to the name and address, and the regular face to most other labels.
        // tv_landline, tv_branch and tv_branchname keep the layout's font.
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

        // These three requests are only enqueued here. Their callbacks run later in whatever order
        // the replies come, so none may assume another has finished.
        get_BankImages();

        get_Branches();

        get_BankDetails();

        // From API 23 on, CALL_PHONE must be granted at run time. If it is missing, one request
        // with code 0 asks for it together with the two network permissions; below API 23 it is
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.INTERNET},
                        0);
            }
        }

        // ACTION_CALL dials at once rather than opening the dialer. Without the CALL_PHONE
        // permission the tap returns silently and shows no message.
        im_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(Intent.ACTION_CALL);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.setData(Uri.parse("tel:" + business_mobile));
                if (ActivityCompat.checkSelfPermission(Bank_Details.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(in);
            }
        });

        // Same as the mobile call handler, but dials business_landline.
        im_land.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(Intent.ACTION_CALL);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.setData(Uri.parse("tel:" + business_landline));
                if (ActivityCompat.checkSelfPermission(Bank_Details.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(in);
            }
        });

        im_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (business_facebook == null) {
                    Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(business_facebook);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.facebook.katana");

                try {
                    startActivity(likeIng);
                } catch (android.content.ActivityNotFoundException e) {
                    if (business_facebook.equals("")) {
                        Toast.makeText(getApplicationContext(), "No link found", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://" + business_facebook)));
                    }
                }
            }
        });


        // Follows the same steps as im_fb's handler, using business_instagram and its own app
        // package.
        im_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        im_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the bank name once the details have come, then a line of text,
                // then the store link, each on its own line.
                String shareBody = (business_name == null ? "" : business_name + "\n") +
                        "Download our app Find Me Bahrain from playstore!" + "\n" + "https://play.google.com/store/apps/details?id=com.daltalor.findmebaharin";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // Passes business_web to Webview under the "website" extra. Before the details reply this
        // value is null.
        im_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Webview.class);
                intent.putExtra("website", business_web);
                startActivity(intent);
            }

        });

        // Opens a conversation with business_whatsapp through the smsto: scheme, restricted to one
        // package, with the bank name as the text. The chooser is given an empty title.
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

                // EXTRA_EMAIL takes an array, here holding the single bank address. The later
                // setType replaces "text/plain", so the chooser lists apps that accept
                // message/rfc822.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{business_email});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Enquiry");
                intent.putExtra(Intent.EXTRA_TEXT, "Add Message here");

                intent.setType("message/rfc822");
                try {
                    startActivity(Intent.createChooser(intent, "Send email using..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(),
                            "No email clients installed.", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // business_offer holds an image file name from the details reply. Before that reply, or
        // when the reply had none, it is null and only a toast is shown.
        im_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (business_offer == null) {
                    Toast.makeText(Bank_Details.this, "No Offers Available", Toast.LENGTH_SHORT).show();
                } else {
                    showDialog();
                }
            }
        });
        im_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String lat = "26.232414";
                String lng = "50.589060";
                // The query puts latitude then longitude after loc:, followed by a label in
                // parentheses.
                String urlAddress = "http://maps.google.com/maps?q=loc:" + lat + "," + lng + " (Sample Venue)";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress));
                // An explicit component starts only that activity; where that app is missing, any
                // app that views the link opens it.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress)));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Timer's thread would otherwise go on posting slides to this closed screen.
        timer.cancel();
    }

    /**
     * Builds a new full-screen dialog with no title on every tap, from the custom_dialog layout.
     * Picasso loads the image named by business_offer from an uploads folder into it, and the
     * close button dismisses it.
     */
    private void showDialog() {

        final Dialog custom_dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        custom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custom_dialog.setContentView(R.layout.custom_dialog);
        custom_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView close = custom_dialog.findViewById(R.id.btnClose);
        ImageView offer_image = custom_dialog.findViewById(R.id.offer_image);

        Picasso.with(this)
                .load("http://www.uploads.example/findme/uploads/" + business_offer)
                .into(offer_image);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                custom_dialog.dismiss();
            }
        });

        custom_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        custom_dialog.show();

    }

    /**
     * Slide rows for the pager. It starts empty, so ticks before the images reply build an adapter
     * with 0 pages; get_BankImages assigns a new list instead of filling this one.
     */
    ArrayList<HashMap<String, String>> business_array = new ArrayList<>();

    /**
     * Image records from the last images reply. The details and branch callbacks declare locals
     * also named data that hide this field.
     */
    List<BusinessImages> data = new ArrayList<BusinessImages>();

    /**
     * Each tick builds a new adapter over the current business_array, so a freshly arrived image
     * list appears on the next tick. page then moves one step, or back to 0 when it equals the
     * count. With 3 images it runs 1, 2, 3, 0, 1. While no images have come, count and page are
     * both 0, so page stays 0.
     */
    private void AnimateandSlideShow() {

        PagerAdapter adapter = new View_page_adapter(this, business_array);
        slide_image.setAdapter(adapter);

        if (adapter.getCount() == page) {
            page = 0;
        }

        else {
            page++;
        }

        slide_image.setCurrentItem(page, true);

    }

    /**
     * Requests the bank record for bank_id. A successful HTTP reply whose success flag reads
     * "true" copies the record into the business_* fields, fills the text views and rebinds the
     * branch list with the name. A false flag shows a toast, while an HTTP error or network
     * failure is only logged and leaves the fields null.
     */
    public void get_BankDetails() {

        Log.e("bank_id", bank_id);
        ApiInterface apiService = ServiceGenerator.createService(ApiInterface.class, "API_USERNAME", "API_PASSWORD");

        Call<BankDetailModel> call = apiService.bank_detail("API_KEY", bank_id, "13");

        // Retrofit runs the request off the main thread and delivers these callbacks on it, so
        // they may change views directly.
        call.enqueue(new Callback<BankDetailModel>() {
            @Override
            public void onResponse(Call<BankDetailModel> call, Response<BankDetailModel> response) {
                if (response.isSuccessful()) {

                    // The flag is compared through its string form, so any value that prints as
                    // "true" passes.
                    if (response.body().getSuccess().toString().equals("true")) {


                        BankDetail data = response.body().getData();

                        business_name = data.getBankName();
                        business_date = data.getBankDate();
                        business_image = data.getBankImage();
                        business_address = data.getBankAddress();
                        business_place = data.getPlaceName();
                        business_landline = data.getBankLandline();
                        business_mobile = data.getBankMobile();
                        business_whatsapp = data.getBankWhatsapp();
                        business_web = data.getBankWebsite();
                        business_email = data.getBankEmail();
                        business_facebook = data.getBankFacebook();
                        business_instagram = data.getBankInstagram();
                        business_routemap = data.getBankRoutemap();
                        business_status = data.getBankStatus();
                        place_id = data.getPlaceId();
                        place_name = data.getPlaceName();
                        business_offer = data.getOfferImage();

                        tv_name.setText(business_name);
                        tv_add.setText(business_address);

                        tv_landline.setText(business_landline);
                        tv_phone.setText(business_mobile);
                        tv_whatsapp.setText(business_whatsapp);
                        tv_web.setText(business_web);
                        tv_mail.setText(business_email);
                        // Branches that came first were listed without the bank's name.
                        lv_branches.setAdapter(new Branch_list_adapter(Bank_Details.this, branch_array, business_name));

                    } else {

                        Toast.makeText(Bank_Details.this, "Error result", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Log.e("Failed", "Failed");
                }
            }

            @Override
            public void onFailure(Call<BankDetailModel> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Requests the slide image names for bank_id with the same arguments as the other two calls.
     * The result reaches the screen only through business_array, on the next slider tick. A failed
     * or false reply keeps the previous list, so the slider keeps its pages.
     */
    public void get_BankImages() {

        ApiInterface apiService = ServiceGenerator.createService(ApiInterface.class, "API_USERNAME", "API_PASSWORD");

        Call<BusinessImagesModel> call = apiService.business_images("API_KEY", bank_id, "13");

        call.enqueue(new Callback<BusinessImagesModel>() {
            @Override
            public void onResponse(Call<BusinessImagesModel> call, Response<BusinessImagesModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getSuccess().toString().equals("true")) {


                        // The field data is replaced. Each image name is then appended to a new
                        // business_array under "slide_image", the key View_page_adapter reads.
                        // The pager's current adapter keeps the old list, whose count must not
                        // change under it; the next tick's adapter reads the new one.
                        data = response.body().getData();
                        business_array = new ArrayList<>();

                        for (int i = 0; i < data.size(); i++) {

                            String image = data.get(i).getSlideImage();

                            HashMap<String, String> results = new HashMap<String, String>();
                            results.put("slide_image", image);


                            business_array.add(results);


                        }

                    } else {

                        Toast.makeText(Bank_Details.this, "Error result", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Log.e("Failed", "Failed");
                }
            }

            @Override
            public void onFailure(Call<BusinessImagesModel> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Requests the branches for bank_id, appends one map per branch to branch_array, then binds
     * the list. Rows are appended and the list is not cleared; onCreate makes this call once.
     */
    public void get_Branches() {

        ApiInterface apiService = ServiceGenerator.createService(ApiInterface.class, "API_USERNAME", "API_PASSWORD");

        Call<BranchModel> call = apiService.get_branches("API_KEY", bank_id, "13");

        call.enqueue(new Callback<BranchModel>() {
            @Override
            public void onResponse(Call<BranchModel> call, Response<BranchModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getSuccess().toString().equals("true")) {


                        List<Branch> data = response.body().getData();

                        // An empty reply adds no rows, but an adapter over branch_array is still
                        // bound below.
                        for (int i = 0; i < data.size(); i++) {

                            String bran_id = data.get(i).getBranId();
                            String bran_cat_id = data.get(i).getBranCatid();
                            String bran_parent_id = data.get(i).getBranParentid();
                            String bran_location = data.get(i).getBranLocation();
                            String bran_phone = data.get(i).getBranPhone();
                            String bran_routemap = data.get(i).getBranRoutemap();

                            HashMap<String, String> results = new HashMap<String, String>();
                            results.put("bran_id", bran_id);
                            results.put("bran_catid", bran_cat_id);
                            results.put("bran_parentid", bran_parent_id);
                            results.put("bran_location", bran_location);
                            results.put("bran_phone", bran_phone);
                            results.put("bran_routemap", bran_routemap);

                            branch_array.add(results);

                        }

                        // business_name is passed as it stands when this reply arrives. If
                        // get_BankDetails has not answered yet, it is still null, and
                        // get_BankDetails lists the branches again with the name.
                        Branch_list_adapter branch_list_adapter = new Branch_list_adapter(Bank_Details.this, branch_array, business_name);
                        lv_branches.setAdapter(branch_list_adapter);



                    } else {

                        Toast.makeText(Bank_Details.this, "Error result", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Log.e("Failed", "Failed");
                }
            }

            @Override
            public void onFailure(Call<BranchModel> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });

    }
}
