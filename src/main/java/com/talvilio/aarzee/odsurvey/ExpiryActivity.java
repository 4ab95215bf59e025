package com.talvilio.aarzee.odsurvey;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Final screen the start gate opens when the stored activation has expired. It only shows its layout.
 */
public class ExpiryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expiry);
    }
}
