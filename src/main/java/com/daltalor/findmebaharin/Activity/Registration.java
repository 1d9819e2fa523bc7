/*
 * Signs up a new user in two steps. The button first checks that both fields have text, marking
 * and focusing the first empty one. Only then does it call user_register, which posts both values
 * to the register endpoint. Status "true" opens Login_Activity and finishes this screen. Any other
 * reply shows a toast, and so does a network failure.
 */
package com.daltalor.findmebaharin.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.daltalor.findmebaharin.Model.LoginModel;
import com.daltalor.findmebaharin.R;
import com.daltalor.findmebaharin.Rest.ApiInterface;
import com.daltalor.findmebaharin.Rest.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an account through the API, then returns to Login_Activity, where it can log in.
 */
public class Registration extends Activity {
    EditText et_register_username, et_register_password;
    Button bt_register_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        et_register_username = findViewById(R.id.et_register_username);
        et_register_password = findViewById(R.id.et_register_password);
        bt_register_button = findViewById(R.id.bt_register_button);
        bt_register_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is checked first, so with both fields empty only the username shows
                // an error. length() counts characters, so a value of only spaces passes.
                if (et_register_username.length() == 0) {
                    et_register_username.setError("Please enter your Username");
                    et_register_username.requestFocus();
                } else if (et_register_password.length() == 0) {
                    et_register_password.setError("Please enter your Password");
                    et_register_password.requestFocus();
                } else {
                    user_register();
                }
            }
        });
    }

    /**
     * Sends the raw text of both fields, untrimmed.
     */
    public void user_register() {
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        Call<LoginModel> call = apiInterface.user_register("YOUR_API_KEY",
                et_register_username.getText().toString(), et_register_password.getText().toString());
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // The API refuses a username that is taken with status "false".
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    // The login screen is opened before this screen finishes.
                    startActivity(new Intent(getApplicationContext(), Login_Activity.class));
                    // Finishing drops the form from the back stack, so Back on the login screen
                    // does not return to it.
                    finish();
                } else {
                    // Every reply other than status "true", including an unsuccessful HTTP status,
                    // is reported as a taken username.
                    Toast.makeText(Registration.this, "This username is taken", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Reached when no usable reply arrives, such as when the request cannot be sent or
                // the body cannot be parsed.
                Toast.makeText(Registration.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
