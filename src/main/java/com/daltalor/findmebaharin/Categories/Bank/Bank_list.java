/*
 * Shows the bank list. onCreate sets up the toolbar and the row tap handler, then calls
 * get_Banklist for category 13. The callback copies each bank into a map under the same cat_* keys
 * the business rows use, then hands the whole list to Bank_list_adapter. An unsuccessful reply
 * replaces this screen with No_Data. A row tap reads the id shown in that row and passes it to
 * Bank_Details as "bank_id".
 */
package com.daltalor.findmebaharin.Categories.Bank;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daltalor.findmebaharin.Activity.No_Data;
import com.daltalor.findmebaharin.Adapter.Bank_list_adapter;
import com.daltalor.findmebaharin.Model.BankDetail;
import com.daltalor.findmebaharin.Model.BanklistModel;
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
 * Lists the banks (category 13). A tap opens Bank_Details for the row's bank_id.
 */
public class Bank_list extends AppCompatActivity {
    ListView lv_bank;
    /**
     * Rows filled by the API callback, each with the keys cat_name, cat_id, cat_address, cat_phone
     * and cat_icon.
     */
    ArrayList<HashMap<String, String>> bank_array = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bank list has the same views as the business list.
        setContentView(R.layout.activity_businesslist);
        Toolbar toolbar = findViewById(R.id.tb_back);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bank");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list view keeps the business layout's id.
        lv_bank = findViewById(R.id.list_business);
        lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read from the tapped row's bank_id view, not from bank_array, so it
                // depends on the adapter putting cat_id into that view. Tapping the second row
                // sends "2".
                TextView bank_id = view.findViewById(R.id.bank_id);
                Intent intent = new Intent(Bank_list.this, Bank_Details.class);
                intent.putExtra("bank_id", bank_id.getText().toString());
                startActivity(intent);
            }
        });
        get_Banklist();
    }

    public void get_Banklist() {
        ApiInterface apiInterface = ServiceGenerator.createService(ApiInterface.class, "API_USERNAME", "API_PASSWORD");
        // "13" is the catid for banks.
        Call<BanklistModel> call = apiInterface.bank_list("API_KEY", "13");
        call.enqueue(new Callback<BanklistModel>() {
            @Override
            public void onResponse(Call<BanklistModel> call, Response<BanklistModel> response) {
                // Rows are built only when the HTTP call succeeded and the body's success flag
                // prints as "true".
                if (response.isSuccessful() && response.body().getSuccess().toString().equals("true")) {
                    List<BankDetail> data = response.body().getData();
                    for (int i = 0; i < data.size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        // Bank fields are stored under the generic cat_* keys.
                        map.put("cat_name", data.get(i).getBankName());
                        map.put("cat_id", data.get(i).getBankId());
                        map.put("cat_address", data.get(i).getBankAddress());
                        map.put("cat_phone", data.get(i).getBankMobile());
                        map.put("cat_icon", data.get(i).getBankImage());
                        bank_array.add(map);
                    }
                    // The adapter is created once, after every row is in bank_array.
                    lv_bank.setAdapter(new Bank_list_adapter(Bank_list.this, bank_array));
                } else {
                    // An HTTP error and a false success flag both end here.
                    startActivity(new Intent(getApplicationContext(), No_Data.class));
                    // Finishing means Back from No_Data returns to the screen before the list, not
                    // to an empty list.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BanklistModel> call, Throwable t) {
                // On a network failure the list stays empty and stays on screen.
                Toast.makeText(Bank_list.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }
}
