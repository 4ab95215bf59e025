/*
 * Shows the unlisted-device layout, reached from the launch check when the stored activation code
 * or date has the wrong length; nothing else happens here.
 */
package com.talvilio.aarzee.odsurvey;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UnlistedDeviceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlisted_device);
    }
}
