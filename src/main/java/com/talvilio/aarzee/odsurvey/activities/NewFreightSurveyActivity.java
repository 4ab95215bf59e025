/*
 * Runs a data-entry screen for one freight origin-destination survey record and stores each
 * completed form as a row in the local "freight" table. onCreate binds the views, fills the day
 * header and the next reference number from the "day_info_pref" preferences, loads every dropdown
 * from string-array resources and wires the pickers and country listeners. The country and
 * trip-frequency choices decide which region, district and "other" rows are visible, and
 * saveSurvey reads that same choice to decide which fields feed each column. Save runs
 * validateForm first and only then saveSurvey, which bumps the stored reference counter and closes
 * the screen on success.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class NewFreightSurveyActivity extends AppCompatActivity {
    DBHelper dbHelper;
    LinearLayout llMain;
    /**
     * txtDate and txtDay come from preferences, while txtTime is filled only by btnTime, so the
     * time is captured on demand and is not kept live.
     */
    TextView txtDate, txtDay, txtTime, txtODDateTime;
    EditText etRefNo, etStartTime, etStartDate, etArrivalTime, etArrivalDate, etTravelTimeHr, etTravelTimeMin, etTravelDistance;
    Button btnSave, btnClear, btnTime;
    MaterialAutoCompleteTextView dropdownVehicle, dropdownOriginCountry, dropdownOriginRegion, dropdownOriginDistrict, dropdownDestinationCountry, dropdownDestinationRegion, dropdownDestinationDistrict, dropdownFreightType, dropdownFreightWeight, dropdownTripFrequency;
    /**
     * Each origin and destination has two sets of rows: Tanzanian region/district dropdowns and
     * free-text "other" rows. The country listeners and clearForm are the only code that switches
     * them.
     */
    TableRow rowOriginRegion, rowOriginDistrict, rowDestinationRegion, rowDestinationDistrict, rowOriginOtherRegion, rowOriginOtherDistrict, rowDestinationOtherRegion, rowDestinationOtherDistrict, rowTripFrequencyOther;
    TextInputEditText etOriginOtherRegion, etOriginOtherDistrict, etDestinationOtherRegion, etDestinationOtherDistrict, etTripFrequencyOther;
    /**
     * Opened in loadDayInfoFromPrefs and used again in saveSurvey, so it must be loaded before any
     * save can run.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_freight_survey);
        // Order matters here: loadDayInfoFromPrefs and setupDropdowns both use fields that
        // initViews assigns, so calling either one first would hit null views.
        initViews();
        loadDayInfoFromPrefs();
        setupDropdowns();

        // Clearing and the toast happen only when validation passes and the record is stored. A
        // failed check or insert leaves every field as entered.
        btnSave.setOnClickListener(v -> {
            if (validateForm() && saveSurvey()){
                clearForm();
                Toast.makeText(this, "Saved successfully", Toast.LENGTH_SHORT).show();
            }
        });
        btnClear.setOnClickListener(v -> clearForm());
        // The survey time is set only by this button, which writes the current clock time as HH:mm
        // into txtTime.
        btnTime.setOnClickListener(v -> getCurrentTime());
        // A tap on the background layout hides the soft keyboard and drops focus from the active
        // field.
        llMain.setOnClickListener(v -> closeKeyboard());

        // === TIME PICKERS ===
        etStartTime.setOnClickListener(v -> {
            // Each picker opens at the current hour and minute. The listener only writes to the
            // field, so a cancelled dialog leaves the old value in place.
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    (view, selectedHour, selectedMinute) -> {
                        // Both parts are zero-padded. For example, hour 9 and minute 5 give
                        // "09:05".
                        String time = String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute);
                        etStartTime.setText(time);
                    }, hour, minute, true);
            timePickerDialog.show();
        });

        etArrivalTime.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    (view, selectedHour, selectedMinute) -> {
                        String time = String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute);
                        etArrivalTime.setText(time);
                    }, hour, minute, true);
            timePickerDialog.show();
        });

        // === DATE PICKERS ===
        etStartDate.setOnClickListener(v -> {
            // The date pickers open on today's date. A pick is stored as dd/MM/yyyy text, and no
            // check compares start with arrival.
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, selectedYear, selectedMonth, selectedDay) -> {
                        // The picker reports months from 0, so one is added. For example, day 7
                        // with month index 11 becomes "07/12/" followed by the four-digit year.
                        String date = String.format(Locale.getDefault(), "%02d/%02d/%04d", selectedDay, selectedMonth + 1, selectedYear);
                        etStartDate.setText(date);
                    }, year, month, day);
            datePickerDialog.show();
        });
        etArrivalDate.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, selectedYear, selectedMonth, selectedDay) -> {
                        String date = String.format(Locale.getDefault(), "%02d/%02d/%04d", selectedDay, selectedMonth + 1, selectedYear);
                        etArrivalDate.setText(date);
                    }, year, month, day);
            datePickerDialog.show();
        });

// == Vehicle ==//
        dropdownVehicle.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus, the keyboard is hidden and showDropDown is posted rather than called
            // directly. This defers it to the UI thread's next message, after the focus change has
            // been fully handled.
            if (hasFocus) {
                closeKeyboard();
                dropdownVehicle.post(dropdownVehicle::showDropDown);
            }
        });
        dropdownVehicle.setOnClickListener(v -> {
            // A click on a field that already has focus does not fire the focus listener, so the
            // click handler opens the list as well.
            closeKeyboard();
            dropdownVehicle.showDropDown();
        });
        //== Origin Country ==//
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
        // === ORIGIN COUNTRY SELECTION ====//
        dropdownOriginCountry.setOnItemClickListener((parent, view, position, id) -> {
            String selected = parent.getItemAtPosition(position).toString();

            // The case-insensitive match shows only the region row. The district row stays hidden
            // until a region is picked, and any free-text origin is wiped so it cannot leak into a
            // later save.
            if ("Tanzania".equalsIgnoreCase(selected)) {
                rowOriginRegion.setVisibility(View.VISIBLE);
                rowOriginDistrict.setVisibility(View.GONE);
                rowOriginOtherRegion.setVisibility(View.GONE);
                rowOriginOtherDistrict.setVisibility(View.GONE);
                etOriginOtherRegion.setText("");
                etOriginOtherDistrict.setText("");
                closeKeyboard();
            } else {
                rowOriginRegion.setVisibility(View.GONE);
                rowOriginDistrict.setVisibility(View.GONE);
                // Passing false to setText clears the Tanzanian choices without running the
                // adapter filter, so no popup opens while the rows are being hidden.
                dropdownOriginRegion.setText("", false);
                dropdownOriginDistrict.setText("", false);
                rowOriginOtherRegion.setVisibility(View.VISIBLE);
                rowOriginOtherDistrict.setVisibility(View.VISIBLE);
                // Focus moves to the free-text region field so the user can type the foreign
                // region at once.
                etOriginOtherRegion.requestFocus();
            }
        });
        // === DESTINATION COUNTRY ===//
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
        dropdownDestinationCountry.setOnItemClickListener((parent, view, position, id) -> {
            String selected = parent.getItemAtPosition(position).toString();

            // Mirrors the origin logic for the destination, using the destination rows and fields.
            if ("Tanzania".equalsIgnoreCase(selected)) {
                rowDestinationRegion.setVisibility(View.VISIBLE);
                rowDestinationDistrict.setVisibility(View.GONE);
                rowDestinationOtherRegion.setVisibility(View.GONE);
                rowDestinationOtherDistrict.setVisibility(View.GONE);
                etDestinationOtherRegion.setText("");
                etDestinationOtherDistrict.setText("");
                closeKeyboard();
            } else {
                rowDestinationRegion.setVisibility(View.GONE);
                rowDestinationDistrict.setVisibility(View.GONE);
                dropdownDestinationRegion.setText("", false);
                dropdownDestinationDistrict.setText("", false);
                rowDestinationOtherRegion.setVisibility(View.VISIBLE);
                rowDestinationOtherDistrict.setVisibility(View.VISIBLE);
                etDestinationOtherRegion.requestFocus();
            }
        });
        //== Trip Frequency ==//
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

            // Only the exact label "Other (Specify)", ignoring case, reveals the free-text row.
            // Any other pick hides that row and empties it, so the extra text is stored only
            // alongside that label.
            if ("Other (Specify)".equalsIgnoreCase(selected)) {
                rowTripFrequencyOther.setVisibility(View.VISIBLE);
                etTripFrequencyOther.requestFocus();
            } else {
                rowTripFrequencyOther.setVisibility(View.GONE);
                etTripFrequencyOther.setText("");
                closeKeyboard();
            }
        });
    }
    /**
     * Binds each field once. Every later method relies on these references being non-null, so a
     * missing id in the layout would fail at first use.
     */
    private void initViews() {
        // layout
        llMain = findViewById(R.id.linearODFMain);

        // text views and edit texts
        txtDate = findViewById(R.id.txtODFDate);
        txtDay = findViewById(R.id.txtODFDay);
        txtTime = findViewById(R.id.txtODFTime);
        etRefNo = findViewById(R.id.editODFRefNo);
        etStartTime = findViewById(R.id.editODFStartTime);
        etStartDate = findViewById(R.id.editODFStartDate);
        etArrivalTime = findViewById(R.id.editODFArrivalTime);
        etArrivalDate = findViewById(R.id.editODFArrivalDate);
        etTravelTimeHr = findViewById(R.id.editODFTravelTimeHr);
        etTravelTimeMin = findViewById(R.id.editODFTravelTimeMinute);
        etTravelDistance = findViewById(R.id.editODFDistance);
        // dropdowns
        dropdownVehicle = findViewById(R.id.dropdownODFVehicle);
        // Origin country
        dropdownOriginCountry = findViewById(R.id.dropdownODFOriginCountry);
        dropdownOriginRegion = findViewById(R.id.dropdownODFOriginRegion);
        dropdownOriginDistrict = findViewById(R.id.dropdownODFOriginDistrict);
        rowOriginRegion = findViewById(R.id.tblRowFOriginRegion);
        rowOriginDistrict = findViewById(R.id.tblRowFOriginDistrict);
        rowOriginOtherRegion = findViewById(R.id.tblRowFOriginOtherRegion);
        rowOriginOtherDistrict = findViewById(R.id.tblRowFOriginOtherDistrict);
        etOriginOtherRegion = findViewById(R.id.editFOriginOtherRegion);
        etOriginOtherDistrict  = findViewById(R.id.editFOriginOtherDistrict);

        // Destination Country
        dropdownDestinationCountry = findViewById(R.id.dropdownODFDestinationCountry);
        dropdownDestinationRegion = findViewById(R.id.dropdownODFDestinationRegion);
        dropdownDestinationDistrict = findViewById(R.id.dropdownODFDestinationDistrict);
        rowDestinationRegion = findViewById(R.id.tblRowFDestinationRegion);
        rowDestinationDistrict = findViewById(R.id.tblRowFDestinationDistrict);
        rowDestinationOtherRegion = findViewById(R.id.tblRowFDestinationOtherRegion);
        rowDestinationOtherDistrict = findViewById(R.id.tblRowFDestinationOtherDistrict);
        etDestinationOtherRegion = findViewById(R.id.editFDestinationOtherRegion);
        etDestinationOtherDistrict = findViewById(R.id.editFDestinationOtherDistrict);
        // Freight Type and Freight Weight
        dropdownFreightType = findViewById(R.id.dropdownODFType);
        dropdownFreightWeight = findViewById(R.id.dropdownODFWeight);
        // Trip Frequency
        dropdownTripFrequency = findViewById(R.id.dropdownODFTripFrequency);
        rowTripFrequencyOther = findViewById(R.id.tblRowFTripFrequencyOther);
        etTripFrequencyOther = findViewById(R.id.editFTripFrequencyOther);

        // buttons
        btnSave = findViewById(R.id.btnODFInfoSave);
        btnClear = findViewById(R.id.btnODFInfoClear);
        btnTime = findViewById(R.id.btnODGetFTime);
    }
    /**
     * Origin and destination use separate adapters built from the same country and region arrays,
     * so filtering one dropdown never changes the other's list.
     */
    private void setupDropdowns() {

        // Vehicle
        String[] vehicles = getResources().getStringArray(R.array.freight_vehicle_array);
        ArrayAdapter<String> adapterVehicle = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicles);
        dropdownVehicle.setAdapter(adapterVehicle);
        // Origin Country
        String[] oCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterOCountry = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oCountry);
        dropdownOriginCountry.setAdapter(adapterOCountry);
        // Origin Region - Tanzanian
        String[] oRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterORegion = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oRegion);
        dropdownOriginRegion.setAdapter(adapterORegion);
        // LISTENER FOR ORIGIN REGION SELECTION
        dropdownOriginRegion.setOnItemClickListener((parent, view, position, id) -> {
            // The district row is shown before the lookup. If a region has no mapped array, the
            // row still appears with whatever adapter it held before.
            rowOriginDistrict.setVisibility(View.VISIBLE);
            String selectedRegion = parent.getItemAtPosition(position).toString();
            int districtArrayResId = getDistrictArrayResId(selectedRegion);

            // A result of 0 means no resource matched. The district list is rebuilt and its old
            // text cleared only when a real array id comes back.
            if (districtArrayResId != 0) {
                String[] oDistrict = getResources().getStringArray(districtArrayResId);
                ArrayAdapter<String> adapterODistrict = new ArrayAdapter<>(
                        NewFreightSurveyActivity.this,
                        android.R.layout.simple_list_item_1,
                        oDistrict
                );
                // The previous district is cleared first, so a district from another region cannot
                // stay selected with the new list.
                dropdownOriginDistrict.setText("", false);
                dropdownOriginDistrict.setAdapter(adapterODistrict);
                dropdownOriginDistrict.setEnabled(true);
            }
            closeKeyboard();
        });
        // Destination Country
        String[] dCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterDCountry = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dCountry);
        dropdownDestinationCountry.setAdapter(adapterDCountry);

        // Tanzanian Region
        String[] dRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterDRegion = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dRegion);
        dropdownDestinationRegion.setAdapter(adapterDRegion);
        // LISTENER FOR DESTINATION REGION SELECTION
        dropdownDestinationRegion.setOnItemClickListener((parent, view, position, id) -> {
        // Same flow as the origin region listener, but applied to the destination district row and
        // dropdown.
        rowDestinationDistrict.setVisibility(View.VISIBLE);
        String selectedDRegion = parent.getItemAtPosition(position).toString();
        int dDistrictArrayResId = getDistrictArrayResId(selectedDRegion);
        if (dDistrictArrayResId != 0) {
            String[] dDistrict = getResources().getStringArray(dDistrictArrayResId);
            ArrayAdapter<String> adapterDDistrict = new ArrayAdapter<>(
                    NewFreightSurveyActivity.this,
                    android.R.layout.simple_list_item_1,
                    dDistrict
            );
            dropdownDestinationDistrict.setText("",false);
            dropdownDestinationDistrict.setAdapter(adapterDDistrict);
            dropdownDestinationDistrict.setEnabled(true);
        }
        closeKeyboard();
        });
        // Freight Type
        String[] freightType = getResources().getStringArray(R.array.freight_type_array);
        ArrayAdapter<String> adapterFreightType = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, freightType);
        dropdownFreightType.setAdapter(adapterFreightType);
        // Freight Weight
        String[] freightWeight = getResources().getStringArray(R.array.freight_weight_array);
        ArrayAdapter<String> adapterFreightWeight = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, freightWeight);
        dropdownFreightWeight.setAdapter(adapterFreightWeight);
        // TRIP FREQUENCY
        String[] tripFrequency = getResources().getStringArray(R.array.trip_frequency_array);
        ArrayAdapter<String> adapterTrip = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tripFrequency);
        dropdownTripFrequency.setAdapter(adapterTrip);
    }
    /**
     * Maps a region label to its district array resource. The match is exact and case-sensitive,
     * so the labels in R.array.region must be spelled exactly like these cases. For example,
     * "Ports" and "Railway Station" return their own arrays rather than districts.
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
            // Any label not listed, including a differently cased one, returns 0, and both callers
            // treat 0 as having no district list.
            default: return 0;
        }
    }

    private void loadDayInfoFromPrefs() {
        // The preference file is shared by name, and the "date", "day", "header_uuid" and "refNoF"
        // keys read here and in saveSurvey are expected to be written elsewhere. Absent keys fall
        // back to an empty string or 0.
        prefs = getSharedPreferences("day_info_pref", Context.MODE_PRIVATE);
        txtDate.setText(prefs.getString("date", ""));
        txtDay.setText(prefs.getString("day", ""));
        // The shown reference is the stored counter plus one. For example, a stored refNoF of 4
        // shows 5, and a successful save stores 5, so the next form shows 6.
        etRefNo.setText(String.valueOf(prefs.getInt("refNoF", 0) + 1));
    }
    private void getCurrentTime() {
            LocalDateTime currentDateTime = LocalDateTime.now();
            // Uses the device clock and default time zone. The pattern is 24-hour, so 14:07 stays
            // "14:07".
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
            txtTime.setText(currentDateTime.format(formatter));
    }
    /**
     * Checks the fields in a fixed order and shows a toast for only the first problem, then stops.
     * The free-text "other" fields and the region and district choices are not checked here.
     */
    private boolean validateForm() {
if (isEmpty(R.id.txtODFDate)) {
    showError("Date required");
    return false;
}
if (isEmpty(R.id.txtODFDay)) {
    showError("Day required");
    return false;
}
if (isEmpty(R.id.editODFRefNo)) {
    showError("Reference No required");
    return false;
}
if (isEmpty(R.id.txtODFTime)) {
    showError("Time required");
    return false;
}
if (isEmpty(R.id.dropdownODFVehicle)) {
    showError("Select vehicle type");
    return false;
}
if (isEmpty(R.id.dropdownODFOriginCountry)) {
    showError("Select origin country");
    return false;
}
if (isEmpty(R.id.dropdownODFDestinationCountry)) {
    showError("Select destination country");
    return false;
}
if (isEmpty(R.id.dropdownODFType)) {
    showError("Select Freight Type");
    return false;
}
if (isEmpty(R.id.dropdownODFWeight)) {
    showError("Select Freight Weight");
    return false;
}
if (isEmpty(R.id.editODFStartTime)) {
    showError("Start Time Required");
    return false;
}
if (isEmpty(R.id.editODFStartDate)) {
    showError("Start Date Required");
    return false;
}
if (isEmpty(R.id.editODFArrivalTime)) {
    showError("Arrival Time Required");
    return false;
}
if (isEmpty(R.id.editODFArrivalDate)) {
    showError("Arrival Date Required");
    return false;
}
if (isEmpty(R.id.dropdownODFTripFrequency)) {
    showError("Select trip frequency");
    return false;
}

if (isEmpty(R.id.editODFTravelTimeHr)) {
    showError("Travel Time Hour Required");
    return false;
}
if (isEmpty(R.id.editODFTravelTimeMinute)) {
    showError("Travel Time Minute Required");
    return false;
}
// This line runs only after the empty check above has passed, and it parses the trimmed text as an
// integer. "59" passes, while "60" is rejected with a toast.
if (Integer.parseInt(getODText(R.id.editODFTravelTimeMinute)) > 59) {
    showError("Minute should be less than 60");
    return false;
}
        // Distance is checked only for presence, so any non-blank text is accepted.
        if (isEmpty(R.id.editODFDistance)) {
            showError("Travel Distance Required");
            return false;
        }
        return true;
    }

    // helper: robust emptiness check
    private boolean isEmpty(int viewId) {
        // A missing view comes back as null, and null fails the instanceof test. Such ids
        // therefore count as empty, which blocks saving.
        View v = findViewById(viewId);
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim().isEmpty();
        }
        // if it's not a TextView, treat as empty
        return true;
    }
    private void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Returns trimmed text, or "" for a missing or non-text view. As a result, every value
     * saveSurvey stores is a string, never null.
     */
    private String getODText(int viewId) {
        View v = findViewById(viewId);
        return (v instanceof TextView) ? ((TextView) v).getText().toString().trim() : "";
    }
    private boolean saveSurvey() {
        // A new helper and database are opened for each save and closed after the insert. The
        // dbHelper field is not used here.
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        // Column names are fixed strings and must match the "freight" table's schema, or the
        // insert returns -1.
        cv.put("date", getODText(R.id.txtODFDate));
        cv.put("day", getODText(R.id.txtODFDay));
        cv.put("reference_no", getODText(R.id.editODFRefNo));
        cv.put("time", getODText(R.id.txtODFTime));
        cv.put("vehicle_type", getODText(R.id.dropdownODFVehicle));
        cv.put("origin_country", getODText(R.id.dropdownODFOriginCountry));
        // The exact, case-sensitive "Tanzania" test picks where the region and district come from:
        // the dropdowns for Tanzania, the free-text fields otherwise.
        if (getODText(R.id.dropdownODFOriginCountry).equals("Tanzania")) {
            cv.put("origin_region", getODText(R.id.dropdownODFOriginRegion));
            cv.put("origin_district", getODText(R.id.dropdownODFOriginDistrict));
        } else {
            cv.put("origin_region", getODText(R.id.editFOriginOtherRegion));
            cv.put("origin_district", getODText(R.id.editFOriginOtherDistrict));
        }
        cv.put("destination_country", getODText(R.id.dropdownODFDestinationCountry));
        if (getODText(R.id.dropdownODFDestinationCountry).equals("Tanzania")) {
            cv.put("destination_region", getODText(R.id.dropdownODFDestinationRegion));
            cv.put("destination_district", getODText(R.id.dropdownODFDestinationDistrict));
        } else {
            cv.put("destination_region", getODText(R.id.editFDestinationOtherRegion));
            cv.put("destination_district", getODText(R.id.editFDestinationOtherDistrict));
        }
        cv.put("freight_type", getODText(R.id.dropdownODFType));
        cv.put("freight_weight", getODText(R.id.dropdownODFWeight));
        cv.put("start_time", getODText(R.id.editODFStartTime));
        cv.put("start_date", getODText(R.id.editODFStartDate));
        cv.put("arrival_time", getODText(R.id.editODFArrivalTime));
        cv.put("arrival_date", getODText(R.id.editODFArrivalDate));
        cv.put("trip_frequency", getODText(R.id.dropdownODFTripFrequency));
        // trip_frequency_other is added only for the "Other (Specify)" label. Otherwise the column
        // is left out of the insert entirely.
        if (getODText(R.id.dropdownODFTripFrequency).equals("Other (Specify)")) {
            cv.put("trip_frequency_other", getODText(R.id.editFTripFrequencyOther));
        }
        cv.put("travel_time_hr", getODText(R.id.editODFTravelTimeHr));
        cv.put("travel_time_min", getODText(R.id.editODFTravelTimeMinute));
        cv.put("travel_distance", getODText(R.id.editODFDistance));
        // Links the record to the current day's header. If the key is absent, an empty string is
        // stored.
        cv.put("header_uuid", prefs.getString("header_uuid",""));
        // Each row gets a fresh random UUID, so two identical forms still produce distinct
        // survey_uuid values.
        cv.put("survey_uuid", UUID.randomUUID().toString());
        cv.put("status", "1");
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. That value is
        // the only success signal used below.
        long result = db.insert("freight", null, cv);
        db.close();
        if (result != -1) {
            // increment refNo
            SharedPreferences.Editor editor = prefs.edit();
            // The counter is read again from prefs rather than taken from the form, so edits to
            // the reference field do not change the stored sequence. apply() writes
            // asynchronously.
            editor.putInt("refNoF", prefs.getInt("refNoF", 0) + 1);
            editor.apply();
            Toast.makeText(this, "Survey saved", Toast.LENGTH_SHORT).show();
            clearForm();
            // Only a stored record closes the screen. The caller's clearForm and "Saved
            // successfully" toast then run on an activity that is already finishing.
            finish();
        } else {
            Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show();
        }
        // After a failure the screen stays open with the entries, so the user can try again.
        return result != -1;
    }
    private void clearForm() {
        // Empties the reference number and time too. Date and day are left alone because they come
        // from preferences and no other code resets them.
        int[] clearIds = {
                R.id.editODFRefNo, R.id.txtODFTime,
                R.id.dropdownODFVehicle, R.id.dropdownODFOriginCountry,
                R.id.dropdownODFOriginRegion, R.id.dropdownODFOriginDistrict,
                R.id.editFOriginOtherRegion, R.id.editFOriginOtherDistrict,
                R.id.dropdownODFDestinationCountry, R.id.dropdownODFDestinationRegion,
                R.id.dropdownODFDestinationDistrict, R.id.editFDestinationOtherRegion,
                R.id.editFDestinationOtherDistrict,
                R.id.dropdownODFType, R.id.dropdownODFWeight,
                R.id.editODFStartTime, R.id.editODFStartDate,
                R.id.editODFArrivalTime, R.id.editODFArrivalDate,
                R.id.dropdownODFTripFrequency, R.id.editFTripFrequencyOther,
                R.id.editODFTravelTimeHr, R.id.editODFTravelTimeMinute,
                R.id.editODFDistance
        };
        // Views that are not TextViews, or are missing, are skipped. Dropdowns extend TextView, so
        // they are cleared here as well.
        for (int id : clearIds) {
            View v = findViewById(id);
            if (v instanceof TextView) {
                ((TextView) v).setText("");
            }
        }
        // Hide dynamic rows
        rowOriginRegion.setVisibility(View.GONE);
        // All conditional rows are hidden, including the region rows, so the form returns to the
        // layout shown before any country is chosen.
        rowOriginDistrict.setVisibility(View.GONE);
        rowOriginOtherRegion.setVisibility(View.GONE);
        rowOriginOtherDistrict.setVisibility(View.GONE);
        rowDestinationRegion.setVisibility(View.GONE);
        rowDestinationDistrict.setVisibility(View.GONE);
        rowDestinationOtherRegion.setVisibility(View.GONE);
        rowDestinationOtherDistrict.setVisibility(View.GONE);
        rowTripFrequencyOther.setVisibility(View.GONE);
    }
    /**
     * Hides the soft keyboard and clears focus. It does nothing when no view has focus.
     */
    public void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // The currently focused view's window token tells the input method which window to
            // hide the keyboard for.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }
}
