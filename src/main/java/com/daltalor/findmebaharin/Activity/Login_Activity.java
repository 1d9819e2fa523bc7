/*
 * Shows a login screen unless the app's shared preferences already mark the user as logged in, in
 * which case it goes straight to MainActivity. In onCreate, setUIelemnts binds the views and
 * fonts, then the button listener checks that both fields are filled before calling user_login.
 * That method shows a progress dialog and sends the credentials through Retrofit. A reply whose
 * status is "true" stores the login flag and user id in "login_details", which the next onCreate
 * reads, then opens MainActivity. Any other reply, or a network failure, closes the dialog and
 * shows a toast.
 */
package com.daltalor.findmebaharin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daltalor.findmebaharin.Model.LoginModel;
import com.daltalor.findmebaharin.R;
import com.daltalor.findmebaharin.Rest.ApiInterface;
import com.daltalor.findmebaharin.Rest.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Activity extends Activity {
/**
 * Private "login_details" preferences, opened at the start of onCreate and written in the login
 * callback, so they must be set before user_login runs.
 */
SharedPreferences shared;
String s_login,s_username,s_password;
TextView tv_login,tv_login_createaccount;
    /**
     * Created by user_login and dismissed in every callback branch.
     */
    Dialog dialog;
    EditText et_login_username,et_login_mobilnumer;
    Button bt_login_button;
    /**
     * The activity itself, used for the inflater lookup in user_login.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shared = getSharedPreferences("login_details", MODE_PRIVATE);
        // The "YES" key holds "YES" once the user has logged in
        s_login=shared.getString("YES","0");
        context=this;
        // On this path setContentView is never called and no view fields are bound; finish removes
        // this screen from the back stack.
        if(s_login.equals("YES")){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            this.finish();
        }else {
            setContentView(R.layout.activity_login);
            // Must run before the listeners below, because it assigns the views they are attached
            // to.
            setUIelemnts();
            bt_login_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are checked in order, so only the first empty one gets the error
                    // and focus. The request is sent only when both fields have text.
                    if(et_login_username.length()==0)
                    {
                        et_login_username.setError("Please enter your Username");
                        et_login_username.requestFocus();
                    }else if(et_login_mobilnumer.length()==0)
                    {
                        et_login_mobilnumer.setError("Please enter your Password");
                        et_login_mobilnumer.requestFocus();
                    }
                    else {

                        user_login();

                    }

                }
            });



            tv_login_createaccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because this screen finishes here, going back from Registration does not
                    // return to it.
                    Intent intent=new Intent(getApplicationContext(),Registration.class);
                    startActivity(intent);
                    finish();
                }
            });



        }

    }


    public void setUIelemnts(){
        tv_login=findViewById(R.id.tv_login);
        tv_login_createaccount=findViewById(R.id.tv_login_createaccount);
        et_login_username=findViewById(R.id.et_login_username);
        et_login_mobilnumer=findViewById(R.id.et_login_mobilnumer);
        bt_login_button=findViewById(R.id.bt_login_button);

        // The fonts are loaded from the app's assets, so each of these paths must exist under
        // assets/fonts.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface type_light = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Light.ttf");
        Typeface type_regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        tv_login.setTypeface(type);
        tv_login_createaccount.setTypeface(type_regular);
        et_login_username.setTypeface(type_light);
        et_login_mobilnumer.setTypeface(type_light);

        bt_login_button.setTypeface(type_regular);

    }

    public void user_login(){
        // Inflates the custom progress layout with no parent and tints its spinner red. It is then
        // shown in a dialog with no title and a transparent window background.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View progressbar_style = layoutInflater.inflate(R.layout.progress_bar_custom_style,null);
        ProgressBar progressBar = progressbar_style.findViewById(R.id.bar1);
        progressBar. getIndeterminateDrawable().setColorFilter(Color.RED,PorterDuff.Mode.SRC_IN);
        dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(progressbar_style);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The fields are read after the dialog is shown; the click listener has already checked
        // that they are not empty.
        s_username = et_login_username.getText().toString();
        s_password = et_login_mobilnumer.getText().toString();
        final ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");

        String apikey="YOUR_API_KEY";
        // The key goes as the first argument, followed by the username and the password field's
        // text.
        Call<LoginModel> call = apiInterface.user_login(apikey,s_username,s_password);
        // enqueue sends the request in the background, and on Android Retrofit delivers these
        // callbacks on the main thread, so touching the UI here is allowed.
        call.enqueue(new Callback<LoginModel>() {
                         @Override
                         public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                             if (response.isSuccessful()) {
                                 // The status is compared as the string "true", not as a boolean.
                                 if (response.body().getStatus().equals("true")) {
                                     dialog.dismiss();
                                     String user_id = response.body().getUserId();
                                     Log.e("user_id",user_id);
                                     s_login="YES";
                                     SharedPreferences.Editor editor = shared.edit();
                                     // Storing "YES" under the key "YES" matches the check in
                                     // onCreate that skips this screen on later launches. commit
                                     // writes synchronously, so the flag is saved before
                                     // MainActivity starts.
                                     editor.putString("YES", s_login);
                                     editor.putString("userid", user_id);
                                     editor.commit();
                                     Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                                     startActivity(intent);
                                     finish();
                                 } else {
                                     dialog.dismiss();
                                     Toast.makeText(Login_Activity.this, "Invalid username or Password", Toast.LENGTH_SHORT).show();

                                 }
                             } else {
                                 // A non-2xx HTTP response gets the same message as rejected
                                 // credentials.
                                 dialog.dismiss();
                                 Toast.makeText(Login_Activity.this, "Invalid username or Password", Toast.LENGTH_SHORT).show();

                             }
                         }

                         @Override
                         public void onFailure(Call<LoginModel> call, Throwable t) {
                             // Called for network errors or a response that could not be converted
                             // into a LoginModel.
                             dialog.dismiss();
                             Toast.makeText(Login_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                         }
                     });




    }

}
