package com.daltalor.findmebaharin.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltalor.findmebaharin.R;

/**
 * Opened in place of a list that came back empty.
 */
public class No_Data extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_data);
    }
}
