/*
 * Checks for network access when created and records the outcome in the static internetCheck field
 * on ActivationActivity. It stores "nope" when there is no active network. When a network exists
 * it stores "yup" and restarts into ActivationActivity in a fresh task. The tap target lets the
 * user open ActivationActivity again by hand.
 */
package com.talvilio.aarzee.odsurvey;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {
    TextView tryAgain;
    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_no_internet);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that is the only
        // case treated as offline here.
        if (activeNetworkInfo == null) {
            ActivationActivity.internetCheck = "nope";
        } else {
            Intent i = new Intent(this, ActivationActivity.class);
            ActivationActivity.internetCheck = "yup";
            // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so Back from
            // ActivationActivity cannot come back here.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

        tryAgain = findViewById(R.id.noConnection);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This manual path sets neither internetCheck nor the clearing flags, so this
                // screen stays on the back stack under ActivationActivity.
                Intent i = new Intent(NoInternetActivity.this, ActivationActivity.class);
                startActivity(i);

            }
        });

    }
}
