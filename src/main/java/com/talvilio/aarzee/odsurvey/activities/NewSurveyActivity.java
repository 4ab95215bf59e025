/*
 * Collects one origin-destination trip survey on a single form and stores it as a row in the local
 * "survey" table. onCreate binds the views, seeds the date, day and next reference number from the
 * "day_info_pref" preferences, fills every dropdown from string arrays, and attaches listeners
 * that show or hide the region, district and free-text rows depending on the choices made. Saving
 * first runs validateForm, then saveSurvey, which inserts the row, raises the stored reference
 * counter and closes the screen on success. The prefs field is assigned during startup and read
 * again while saving, so loadDayInfoFromPrefs must run before any save.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class NewSurveyActivity extends AppCompatActivity {
    /**
     * Root layout of the form; a tap on it hides the soft keyboard through closeKeyboard.
     */
    LinearLayout llMain;
    TextView txtDate, txtDay, txtTime, txtODDateTime;

    EditText  etRefNo, etOccupant, etAddress, etTravelTimeHr, etTravelTimeMin, etTravelDistance;
    TextInputEditText etOriginOtherRegion, etOriginOtherDistrict,
                        etDestinationOtherRegion, etDestinationOtherDistrict,
            etTripPurposeOther, etTripFrequencyOther;
    /**
     * Choice lists backed by string-array adapters built in setupDropdowns; the region and
     * district lists are used only when the matching country is Tanzania.
     */
    MaterialAutoCompleteTextView dropdownVehicle, dropdownOriginCountry, dropdownOriginRegion, dropdownOriginDistrict, dropdownDestinationCountry,
            dropdownDestinationRegion, dropdownDestinationDistrict, dropdownTripFrequency, dropdownTripPurpose;
    /**
     * Rows toggled between VISIBLE and GONE by the country, region and "Other (Specify)"
     * listeners; clearForm sets all ten back to GONE.
     */
    TableRow rowOriginRegion, rowOriginDistrict, rowDestinationRegion, rowDestinationDistrict
                , rowOriginOtherRegion, rowOriginOtherDistrict, rowDestinationOtherRegion
                , rowDestinationOtherDistrict, rowTripFrequencyOther, rowTripPurposeOther;
    Button btnSave, btnClear, btnTime;
    DBHelper dbHelper;

    /**
     * Assigned in loadDayInfoFromPrefs and used again in saveSurvey for header_uuid and the
     * reference counter.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_survey);

        // initViews must come first, because the next two calls and every listener below
        // dereference the view fields it assigns.
        initViews();
        loadDayInfoFromPrefs();
        setupDropdowns();

        // Save button
        btnSave.setOnClickListener(v -> {
            // Nothing is written unless every check passes, and a failed insert keeps the form.
            if (validateForm() && saveSurvey()) {
                // Reached only when saveSurvey returned true, and saveSurvey has by then already
                // cleared the form, shown its own toast and called finish().
                clearForm();
                Toast.makeText(this, "Saved successfully", Toast.LENGTH_SHORT).show();
            }
        });

        // Clear button
        btnClear.setOnClickListener(v -> clearForm());

        //Get time
        btnTime.setOnClickListener(v -> {
            getCurrentTime();
        });

        // close keyboard
        llMain.setOnClickListener(v -> {
            closeKeyboard();
        });

        // Focusing a dropdown hides the keyboard and opens the list; post() defers showDropDown to
        // a later pass of the UI message queue, after the focus change has been handled.
        dropdownVehicle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                closeKeyboard();
                dropdownVehicle.post(dropdownVehicle::showDropDown);
            }
        });

        // The click handler covers taps on a dropdown that already has focus, since those fire no
        // focus change.
        dropdownVehicle.setOnClickListener(v -> {
            closeKeyboard();
            dropdownVehicle.showDropDown();
        });


        dropdownOriginCountry.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                closeKeyboard();
                dropdownOriginCountry.post(dropdownOriginCountry::showDropDown);
            }
        });

        dropdownOriginCountry.setOnClickListener(v -> {
            closeKeyboard();
            dropdownOriginCountry.showDropDown();
        });

        // The country choice decides which origin inputs are shown: Tanzania uses the region and
        // district dropdowns, any other country uses two free-text fields.
        dropdownOriginCountry.setOnItemClickListener((parent, view, position, id) -> {
            String selected = parent.getItemAtPosition(position).toString();

            // Matched ignoring case here, while saveSurvey compares with exact case when choosing
            // which inputs to store.
            if ("Tanzania".equalsIgnoreCase(selected)) {
                // Show Region, hide the free-text fields
                rowOriginRegion.setVisibility(View.VISIBLE);
                // The district row stays hidden until a region is picked; the region listener in
                // setupDropdowns reveals it.
                rowOriginDistrict.setVisibility(View.GONE);
                rowOriginOtherRegion.setVisibility(View.GONE);
                rowOriginOtherDistrict.setVisibility(View.GONE);
                // Emptying the free-text fields keeps no hidden text behind after switching back
                // to Tanzania.
                etOriginOtherRegion.setText("");
                etOriginOtherDistrict.setText("");
                closeKeyboard();
            } else {
                // Hide Region and District
                rowOriginRegion.setVisibility(View.GONE);
                rowOriginDistrict.setVisibility(View.GONE);

                // The false argument sets the text without running the filter, so clearing does
                // not open a suggestion popup.
                dropdownOriginRegion.setText("", false);
                dropdownOriginDistrict.setText("", false);

                // The keyboard is left open here, since the newly focused free-text field needs
                // typing.
                rowOriginOtherRegion.setVisibility(View.VISIBLE);
                rowOriginOtherDistrict.setVisibility(View.VISIBLE);
                // Auto-focus the other region field
                etOriginOtherRegion.requestFocus();
            }
        });

        dropdownDestinationCountry.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                closeKeyboard();
                dropdownDestinationCountry.post(dropdownDestinationCountry::showDropDown);
            }
        });

        dropdownDestinationCountry.setOnClickListener(v -> {
            closeKeyboard();
            dropdownDestinationCountry.showDropDown();
        });

        // Same switching as for the origin country, applied to the destination rows and fields.
        dropdownDestinationCountry.setOnItemClickListener((parent, view, position, id) -> {
            String selected = parent.getItemAtPosition(position).toString();

            if ("Tanzania".equalsIgnoreCase(selected)) {
                // Show Region, hide the free-text fields
                rowDestinationRegion.setVisibility(View.VISIBLE);
                rowDestinationDistrict.setVisibility(View.GONE);
                rowDestinationOtherRegion.setVisibility(View.GONE);
                rowDestinationOtherDistrict.setVisibility(View.GONE);
                etDestinationOtherRegion.setText("");
                etDestinationOtherDistrict.setText("");
                closeKeyboard();
            } else {
                // Hide Region and District
                rowDestinationRegion.setVisibility(View.GONE);
                rowDestinationDistrict.setVisibility(View.GONE);

                dropdownDestinationRegion.setText("", false);
                dropdownDestinationDistrict.setText("", false);

                rowDestinationOtherRegion.setVisibility(View.VISIBLE);
                rowDestinationOtherDistrict.setVisibility(View.VISIBLE);
                // Auto-focus the other region field
                etDestinationOtherRegion.requestFocus();
            }
        });

        dropdownTripFrequency.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                closeKeyboard();
                dropdownTripFrequency.post(dropdownTripFrequency::showDropDown);
            }
        });

        dropdownTripFrequency.setOnClickListener(v -> {
            closeKeyboard();
            dropdownTripFrequency.showDropDown();
        });

        dropdownTripFrequency.setOnItemClickListener((parent, view, position, id) -> {
            String selected = parent.getItemAtPosition(position).toString();

            // Only this exact entry, ignoring case, reveals the free-text row; saveSurvey stores
            // the typed value only when the dropdown text equals "Other (Specify)".
            if ("Other (Specify)".equalsIgnoreCase(selected)) {
                rowTripFrequencyOther.setVisibility(View.VISIBLE);
                etTripFrequencyOther.requestFocus();
            } else {
                // Any other choice hides the row and empties its text, so an earlier free-text
                // entry is not left behind.
                rowTripFrequencyOther.setVisibility(View.GONE);
                etTripFrequencyOther.setText("");
                closeKeyboard();
            }
        });

        dropdownTripPurpose.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                closeKeyboard();
                dropdownTripPurpose.post(dropdownTripPurpose::showDropDown);
            }
        });

        dropdownTripPurpose.setOnClickListener(v -> {
            closeKeyboard();
            dropdownTripPurpose.showDropDown();
        });

        // Same reveal-or-hide rule as trip frequency, for the trip purpose free-text row.
        dropdownTripPurpose.setOnItemClickListener((parent, view, position, id) -> {
            String selected = parent.getItemAtPosition(position).toString();

            if ("Other (Specify)".equalsIgnoreCase(selected)) {
                rowTripPurposeOther.setVisibility(View.VISIBLE);
                etTripPurposeOther.requestFocus();
            } else {
                rowTripPurposeOther.setVisibility(View.GONE);
                etTripPurposeOther.setText("");
                closeKeyboard();
            }
        });
    }

    /**
     * Binds every field by id; if an id is not found the field stays null, and the listener setup
     * in onCreate then throws.
     */
    private void initViews() {
        llMain = findViewById(R.id.linearODMain);

        txtDate = findViewById(R.id.txtODDate);
        txtDay = findViewById(R.id.txtODDay);
        txtTime = findViewById(R.id.txtODTime);

        etRefNo = findViewById(R.id.editODRefNo);
        etOccupant = findViewById(R.id.editODOccupant);
        etAddress = findViewById(R.id.editAddress);
        etTravelTimeHr = findViewById(R.id.editODTravelTimeHr);
        etTravelTimeMin = findViewById(R.id.editODTravelTimeMinute);
        etTravelDistance = findViewById(R.id.editODDistance);

        dropdownVehicle = findViewById(R.id.dropdownODVehicle);
        dropdownOriginCountry = findViewById(R.id.dropdownODOriginCountry);

        dropdownOriginRegion = findViewById(R.id.dropdownODOriginRegion);
        dropdownOriginDistrict = findViewById(R.id.dropdownODOriginDistrict);
        rowOriginRegion = findViewById(R.id.tblRowOriginRegion);
        rowOriginDistrict = findViewById(R.id.tblRowOriginDistrict);

        rowOriginOtherRegion = findViewById(R.id.tblRowOriginOtherRegion);
        rowOriginOtherDistrict = findViewById(R.id.tblRowOriginOtherDistrict);
        etOriginOtherRegion = findViewById(R.id.editOriginOtherRegion);
        etOriginOtherDistrict = findViewById(R.id.editOriginOtherDistrict);

        dropdownDestinationCountry = findViewById(R.id.dropdownODDestinationCountry);

        dropdownDestinationRegion = findViewById(R.id.dropdownODDestinationRegion);
        dropdownDestinationDistrict = findViewById(R.id.dropdownODDestinationDistrict);
        rowDestinationRegion = findViewById(R.id.tblRowDestinationRegion);
        rowDestinationDistrict = findViewById(R.id.tblRowDestinationDistrict);

        rowDestinationOtherRegion = findViewById(R.id.tblRowDestinationOtherRegion);
        rowDestinationOtherDistrict = findViewById(R.id.tblRowDestinationOtherDistrict);
        etDestinationOtherRegion = findViewById(R.id.editDestinationOtherRegion);
        etDestinationOtherDistrict = findViewById(R.id.editDestinationOtherDistrict);

        dropdownTripFrequency = findViewById(R.id.dropdownODTripFrequency);
        rowTripFrequencyOther = findViewById(R.id.tblRowTripFrequencyOther);
        etTripFrequencyOther = findViewById(R.id.editTripFrequencyOther);

        dropdownTripPurpose = findViewById(R.id.dropdownODTripPurpose);
        rowTripPurposeOther = findViewById(R.id.tblRowTripPurposeOther);
        etTripPurposeOther = findViewById(R.id.editTripPurposeOther);

        btnSave = findViewById(R.id.btnODInfoSave);
        btnClear = findViewById(R.id.btnODInfoClear);
        btnTime = findViewById(R.id.btnODGetTime);
    }

    /**
     * Each adapter uses the platform simple_list_item_1 layout; origin and destination get
     * separate adapters over the same country and region arrays.
     */
    private void setupDropdowns() {
        String[] vehicles = getResources().getStringArray(R.array.vehicle_array);
        ArrayAdapter<String> adapterVehicle = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                vehicles
        );
        dropdownVehicle.setAdapter(adapterVehicle);

        // Origin Country
        String[] oCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterOCountry = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                oCountry
        );
        dropdownOriginCountry.setAdapter(adapterOCountry);

        // Origin Region
        String[] oRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterORegion = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                oRegion
        );
        dropdownOriginRegion.setAdapter(adapterORegion);

        // Picking an origin region reveals the district row and replaces the district list with
        // that region's array.
        dropdownOriginRegion.setOnItemClickListener((parent, view, position, id) -> {
            // The row is shown before the lookup, so it appears even when no array matches the
            // region.
            rowOriginDistrict.setVisibility(View.VISIBLE);
            String selectedRegion = parent.getItemAtPosition(position).toString();
            int districtArrayResId = getDistrictArrayResId(selectedRegion);
            // A result of 0 means getDistrictArrayResId found no match; the district dropdown then
            // keeps whatever adapter and text it already had.
            if (districtArrayResId != 0) {
                String[] oDistrict = getResources().getStringArray(districtArrayResId);
                ArrayAdapter<String> adapterODistrict = new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_list_item_1,
                        oDistrict
                );
                // Clearing first drops a district chosen under a previously picked region before
                // the new list is attached.
                dropdownOriginDistrict.setText("", false);
                dropdownOriginDistrict.setAdapter(adapterODistrict);
                dropdownOriginDistrict.setEnabled(true);
            }
            closeKeyboard();
        });

        // Destination Country
        String[] dCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterDCountry = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                dCountry
        );
        dropdownDestinationCountry.setAdapter(adapterDCountry);

        // Destination Region
        String[] dRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterDRegion = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                dRegion
        );
        dropdownDestinationRegion.setAdapter(adapterDRegion);

        // Mirrors the origin region listener for the destination district dropdown.
        dropdownDestinationRegion.setOnItemClickListener((parent, view, position, id) -> {
            rowDestinationDistrict.setVisibility(View.VISIBLE);
            String selectedDRegion = parent.getItemAtPosition(position).toString();
            int dDistrictArrayResId = getDistrictArrayResId(selectedDRegion);
            if (dDistrictArrayResId != 0) {
                String[] dDistrict = getResources().getStringArray(dDistrictArrayResId);
                ArrayAdapter<String> adapterDDistrict = new ArrayAdapter<>(
                        this,
                        android.R.layout.simple_list_item_1,
                        dDistrict
                );
                dropdownDestinationDistrict.setText("", false);
                dropdownDestinationDistrict.setAdapter(adapterDDistrict);
                dropdownDestinationDistrict.setEnabled(true);
            }
            closeKeyboard();
        });

        // Trip Frequency
        String[] tripFrequency = getResources().getStringArray(R.array.trip_frequency_array);
        ArrayAdapter<String> adapterTripFrequency = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                tripFrequency
        );
        dropdownTripFrequency.setAdapter(adapterTripFrequency);

        // Trip Purpose
        String[] tripPurpose = getResources().getStringArray(R.array.trip_array);
        ArrayAdapter<String> adapterTrip = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                tripPurpose
        );
        dropdownTripPurpose.setAdapter(adapterTrip);
    }

    /**
     * Maps an exact region string to its district array, with case-sensitive matching, e.g.
     * "Mwanza" gives R.array.mwanza_district while "mwanza" falls through to 0. "Ports" and
     * "Railway Station" map to their own arrays in the same way.
     */
    private int getDistrictArrayResId(String region) {
        switch (region) {
            case "Arusha": return R.array.arusha_district;
            case "Dar es Salaam": return R.array.dar_es_district;
            case "Dodoma": return R.array.dodoma_district;
            case "Geita": return R.array.geita_district;
            case "Iringa": return R.array.iringa_district;
            case "Kagera": return R.array.kagera_district;
            case "Katavi": return R.array.katavi_district;
            case "Kigoma": return R.array.kigoma_district;
            case "Kilimanjaro": return R.array.kilimanjaro_district;
            case "Lindi": return R.array.lindi_district;
            case "Manyara": return R.array.manyara_district;
            case "Mara": return R.array.mara_district;
            case "Mbeya": return R.array.mbeya_district;
            case "Morogoro": return R.array.morogoro_district;
            case "Mtwara": return R.array.mtwara_district;
            case "Mwanza": return R.array.mwanza_district;
            case "Njombe": return R.array.njombe_district;
            case "Pwani": return R.array.pwani_district;
            case "Rukwa": return R.array.rukwa_district;
            case "Ruvuma": return R.array.ruvuma_district;
            case "Shinyanga": return R.array.shinyanga_district;
            case "Simiyu": return R.array.simiyu_district;
            case "Singida": return R.array.singida_district;
            case "Songwe": return R.array.songwe_district;
            case "Tabora": return R.array.tabora_district;
            case "Tanga": return R.array.tanga_district;
            case "Ports": return R.array.ports;
            case "Railway Station": return R.array.railway_station;
            default: return 0;
        }
    }

    /**
     * Reads values kept in "day_info_pref"; a missing date or day shows as empty text, which
     * validateForm then rejects.
     */
    private void loadDayInfoFromPrefs() {
        prefs = getSharedPreferences("day_info_pref", MODE_PRIVATE);
        txtDate.setText(prefs.getString("date", ""));
        txtDay.setText(prefs.getString("day", ""));
        // Proposes the next reference number as stored counter plus one, e.g. stored 4 shows "5";
        // with no stored value the default 0 shows "1".
        etRefNo.setText(String.valueOf(prefs.getInt("refNo", 0)+1));

    }

    /**
     * Fills the time field from the device clock in 24-hour "HH:mm" form, e.g. 14:05, with no
     * seconds or date.
     */
    private void getCurrentTime() {
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        txtTime.setText(now.format(formatter));
    }

    // Form validation
    private boolean validateForm() {
        if (isEmpty(R.id.txtODDate)) { showError("Date required"); return false; }
        if (isEmpty(R.id.txtODDay)) { showError("Day required"); return false; }
        if (isEmpty(R.id.editODRefNo)) { showError("Reference No required"); return false; }
        if (isEmpty(R.id.txtODTime)) { showError("Time required"); return false; }

        if (isEmpty(R.id.dropdownODVehicle)) { showError("Select vehicle type"); return false; }
        if (isEmpty(R.id.editODOccupant)) { showError("Enter number of occupants"); return false; }

        if (isEmpty(R.id.dropdownODOriginCountry)) { showError("Select origin country"); return false; }
        if (isEmpty(R.id.dropdownODDestinationCountry)) { showError("Select destination country"); return false; }
        if (isEmpty(R.id.editAddress)) { showError("Current residential address Required"); return false; }

        if (isEmpty(R.id.dropdownODTripFrequency)) { showError("Select trip frequency"); return false; }
        if (isEmpty(R.id.dropdownODTripPurpose)) { showError("Select trip purpose"); return false; }
        if (isEmpty(R.id.editODTravelTimeHr)) { showError("Travel Time Hour Required"); return false; }
        if (isEmpty(R.id.editODTravelTimeMinute)) { showError("Travel Time Minute Required"); return false; }
        // Reached only after the empty check above, so parseInt receives non-empty trimmed text;
        // e.g. "75" is rejected, while "45" passes.
        if (Integer.parseInt(getODText(R.id.editODTravelTimeMinute)) > 59) { showError("Minute should be less than 60"); return false; }

        if (isEmpty(R.id.editODDistance)) { showError("Travel Distance Required in Km"); return false; }


        return true;



    }

    /**
     * Whitespace-only text counts as empty, e.g. "  " fails. A view that is not found or is not a
     * TextView also counts as empty, so its check fails.
     */
    private boolean isEmpty(int resId) {
        View v = findViewById(resId);
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim().isEmpty();
        }
        return true;
    }

    private void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns trimmed text, or "" when the view is not found or is not a TextView; saveSurvey
     * reads every column value through this.
     */
    private String getODText(int resId) {
        View v = findViewById(resId);
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim();
        }
        return "";
    }

    /**
     * Builds one ContentValues row from the trimmed form text and inserts it into "survey";
     * returns true only when the insert succeeded.
     */
    private boolean saveSurvey() {
        // A fresh helper is created on each save, and the database is closed right after the
        // single insert.
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("date", getODText(R.id.txtODDate));
        cv.put("day", getODText(R.id.txtODDay));
        cv.put("reference_no", getODText(R.id.editODRefNo));
        cv.put("time", getODText(R.id.txtODTime));
        cv.put("vehicle_type", getODText(R.id.dropdownODVehicle));
        cv.put("occupants", getODText(R.id.editODOccupant));

        cv.put("origin_country", getODText(R.id.dropdownODOriginCountry));
        // For Tanzania the region and district come from the dropdowns; for any other country they
        // come from the free-text fields shown instead.
        if (getODText(R.id.dropdownODOriginCountry).equals("Tanzania")) {
            cv.put("origin_region", getODText(R.id.dropdownODOriginRegion));
            cv.put("origin_district", getODText(R.id.dropdownODOriginDistrict));
        } else {
            cv.put("origin_region", getODText(R.id.editOriginOtherRegion));
            cv.put("origin_district", getODText(R.id.editOriginOtherDistrict));
        }

        cv.put("destination_country", getODText(R.id.dropdownODDestinationCountry));
        if (getODText(R.id.dropdownODDestinationCountry).equals("Tanzania")) {
            cv.put("destination_region", getODText(R.id.dropdownODDestinationRegion));
            cv.put("destination_district", getODText(R.id.dropdownODDestinationDistrict));
        } else {
            cv.put("destination_region", getODText(R.id.editDestinationOtherRegion));
            cv.put("destination_district", getODText(R.id.editDestinationOtherDistrict));
        }

        cv.put("address", getODText(R.id.editAddress));

        cv.put("trip_frequency", getODText(R.id.dropdownODTripFrequency));
        // The "other" column is put only for this choice; for any other choice it is left out of
        // the insert.
        if (getODText(R.id.dropdownODTripFrequency).equals("Other (Specify)") ) {
            cv.put("trip_frequency_other", getODText(R.id.editTripFrequencyOther));
        }

        cv.put("trip_purpose", getODText(R.id.dropdownODTripPurpose));
        if (getODText(R.id.dropdownODTripPurpose).equals("Other (Specify)") ) {
            cv.put("trip_purpose_other", getODText(R.id.editTripPurposeOther));
        }

        cv.put("travel_time_hr", getODText(R.id.editODTravelTimeHr));
        cv.put("travel_time_min", getODText(R.id.editODTravelTimeMinute));
        cv.put("travel_distance", getODText(R.id.editODDistance));
        // Copied from the preferences, falling back to an empty string when no header_uuid was
        // ever stored there.
        cv.put("header_uuid", prefs.getString("header_uuid", ""));
        // A new random UUID for every saved row, so two rows never share a survey_uuid.
        cv.put("survey_uuid", UUID.randomUUID().toString());
        cv.put("status", "1");

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long result = db.insert("survey", null, cv);
        db.close();

        if (result != -1) {
            // Save completed survey updated refno

            SharedPreferences.Editor editor = prefs.edit();
            // The counter is raised from its stored value, not from the reference number in the
            // field; e.g. stored 4 with the field edited to 9 stores 5, and the next form proposes
            // 6.
            editor.putInt("refNo", prefs.getInt("refNo", 0)+1);
            editor.apply();
            Toast.makeText(this, "Survey saved", Toast.LENGTH_SHORT).show();
            clearForm();
            // Only a stored record closes the screen; after a failure the entries stay for
            // another try.
            finish();
        } else {
            Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show();
        }

        return result != -1;
    }

    /**
     * Date and day are not in the list, so they stay filled; the reference number and time are
     * emptied, and both must be filled again before validateForm passes. Setting the ten rows back
     * to GONE returns the layout to its state before any country or "Other" choice.
     */
    private void clearForm() {
        int[] clearIds = {
                R.id.editODRefNo,
                R.id.txtODTime,
                R.id.dropdownODVehicle,
                R.id.editODOccupant,
                R.id.dropdownODOriginCountry,
                R.id.dropdownODOriginRegion,
                R.id.dropdownODOriginDistrict,
                R.id.editOriginOtherRegion,
                R.id.editOriginOtherDistrict,
                R.id.dropdownODDestinationCountry,
                R.id.dropdownODDestinationRegion,
                R.id.dropdownODDestinationDistrict,
                R.id.editDestinationOtherRegion,
                R.id.editDestinationOtherDistrict,
                R.id.editAddress,
                R.id.dropdownODTripFrequency,
                R.id.editTripFrequencyOther,
                R.id.dropdownODTripPurpose,
                R.id.editTripPurposeOther,
                R.id.editODTravelTimeHr,
                R.id.editODTravelTimeMinute,
                R.id.editODDistance
        };

        for (int id : clearIds) {
            View v = findViewById(id);
            // Views that are not found or are not TextViews are skipped.
            if (v instanceof TextView) {
                ((TextView) v).setText("");
            }
        }

        rowOriginRegion.setVisibility(View.GONE);
        rowOriginDistrict.setVisibility(View.GONE);
        rowOriginOtherRegion.setVisibility(View.GONE);
        rowOriginOtherDistrict.setVisibility(View.GONE);

        rowDestinationRegion.setVisibility(View.GONE);
        rowDestinationDistrict.setVisibility(View.GONE);
        rowDestinationOtherRegion.setVisibility(View.GONE);
        rowDestinationOtherDistrict.setVisibility(View.GONE);

        rowTripFrequencyOther.setVisibility(View.GONE);
        rowTripPurposeOther.setVisibility(View.GONE);
    }

    /**
     * Acts only when a view has focus: it hides the soft keyboard for that view's window, then
     * clears its focus. When called from a dropdown's focus listener, the focused view is that
     * dropdown itself, and the posted showDropDown still opens its list afterwards.
     */
    public void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }
}
