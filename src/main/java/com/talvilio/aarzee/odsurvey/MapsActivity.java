package com.talvilio.aarzee.odsurvey;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the surveyed point on a map. The "location" extra holds "lat,lon,\naccuracy m"; the
 * point is handed to a map app as a geo: URI, the way MainActivity hands the manual to a PDF
 * viewer, and this screen closes.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String location = getIntent().getStringExtra("location");
        String[] parts = location == null ? new String[0] : location.split(",");
        if (parts.length < 2) {
            Toast.makeText(this, "Please get GPS. Click Refresh.", Toast.LENGTH_LONG).show();
        } else {
            String point = parts[0].trim() + "," + parts[1].trim();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No application found which can show the map", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
