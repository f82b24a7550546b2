/*
 * Hosts the profile fragment directly in the window's content view, with no layout of its own.
 */
package com.example.admin.gsjz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.admin.gsjz.my.MyFragment;

/**
 * Launcher activity: shows the profile tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MyFragment()).commit();
        }
    }
}
