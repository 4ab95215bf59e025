/*
 * Collects the road and survey-station details for a traffic survey session: region and district,
 * station, link, road, section, weather, surveyors, direction, and a GPS position with its date
 * and time. Save writes each field to the default SharedPreferences under its own key, and every
 * onCreate reads them back, so values survive restarts until Clear removes them and relaunches the
 * screen. Refresh registers one shared listener for a single GPS reading. That listener fills the
 * date, day, timestamp and position views and then unregisters. The position view's text is the
 * format that Save and the map button split on commas. The menu can show a contact dialog, close
 * the screen, or copy a bundled PDF manual out of the assets and open it in a viewer.
 */
package com.talvilio.aarzee.odsurvey;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RoadInfo extends AppCompatActivity {

    static String MyLat, MyLong;

    TextView txtDateTime, txtDay, txtDate, txtGPS;
    Button btnRefreshGPS, btnRoadInfoSave, btnRoadInfoClear, btnRoadLocationMap;
    TableRow tblRowDistrict;

    /**
     * Filled by the location listener from the latest accepted reading: coordinates with six
     * decimals, accuracy with one, and three date forms of the reading's time.
     */
    String s_lat, s_lon, s_accuracy, currentDateTime, currentDate, currentDay;

    /**
     * pref is assigned to the default preferences in onCreate, on Save and on Clear; prefEditor
     * holds the editor of the latest Save or Clear.
     */
    SharedPreferences pref;
    SharedPreferences.Editor prefEditor;
    Spinner spinnerRegion, spinnerWeather, spinnerDistrict, spinnerDirection;
    EditText editLinkNo, editRoadName, editRoadCode, editAdjacentLinkNo, editSurveyor, editSurveyor2,
            editDirectionFrom, editDirectionTo, editStationName, editSection;

    //INITIALIZE LOCATION VARIABLE
    private static final int REQUEST_FINE_LOCATION = 1;
    /**
     * Each permission request uses its own code so the results can be told apart. Coarse
     * location is asked for together with fine, under REQUEST_FINE_LOCATION.
     */
    private static final int REQUEST_COARSE_LOCATION = 2;
    private static final int REQUEST_READ_PHONE_STATE = 3;
    /**
     * Passed as the minimum distance to requestLocationUpdates, which takes a float; the long
     * value widens to it.
     */
    private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1; // in meters
    private static final long MINIMUM_TIME_BETWEEN_UPDATES = 1000; // in Milliseconds

    /**
     * Assigned only when LoadLatLon passes its permission check, so it stays null until the first
     * permitted Refresh; onDestroy checks for that before removing updates.
     */
    private LocationManager locationManager;
    /**
     * One instance for the whole screen, so the removeUpdates calls in the listener and in
     * onDestroy refer to the same object that LoadLatLon registers.
     */
    private final MyLocationListener locationListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, which the framework enforces; the
        // flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_road_info);
        txtDateTime = findViewById(R.id.txtDateTime);
        txtDate = findViewById(R.id.txtDate);
        txtDay = findViewById(R.id.txtDay);

        spinnerRegion = findViewById(R.id.spinnerRegion);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        editStationName = findViewById(R.id.editStationName);
        editLinkNo = findViewById(R.id.editLinkNo);
        editRoadName = findViewById(R.id.editRoadName);
        editRoadCode = findViewById(R.id.editRoadCode);
        editSection = findViewById(R.id.editSection);
        editAdjacentLinkNo = findViewById(R.id.editAdjacentLinkNo);
        spinnerWeather = findViewById(R.id.spinner_weather);
        editSurveyor = findViewById(R.id.edit_analyst);
        editSurveyor2 = findViewById(R.id.edit_analyst2);
        editDirectionFrom = findViewById(R.id.editDirectionFrom);
        editDirectionTo = findViewById(R.id.editDirectionTo);
        spinnerDirection = findViewById(R.id.spinner_direction);
        txtGPS = findViewById(R.id.txtGPS);
        btnRefreshGPS = findViewById(R.id.btnRefreshGPS);
        btnRoadInfoSave = findViewById(R.id.btnRoadInfoSave);
        btnRoadInfoClear = findViewById(R.id.btnRoadInfoClear);
        btnRoadLocationMap = findViewById(R.id.btnRoadLocationMap);

        tblRowDistrict = findViewById(R.id.tblRowDistrict);

        // Refresh plays the button animation and then calls LoadLatLon, which may only ask for
        // permission and return without loading.
        btnRefreshGPS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bounceAnim(v, "refresh");
                LoadLatLon();
            }
        });

        // One adapter per region, each built from that region's district string array; all are
        // created up front and captured by the region listener below, which swaps the matching one
        // into the district spinner.
        ArrayAdapter<String> adapter_arusha = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.arusha_district));
        ArrayAdapter<String> adapter_dar = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.dar_es_district));
        ArrayAdapter<String> adapter_dodoma = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.dodoma_district));
        ArrayAdapter<String> adapter_geita = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.geita_district));
        ArrayAdapter<String> adapter_iringa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.iringa_district));
        ArrayAdapter<String> adapter_kagera = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.kagera_district));
        ArrayAdapter<String> adapter_katavi = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.katavi_district));
        ArrayAdapter<String> adapter_kigoma = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.kigoma_district));
        ArrayAdapter<String> adapter_kilimanjaro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.kilimanjaro_district));
        ArrayAdapter<String> adapter_lindi = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.lindi_district));
        ArrayAdapter<String> adapter_manyara = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.manyara_district));
        ArrayAdapter<String> adapter_mara = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.mara_district));
        ArrayAdapter<String> adapter_mbeya = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.mbeya_district));
        ArrayAdapter<String> adapter_morogoro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.morogoro_district));
        ArrayAdapter<String> adapter_mtwara = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.mtwara_district));
        ArrayAdapter<String> adapter_mwanza = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.mwanza_district));
        ArrayAdapter<String> adapter_njombe = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.njombe_district));
        ArrayAdapter<String> adapter_pwani = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.pwani_district));
        ArrayAdapter<String> adapter_rukwa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.rukwa_district));
        ArrayAdapter<String> adapter_ruvuma = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.ruvuma_district));
        ArrayAdapter<String> adapter_shinyanga = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.shinyanga_district));
        ArrayAdapter<String> adapter_simiyu = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.simiyu_district));
        ArrayAdapter<String> adapter_singida = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.singida_district));
        ArrayAdapter<String> adapter_songwe = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.songwe_district));
        ArrayAdapter<String> adapter_tabora = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.tabora_district));
        ArrayAdapter<String> adapter_tanga = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.tanga_district));

        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            //perform select based on user selected item
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Get selected spinner options
                String spinnerValue = spinnerRegion.getSelectedItem().toString();
                // setPadding takes pixels, and it is applied again on every region selection.
                spinnerDistrict.setPadding(10, 0, 10, 0);

                // Show the districts of the selected region and restore the saved district
                if (spinnerValue.equals("Arusha Region")) {
                    // Every branch repeats the same three steps with its own adapter. The
                    // comparison is exact and includes the " Region" suffix, so a region entry
                    // whose text matches none of these strings leaves the district row's
                    // visibility and the district spinner's adapter as they were.
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_arusha);
                    // getPosition returns -1 when the saved district is not in the new list, for
                    // example a district saved under Arusha Region after Dodoma Region is chosen.
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Dar es Salaam Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_dar);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Dodoma Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_dodoma);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Geita Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_geita);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Iringa Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_iringa);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Kagera Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_kagera);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Katavi Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_katavi);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Kigoma Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_kigoma);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Kilimanjaro Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_kilimanjaro);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Lindi Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_lindi);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Manyara Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_manyara);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Mara Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_mara);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Mbeya Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_mbeya);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Morogoro Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_morogoro);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Mtwara Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_mtwara);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Mwanza Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_mwanza);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Njombe Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_njombe);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Pwani Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_pwani);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Rukwa Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_rukwa);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Ruvuma Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_ruvuma);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Shinyanga Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_shinyanga);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Simiyu Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_simiyu);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Singida Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_singida);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Songwe Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_songwe);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Tabora Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_tabora);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                } else if (spinnerValue.equals("Tanga Region")) {
                    tblRowDistrict.setVisibility(View.VISIBLE);
                    spinnerDistrict.setAdapter(adapter_tanga);
                    spinnerDistrict.setSelection(((ArrayAdapter<String>) spinnerDistrict.getAdapter()).getPosition(pref.getString("district_value", "")));

                }
            }

            // Nothing is reset when the selection goes empty; the district spinner keeps its last
            // adapter.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Save stores every form field only when the position text splits into at least three
        // comma parts; otherwise it shows a toast and writes nothing.
        btnRoadInfoSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bounceAnim(v, "save");
                // The check reads the shown position text, not the s_lat and s_lon fields, so a
                // position restored from preferences at start counts the same as a new reading.
                String selGps = txtGPS.getText().toString();
                // Compared case-sensitively with this exact text; the "location is off" text from
                // onProviderDisabled and the "loading...." text from LoadLatLon do not match it
                // and fall to the split check below.
                if(selGps.equals("Turn on the location")){
                    Toast.makeText(getApplicationContext(), "Location not found. Data not saved.", Toast.LENGTH_LONG).show();
                }
                // lat, lon and accuracy are all needed below
                else if(selGps.equals(",") || selGps.split(",").length < 3) {
                    // Example: "1.500000,2.250000,\n3.0 m" splits into three parts and passes. The
                    // ",," restored after a Clear splits into zero parts, because String.split
                    // drops trailing empty strings, so it is refused here.
                    Toast.makeText(getApplicationContext(), "Location not found. Click Refresh. Data not saved.", Toast.LENGTH_LONG).show();
                }
                else {
                    // Same default preferences file that onCreate reads, so whatever is written
                    // now is what the next onCreate restores.
                    pref = PreferenceManager.getDefaultSharedPreferences(getApplication().getApplicationContext());
                    prefEditor = pref.edit();
                    // Each remove is followed by a put of the same key in the same editor, so the
                    // stored result is the new value.
                    prefEditor.remove("date_value");
                    prefEditor.putString("date_value", txtDate.getText().toString());
                    prefEditor.remove("day_value");
                    prefEditor.putString("day_value", txtDay.getText().toString());
                    prefEditor.remove("region_value");
                    prefEditor.putString("region_value", spinnerRegion.getSelectedItem().toString());
                    prefEditor.remove("district_value");
                    // The district saved here is the one the region listener looks up when this
                    // region is selected again on the next start.
                    prefEditor.putString("district_value", spinnerDistrict.getSelectedItem().toString());
                    prefEditor.remove("station_name_value");
                    prefEditor.putString("station_name_value", editStationName.getText().toString());
                    prefEditor.remove("linkno_value");
                    prefEditor.putString("linkno_value", editLinkNo.getText().toString());
                    prefEditor.remove("roadname_value");
                    prefEditor.putString("roadname_value", editRoadName.getText().toString());
                    prefEditor.remove("roadcode_value");
                    prefEditor.putString("roadcode_value", editRoadCode.getText().toString());
                    prefEditor.remove("section_value");
                    prefEditor.putString("section_value", editSection.getText().toString());
                    prefEditor.remove("adjacent_linkno_value");
                    prefEditor.putString("adjacent_linkno_value", editAdjacentLinkNo.getText().toString());
                    prefEditor.remove("weather_value");
                    prefEditor.putString("weather_value", spinnerWeather.getSelectedItem().toString());
                    prefEditor.remove("surveyor_value");
                    prefEditor.putString("surveyor_value", editSurveyor.getText().toString());
                    prefEditor.remove("gps_value");
                    // gps_value keeps the whole display text, while the lat, lon and accuracy keys
                    // below store its three comma parts separately.
                    prefEditor.putString("gps_value", txtGPS.getText().toString());
                    prefEditor.remove("lat_value");
                    // Index 0 is the latitude number and index 1 the longitude number; the length
                    // check above guarantees that index 2 also exists.
                    prefEditor.putString("lat_value", txtGPS.getText().toString().split(",")[0]);
                    prefEditor.remove("lon_value");
                    prefEditor.putString("lon_value", txtGPS.getText().toString().split(",")[1]);
                    prefEditor.remove("date_string");
                    // date_string holds the yyyyMMdd_HHmmss stamp of the reading, which onCreate
                    // puts back into txtDateTime.
                    prefEditor.putString("date_string", txtDateTime.getText().toString());
                    prefEditor.remove("direction_value");
                    prefEditor.putString("direction_value", spinnerDirection.getSelectedItem().toString());
                    prefEditor.remove("surveyor2_value");
                    prefEditor.putString("surveyor2_value", editSurveyor2.getText().toString());
                    prefEditor.remove("direction_from_value");
                    prefEditor.putString("direction_from_value", editDirectionFrom.getText().toString());
                    prefEditor.remove("direction_to_value");
                    prefEditor.putString("direction_to_value", editDirectionTo.getText().toString());
                    prefEditor.remove("accuracy_value");
                    // Part 2 still carries the line break and unit, for example "\n3.0 m";
                    // onCreate joins the three parts with commas again, which rebuilds exactly the
                    // text that was shown.
                    prefEditor.putString("accuracy_value", txtGPS.getText().toString().split(",")[2]);
                    // apply writes to disk in the background, while the new values are visible at
                    // once to readers of the same preferences object.
                    prefEditor.apply();
                    Toast.makeText(getApplicationContext(), "Data saved successfully.",Toast.LENGTH_LONG).show();
                }
            }

        });

        // Clear only opens a confirmation dialog; the actual removal happens in its Yes handler.
        btnRoadInfoClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bounceAnim(v, "clear");
                clearRoadInfo();
            }

        });

        // The map button hands the current position text to MapsActivity if it has three comma
        // parts.
        btnRoadLocationMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bounceAnim(v, "locationMap");
                openMapView();
            }
        });

        // pref must be set before the region listener runs, because each branch reads the saved
        // district through it.
        pref = PreferenceManager.getDefaultSharedPreferences(getApplication().getApplicationContext());
        // Selecting the saved region triggers the region listener, which then fills the district
        // spinner and restores the district. The cast assumes the layout gives the region spinner
        // an ArrayAdapter of strings. With no saved region the first one is selected.
        spinnerRegion.setSelection(Math.max(0, ((ArrayAdapter<String>) spinnerRegion.getAdapter()).getPosition(pref.getString("region_value", ""))));
        // Missing keys read as empty strings, so a first start or a cleared form shows blank
        // fields.
        txtDateTime.setText(pref.getString("date_string", ""));
        txtDate.setText(pref.getString("date_value", ""));
        txtDay.setText(pref.getString("day_value", ""));
        editStationName.setText(pref.getString("station_name_value", ""));
        editLinkNo.setText(pref.getString("linkno_value", ""));
        editRoadName.setText(pref.getString("roadname_value", ""));
        editRoadCode.setText(pref.getString("roadcode_value", ""));
        editSection.setText(pref.getString("section_value", ""));
        editAdjacentLinkNo.setText(pref.getString("adjacent_linkno_value", ""));
        // getPosition gives -1 when no weather was saved or the saved text is not in the spinner's
        // list.
        spinnerWeather.setSelection(((ArrayAdapter<String>) spinnerWeather.getAdapter()).getPosition(pref.getString("weather_value", "")));
        editSurveyor.setText(pref.getString("surveyor_value", ""));
        editSurveyor2.setText(pref.getString("surveyor2_value", ""));
        editDirectionFrom.setText(pref.getString("direction_from_value", ""));
        editDirectionTo.setText(pref.getString("direction_to_value", ""));
        // With nothing saved this becomes ",", which Save and openMapView both refuse; with a
        // saved reading it rebuilds the shown text, line break and " m" included.
        txtGPS.setText(pref.getString("lat_value", "") + "," + pref.getString("lon_value", "") + "," + pref.getString("accuracy_value", ""));
    }

    /**
     * Only the Yes button clears; the No button has a null listener, so it just dismisses the
     * dialog.
     */
    private void clearRoadInfo(){
         new AlertDialog.Builder(this)
                .setTitle("Clear Road Info")
                .setMessage("Do you really want to Clear Road Info?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        pref = PreferenceManager.getDefaultSharedPreferences(getApplication().getApplicationContext());
                        prefEditor = pref.edit();
                        // These are the same twenty-one keys that Save writes, so after apply the
                        // next onCreate finds none of them and leaves every field blank.
                        prefEditor.remove("date_value");
                        prefEditor.remove("day_value");
                        prefEditor.remove("region_value");
                        prefEditor.remove("district_value");
                        prefEditor.remove("station_name_value");
                        prefEditor.remove("linkno_value");
                        prefEditor.remove("roadname_value");
                        prefEditor.remove("roadcode_value");
                        prefEditor.remove("section_value");
                        prefEditor.remove("adjacent_linkno_value");
                        prefEditor.remove("weather_value");
                        prefEditor.remove("surveyor_value");
                        prefEditor.remove("gps_value");
                        prefEditor.remove("lat_value");
                        prefEditor.remove("lon_value");
                        prefEditor.remove("date_string");
                        prefEditor.remove("direction_value");
                        prefEditor.remove("surveyor2_value");
                        prefEditor.remove("direction_from_value");
                        prefEditor.remove("direction_to_value");
                        prefEditor.remove("accuracy_value");
                        prefEditor.apply();
                        Toast.makeText(getApplicationContext(),
                                "Data Cleared successfully.", Toast.LENGTH_LONG)
                                .show();
                        // The intent uses RoadInfo.this because inside this listener this refers
                        // to the dialog listener. Finishing and restarting the screen runs
                        // onCreate again on the emptied preferences, and onDestroy of the old
                        // instance drops any pending location request.
                        Intent i = new Intent(RoadInfo.this, RoadInfo.class);
                        RoadInfo.this.finish();
                        startActivity(i);
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
         }

        private void openMapView(){
        String selGps = txtGPS.getText().toString();
        // The position text is passed on as the "location" extra in its comma-joined display form.
        // MapsActivity receives exactly what txtGPS shows. ",," (no fix restored), "loading...."
        // and "location is off" have no three parts, as save checks too.
        if(selGps.split(",").length < 3) {
            // Shown for any text without three comma parts, including the restored "," and the
            // "loading...." and "location is off" states.
            Toast.makeText(getApplicationContext(), "Please get GPS. Click Refresh.", Toast.LENGTH_LONG).show();
        }
        else {
            // MapsActivity is opened on top of this screen, which stays in the back stack.
            Intent intentMap = new Intent(this, MapsActivity.class);
            intentMap.putExtra("location", selGps);
            startActivity(intentMap);
        }
    }

    /**
     * Loading goes ahead only with fine location, which the GPS provider needs. Without it, fine
     * and coarse are requested together in one request and nothing is loaded; the user must
     * press Refresh again after granting.
     */
    private void LoadLatLon(){
        //Check for the Permission ACCESS_FINE_LOCATION if targeting Android 6.0 or greater.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
        {
            //Request for the permission; a second request made while one is pending is dropped
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_FINE_LOCATION);


            return;
        }

        // The old date, day and stamp are blanked and the position shows "loading...." until a
        // reading arrives. If none arrives, they stay that way and Save refuses the loading text.
        txtDate.setText("");
        txtDateTime.setText("");
        txtDay.setText("");
        txtGPS.setText("loading....");

        // Fetched again on each permitted Refresh and kept in the field, where the listener and
        // onDestroy use it to unregister.
        locationManager = (LocationManager) this.getApplicationContext()
                .getSystemService(LOCATION_SERVICE);
        // Only the GPS provider is used, at most every 1000 ms or every 1 m. Every call registers
        // the screen's one listener again; it removes itself after its first accepted fix, and
        // onDestroy removes it when the screen goes before a fix.
        locationManager.requestLocationUpdates(
        LocationManager.GPS_PROVIDER, MINIMUM_TIME_BETWEEN_UPDATES,
        MINIMUM_DISTANCE_CHANGE_FOR_UPDATES, locationListener
    );

        if (locationManager == null) {
            Toast.makeText(getApplicationContext(), "Cannot Get the Location.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Inner class, so it reaches the activity's views and locationManager directly. Its callbacks
     * arrive on the main thread, because requestLocationUpdates was called from a click handler
     * without a Looper argument.
     */
    private class MyLocationListener implements LocationListener {

        /**
         * Each reading passes the mock check and then the provider check; only a non-mock GPS
         * reading updates the form and ends the updates.
         */
        public void onLocationChanged(Location location) {

            // Check Mock Locations allowance
            if (!checkMockLocation(getApplicationContext(), location)) {
                if (location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                    // Example: latitude -6.8 becomes "-6.800000", and accuracy 3.96 becomes "4.0"
                    // under the one-decimal format.
                    s_lat = String.format(Locale.US, "%.6f",location.getLatitude());
                    s_lon = String.format(Locale.US, "%.6f",location.getLongitude());
                    s_accuracy = String.format(Locale.US, "%.1f",location.getAccuracy());
                    // All three date strings come from the reading's own timestamp, not the clock
                    // at display time. They use the default locale and time zone, and EEEE gives
                    // the full weekday name.
                    currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(location.getTime()));
                    currentDay = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(location.getTime()));
                    currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(location.getTime()));
                    txtDateTime.setText(currentDateTime);
                    txtDate.setText(currentDate);
                    txtDay.setText(currentDay);
                    // This display format is the contract read by save, by openMapView and by
                    // MapsActivity. It must stay "lat,lon,\naccuracy m". The numbers are formatted
                    // with a dot in every locale, so the split on save keeps the three parts.
                    txtGPS.setText(s_lat + "," + s_lon + ",\n" + s_accuracy + " m");
                    // Unregistering after the first accepted reading makes each Refresh a single
                    // reading. Mock or non-GPS readings leave the registration in place, so later
                    // readings are still tried.
                    locationManager.removeUpdates(this);
                } else {
                    // A reading from another provider only blanks currentDate; the fields on
                    // screen are left as they were.
                    currentDate = "";
                }
            } else {
                // While mock readings keep arriving, the registration stays and this toast can
                // repeat at every update, up to about once a second. If showing it throws
                // BadTokenException, the event is only logged.
                try {
                    Toast.makeText(getApplicationContext(),
                            "Mock Location is not allowed",
                            Toast.LENGTH_SHORT).show();
                } catch (WindowManager.BadTokenException e) {
                    Log.e("Mock Detected Exception", "Mock location is not allowed!");
                }
            }
        }


        /**
         * Left empty; the registration from LoadLatLon stays in place, so readings can still
         * arrive after the provider is enabled again.
         */
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        /**
         * Called when GPS is turned off while the listener is registered. setCancelable(false)
         * means back presses and outside taps do not close the dialog; only OK does.
         */
        public void onProviderDisabled(String provider) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(RoadInfo.this);

            // Setting Dialog Title
            alertDialog.setTitle("Alert!");

            // Setting Icon to Dialog
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setCancelable(false);

            // Setting Dialog Message
            alertDialog.setMessage("Please enable your location--\n> Go to Settings\n> Location Services\n" +
                    "> Enable (Access to my location) and (Use GPS satellites).");

            // On pressing OK button
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                // An empty listener still closes the dialog, because AlertDialog buttons dismiss
                // it after their listener runs.
                public void onClick(DialogInterface dialog,int which) {
                }
            });

            // Showing Alert Message
            alertDialog.show();
            // This text has no commas, so Save and the map button refuse it until a new Refresh
            // succeeds.
            txtGPS.setText("location is off");
        }

    }

    /**
     * v only supplies the context; the animation is played on the button that _type names. The ==
     * comparisons match because every caller passes one of these same literals, and equal string
     * literals are one interned object. A string built at runtime would match none of them and
     * play nothing.
     */
    private void bounceAnim(View v, String _type){
        // Bounce Effect

        Animation myAnim;
        // A new Animation object is loaded on every press, so an animation still running on a
        // button is replaced by the new one.
        myAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        if(_type == "refresh") {
            btnRefreshGPS.startAnimation(myAnim);
        }
        else if (_type == "save"){
            // start the animation
            btnRoadInfoSave.startAnimation(myAnim);
        }
        else if (_type == "clear"){
            btnRoadInfoClear.startAnimation(myAnim);
        }
        else if (_type == "locationMap"){
            btnRoadLocationMap.startAnimation(myAnim);
        }

    }

    @Override
    protected void onDestroy() {
        // A Refresh still waiting for its fix must not keep this finished screen registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    // MENU CREATION
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The exit item is inflated but hidden on this screen.
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        menu.findItem(R.id.exit_menu).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    //MENU ITEM SELECTION
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item also goes on to the superclass. Back calls finish, which leads to onDestroy
        // removing any pending location updates.
        int id = item.getItemId();
        switch (id){
            case R.id.about_menu:
                contactInfo();
                break;

            case R.id.back_menu:
                finish();
                break;

            case R.id.manual_menu:
                manualRead();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a string resource in a dialog whose only button, No, dismisses it.
     */
    public void contactInfo(){

        new AlertDialog.Builder(this)
                .setTitle("Developers Contact")
                .setMessage(R.string.contactInfo)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Copies the manual out of the assets, then opens it through a FileProvider content URI with
     * read permission granted. That lets the viewer app read a file in this app's external files
     * folder.
     */
    public void manualRead() {
        // Only a missing viewer app is caught here; other exceptions, such as one from
        // getUriForFile, are not caught.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri contentUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "Trafficod/AR_Traffic_Count_Operational_Manual.pdf"));
            intent.setDataAndType(contentUri, "application/pdf");

            // copyAssets must run first so the file exists at the path the URI points to. A failed
            // copy is only logged, and the viewer then gets whatever file, if any, is already
            // there.
            copyAssets();
            // Same folder and file name that copyAssets writes, so both refer to one file.
            File url = new File(getExternalFilesDir("/Trafficod/"), "AR_Traffic_Count_Operational_Manual.pdf");
            // The authority must match the provider declared for the app, and the file's folder
            // must be one that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.talvilio.aarzee.odsurvey.fileprovider", url);
            intent.setDataAndType(uri, "application/pdf");

            // setFlags replaces any earlier flags: NEW_TASK starts the viewer in its own task, and
            // GRANT_READ_URI_PERMISSION lets it open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }catch(ActivityNotFoundException e) {
            //handle exception
            Toast.makeText(getApplicationContext(), "No application found which can open the file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the root of the assets and copies each name containing "Manual.pdf" to one fixed file
     * name in the app's external files folder.
     */
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            // On failure the list stays null, the error is shown and logged, and the loop below is
            // skipped, so nothing is copied.
            files = assetManager.list("");
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            Log.e("tag", "Failed to get asset file list.", e);
        }
        // Every matching asset writes the same output name, so with two matches the one copied
        // last wins; with no match, nothing is written.
        if (files != null) for (String filename : files) {
            if(!filename.contains("Manual.pdf")) continue;

            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(filename);
                String fPath = getExternalFilesDir("/Trafficod/").getAbsolutePath();

                File outFile = new File(fPath, "AR_Traffic_Count_Operational_Manual.pdf");
                // FileOutputStream truncates an existing file, so each call replaces the previous
                // copy rather than appending to it.
                out = new FileOutputStream(outFile);
                copyFile(in, out);
            } catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            }
            finally {
                // The two streams are closed separately, so an error closing one does not skip
                // closing the other; close errors are ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
            }
        }
    }

    /**
     * Reads into a 1024-byte buffer until read returns -1 at end of stream, writing only the bytes
     * actually read. For example, a 2500-byte file can arrive as 1024, 1024 and 452 bytes. The
     * caller closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /**
     * Check if the location comes from a mock provider
     *
     * @param context  Context
     * @param location Location
     * @return true if the location comes from a mock provider otherwise return false
     */
    public boolean checkMockLocation(Context context, Location location) {
        // Delegates to Location.isFromMockProvider; a true result makes the listener skip the
        // reading and show a toast.
        return location.isFromMockProvider();
    }
}
