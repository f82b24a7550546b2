/*
 * Displays a static screen by inflating activity_about_us; it keeps no state and registers no
 * listeners, so the layout is all it shows.
 */
package com.example.admin.gsjz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * About screen: shows the about text.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
