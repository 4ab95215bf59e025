/*
 * Decides where the app goes at launch. Once location and phone-state permissions are granted, it
 * looks for a stored activation code and date in the default shared preferences, and sends the
 * user to activation if either is missing. Otherwise it starts GPS updates, and their listener
 * sets currentDate from each fix time. After a short delay it routes the user: a code or date of
 * the wrong length leads to the unlisted-device screen, no GPS date yet to the location-off
 * screen, a date past the stored one to the expiry screen, and anything else to the main screen.
 * Each route clears the task and finishes this activity.
 */
package com.talvilio.aarzee.odsurvey;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talvilio.aarzee.odsurvey.database.JSONParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashScreenActivity extends AppCompatActivity {

    // Splash screen timer
    private static final long SPLASH_DISPLAY_LENGTH = 500;
    private ProgressDialog pDialog;
    JSONParser jParser = new JSONParser();
    /**
     * Name of a private preferences file. Both readers open it but then replace pref with the
     * default shared preferences before reading any key.
     */
    private static final String CRS_PREF = "cr_pref";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Request code that onRequestPermissionsResult matches to tell this permission request apart
     * from others.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    TelephonyManager telephonyManager;
    /**
     * Stays empty until a GPS fix arrives, then holds that fix's date as eight yyyyMMdd digits.
     * Only the listener writes it and only the delayed check reads it, and both run on the main
     * thread.
     */
    String currentDate = "";
    /**
     * Minimum interval in milliseconds passed to requestLocationUpdates, paired with the one-metre
     * minimum distance below.
     */
    private static final long MINIMUM_TIME_BETWEEN_UPDATES = 1000;
    private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1;
    private LocationManager mLocationManager;
    Location locationGPS;
    Location locationNetwork;
    String androidId;
    String imei;
    String macAddress;
    String activationInfoC;
    String activationInfoD;
    static boolean reallyClose = false;
    // The activation server, read by ActivationActivity. The system property odsurvey.activationUrl
    // points it elsewhere (the start command and the tests use a stand-in on 127.0.0.1).
    static String urlAddressInsert = System.getProperty("odsurvey.activationUrl", "https://odsurvey-api.example/od_api.php");

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Continues only when both permissions are already granted. Otherwise it asks for both,
        // and the flow resumes in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            checkActivation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSIONS);
        }
    }

    private void checkActivation() {
        pref = getSharedPreferences(CRS_PREF, Context.MODE_PRIVATE);
        // This second assignment replaces the first, so both keys are read from the default shared
        // preferences.
        pref = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this.getApplicationContext());
        if (pref.contains("activatedCode") && pref.contains("activationDate")) {
            activationInfoC = pref.getString("activatedCode", "");
            activationInfoD = pref.getString("activationDate", "");
            checkValidity(activationInfoC, activationInfoD);
        } else {
            // If either key is missing, the user goes to activation. Clearing the task and
            // finishing means Back cannot return to the splash screen.
            Intent mainIntentL = new Intent(SplashScreenActivity.this,
                    ActivationActivity.class);
            mainIntentL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntentL.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntentL);
            finish();
        }
    }

    /**
     * Checks both permissions again because requestLocationUpdates needs ACCESS_FINE_LOCATION at
     * the moment it is called.
     */
    private void checkValidity(final String activationCode, final String activationDate) {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
            // Registers on the GPS provider only, so network fixes never set currentDate.
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    MINIMUM_TIME_BETWEEN_UPDATES,
                    MINIMUM_DISTANCE_CHANGE_FOR_UPDATES,
                    new MyLocationListener()
            );

            // The runnable runs on the main thread after SPLASH_DISPLAY_LENGTH (500 ms) and reads
            // currentDate as it is at that moment. If no GPS fix has arrived within that window,
            // the user is sent to the location-off screen even though a valid activation is
            // stored.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    pref = getSharedPreferences(CRS_PREF, Context.MODE_PRIVATE);
                    pref = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this.getApplicationContext());
                    // Checks the format before any date: the code must be 18 characters and the
                    // date 8. Any other length goes to the unlisted-device screen, whether or not
                    // a GPS date has arrived.
                    if (activationCode.length() == 18 && activationDate.length() == 8) {
                        if (currentDate.equals("")) {
                            Intent mainIntentL = new Intent(SplashScreenActivity.this, LocationOffActivity.class);
                            mainIntentL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainIntentL.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mainIntentL);
                            finish();
                        } else {
                            // Comparing yyyyMMdd values as integers follows calendar order because
                            // every field has a fixed width. For example, a fix one day after the
                            // stored date gives a larger number and leads to expiry. A fix on the
                            // stored date itself still passes because the test is <=.
                            if (Integer.parseInt(currentDate) <= Integer.parseInt(activationDate)) {
                                Intent mainIntent = new Intent(SplashScreenActivity.this,
                                        MainActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mainIntent);
                                finish();
                            } else {
                                Intent mainIntentE = new Intent(SplashScreenActivity.this, ExpiryActivity.class);
                                mainIntentE.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mainIntentE.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(mainIntentE);
                                finish();
                            }
                        }
                    } else {
                        // The toast uses the application context, so it stays on screen after this
                        // activity finishes.
                        Toast.makeText(getApplicationContext(), "Device not listed.", Toast.LENGTH_LONG).show();
                        Intent mainIntentU = new Intent(SplashScreenActivity.this, UnlistedDeviceActivity.class);
                        mainIntentU.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainIntentU.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntentU);
                        finish();
                    }
                }
            }, SPLASH_DISPLAY_LENGTH);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSIONS);
        }
    }

    /**
     * For each GPS fix, shows a toast and keeps the previous currentDate if the fix comes from a
     * mock provider; otherwise it stores the fix's date. Turning the provider off brings up a
     * warning dialog.
     */
    private class MyLocationListener implements LocationListener {
        public void onLocationChanged(Location locFromGps) {
            // called when the listener is notified with a location update from the GPS
            if (checkMockLocation(getApplicationContext(), locFromGps)) {
                try {
                    Toast.makeText(getApplicationContext(), "Mock Location is not allowed", Toast.LENGTH_SHORT).show();
                } catch (WindowManager.BadTokenException bte) {
                    Log.e("Mock Detected Exception", "Mock location is not allowed!");
                }
            } else {
                // Only GPS is registered, so the else branch, which resets currentDate to "", is
                // reached only if another provider's fix is delivered here.
                if (locFromGps.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                    long locationTime = locFromGps.getTime();
                    // getTime is milliseconds since the epoch in UTC. Formatting it in the
                    // device's default time zone can therefore give a different day from UTC near
                    // midnight.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    Date date = new Date(locationTime);
                    currentDate = dateFormat.format(date);
                } else
                    currentDate = "";
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // The dialog cannot be cancelled, and its OK listener is empty, so OK only closes it.
            // The user must turn location on, and the delayed check still runs on schedule.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashScreenActivity.this);
            alertDialog.setTitle("Alert!");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please enable your location--\n> Go to Settings\n> Location Services\n> Enable (Access to my location) and (Use GPS satellites).");
            alertDialog.setPositiveButton(
                    "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                        }
                    });
            alertDialog.show();
        }

        /**
         * Required by the LocationListener interface. Nothing happens when the provider comes back
         * or its status changes.
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only REQUEST_PERMISSIONS is handled, and any other request code is ignored.
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // Both results must be granted: ACCESS_FINE_LOCATION, then READ_PHONE_STATE by
                // request order. Going on with phone state denied would make checkValidity ask
                // again, and a permanent denial would answer at once, over and over.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    checkActivation();
                } else {
                    // On a denial the splash layout stays up and nothing asks again until the
                    // activity is created anew.
                    Toast.makeText(getApplicationContext(), "First Allow the Permission.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * The context argument is not used; the result comes only from the location's own
     * mock-provider flag.
     */
    public boolean checkMockLocation(Context context, Location location) {
        return location.isFromMockProvider();
    }

}
