/*
 * Collects one survey day's header (date, weekday, station, directions, enumerator, supervisor)
 * together with a single GPS fix, and stores it as a row in the "header" table. The last header
 * that was saved successfully is also kept in private SharedPreferences, so onCreate can restore
 * it into the views and saveData can reject an identical repeat. Refresh asks for one
 * high-accuracy fix, and its callback fills lat, lon and accu along with the GPS, date and day
 * texts. Save needs every field filled, inserts a row under a fresh UUID, and only then overwrites
 * the preferences. Clear empties the preferences and the views, and Map hands the held coordinates
 * to the map screen.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.talvilio.aarzee.odsurvey.MapsActivity;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.math3.util.Precision;

public class DayInfoActivity extends AppCompatActivity {

    /**
     * Name of the preferences file that holds the last saved header. The keys written in saveData
     * are the ones that loadSavedData and the duplicate check read back.
     */
    private static final String PREF_NAME = "day_info_pref";
    /**
     * Request code that onRequestPermissionsResult uses to recognise the location permission
     * prompt started by getAccurateLocation.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 100;

    private TextView txtDay, txtDate, txtGPS;
    private EditText etStationName, etDirectionFrom, etDirectionTo, etEnumerator, etSupervisor;
    private Button btnSave, btnClear, btnRefresh, btnLocationMap;

    private SharedPreferences prefs;

    /**
     * The held fix. These values are set only by a location result or by loadSavedData, so they
     * stay 0.0 until one of those runs. saveData and loadMap read these fields, not the GPS text.
     */
    private double lat, lon, accu;
    private FusedLocationProviderClient fusedLocationClient;
    /** The callback of the last Refresh, removed at destroy if no fix has come. */
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_info);

        // The preferences must be opened before loadSavedData reads them below.
        prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // bindViews has to run first, because loadSavedData writes into the views it looks up.
        bindViews();
        loadSavedData();

        btnSave.setOnClickListener(v -> saveData());
        btnClear.setOnClickListener(v -> clearData());
        btnRefresh.setOnClickListener(v -> getAccurateLocation());
        btnLocationMap.setOnClickListener(v -> loadMap());
    }

    // ================= BIND VIEWS =================
    private void bindViews() {
        txtDay = findViewById(R.id.txtDay);
        txtDate = findViewById(R.id.txtDate);
        txtGPS = findViewById(R.id.txtGPS);

        etStationName = findViewById(R.id.editStationName);
        etDirectionFrom = findViewById(R.id.editDirectionFrom);
        etDirectionTo = findViewById(R.id.editDirectionTo);
        etEnumerator = findViewById(R.id.editEnumerator);
        etSupervisor = findViewById(R.id.editSupervisor);

        btnSave = findViewById(R.id.btnInfoSave);
        btnClear = findViewById(R.id.btnInfoClear);
        btnRefresh = findViewById(R.id.btnRefreshGPS);
        btnLocationMap = findViewById(R.id.btnODLocationMap);
    }

    // ================= GET ACCURATE GPS =================
    private void getAccurateLocation() {

        // Interval 1000 ms, fastest 500 ms, at most one update, and the request waits for an
        // accurate location. Each Refresh therefore yields at most one result per request.
        LocationRequest locationRequest =
                new LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        1000
                )
                        .setWaitForAccurateLocation(true)
                        .setMinUpdateIntervalMillis(500)
                        .setMaxUpdates(1)
                        .build();

        // Either fine or coarse permission is enough. With neither, both are asked for and the
        // request is made from onRequestPermissionsResult once one is granted.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }

        // The new callback is stored in locationCallback as it is passed in, so onDestroy can
        // remove it. Because it is delivered on the main looper, the views can be updated
        // directly.
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {

                        // A result with no location leaves the held fix and all the texts
                        // unchanged.
                        if (locationResult.getLastLocation() == null)
                            return;

                        lat = locationResult.getLastLocation().getLatitude();
                        lon = locationResult.getLastLocation().getLongitude();
                        accu = locationResult.getLastLocation().getAccuracy();

                        // Only the accuracy is rounded, to 4 decimals. For example 3.14159265
                        // becomes 3.1416, while latitude and longitude are shown in full.
                        txtGPS.setText(
                                "Latitude: " + lat +
                                        "\nLongitude: " + lon +
                                        "\nAccuracy: " + Precision.round(accu, 4) + "m"
                        );

                        // Date and day are taken from the fix's own timestamp, not the device
                        // clock. They are formatted as "yyyy-MM-dd" and as the full weekday name
                        // in the default locale, and that exact text is later saved and compared.
                        Date gpsTime = new Date(locationResult.getLastLocation().getTime());

                        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(gpsTime);
                        String day = new SimpleDateFormat("EEEE", Locale.getDefault()).format(gpsTime);

                        txtDate.setText(date);
                        txtDay.setText(day);

                        // Here "this" is the anonymous callback, so this call stops only this
                        // request's updates.
                        fusedLocationClient.removeLocationUpdates(this);
                    }
                },
                getMainLooper()
        );
    }

    /**
     * Only LOCATION_PERMISSION_REQUEST is handled. Fine (first) or coarse (second) granted is
     * enough, as in getAccurateLocation.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty grantResults array, which Android delivers when the prompt is cancelled,
            // falls through to the denied branch.
            if (grantResults.length > 0 &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                getAccurateLocation();

            } else {
                txtGPS.setText("Location permission denied");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A Refresh still waiting for its fix must not keep this finished screen registered.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    // ================= SAVE DATA =================
    private void saveData() {

        // Each value is read by view id and trimmed, so a field that holds only spaces counts as
        // missing.
        String hMainDate = getHeaderText(R.id.txtDate);
        String hMainDay = getHeaderText(R.id.txtDay);
        String hMainStation = getHeaderText(R.id.editStationName);
        String hMainDFrom = getHeaderText(R.id.editDirectionFrom);
        String hMainDTo = getHeaderText(R.id.editDirectionTo);
        String hMainEnumerator = getHeaderText(R.id.editEnumerator);
        String hMainSupervisor = getHeaderText(R.id.editSupervisor);

        // Both counters are always written as 0 below, so every successful save resets refNo and
        // refNoF in the preferences.
        int refNo = 0;
        int refNoF = 0;

        // All seven header fields and the GPS text must be non-empty. The GPS text can come from a
        // fix or from the value restored out of the preferences.
        if (hMainDate.isEmpty() || hMainDay.isEmpty() || hMainStation.isEmpty() ||
                hMainDFrom.isEmpty() || hMainDTo.isEmpty() ||
                hMainEnumerator.isEmpty() || hMainSupervisor.isEmpty() ||
                txtGPS.getText().toString().isEmpty()) {

            Toast.makeText(this, "Some data missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // ===== Duplicate Check =====
        if (prefs.getString("date", "").equals(hMainDate) &&
                prefs.getString("day", "").equals(hMainDay) &&
                prefs.getString("station_name", "").equals(hMainStation) &&
                prefs.getString("direction_from", "").equals(hMainDFrom) &&
                prefs.getString("direction_to", "").equals(hMainDTo) &&
                prefs.getString("enumerator", "").equals(hMainEnumerator) &&
                prefs.getString("supervisor", "").equals(hMainSupervisor)) {

            Toast.makeText(this, "Duplicate data. Cannot be saved.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new UUID is made on every accepted save. It is stored in both the row and the
        // preferences, so the preferences always carry the latest header's id.
        String header_uuid = UUID.randomUUID().toString(); // Generate Unique ID for each header data

        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("date", hMainDate);
        cv.put("day", hMainDay);
        cv.put("station_name", hMainStation);
        cv.put("direction_from", hMainDFrom);
        cv.put("direction_to", hMainDTo);
        cv.put("enumerator_name", hMainEnumerator);
        cv.put("supervisor_name", hMainSupervisor);

        // The coordinates are stored as text through string concatenation; for example 0.0 becomes
        // "0.0".
        cv.put("lat", lat + "");
        cv.put("lon", lon + "");
        cv.put("accuracy", accu + "");

        cv.put("header_uuid", header_uuid);
        cv.put("status", "1");
        // The insert returns the new row id, or -1 if it fails.
        long result = db.insert("header", null, cv);

        db.close();
        // The preferences are updated only after a successful insert. A failed save therefore
        // leaves the previous header as the reference for the duplicate check and for
        // loadSavedData.
        if (result != -1) {

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("date", hMainDate);
            editor.putString("day", hMainDay);
            editor.putString("station_name", hMainStation);
            editor.putString("direction_from", hMainDFrom);
            editor.putString("direction_to", hMainDTo);
            editor.putString("enumerator", hMainEnumerator);
            editor.putString("supervisor", hMainSupervisor);
            // The displayed GPS text is saved as well, so loadSavedData can show it again without
            // a new fix.
            editor.putString("gps", txtGPS.getText().toString());
            editor.putString("lat", lat + "");
            editor.putString("lon", lon + "");
            editor.putString("accu", accu + "");
            editor.putString("header_uuid", header_uuid);
            editor.putString("status", "1");
            editor.putInt("refNo", refNo);
            editor.putInt("refNoF", refNoF);
            // apply() writes the changes to disk asynchronously, but later reads through prefs
            // already see the new values.
            editor.apply();

            Toast.makeText(this, "Data saved successfully", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works for both TextView and EditText, since EditText is a TextView. An id whose view is
     * missing or is not a TextView returns "", which saveData treats as missing.
     */
    private String getHeaderText(int viewId) {

        View v = findViewById(viewId);

        if (v instanceof TextView)
            return ((TextView) v).getText().toString().trim();

        return "";
    }

    // ================= LOAD DATA =================
    private void loadSavedData() {

        txtDate.setText(prefs.getString("date", ""));
        txtDay.setText(prefs.getString("day", ""));

        etStationName.setText(prefs.getString("station_name", ""));
        etDirectionFrom.setText(prefs.getString("direction_from", ""));
        etDirectionTo.setText(prefs.getString("direction_to", ""));
        etEnumerator.setText(prefs.getString("enumerator", ""));
        etSupervisor.setText(prefs.getString("supervisor", ""));

        txtGPS.setText(prefs.getString("gps", ""));

        // These strings were written as double + "", so they parse back to the same values. With
        // nothing saved, the defaults give 0.0.
        lat = Double.parseDouble(prefs.getString("lat", "0.0"));
        lon = Double.parseDouble(prefs.getString("lon", "0.0"));
        accu = Double.parseDouble(prefs.getString("accu", "0.0"));
    }

    // ================= CLEAR DATA =================
    private void clearData() {

        // clear() removes every key, including header_uuid, refNo and refNoF, not only the fields
        // shown on screen.
        prefs.edit().clear().apply();

        txtDate.setText("");
        txtDay.setText("");

        etStationName.setText("");
        etDirectionFrom.setText("");
        etDirectionTo.setText("");
        etEnumerator.setText("");
        etSupervisor.setText("");

        txtGPS.setText("");

        Toast.makeText(this, "Data cleared", Toast.LENGTH_SHORT).show();
    }

    /**
     * The map opens only once the GPS text is non-empty. The fix goes in the "location" extra in
     * RoadInfo's "lat,lon,\naccuracy m" form.
     */
    private void loadMap() {

        // Only the GPS text is checked here, but the extra below is built from the held fields.
        String selGps = txtGPS.getText().toString();

        if (selGps.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please get GPS. Click Refresh.", Toast.LENGTH_LONG).show();
        } else {

            Intent intentMap = new Intent(this,MapsActivity.class);
            // For example, lat 27.7, lon 85.3 and accu 5.0 give "27.7,85.3,\n5.0 m".
            intentMap.putExtra("location", lat + "," + lon + ",\n" + accu + " m");

            startActivity(intentMap);
        }
    }
}
