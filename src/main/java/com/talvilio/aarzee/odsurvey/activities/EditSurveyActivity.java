/*
 * Shows an existing survey record loaded from the database, lets the user edit it and writes the
 * changes back to the same row. onCreate binds the views, fills the dropdown adapters, then
 * loadData reads the record named by the "survey_uuid" intent extra and fills every field from it.
 * Country, region and "Other (Specify)" choices show or hide dependent table rows, both while
 * loading and when the user picks an item. On Save, validateForm checks the form top to bottom and
 * updateSurvey writes every edited column except date and day back to the row matched by
 * surveyUuid. On success it opens ViewDataActivity and finishes.
 */
package com.talvilio.aarzee.odsurvey.activities;

import android.content.ContentValues;
import android.content.Intent;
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
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Reads date and day from the record but never writes them back, so those two columns keep their
 * stored values after an edit.
 */
public class EditSurveyActivity extends AppCompatActivity {
    LinearLayout llMainEdit;
    TextView txtDate, txtDay, txtTime;
    EditText etRefNo, etOccupant, etAddress;
    EditText etTravelTimeHr, etTravelTimeMin, etTravelDistance;
    MaterialAutoCompleteTextView dropdownVehicle,
            dropdownOriginCountry, dropdownOriginRegion, dropdownOriginDistrict,
            dropdownDestinationCountry, dropdownDestinationRegion, dropdownDestinationDistrict,
            dropdownTripFrequency, dropdownTripPurpose;
    /**
     * Table rows whose visibility follows the selections: region and district dropdown rows for
     * Tanzania, free-text region and district rows for any other country, and a text row when a
     * trip choice is "Other (Specify)".
     */
    TableRow rowOriginRegion, rowOriginDistrict, rowOriginOtherRegion, rowOriginOtherDistrict,
            rowDestinationRegion, rowDestinationDistrict, rowDestinationOtherRegion, rowDestinationOtherDistrict,
            rowTripFrequencyOther, rowTripPurposeOther;
    TextInputEditText etOriginOtherRegion, etOriginOtherDistrict,
            etDestinationOtherRegion, etDestinationOtherDistrict,
            etTripFrequencyOther, etTripPurposeOther;
    Button btnSave, btnClear, btnTime;

    /**
     * Created in loadData and used only there, to read the record; updateSurvey opens its own
     * helper.
     */
    DBHelper db;
    /**
     * Set by loadData from the intent extra and used as the key of the update, so loadData must
     * run before any save.
     */
    String surveyUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_survey);
        // Views must be bound before setupDropdowns and loadData, which both use the fields.
        bindViews();
        // Adapters are attached before loadData, so the loaded text sits in dropdowns that already
        // hold their lists.
        setupDropdowns();

        // loadData runs after the listeners' views exist but before the listeners are set, so
        // filling the fields does not trigger the item-click handlers.
        loadData(); // Load record from DB

        // updateSurvey already clears the form and navigates on success. The clearForm call and
        // the toast below run only when the update changed the record.
        btnSave.setOnClickListener(v -> {
            // Validation runs first and stops at the first failing field, so updateSurvey never
            // writes a form that failed a check.
            if (validateForm() && updateSurvey()) {
                clearForm();
                Toast.makeText(this,"updated successfully",Toast.LENGTH_SHORT).show();
            }
        });

        btnClear.setOnClickListener(v -> clearForm());
        btnTime.setOnClickListener(v -> getCurrentTime());

        // Action when clicking on main layout
        llMainEdit.setOnClickListener(v -> closeKeyboard());

        // Show dropdown when clicking or focusing
        dropdownVehicle.setOnFocusChangeListener((v, hasFocus) -> {
            // The same pattern repeats for every dropdown: on focus the soft keyboard is hidden
            // and the list is opened.
            if (hasFocus) {
                closeKeyboard();
                // post defers showDropDown to a later pass of the main thread, after the focus
                // change has finished.
                dropdownVehicle.post(dropdownVehicle::showDropDown);
            }
        });
        // Clicks are handled as well as focus because a field that already has focus gets no new
        // focus event when tapped again.
        dropdownVehicle.setOnClickListener(v -> {
            closeKeyboard();
            dropdownVehicle.showDropDown();
        });


        // ----------------------------//

        // Show dropdown when clicking or focusing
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

        // Handle dropdown selection
        dropdownOriginCountry.setOnItemClickListener((parent, view, position, id) -> {
            // The text comes from the adapter at the clicked position, as the list is shown at
            // that moment.
            String selected = parent.getItemAtPosition(position).toString();

            // The match here ignores case, while loadData and updateSurvey compare with an exact,
            // case-sensitive equals.
            if ("Tanzania".equalsIgnoreCase(selected)) {
                rowOriginRegion.setVisibility(View.VISIBLE);
                // The district row stays hidden until a region is picked, which the region
                // listener in setupDropdowns shows.
                rowOriginDistrict.setVisibility(View.GONE);
                // Hide "Origin Other" inputs
                rowOriginOtherRegion.setVisibility(View.GONE);
                rowOriginOtherDistrict.setVisibility(View.GONE);
                etOriginOtherRegion.setText("");
                etOriginOtherDistrict.setText("");
                closeKeyboard(); // hide, no need keyboard for dropdown

            } else {
                // Any non-Tanzania country hides the Tanzanian dropdown rows and moves entry to
                // the free-text region and district fields.
                rowOriginRegion.setVisibility(View.GONE);
                rowOriginDistrict.setVisibility(View.GONE);
                // Passing false to setText sets the text without running the filter, so no list
                // pops up while clearing.
                dropdownOriginRegion.setText("", false);
                dropdownOriginDistrict.setText("", false);
                // Show for Origin Other
                rowOriginOtherRegion.setVisibility(View.VISIBLE);
                rowOriginOtherDistrict.setVisibility(View.VISIBLE);
                // Focus moves to the free-text region so the user can type straight away.
                etOriginOtherRegion.requestFocus();
            }
        });

        // ----------------------------//

        // Show dropdown when clicking or focusing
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

        // Handle dropdown selection
        dropdownDestinationCountry.setOnItemClickListener((parent, view, position, id) -> {
            // Same steps as the origin handler, applied to the destination rows and fields.
            String selected = parent.getItemAtPosition(position).toString();

            // As with origin, this check ignores case, unlike the exact match in updateSurvey.
            if ("Tanzania".equalsIgnoreCase(selected)) {
                rowDestinationRegion.setVisibility(View.VISIBLE);
                rowDestinationDistrict.setVisibility(View.GONE);
                //Hide "Destination Other" inputs
                rowDestinationOtherRegion.setVisibility(View.GONE);
                rowDestinationOtherDistrict.setVisibility(View.GONE);
                etDestinationOtherRegion.setText("");
                etDestinationOtherDistrict.setText("");
                closeKeyboard(); // hide, no need keyboard for dropdown

            } else {
                rowDestinationRegion.setVisibility(View.GONE);
                rowDestinationDistrict.setVisibility(View.GONE);
                dropdownDestinationRegion.setText("", false);
                dropdownDestinationDistrict.setText("", false);
                //Show for Destination Other
                rowDestinationOtherRegion.setVisibility(View.VISIBLE);
                rowDestinationOtherDistrict.setVisibility(View.VISIBLE);
                etDestinationOtherRegion.requestFocus();
            }
        });

        // ----------------------------//

        // Show dropdown when clicking or focusing
        dropdownTripFrequency.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Hide keyboard and show dropdown instead
                closeKeyboard();
                dropdownTripFrequency.post(dropdownTripFrequency::showDropDown);
            }
        });

        dropdownTripFrequency.setOnClickListener(v -> {
            // Always close keyboard and show dropdown
            closeKeyboard();
            dropdownTripFrequency.showDropDown();
        });

        // Handle dropdown selection
        dropdownTripFrequency.setOnItemClickListener((parent, view, position, id) -> {
            // The item text decides whether the free-text row is needed.
            String selected = parent.getItemAtPosition(position).toString();

            // Only the literal "Other (Specify)" opens the free-text row; any other frequency
            // hides and empties it.
            if (("Other (Specify)").equalsIgnoreCase(selected)) {

                rowTripFrequencyOther.setVisibility(View.VISIBLE);
                etTripFrequencyOther.requestFocus();

            } else {

                rowTripFrequencyOther.setVisibility(View.GONE);
                // updateSurvey empties trip_frequency_other in the row too when "Other (Specify)"
                // is not selected.
                etTripFrequencyOther.setText("");
                closeKeyboard();

            }
        });

        // ----------------------------//

        // Show dropdown when clicking or focusing
        dropdownTripPurpose.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Hide keyboard and show dropdown instead
                closeKeyboard();
                dropdownTripPurpose.post(dropdownTripPurpose::showDropDown);
            }
        });

        dropdownTripPurpose.setOnClickListener(v -> {
            // Always close keyboard and show dropdown
            closeKeyboard();
            dropdownTripPurpose.showDropDown();
        });

        // Handle dropdown selection
        dropdownTripPurpose.setOnItemClickListener((parent, view, position, id) -> {
            // Mirrors the frequency handler for trip purpose.
            String selected = parent.getItemAtPosition(position).toString();

            // The free-text row appears only for "Other (Specify)"; otherwise it is emptied,
            // matching the NULL that updateSurvey writes for trip_purpose_other.
            if (("Other (Specify)").equalsIgnoreCase(selected)) {

                rowTripPurposeOther.setVisibility(View.VISIBLE);
                etTripPurposeOther.requestFocus();

            } else {

                rowTripPurposeOther.setVisibility(View.GONE);
                etTripPurposeOther.setText("");
                closeKeyboard();

            }
        });


    }

    // ------------------- BIND VIEWS -------------------
    private void bindViews() {
        // Every field is looked up once here; later methods read them through these fields or look
        // them up again by id.
        llMainEdit = findViewById(R.id.linearODEdit);

        txtDate = findViewById(R.id.txtODDateEdit);
        txtDay = findViewById(R.id.txtODDayEdit);
        txtTime = findViewById(R.id.txtODTimeEdit);

        etRefNo = findViewById(R.id.editODRefNoEdit);
        etOccupant = findViewById(R.id.editODOccupantEdit);
        etAddress = findViewById(R.id.editAddressEdit);
        etTravelTimeHr = findViewById(R.id.editODTravelTimeHrEdit);
        etTravelTimeMin = findViewById(R.id.editODTravelTimeMinuteEdit);
        etTravelDistance = findViewById(R.id.editODDistanceEdit);

        dropdownVehicle = findViewById(R.id.dropdownODVehicleEdit);
        dropdownOriginCountry = findViewById(R.id.dropdownODOriginCountryEdit);
        dropdownOriginRegion = findViewById(R.id.dropdownODOriginRegionEdit);
        dropdownOriginDistrict = findViewById(R.id.dropdownODOriginDistrictEdit);

        rowOriginRegion = findViewById(R.id.tblRowOriginRegionEdit);
        rowOriginDistrict = findViewById(R.id.tblRowOriginDistrictEdit);
        rowOriginOtherRegion = findViewById(R.id.tblRowOriginOtherRegionEdit);
        rowOriginOtherDistrict = findViewById(R.id.tblRowOriginOtherDistrictEdit);
        etOriginOtherRegion = findViewById(R.id.editOriginOtherRegionEdit);
        etOriginOtherDistrict = findViewById(R.id.editOriginOtherDistrictEdit);

        dropdownDestinationCountry = findViewById(R.id.dropdownODDestinationCountryEdit);
        dropdownDestinationRegion = findViewById(R.id.dropdownODDestinationRegionEdit);
        dropdownDestinationDistrict = findViewById(R.id.dropdownODDestinationDistrictEdit);

        rowDestinationRegion = findViewById(R.id.tblRowDestinationRegionEdit);
        rowDestinationDistrict = findViewById(R.id.tblRowDestinationDistrictEdit);
        rowDestinationOtherRegion = findViewById(R.id.tblRowDestinationOtherRegionEdit);
        rowDestinationOtherDistrict = findViewById(R.id.tblRowDestinationOtherDistrictEdit);
        etDestinationOtherRegion = findViewById(R.id.editDestinationOtherRegionEdit);
        etDestinationOtherDistrict = findViewById(R.id.editDestinationOtherDistrictEdit);

        dropdownTripFrequency = findViewById(R.id.dropdownODTripFrequencyEdit);
        rowTripFrequencyOther = findViewById(R.id.tblRowTripFrequencyOtherEdit);
        etTripFrequencyOther = findViewById(R.id.editTripFrequencyOtherEdit);

        dropdownTripPurpose = findViewById(R.id.dropdownODTripPurposeEdit);
        rowTripPurposeOther = findViewById(R.id.tblRowTripPurposeOtherEdit);
        etTripPurposeOther = findViewById(R.id.editTripPurposeOtherEdit);


        btnSave = findViewById(R.id.btnODInfoSaveEdit);
        btnClear = findViewById(R.id.btnODInfoClearEdit);
        btnTime = findViewById(R.id.btnODGetTimeEdit);
    }

    // ------------------- SETUP DROPDOWNS -------------------
    private void setupDropdowns() {

        // Each dropdown's list comes from a string-array resource; origin and destination share
        // the same country and region arrays but get separate adapters.
        String[] vehicles = getResources().getStringArray(R.array.vehicle_array);
        ArrayAdapter<String> adapterVehicle = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicles);
        dropdownVehicle.setAdapter(adapterVehicle);

        String[] oCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterOCountry = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oCountry);
        dropdownOriginCountry.setAdapter(adapterOCountry);

        // Setup Origin Region dropdown
        String[] oRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterORegion = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oRegion);
        dropdownOriginRegion.setAdapter(adapterORegion);

        // Handle region selection to load districts
        dropdownOriginRegion.setOnItemClickListener((parent, view, position, id) -> {
            // The district row is shown even when the region has no district array, in which case
            // the adapter from any earlier pick stays.
            rowOriginDistrict.setVisibility(View.VISIBLE);
            // The region name is the clicked entry of the list as shown, which typing may have
            // filtered.
            String selectedRegion = parent.getItemAtPosition(position).toString();

            // Returns 0 when the region name has no case in getDistrictArrayResId; 0 is not a
            // valid resource id, so it means no list.
            int districtArrayResId = getDistrictArrayResId(selectedRegion);
            // For example, picking "Mwanza" loads R.array.mwanza_district into the district
            // dropdown.
            if (districtArrayResId != 0) {
                String[] oDistrict = getResources().getStringArray(districtArrayResId);
                ArrayAdapter<String> adapterODistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oDistrict);
                // The old district is emptied before the adapter is swapped, so a district from
                // another region cannot stay selected.
                dropdownOriginDistrict.setText("", false);
                dropdownOriginDistrict.setAdapter(adapterODistrict);
                dropdownOriginDistrict.setEnabled(true);
            }
            closeKeyboard();// hide, no need keyboard for dropdown
        });

        // ----------------------------//

        String[] dCountry = getResources().getStringArray(R.array.country_array);
        ArrayAdapter<String> adapterDCountry = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dCountry);
        dropdownDestinationCountry.setAdapter(adapterDCountry);

        // Setup Destination Region dropdown
        String[] dRegion = getResources().getStringArray(R.array.region);
        ArrayAdapter<String> adapterDRegion = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dRegion);
        dropdownDestinationRegion.setAdapter(adapterDRegion);

        // Handle region selection to load districts
        dropdownDestinationRegion.setOnItemClickListener((parent, view, position, id) -> {
            // Same flow as the origin region listener, on the destination district row and
            // dropdown.
            rowDestinationDistrict.setVisibility(View.VISIBLE);
            String selectedDRegion = parent.getItemAtPosition(position).toString();

            // Both origin and destination look up their districts through this one mapping.
            int dDistrictArrayResId = getDistrictArrayResId(selectedDRegion);
            if (dDistrictArrayResId != 0) {
                String[] dDistrict = getResources().getStringArray(dDistrictArrayResId);
                ArrayAdapter<String> adapterDDistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dDistrict);
                dropdownDestinationDistrict.setText("", false);
                dropdownDestinationDistrict.setAdapter(adapterDDistrict);
                dropdownDestinationDistrict.setEnabled(true);
            }
            closeKeyboard();// hide, no need keyboard for dropdown
        });

        // ----------------------------//


        String[] tripFrequency = getResources().getStringArray(R.array.trip_frequency_array);
        ArrayAdapter<String> adapterTripFrequency = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tripFrequency);
        dropdownTripFrequency.setAdapter(adapterTripFrequency);

        // ----------------------------//

        String[] tripPurpose = getResources().getStringArray(R.array.trip_array);
        ArrayAdapter<String> adapterTrip = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tripPurpose);
        dropdownTripPurpose.setAdapter(adapterTrip);

    }
    // Helper method to get district array resource ID based on region
    private int getDistrictArrayResId(String region) {
        // A switch on a String matches exact, case-sensitive text, and region must not be null,
        // since switching on a null String throws NullPointerException. "Ports" and "Railway
        // Station" also map to arrays, so they act as regions with their own lists.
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
            // Callers check for 0 and then leave the district adapter as it was.
            default: return 0;
        }
    }


    private void getCurrentTime() {
        // Formats the device's local time as a 24-hour clock, for example 14:05, and replaces
        // whatever time was loaded.
        txtTime.setText(LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
    }

    // ------------------- CLOSE KEYBOARD -------------------
    public void closeKeyboard() {
        // Only the focused view can hide the keyboard, since its window token is needed; with
        // nothing focused the method does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Clearing focus lets a later tap on the same dropdown fire its focus listener again.
            view.clearFocus();
        }
    }

    private void loadData() {
        // The helper is kept in the field; updateSurvey creates another for writing.
        db = new DBHelper(this);
        // Whatever string the caller passed is used both for this lookup and as the key of the
        // later update.
        surveyUuid = getIntent().getStringExtra("survey_uuid");

        // Every line below reads fields of the returned model, so the lookup must yield a record
        // for this key.
        SurveyModel model = db.getSurveyById(surveyUuid);

        txtDate.setText(model.sDate);
        txtDay.setText(model.sDay);
        etRefNo.setText(model.refNo);
        txtTime.setText(model.sTime);

        dropdownVehicle.setText(model.vehicleType, false);
        etOccupant.setText(String.valueOf(model.occupants));

        // Origin
        dropdownOriginCountry.setText(model.originCountry, false);

        // An exact match picks the dropdown layout; any other stored country is shown in the
        // free-text region and district fields.
        if (model.originCountry.equals("Tanzania")) {
            rowOriginRegion.setVisibility(View.VISIBLE);
            dropdownOriginRegion.setText(model.originRegion, false);

            // The district row is made visible directly because a stored region is already known,
            // unlike a live pick, which waits for a region choice.
            rowOriginDistrict.setVisibility(View.VISIBLE);
            // A region with no district array (none picked) gets no adapter; the stored district
            // text is still shown below.
            int oDistrictArrayResId = getDistrictArrayResId(model.originRegion);
            if (oDistrictArrayResId != 0) {
                String[] oDistrict = getResources().getStringArray(oDistrictArrayResId);
                ArrayAdapter<String> adapterODistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, oDistrict);
                dropdownOriginDistrict.setAdapter(adapterODistrict);
            }
            // The stored district is set after the adapter so the text sits in a dropdown that
            // already holds its region's list.
            dropdownOriginDistrict.setText(model.originDistrict, false);

        } else {
            // Here the stored region and district are plain typed text, so they go into the
            // free-text fields.
            rowOriginOtherRegion.setVisibility(View.VISIBLE);
            rowOriginOtherDistrict.setVisibility(View.VISIBLE);
            etOriginOtherRegion.setText(model.originRegion);
            etOriginOtherDistrict.setText(model.originDistrict);
        }

        // Destination
        dropdownDestinationCountry.setText(model.destinationCountry, false);

        // Same split as origin: exact "Tanzania" uses the dropdowns, anything else uses the
        // free-text fields.
        if (model.destinationCountry.equals("Tanzania")) {
            rowDestinationRegion.setVisibility(View.VISIBLE);
            dropdownDestinationRegion.setText(model.destinationRegion, false);

            rowDestinationDistrict.setVisibility(View.VISIBLE);
            // Same as the origin branch: no adapter for a region with no district array.
            int dDistrictArrayResId = getDistrictArrayResId(model.destinationRegion);
            if (dDistrictArrayResId != 0) {
                String[] dDistrict = getResources().getStringArray(dDistrictArrayResId);
                ArrayAdapter<String> adapterDDistrict = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dDistrict);
                dropdownDestinationDistrict.setAdapter(adapterDDistrict);
            }
            dropdownDestinationDistrict.setText(model.destinationDistrict, false);

        } else {
            rowDestinationOtherRegion.setVisibility(View.VISIBLE);
            rowDestinationOtherDistrict.setVisibility(View.VISIBLE);
            etDestinationOtherRegion.setText(model.destinationRegion);
            etDestinationOtherDistrict.setText(model.destinationDistrict);
        }

        etAddress.setText(model.address);

        // Trip frequency
        dropdownTripFrequency.setText(model.tripFrequency, false);
        // The free-text row is filled only for "Other (Specify)"; for other values the row keeps
        // its layout visibility and stays empty.
        if (model.tripFrequency.equals("Other (Specify)")) {
            rowTripFrequencyOther.setVisibility(View.VISIBLE);
            etTripFrequencyOther.setText(model.tripFrequencyOther);
        }

        // Trip purpose
        dropdownTripPurpose.setText(model.tripPurpose, false);
        if (model.tripPurpose.equals("Other (Specify)")) {
            rowTripPurposeOther.setVisibility(View.VISIBLE);
            etTripPurposeOther.setText(model.tripPurposeOther);
        }

        // String.valueOf turns the stored values into text, so a stored 0 shows as "0" and passes
        // the empty check in validateForm.
        etTravelTimeHr.setText(String.valueOf(model.travelTimeHr));
        etTravelTimeMin.setText(String.valueOf(model.travelTimeMin));
        etTravelDistance.setText(String.valueOf(model.travelDistance));
    }

    // Simple form validation
    private boolean validateForm() {

        // Checks run in form order and the first failure shows its toast and returns false.
        // Region, district and the "Other" texts are not checked.
        if (isEmpty(R.id.txtODDateEdit)) { showError("Date required"); return false; }
        if (isEmpty(R.id.txtODDayEdit)) { showError("Day required"); return false; }
        if (isEmpty(R.id.editODRefNoEdit)) { showError("Reference No required"); return false; }
        if (isEmpty(R.id.txtODTimeEdit)) { showError("Time required"); return false; }
        // -----------------------------
        if (isEmpty(R.id.dropdownODVehicleEdit)) { showError("Select vehicle type"); return false; }
        if (isEmpty(R.id.editODOccupantEdit)) { showError("Enter number of occupants"); return false; }
        // -----------------------------
        if (isEmpty(R.id.dropdownODOriginCountryEdit)) { showError("Select origin country"); return false; }
        // -----------------------------
        if (isEmpty(R.id.dropdownODDestinationCountryEdit)) { showError("Select destination country"); return false; }
        // -----------------------------
        if (isEmpty(R.id.editAddressEdit)) { showError("Current residential address Required"); return false; }
        // -----------------------------
        if (isEmpty(R.id.dropdownODTripFrequencyEdit)) { showError("Select trip frequency"); return false; }
        // -----------------------------
        if (isEmpty(R.id.dropdownODTripPurposeEdit)) { showError("Select trip purpose"); return false; }
        // -----------------------------
        if (isEmpty(R.id.editODTravelTimeHrEdit)) { showError("Travel Time Hour Required"); return false; }
        if (isEmpty(R.id.editODTravelTimeMinuteEdit)) { showError("Travel Time Minute Required"); return false; }
        // The minute field was just checked as non-empty, so the parse runs only on text that has
        // content.
        int minValue = Integer.parseInt(getODText(R.id.editODTravelTimeMinuteEdit));
        // The minute must be at most 59: "59" passes and "60" is rejected, while the hour has no
        // upper limit here.
        if (minValue > 59) { showError("Minute should be less than 60"); return false; }
        if (isEmpty(R.id.editODDistanceEdit)) { showError("Travel Distance Required in Km"); return false; }
        // -----------------------------

        return true;
    }

    /**
     * MaterialAutoCompleteTextView and EditText both extend TextView, so one check covers
     * dropdowns and text fields alike.
     */
    private boolean isEmpty(int viewId) {
        View v = findViewById(viewId);
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim().isEmpty();
        }
        // An id that does not resolve to a TextView counts as empty, which makes validation fail
        // rather than pass.
        return true;
    }

    private void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the trimmed text, or "" for an id that is not a TextView, so callers can compare and
     * store the result without a null check.
     */
    private String getODText(int viewId) {
        View v = findViewById(viewId);
        // Trimming here means the database gets no leading or trailing spaces.
        return (v instanceof TextView) ? ((TextView) v).getText().toString().trim() : "";
    }

    /**
     * Returns true only when at least one row changed. On success it also clears the form, opens
     * ViewDataActivity and finishes this activity, all before returning to the save listener.
     */
    private boolean updateSurvey() {
        // The local db declared next shadows the db field.
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Every value is read back from the view text, numbers included, so occupants, travel time
        // and distance are stored from their text.
        ContentValues cv = new ContentValues();
        // Date and day are not included, so the update leaves those columns unchanged.
        cv.put("reference_no", getODText(R.id.editODRefNoEdit));
        cv.put("time", getODText(R.id.txtODTimeEdit));
        cv.put("vehicle_type", getODText(R.id.dropdownODVehicleEdit));
        cv.put("occupants", getODText(R.id.editODOccupantEdit));
        cv.put("origin_country", getODText(R.id.dropdownODOriginCountryEdit));

        // The country text at save time picks which pair of fields supplies region and district,
        // so a hidden pair is never written.
        if(getODText(R.id.dropdownODOriginCountryEdit).equals("Tanzania")){
            cv.put("origin_region", getODText(R.id.dropdownODOriginRegionEdit));
            cv.put("origin_district", getODText(R.id.dropdownODOriginDistrictEdit));
        }else{
            cv.put("origin_region", getODText(R.id.editOriginOtherRegionEdit));
            cv.put("origin_district", getODText(R.id.editOriginOtherDistrictEdit));
        }

        cv.put("destination_country", getODText(R.id.dropdownODDestinationCountryEdit));

        // The same selection as for origin: dropdown values for "Tanzania", typed values for any
        // other country.
        if(getODText(R.id.dropdownODDestinationCountryEdit).equals("Tanzania")){
            cv.put("destination_region", getODText(R.id.dropdownODDestinationRegionEdit));
            cv.put("destination_district", getODText(R.id.dropdownODDestinationDistrictEdit));
        }else{
            cv.put("destination_region", getODText(R.id.editDestinationOtherRegionEdit));
            cv.put("destination_district", getODText(R.id.editDestinationOtherDistrictEdit));
        }

        cv.put("address", getODText(R.id.editAddressEdit));

        cv.put("trip_frequency", getODText(R.id.dropdownODTripFrequencyEdit));
        // When "Other (Specify)" is not selected, trip_frequency_other is emptied (NULL, as a new
        // record leaves it), so no earlier text stays in the row.
        if(getODText(R.id.dropdownODTripFrequencyEdit).equals("Other (Specify)")){
            cv.put("trip_frequency_other", getODText(R.id.editTripFrequencyOtherEdit));
        }else{
            cv.putNull("trip_frequency_other");
        }
        cv.put("trip_purpose", getODText(R.id.dropdownODTripPurposeEdit));
        if(getODText(R.id.dropdownODTripPurposeEdit).equals("Other (Specify)")){
            cv.put("trip_purpose_other", getODText(R.id.editTripPurposeOtherEdit));
        }else{
            cv.putNull("trip_purpose_other");
        }

        // validateForm has already made sure these three are non-empty and that the minute is at
        // most 59.
        cv.put("travel_time_hr", getODText(R.id.editODTravelTimeHrEdit));
        cv.put("travel_time_min", getODText(R.id.editODTravelTimeMinuteEdit));
        cv.put("travel_distance", getODText(R.id.editODDistanceEdit));

        // Only the row whose survey_uuid equals the loaded uuid is changed.
        // update returns the number of rows changed: 0 when the record is no longer there.
        long result = db.update("survey", cv, "survey_uuid=?", new String[]{surveyUuid});
        // The connection is closed straight after the single update, before any UI work.
        db.close();

        // result counts changed rows, so only a positive count counts as success.
        if (result > 0) {
            Toast.makeText(this, "Survey updated", Toast.LENGTH_SHORT).show();
            clearForm();
            startActivity(new Intent(this, ViewDataActivity.class));
            finish();
        } else {
            Toast.makeText(this, "Error updating data", Toast.LENGTH_SHORT).show();
        }
        // Also reached after finish(), so the save listener still runs its own clearForm and toast
        // on success.
        return result > 0;
    }

    // ========= CLEAR FORM ===========
    private void clearForm() {

        // Date and day are not in this list, so clearing keeps them on screen.
        int[] clearIds = {
                R.id.editODRefNoEdit,
                R.id.txtODTimeEdit,

                R.id.dropdownODVehicleEdit,
                R.id.editODOccupantEdit,

                R.id.dropdownODOriginCountryEdit, R.id.dropdownODOriginRegionEdit, R.id.dropdownODOriginDistrictEdit,
                R.id.editOriginOtherRegionEdit, R.id.editOriginOtherDistrictEdit,

                R.id.dropdownODDestinationCountryEdit, R.id.dropdownODDestinationRegionEdit, R.id.dropdownODDestinationDistrictEdit,
                R.id.editDestinationOtherRegionEdit, R.id.editDestinationOtherDistrictEdit,

                R.id.editAddressEdit,
                R.id.dropdownODTripFrequencyEdit, R.id.editTripFrequencyOtherEdit,
                R.id.dropdownODTripPurposeEdit, R.id.editTripPurposeOtherEdit,

                R.id.editODTravelTimeHrEdit, R.id.editODTravelTimeMinuteEdit,
                R.id.editODDistanceEdit
        };

        // Only views that resolve to a TextView are emptied; the district adapters loaded earlier
        // are kept.
        for (int id : clearIds) {
            View v = findViewById(id);
            if (v instanceof TextView) {
                ((TextView) v).setText("");
            }
        }

        // reset visibility
        rowOriginRegion.setVisibility(View.GONE);
        // All dependent rows are hidden, returning the form to the state before any country or
        // trip choice, whatever the layout's default was.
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

}
