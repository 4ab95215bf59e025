/*
 * Edits one saved freight origin-destination survey record. loadData reads the record named by the
 * "survey_uuid" intent extra through DBHelper and fills the form, the user changes it through
 * pickers and dropdowns, and Save runs validateForm and then updateSurvey, which writes the form
 * back to the freight row with that same uuid. The country choice decides which location fields
 * are live: "Tanzania" shows a region dropdown and then a district dropdown whose list depends on
 * the region, while any other country shows free-text region and district fields. loadData, the
 * country listeners and updateSurvey all apply that same split, so they must stay in step.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import com.talvilio.aarzee.odsurvey.model.FreightModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen state lives in the view fields below, and surveyUuid is the only value carried from
 * loading to saving.
 */
public class EditFreightSurveyActivity extends AppCompatActivity
{

    //Views
    TextView txtDate, txtDay, txtODDateTime, txtTime;
    EditText etRefNo, etStartTime, etStartDate;
    EditText etArrivalTime, etArrivalDate;
    EditText etTravelTimeHr, etTravelTimeMin;
    EditText etTravelDistance;
    MaterialAutoCompleteTextView dropdownVehicle;
    MaterialAutoCompleteTextView dropdownOriginCountry, dropdownOriginRegion, dropdownOriginDistrict;;
    MaterialAutoCompleteTextView dropdownDestinationCountry, dropdownDestinationRegion, dropdownDestinationDistrict;
    MaterialAutoCompleteTextView dropdownFreightType, dropdownFreightWeight,  dropdownTripFrequency;
    /**
     * These rows are shown or hidden as the country and trip-frequency choices change, and
     * clearForm hides all of them.
     */
    TableRow rowDestinationDistrict, rowDestinationRegion, rowDestinationOtherRegion, rowDestinationOtherDistrict, rowTripFrequencyOther;
    TableRow rowOriginDistrict, rowOriginRegion, rowOriginOtherRegion, rowOriginOtherDistrict;
    /**
     * Free-text region and district used only when the origin country is not Tanzania;
     * updateSurvey stores their text in that case.
     */
    TextInputEditText etOriginOtherRegion, etOriginOtherDistrict;
    TextInputEditText etDestinationOtherRegion, etDestinationOtherDistrict, etTripFrequencyOther ;
    Button btnSave, btnClear, btnTime;
    LinearLayout llMain;

    //variables
    DBHelper dbHelper;
    SharedPreferences prefs;
    /**
     * Key of the record being edited, read from the intent in loadData and used as the only filter
     * of the update in updateSurvey; nothing on this screen changes it.
     */
    String surveyUuid;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Order matters from here: views must be found before adapters are attached, and the
        // adapters must be in place before loadData writes saved values into the dropdowns.
        setContentView(R.layout.activity_edit_freight_survey);

        //Initialize views
        initViews();

        setupDropdowns();

        // Fills every field from the stored record and shows the location rows that match its
        // countries.
        loadData();

        //on click for save button
        btnSave.setOnClickListener(v ->
        {
            // Checks run in order, and the first failure shows its toast and stops. Nothing is
            // written unless every check passes, and the form is kept unless the update changed
            // the record.
            if(validateForm() && updateSurvey())
            {
                // Runs only after updateSurvey returned true, which by then has already started
                // the list screen and called finish.
                clearForm();
                Toast.makeText(this, "Saved successfully", Toast.LENGTH_SHORT).show();
            }
        });

        btnClear.setOnClickListener(v -> clearForm());
        // Stamps the header time field with the current clock rather than opening a picker.
        btnTime.setOnClickListener(v -> getCurrentTime());

        // Tapping empty space on the main layout hides the keyboard and drops focus from the
        // current field.
        llMain.setOnClickListener(v -> {closeKeyboard();});

        //on Click for Start Time
        etStartTime.setOnClickListener(v ->
        {
            // The picker opens at the current time, not at the time already in the field; the
            // final true argument sets 24-hour mode.
            Calendar calendar = Calendar.getInstance();

            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            int minute = calendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, selectedHour, selectedMinute) ->
            {
                // Zero-padded 24-hour text, e.g. hour 9 and minute 5 give "09:05", the same HH:mm
                // shape that getCurrentTime writes.
                String time = String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute);
                etStartTime.setText(time);
            }, hour, minute, true);
            timePickerDialog.show();
        });

        //On Click for Arrival Time
        etArrivalTime.setOnClickListener(v ->
        {
            Calendar calendar = Calendar.getInstance();

            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            int minute = calendar.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, selectedHour, selectedMinute) ->
            {
                // Same picker and format as the start time, written to the arrival field.
                String time = String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute);
                etArrivalTime.setText(time);
            }, hour, minute, true);
            timePickerDialog.show();
        });

        //On Click for Start Date
        etStartDate.setOnClickListener(v ->
        {
            // Opens on today's date rather than on the date already in the field.
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);

            int month = calendar.get(Calendar.MONTH);

            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, selectedYear, selectedMonth, selectedDay) ->
                    {
                        // DatePickerDialog months run from 0 to 11, so one is added: selectedMonth
                        // 2 becomes "03". The text reads day/month/year with a four-digit year.
                        String date = String.format(Locale.getDefault(), "%02d/%02d/%04d", selectedDay, (selectedMonth + 1), selectedYear);
                        etStartDate.setText(date);
                    }, year, month, day);
            datePickerDialog.show();
        });

        //arrival date
        etArrivalDate.setOnClickListener(v ->
        {
            Calendar calendar = Calendar.getInstance();

            int year = calendar.get(Calendar.YEAR);

            int month = calendar.get(Calendar.MONTH);

            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, selectedYear, selectedMonth, selectedDay) ->
                    {
                        // Same day/month/year format as the start date, so both dates saved by
                        // updateSurvey share one shape.
                        String date = String.format(Locale.getDefault(), "%02d/%02d/%04d", selectedDay, (selectedMonth + 1), selectedYear);
                        etArrivalDate.setText(date);
                    }, year, month, day);
            datePickerDialog.show();
        });

        //on focus
        dropdownVehicle.setOnFocusChangeListener((v, hasFocus) ->
        {
            // Focusing the field opens its list instead of the keyboard, so the value comes from
            // the vehicle array.
            if (hasFocus)
            {
                closeKeyboard();  // remove keyboard
                // Posted so that showDropDown runs on a later pass of the UI thread, after the
                // focus change in progress has finished.
                dropdownVehicle.post(dropdownVehicle::showDropDown);  // open dropdown
            }
        });
        //on click
        dropdownVehicle.setOnClickListener(v ->
        {
            // A tap on a field that already has focus raises no focus change, so the click
            // listener opens the list as well.
            closeKeyboard();
            dropdownVehicle.showDropDown();
        });

        // -----------------------------

        // ORIGIN COUNTRY
        dropdownOriginCountry.setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                closeKeyboard();
                dropdownOriginCountry.post(dropdownOriginCountry::showDropDown);
            }
        });
        dropdownOriginCountry.setOnClickListener(v ->
        {
            closeKeyboard();
            dropdownOriginCountry.showDropDown();
        });
        dropdownOriginCountry.setOnItemClickListener((parent, view, position, id) ->
        {
            // getItemAtPosition reads from the list as currently filtered, so it names the entry
            // actually tapped.
            String selected = parent.getItemAtPosition(position).toString();

            // Case-insensitive here, while loadData and updateSurvey compare with equals, so only
            // the exact text "Tanzania" routes saving through the dropdowns.
            if ("Tanzania".equalsIgnoreCase(selected))
            {
                // ✅ Tanzania → show Region/District dropdowns
                rowOriginRegion.setVisibility(View.VISIBLE);
                // The district row stays hidden until a region is picked, because the region
                // listener in setupDropdowns shows it and supplies its list.
                rowOriginDistrict.setVisibility(View.GONE);
                rowOriginOtherRegion.setVisibility(View.GONE);
                rowOriginOtherDistrict.setVisibility(View.GONE);

                // Clear "Other" fields
                etOriginOtherRegion.setText("");
                // Emptied so that text typed for a foreign origin does not carry over.
                etOriginOtherDistrict.setText("");
                closeKeyboard();
            } else
            {
                rowOriginRegion.setVisibility(View.GONE);
                rowOriginDistrict.setVisibility(View.GONE);

                // The false argument keeps setText from filtering and popping up the list.
                // Clearing stops a Tanzanian region or district from lingering under a foreign
                // country.
                dropdownOriginRegion.setText("", false);
                dropdownOriginDistrict.setText("", false);

                // ✅ Other → show EditTexts
                rowOriginOtherRegion.setVisibility(View.VISIBLE);
                rowOriginOtherDistrict.setVisibility(View.VISIBLE);

                // Focus first other field
                etOriginOtherRegion.requestFocus();

            }
        });

        // -----------------------------

        // DESTINATION COUNTRY
        dropdownDestinationCountry.setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                closeKeyboard();
                dropdownDestinationCountry.post(dropdownDestinationCountry::showDropDown);
            }
        });
        dropdownDestinationCountry.setOnClickListener(v ->
        {
            closeKeyboard();
            dropdownDestinationCountry.showDropDown();
        });
        // Mirrors the origin-country handling for the destination rows, fields and dropdowns.
        dropdownDestinationCountry.setOnItemClickListener((parent, view, position, id) ->
        {
            String selected = parent.getItemAtPosition(position).toString();

            if ("Tanzania".equalsIgnoreCase(selected))
            {
                // ✅ Tanzania → show Region/District dropdowns
                rowDestinationRegion.setVisibility(View.VISIBLE);
                rowDestinationDistrict.setVisibility(View.GONE);
                rowDestinationOtherRegion.setVisibility(View.GONE);
                rowDestinationOtherDistrict.setVisibility(View.GONE);

                // Clear "Other" fields
                etDestinationOtherRegion.setText("");
                etDestinationOtherDistrict.setText("");
                closeKeyboard();
            } else
            {
                // ✅ Other → show EditTexts
                rowDestinationRegion.setVisibility(View.GONE);
                rowDestinationDistrict.setVisibility(View.GONE);

                dropdownDestinationRegion.setText("", false);
                dropdownDestinationDistrict.setText("", false);

                rowDestinationOtherRegion.setVisibility(View.VISIBLE);
                rowDestinationOtherDistrict.setVisibility(View.VISIBLE);

                // Focus first other field
                etDestinationOtherRegion.requestFocus();

            }
        });

        //on focus trip frequency
        dropdownTripFrequency.setOnFocusChangeListener((v, hasFocus) ->
        {
            if(hasFocus)
            {
                closeKeyboard();
                dropdownTripFrequency.post(dropdownTripFrequency::showDropDown);
            }
        });

        dropdownTripFrequency.setOnClickListener(v ->
        {
            closeKeyboard();
            dropdownTripFrequency.showDropDown();
        });

        // Only "Other (Specify)", ignoring case, reveals the free-text row. updateSurvey tests the
        // same text case-sensitively when it decides whether to store it.
        dropdownTripFrequency.setOnItemClickListener((parent, view, position, id) ->
        {
            String selected = parent.getItemAtPosition(position).toString();

            if ("Other (Specify)".equalsIgnoreCase(selected))
            {
                rowTripFrequencyOther.setVisibility(View.VISIBLE);

                etTripFrequencyOther.requestFocus();
            }
            else
            {
                rowTripFrequencyOther.setVisibility(View.GONE);

                // Emptied on any other choice, so old text does not reappear if Other is picked
                // later.
                etTripFrequencyOther.setText("");
                closeKeyboard();
            }
        });

    }

    //Initialize views
    private void initViews()
    {
        // Each field is bound to a layout id ending in Edit. validateForm, getODText and clearForm
        // look the same ids up again by number rather than through these fields, so renaming an id
        // means changing both places.
        llMain = findViewById(R.id.linearODFEdit) ;
        txtDate = findViewById(R.id.txtODFDateEdit);
        txtDay = findViewById(R.id.txtODFDayEdit);
        txtTime = findViewById(R.id.txtODFTimeEdit);
        etRefNo = findViewById(R.id.editODFRefNoEdit);
        etStartTime = findViewById(R.id.editODFStartTimeEdit);
        etStartDate = findViewById(R.id.editODFStartDateEdit);
        etArrivalTime = findViewById(R.id.editODFArrivalTimeEdit);
        etArrivalDate = findViewById(R.id.editODFArrivalDateEdit);
        etTravelTimeHr = findViewById(R.id.editODFTravelTimeHrEdit);
        etTravelTimeMin = findViewById(R.id.editODFTravelTimeMinuteEdit);
        etTravelDistance = findViewById(R.id.editODFDistanceEdit);
        dropdownVehicle = findViewById(R.id.dropdownODFVehicleEdit);
        dropdownOriginCountry = findViewById(R.id.dropdownODFOriginCountryEdit);
        dropdownOriginRegion = findViewById(R.id.dropdownODFOriginRegionEdit);
        dropdownOriginDistrict = findViewById(R.id.dropdownODFOriginDistrictEdit);

        rowOriginRegion = findViewById(R.id.tblRowFOriginRegionEdit);
        rowOriginDistrict = findViewById(R.id.tblRowFOriginDistrictEdit);
        rowOriginOtherRegion = findViewById(R.id.tblRowFOriginOtherRegionEdit);
        rowOriginOtherDistrict = findViewById(R.id.tblRowFOriginOtherDistrictEdit);

        etOriginOtherRegion = findViewById(R.id.editFOriginOtherRegionEdit);
        etOriginOtherDistrict = findViewById(R.id.editFOriginOtherDistrictEdit);

        dropdownDestinationCountry = findViewById(R.id.dropdownODFDestinationCountryEdit);
        dropdownDestinationRegion = findViewById(R.id.dropdownODFDestinationRegionEdit);
        dropdownDestinationDistrict = findViewById(R.id.dropdownODFDestinationDistrictEdit);

        rowDestinationRegion = findViewById(R.id.tblRowFDestinationRegionEdit);
        rowDestinationDistrict = findViewById(R.id.tblRowFDestinationDistrictEdit);
        rowDestinationOtherRegion = findViewById(R.id.tblRowFDestinationOtherRegionEdit);
        rowDestinationOtherDistrict = findViewById(R.id.tblRowFDestinationOtherDistrictEdit);

        etDestinationOtherRegion = findViewById(R.id.editFDestinationOtherRegionEdit);
        etDestinationOtherDistrict = findViewById(R.id.editFDestinationOtherDistrictEdit);

        dropdownFreightType = findViewById(R.id.dropdownODFTypeEdit);
        dropdownFreightWeight = findViewById(R.id.dropdownODFWeightEdit);
        dropdownTripFrequency = findViewById(R.id.dropdownODFTripFrequencyEdit);

        rowTripFrequencyOther = findViewById(R.id.tblRowFTripFrequencyOtherEdit);
        etTripFrequencyOther = findViewById(R.id.editFTripFrequencyOtherEdit);

        btnSave = findViewById(R.id.btnODFInfoSaveEdit);
        btnClear = findViewById(R.id.btnODFInfoClearEdit);
        btnTime = findViewById(R.id.btnODGetFTimeEdit);

    }

    //setup for dropdown menu item list
    private void setupDropdowns()
    {
        //vehicle
        String[] vehicles = getResources().getStringArray(R.array.freight_vehicle_array);
        // Each dropdown gets a plain list adapter over a string array resource, and the entry
        // shown is the text later saved.
        ArrayAdapter<String> adapterVehicle = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicles);
        dropdownVehicle.setAdapter(adapterVehicle);

        // Origin Country
        String[] oCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterOCountry = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oCountry);
        dropdownOriginCountry.setAdapter(adapterOCountry);

        // Origin Region
        String[] oRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterORegion = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oRegion);
        dropdownOriginRegion.setAdapter(adapterORegion);

        // Choosing a region reveals the district row and swaps in that region's district list.
        dropdownOriginRegion.setOnItemClickListener((parent, view, position, id) ->
        {
            rowOriginDistrict.setVisibility(View.VISIBLE);

            // The selected region is the clicked entry of the list as shown (typing may have
            // filtered it), then mapped to its district array.
            String selectedRegion = parent.getItemAtPosition(position).toString();
            // A return of 0 means the region has no district array; the district dropdown then
            // keeps whatever adapter it already had.
            int districtArrayResId = getDistrictArrayResId(selectedRegion);
            if (districtArrayResId != 0)
            {
                String[] oDistrict = getResources().getStringArray(districtArrayResId);
                ArrayAdapter<String> adapterODistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oDistrict);

                // Cleared first so that a district from the previous region is not left in the
                // field.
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

        // Destination Region
        String[] dRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterDRegion = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dRegion);
        dropdownDestinationRegion.setAdapter(adapterDRegion);

        // Same region-to-district swap as for the origin, applied to the destination fields.
        dropdownDestinationRegion.setOnItemClickListener((parent, view, position, id) ->
        {
            rowDestinationDistrict.setVisibility(View.VISIBLE);

            String selectedDRegion = parent.getItemAtPosition(position).toString();
            int dDistrictArrayResId = getDistrictArrayResId(selectedDRegion);
            if (dDistrictArrayResId != 0)
            {
                String[] dDistrict = getResources().getStringArray(dDistrictArrayResId);
                ArrayAdapter<String> adapterDDistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dDistrict);

                dropdownDestinationDistrict.setText("", false);
                dropdownDestinationDistrict.setAdapter(adapterDDistrict);
                dropdownDestinationDistrict.setEnabled(true);
            }
            closeKeyboard();
        });

        //Freight Type
        String[] freightType = getResources().getStringArray(R.array.freight_type_array);
        ArrayAdapter<String> adapterFreightType = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, freightType);
        dropdownFreightType.setAdapter(adapterFreightType);

        //Freight Weight
        String[] freightWeight = getResources().getStringArray(R.array.freight_weight_array);
        ArrayAdapter<String> adapterFreightWeight = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, freightWeight);
        dropdownFreightWeight.setAdapter(adapterFreightWeight);

        //Trip Frequency
        String[] tripFrequency = getResources().getStringArray(R.array.trip_frequency_array);
        ArrayAdapter<String> adapterTrip = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tripFrequency);
        dropdownTripFrequency.setAdapter(adapterTrip);

    }

    //district method
    private int getDistrictArrayResId(String region)
    {
        // Matching is exact and case-sensitive against the names in the region array. "Ports" and
        // "Railway Station" map to lists of their own rather than to districts.
        switch (region)
        {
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
            // 0 is never a valid resource id, so each caller tests for it before loading an array.
            default: return 0; // fallback
        }
    }

    /**
     * Reads the record for the survey_uuid extra and copies each column into its field. For each
     * of origin and destination it decides whether region and district go into the dropdowns or
     * into the free-text fields.
     */
    private void loadData()
    {
        dbHelper = new DBHelper(this);
        // Kept in a field because updateSurvey uses it as the key of the row to change.
        surveyUuid = getIntent().getStringExtra("survey_uuid");

        FreightModel model = dbHelper.getFreightSurveyById(surveyUuid);

        txtDate.setText(model.sDate);
        txtDay.setText(model.sDay);
        etRefNo.setText(model.refNo);
        txtTime.setText(model.sTime);

        // With false, setText fills the dropdown text without filtering, so no list pops open
        // while loading.
        dropdownVehicle.setText(model.vehicleType, false);

        dropdownOriginCountry.setText(model.originCountry, false);
        // An exact, case-sensitive match; a stored country spelled any other way is shown through
        // the free-text fields.
        if (model.originCountry.equals("Tanzania"))
        {
            rowOriginRegion.setVisibility(View.VISIBLE);
            dropdownOriginRegion.setText(model.originRegion, false);

            rowOriginDistrict.setVisibility(View.VISIBLE);
            // The district adapter is rebuilt from the saved region so that the list offered
            // matches it. If the region has no array, the row is still shown but has no list to
            // choose from.
            int oDistrictArrayResId = getDistrictArrayResId(model.originRegion);
            if (oDistrictArrayResId != 0)
            {
                String[] oDistrict = getResources().getStringArray(oDistrictArrayResId);
                ArrayAdapter<String> adapterODistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oDistrict);
                dropdownOriginDistrict.setAdapter(adapterODistrict);
            }

            // The saved district is written even when it is not one of the list's entries.
            dropdownOriginDistrict.setText(model.originDistrict, false);
        }
        else
        {
            // For a foreign country, the stored region and district are shown as editable text.
            rowOriginOtherRegion.setVisibility(View.VISIBLE);
            rowOriginOtherDistrict.setVisibility(View.VISIBLE);

            etOriginOtherRegion.setText(model.originRegion);
            etOriginOtherDistrict.setText(model.originDistrict);
        }

        dropdownDestinationCountry.setText(model.destinationCountry, false);
        if (model.destinationCountry.equals("Tanzania"))
        {
            rowDestinationRegion.setVisibility(View.VISIBLE);
            dropdownDestinationRegion.setText(model.destinationRegion, false);

            rowDestinationDistrict.setVisibility(View.VISIBLE);
            int dDistrictArrayResId = getDistrictArrayResId(model.destinationRegion);
            if (dDistrictArrayResId != 0)
            {
                String[] dDistrict = getResources().getStringArray(dDistrictArrayResId);
                ArrayAdapter<String> adapterDDistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dDistrict);
                dropdownDestinationDistrict.setAdapter(adapterDDistrict);
            }

            dropdownDestinationDistrict.setText(model.destinationDistrict, false);
        }
        else
        {
            rowDestinationOtherRegion.setVisibility(View.VISIBLE);
            rowDestinationOtherDistrict.setVisibility(View.VISIBLE);

            etDestinationOtherRegion.setText(model.destinationRegion);
            etDestinationOtherDistrict.setText(model.destinationDistrict);
        }

        dropdownFreightType.setText(model.freightType, false);
        dropdownFreightWeight.setText(model.freightWeight, false);
        etStartTime.setText(model.startTime);
        etStartDate.setText(model.startDate);
        etArrivalTime.setText(model.arrivalTime);
        etArrivalDate.setText(model.arrivalDate);
        dropdownTripFrequency.setText(model.tripFrequency, false);
        // The extra row is shown only when the stored frequency is exactly "Other (Specify)";
        // otherwise its field stays hidden and empty.
        if(model.tripFrequency.equals("Other (Specify)"))
        {
           rowTripFrequencyOther.setVisibility(View.VISIBLE);
           etTripFrequencyOther.setText(model.tripFrequencyOther);
        }

        // Numeric columns are turned back into text with String.valueOf so they can be edited.
        etTravelTimeHr.setText(String.valueOf(model.travelTimeHr));
        etTravelTimeMin.setText(String.valueOf(model.travelTimeMin));
        etTravelDistance.setText(String.valueOf(model.travelDistance));
    }

    // Get the current time
    private void getCurrentTime()
    {
        // Uses device local time in 24-hour HH:mm form, e.g. 14:07. Only the header time field is
        // set; date and day are left alone.
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        txtTime.setText(now.format(formatter));
    }

    /**
     * Fields are checked in the order shown, and the first empty one raises a toast and returns
     * false. Region, district and the other-frequency text are not checked.
     */
    private boolean validateForm()
    {
        if (isEmpty(R.id.txtODFDateEdit))
        {
            showError("Date required");
            return false;
        }
        if (isEmpty(R.id.txtODFDayEdit))
        {
            showError("Day required");
            return false;
        }
        if (isEmpty(R.id.editODFRefNoEdit))
        {
            showError("Reference No required");
            return false;
        }

        if (isEmpty(R.id.txtODFTimeEdit)) //Origin Time
        {
            showError("Time required");
            return false;
        }
        if (isEmpty(R.id.dropdownODFVehicleEdit)) //vehicle
        {
            showError("Select vehicle type");
            return false;
        }
        if (isEmpty(R.id.dropdownODFOriginCountryEdit)) //origin country
        {
            showError("Select origin country");
            return false;
        }
        if (isEmpty(R.id.dropdownODFDestinationCountryEdit)) //destination country
        {
            showError("Select destination country");
            return false;
        }
        if (isEmpty(R.id.dropdownODFTypeEdit)) //freight type
        {
            showError("Select Freight Type");
            return false;
        }
        if (isEmpty(R.id.dropdownODFWeightEdit)) //freight weight
        {
            showError("Select Freight Weight");
            return false;
        }
        if (isEmpty(R.id.editODFStartTimeEdit)) //Start time
        {
            showError("Start Time Required");
            return false;
        }
        if (isEmpty(R.id.editODFStartDateEdit)) //start date
        {
            showError("Start Date Required");
            return false;
        }
        if (isEmpty(R.id.editODFArrivalTimeEdit))
        {
            showError("Arrival Time Required");
            return false;
        }
        if (isEmpty(R.id.editODFArrivalDateEdit))
        {
            showError("Arrival Date Required");
            return false;
        }
        if(isEmpty(R.id.dropdownODFTripFrequencyEdit))
        {
            showError("Select trip frequency");
            return false;
        }
        if(isEmpty(R.id.editODFTravelTimeHrEdit))
        {
            showError("Travel Time Hour Required");
            return false;
        }
        if(isEmpty(R.id.editODFTravelTimeMinuteEdit))
        {
            showError("Travel Time Minute Required");
            return false;
        }

        // Reached only when the minute field has text: 59 passes and 60 is refused. The check
        // relies on the field holding a whole number.
        if (Integer.parseInt(getODText(R.id.editODFTravelTimeMinuteEdit)) > 59)
        {
            showError("Minute should be less than 60"); return false;
        }

        if(isEmpty(R.id.editODFDistanceEdit))
        {
            showError("Travel Distance Required");
            return false;
        }
        return true;
    }

    /**
     * Text is trimmed first, so a field holding only spaces counts as empty. An id that does not
     * resolve to a TextView also counts as empty, so validateForm fails on it.
     */
    private boolean isEmpty(int viewId)
    {
        View v = findViewById(viewId);
        if (v instanceof TextView)
        {
            return ((TextView) v).getText().toString().trim().isEmpty();
        }
        return true;
    }

    private void showError(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the trimmed text, or an empty string when the id is not a TextView; updateSurvey
     * stores values in this trimmed form.
     */
    private String getODText(int viewId)
    {
        View v = findViewById(viewId);
        return (v instanceof TextView) ? ((TextView) v).getText().toString().trim() : "";
    }

    /**
     * Builds a column map from the form and applies it to the freight row keyed by surveyUuid. On
     * success it moves on to the list screen; otherwise it stays here with an error toast.
     */
    private boolean updateSurvey()
    {
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("reference_no", getODText(R.id.editODFRefNoEdit));
        cv.put("time", getODText(R.id.txtODFTimeEdit));
        cv.put("vehicle_type", getODText(R.id.dropdownODFVehicleEdit));

        cv.put("origin_country", getODText(R.id.dropdownODFOriginCountryEdit));
        // The origin country text chooses where region and district are read from, the same split
        // loadData used to fill them. Any country other than exactly "Tanzania" reads the
        // free-text fields.
        if(getODText(R.id.dropdownODFOriginCountryEdit).equals("Tanzania"))
        {
            cv.put("origin_region", getODText(R.id.dropdownODFOriginRegionEdit));
            cv.put("origin_district", getODText(R.id.dropdownODFOriginDistrictEdit));
        }
        else
        {
            cv.put("origin_region", getODText(R.id.editFOriginOtherRegionEdit));
            cv.put("origin_district", getODText(R.id.editFOriginOtherDistrictEdit));
        }

        cv.put("destination_country", getODText(R.id.dropdownODFDestinationCountryEdit));
        if(getODText(R.id.dropdownODFDestinationCountryEdit).equals("Tanzania"))
        {
            cv.put("destination_region", getODText(R.id.dropdownODFDestinationRegionEdit));
            cv.put("destination_district", getODText(R.id.dropdownODFDestinationDistrictEdit));
        }
        else
        {
            cv.put("destination_region", getODText(R.id.editFDestinationOtherRegionEdit));
            cv.put("destination_district", getODText(R.id.editFDestinationOtherDistrictEdit));
        }

        cv.put("freight_type", getODText(R.id.dropdownODFTypeEdit));
        cv.put("freight_weight", getODText(R.id.dropdownODFWeightEdit));
        cv.put("start_time", getODText(R.id.editODFStartTimeEdit));
        cv.put("start_date", getODText(R.id.editODFStartDateEdit));
        cv.put("arrival_time", getODText(R.id.editODFArrivalTimeEdit));
        cv.put("arrival_date", getODText(R.id.editODFArrivalDateEdit));
        cv.put("trip_frequency", getODText(R.id.dropdownODFTripFrequencyEdit));
        // trip_frequency_other is only filled when "Other (Specify)" is chosen. For any other
        // choice it is emptied (NULL, as a new record leaves it), so no earlier text stays.
        if(getODText(R.id.dropdownODFTripFrequencyEdit).equals("Other (Specify)"))
        {
            cv.put("trip_frequency_other", getODText(R.id.editFTripFrequencyOtherEdit));
        }
        else
        {
            cv.putNull("trip_frequency_other");
        }
        // Travel figures are stored as the trimmed text typed, and validateForm has already
        // ensured that none is empty.
        cv.put("travel_time_hr", getODText(R.id.editODFTravelTimeHrEdit));
        cv.put("travel_time_min", getODText(R.id.editODFTravelTimeMinuteEdit));
        cv.put("travel_distance", getODText(R.id.editODFDistanceEdit));

        // Only the row whose survey_uuid equals the id passed in at load time is changed. Only the
        // columns put above are written. update returns the number of rows changed: 0 when the
        // record is no longer there.
        long result = db.update("freight", cv, "survey_uuid=?", new String[]{surveyUuid});
        // This local DBHelper is separate from the field created in loadData, and its database is
        // closed before any UI work.
        db.close();

        // On success the form is cleared, the freight list screen is started and this activity
        // finishes, so Back does not return to the edited form.
        if (result > 0)
        {
            Toast.makeText(this, "Survey updated", Toast.LENGTH_SHORT).show();
            clearForm();
            startActivity(new Intent(EditFreightSurveyActivity.this, ViewFreightDataActivity.class));
            finish();
        }
        else
        {
            Toast.makeText(this, "Error updating data", Toast.LENGTH_SHORT).show();
        }
        // true lets the save click handler run its own clear and toast.
        return result > 0;
    }

    /**
     * Empties every editable field by id and hides all conditional rows. The header date and day
     * are not in the list and keep their text.
     */
    private void clearForm()
    {
        int[] clearIds =
        {
                R.id.editODFRefNoEdit, R.id.txtODFTimeEdit,
                R.id.dropdownODFVehicleEdit,
                R.id.dropdownODFOriginCountryEdit, R.id.dropdownODFOriginRegionEdit, R.id.dropdownODFOriginDistrictEdit,
                R.id.editFOriginOtherRegionEdit, R.id.editFOriginOtherDistrictEdit,
                R.id.dropdownODFDestinationCountryEdit, R.id.dropdownODFDestinationRegionEdit, R.id.dropdownODFDestinationDistrictEdit,
                R.id.editFDestinationOtherRegionEdit, R.id.editFDestinationOtherDistrictEdit,
                R.id.dropdownODFTypeEdit,
                R.id.dropdownODFWeightEdit,
                R.id.editODFStartTimeEdit,
                R.id.editODFStartDateEdit,
                R.id.editODFArrivalTimeEdit,
                R.id.editODFArrivalDateEdit,
                R.id.dropdownODFTripFrequencyEdit,
                R.id.editFTripFrequencyOtherEdit,
                R.id.editODFTravelTimeHrEdit, R.id.editODFTravelTimeMinuteEdit,
                R.id.editODFDistanceEdit
        };

        for (int id : clearIds)
        {
            // Ids that are missing or are not TextViews are skipped without error.
            View v = findViewById(id);
            if (v instanceof TextView) ((TextView) v).setText("");
        }
        // Hiding the rows returns the form to its layout before any country is chosen; district
        // adapters attached earlier stay in place.
        rowOriginRegion.setVisibility(View.GONE);
        rowOriginDistrict.setVisibility(View.GONE);
        rowOriginOtherRegion.setVisibility(View.GONE);
        rowOriginOtherDistrict.setVisibility(View.GONE);

        rowDestinationRegion.setVisibility(View.GONE);
        rowDestinationDistrict.setVisibility(View.GONE);
        rowDestinationOtherRegion.setVisibility(View.GONE);
        rowDestinationOtherDistrict.setVisibility(View.GONE);

        rowTripFrequencyOther.setVisibility(View.GONE);
    }

    //Keyboard Close
    public  void closeKeyboard()
    {
        // Works on whichever view holds focus; when no view is focused there is nothing to hide
        // and it does nothing.
        View view = getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Clearing focus means the next tap on a dropdown fires its focus listener again and
            // reopens the list.
            view.clearFocus();
        }
    }
}
