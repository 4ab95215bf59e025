package com.talvilio.aarzee.odsurvey;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Final screen the start gate opens when no GPS fix arrived in time. It only shows its layout.
 */
public class LocationOffActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_off);
    }
}
