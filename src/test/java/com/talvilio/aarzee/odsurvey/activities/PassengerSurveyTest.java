/*
 * These Robolectric tests drive the survey screens through their real views and check the results
 * in the toasts, in the started intents, in the "day_info_pref" preferences and through DBHelper's
 * queries. Before every test, a day header row and its matching preferences are written directly,
 * so each form opens as if a day had just been set up. The helpers type text, pick dropdown
 * entries by firing their item-click listeners, open a list row's menu and lay the RecyclerView
 * out so that its rows exist. After each click, the main looper has to be idled before toasts,
 * dialogs, finishes and filter results can be seen. Records are made through saveThroughForm, and
 * their survey_uuid values are then passed between the list, detail and edit screens.
 */
package com.talvilio.aarzee.odsurvey.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The passenger origin-destination survey: saving a record through NewSurveyActivity's form under
 * the day header kept in "day_info_pref", the form's refusals and its country/region branches,
 * the list in ViewDataActivity with its row menu (view in DetailActivity, edit in
 * EditSurveyActivity, delete with confirmation), and the edit screen's load, Get time, Clear and
 * Save, including records whose region is "Ports" or "Railway Station" or left empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerSurveyTest {

    /**
     * The header's date and weekday. Every form, list row, detail screen and edit screen is
     * expected to show these two values back unchanged.
     */
    private static final String DATE = "14/03/2025";
    private static final String DAY = "Friday";

    /**
     * The Robolectric application. It serves as the Context for DBHelper, the preferences and the
     * resources, and it is the fallback place where started activities are looked up.
     */
    private Application app;
    /**
     * A fresh random id for every test. Saved surveys must point back to it, and
     * getSurveyDayByIdCount counts records against it.
     */
    private String headerUuid;

    /**
     * JUnit runs this before every test, so every test starts with exactly one header row and with
     * counters at 0.
     */
    @Before
    public void arrangeDayHeader() {
        app = RuntimeEnvironment.getApplication();
        // As DayInfoActivity.saveData leaves a new day: a live header row and its prefs, counters 0.
        headerUuid = UUID.randomUUID().toString();
        SQLiteDatabase db = new DBHelper(app).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("date", DATE);
        cv.put("day", DAY);
        cv.put("station_name", "Kibaha");
        cv.put("direction_from", "Dar es Salaam");
        cv.put("direction_to", "Morogoro");
        cv.put("enumerator_name", "Asha");
        cv.put("supervisor_name", "Juma");
        cv.put("lat", "-6.77");
        cv.put("lon", "38.92");
        cv.put("accuracy", "3.5");
        cv.put("header_uuid", headerUuid);
        cv.put("status", "1");
        // SQLiteDatabase.insert returns -1 when the row cannot be written, so a wrong table or
        // column name fails the setup here instead of failing later inside an activity.
        assertTrue(db.insert("header", null, cv) != -1);
        db.close();
        // Some preference keys differ from the column names ("enumerator" against
        // "enumerator_name"). commit() writes synchronously, so the next activity built reads
        // these values.
        prefs().edit()
                .putString("date", DATE)
                .putString("day", DAY)
                .putString("station_name", "Kibaha")
                .putString("direction_from", "Dar es Salaam")
                .putString("direction_to", "Morogoro")
                .putString("enumerator", "Asha")
                .putString("supervisor", "Juma")
                .putString("header_uuid", headerUuid)
                .putString("status", "1")
                .putInt("refNo", 0)
                .putInt("refNoF", 0)
                .commit();
    }

    @Test
    public void savedSurveyIsListedUnderTheDayAndShownInDetail() {
        // setup() takes the activity through create, start, resume and making it visible, so the
        // form's initial fields are already filled from the preferences.
        NewSurveyActivity form = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        assertEquals(DATE, text(form, R.id.txtODDate));
        assertEquals(DAY, text(form, R.id.txtODDay));
        // The offered reference number is the stored counter plus one: refNo 0 gives "1".
        assertEquals("1", text(form, R.id.editODRefNo));

        fillValidForm(form);
        // The time was filled by the Get time click in fillValidForm. Only its HH:mm shape is
        // checked, because the clock value itself varies.
        String time = text(form, R.id.txtODTime);
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        // Clicking only queues the toast and the finish, so the looper is idled before anything is
        // asserted.
        form.findViewById(R.id.btnODInfoSave).performClick();
        idle();

        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A successful save moves the counter from 0 to 1, and that is why the next form offers
        // "2".
        assertEquals(1, prefs().getInt("refNo", -1));
        DBHelper dbHelper = new DBHelper(app);
        assertEquals(1, dbHelper.getSurveyDayByIdCount(headerUuid));
        List<SurveyModel> all = dbHelper.getAllSurveys();
        assertEquals(1, all.size());
        String uuid = all.get(0).surveyUuid;
        // The record is tied to the header that was live in the preferences when it was saved.
        assertEquals(headerUuid, dbHelper.getSurveyById(uuid).headerUuid);

        // The next form offers the following reference number.
        NewSurveyActivity next = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        assertEquals("2", text(next, R.id.editODRefNo));

        // This list is built with no intent, and it shows the saved record as row 0.
        ViewDataActivity list = Robolectric.buildActivity(ViewDataActivity.class).setup().get();
        View row = row(list, 0);
        assertEquals("1", text(row, R.id.txtId));
        assertEquals(DATE, text(row, R.id.txtDate));
        assertEquals(time, text(row, R.id.txtTime));
        assertEquals("Car", text(row, R.id.txtVehicle));
        assertEquals(uuid, text(row, R.id.txtUuid));

        // The View option starts DetailActivity and carries the record's id in the "survey_uuid"
        // extra.
        Intent view = rowMenu(list, 0, R.id.optView1);
        assertEquals(DetailActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(uuid, view.getStringExtra("survey_uuid"));
        // The detail screen is built with the intent from the menu, so it finds the record only
        // through that extra.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, view).setup().get();
        assertEquals(DATE, text(detail, R.id.txtODDetailDate));
        assertEquals(DAY, text(detail, R.id.txtODDetailDay));
        assertEquals("1", text(detail, R.id.txtODDetailRefNo));
        assertEquals(time, text(detail, R.id.txtODDetailTime));
        assertEquals("Car", text(detail, R.id.txtODDetailVehicle));
        assertEquals("3", text(detail, R.id.txtODDetailOccupant));
        assertEquals("Tanzania", text(detail, R.id.txtDetailOriginCountry));
        assertEquals("Arusha", text(detail, R.id.txtDetailOriginRegion));
        assertEquals("Arusha City", text(detail, R.id.txtDetailOriginDistrict));
        assertEquals("Kenya", text(detail, R.id.txtDetailDestinationCountry));
        assertEquals("Nairobi County", text(detail, R.id.txtDetailDestinationRegion));
        assertEquals("Westlands", text(detail, R.id.txtDetailDestinationDistrict));
        assertEquals("Plot 12, Kibaha", text(detail, R.id.txtODDetailAddress));
        assertEquals("Weekly", text(detail, R.id.txtDetailTripFrequency));
        // A purpose of "Other (Specify)" is stored as is, and the typed purpose text is kept in
        // its own field.
        assertEquals("Other (Specify)", text(detail, R.id.txtDetailTripPurpose));
        assertEquals("Wedding", text(detail, R.id.txtDetailTripPurposeOther));
        // The hour field 2 and the minute field 30 are shown together as "2 hours 30 minutes".
        assertEquals("2 hours 30 minutes", text(detail, R.id.txtODDetailTravelTime));
        assertEquals("12.5", text(detail, R.id.txtODDetailTravelDistance));
    }

    /**
     * Each refusal shows its own toast, and the same form is reused for the next case.
     */
    @Test
    public void formWithMissingOccupantsOrTooManyMinutesIsRefused() {
        NewSurveyActivity form = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        fillValidForm(form);

        // Clearing the occupants while every other field stays valid makes that the only reason
        // for the refusal.
        setText(form, R.id.editODOccupant, "");
        form.findViewById(R.id.btnODInfoSave).performClick();
        idle();
        assertEquals("Enter number of occupants", ShadowToast.getTextOfLatestToast());

        setText(form, R.id.editODOccupant, "3");
        // A minute value of 60 is refused even though the hours field holds 2.
        setText(form, R.id.editODTravelTimeMinute, "60");
        form.findViewById(R.id.btnODInfoSave).performClick();
        idle();
        assertEquals("Minute should be less than 60", ShadowToast.getTextOfLatestToast());

        // After both refusals, nothing has moved: the form is still open, the offered number is
        // unchanged, the counter is still 0 and no row exists.
        assertFalse(form.isFinishing());
        assertEquals("1", text(form, R.id.editODRefNo));
        assertEquals(0, prefs().getInt("refNo", -1));
        assertTrue(new DBHelper(app).getAllSurveys().isEmpty());

        // 59 is the last minute accepted.
        setText(form, R.id.editODTravelTimeMinute, "59");
        // Once the minute is valid, the same form saves, which shows that the refusals left its
        // other entries intact.
        form.findViewById(R.id.btnODInfoSave).performClick();
        idle();
        assertEquals(1, new DBHelper(app).getAllSurveys().size());
    }

    @Test
    public void countryChoiceSwitchesBetweenRegionListsAndFreeText() {
        NewSurveyActivity form = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        // Each row of this array describes one side of the trip. Indexes 0 to 2 are the country,
        // region and district dropdowns; 3 and 4 are the rows holding the Tanzania lists; 5 and 6
        // are the free-text rows; 7 is the free-text region field.
        int[][] sides = {
                {R.id.dropdownODOriginCountry, R.id.dropdownODOriginRegion, R.id.dropdownODOriginDistrict,
                        R.id.tblRowOriginRegion, R.id.tblRowOriginDistrict,
                        R.id.tblRowOriginOtherRegion, R.id.tblRowOriginOtherDistrict,
                        R.id.editOriginOtherRegion},
                {R.id.dropdownODDestinationCountry, R.id.dropdownODDestinationRegion,
                        R.id.dropdownODDestinationDistrict,
                        R.id.tblRowDestinationRegion, R.id.tblRowDestinationDistrict,
                        R.id.tblRowDestinationOtherRegion, R.id.tblRowDestinationOtherDistrict,
                        R.id.editDestinationOtherRegion},
        };
        // The origin side and the destination side must behave the same way, so both run through
        // identical checks.
        for (int[] s : sides) {
            MaterialAutoCompleteTextView country = form.findViewById(s[0]);
            MaterialAutoCompleteTextView region = form.findViewById(s[1]);
            MaterialAutoCompleteTextView district = form.findViewById(s[2]);
            View regionRow = form.findViewById(s[3]);
            View districtRow = form.findViewById(s[4]);
            View otherRegionRow = form.findViewById(s[5]);
            View otherDistrictRow = form.findViewById(s[6]);

            // For Tanzania the region list appears, but the district row stays hidden until a
            // region is picked.
            choose(country, "Tanzania");
            assertEquals(View.VISIBLE, regionRow.getVisibility());
            assertEquals(View.GONE, districtRow.getVisibility());
            assertEquals(View.GONE, otherRegionRow.getVisibility());
            assertEquals(View.GONE, otherDistrictRow.getVisibility());

            // A region brings its own district list; Ports lists the ports.
            choose(region, "Ports");
            assertEquals(View.VISIBLE, districtRow.getVisibility());
            // Choosing Ports fills the district dropdown with the ports, and the first entry is
            // checked.
            assertEquals("Dar es Salaam Port", district.getAdapter().getItem(0));
            choose(region, "Dodoma");
            assertEquals(View.VISIBLE, districtRow.getVisibility());
            // The count is compared with the resource array, so the check keeps working if that
            // array changes.
            assertEquals(app.getResources().getStringArray(R.array.dodoma_district).length,
                    district.getAdapter().getCount());
            // A district is picked here so that the next switch of country has chosen values to
            // clear.
            choose(district, "Dodoma City");

            // For a country other than Tanzania, both list rows are hidden, both free-text rows
            // are shown, and the region and district already chosen are emptied.
            choose(country, "Uganda");
            assertEquals(View.GONE, regionRow.getVisibility());
            assertEquals(View.GONE, districtRow.getVisibility());
            assertEquals(View.VISIBLE, otherRegionRow.getVisibility());
            assertEquals(View.VISIBLE, otherDistrictRow.getVisibility());
            assertEquals("", region.getText().toString());
            assertEquals("", district.getText().toString());

            // Typed free text is also dropped when the country switches back to Tanzania.
            setText(form, s[7], "Kampala");
            choose(country, "Tanzania");
            assertEquals(View.VISIBLE, regionRow.getVisibility());
            assertEquals(View.GONE, otherRegionRow.getVisibility());
            assertEquals("", text(form, s[7]));
        }
    }

    @Test
    public void regionPickedFromATypedFilterLoadsItsOwnDistricts() {
        // Both sides are checked. Each side first chooses Tanzania so that its region list exists.
        NewSurveyActivity form = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        int[][] sides = {
                {R.id.dropdownODOriginCountry, R.id.dropdownODOriginRegion, R.id.dropdownODOriginDistrict},
                {R.id.dropdownODDestinationCountry, R.id.dropdownODDestinationRegion, R.id.dropdownODDestinationDistrict},
        };
        for (int[] s : sides) {
            choose(form.findViewById(s[0]), "Tanzania");
            MaterialAutoCompleteTextView region = form.findViewById(s[1]);
            // Typing narrows the region adapter, so Dodoma sits at a different position than it
            // does in the full list.
            typeToFilter(region, "Dod");

            // choose passes Dodoma's position in the narrowed adapter to the listener. The
            // district list must still be Dodoma's, whatever that position would mean in the full
            // list.
            choose(region, "Dodoma");

            assertEquals(app.getResources().getStringArray(R.array.dodoma_district)[0],
                    ((MaterialAutoCompleteTextView) form.findViewById(s[2])).getAdapter().getItem(0));
        }
    }

    @Test
    public void aFailedSaveOrUpdateKeepsTheFormAndClaimsNoSuccess() {
        // One record is saved first. This moves refNo to 1 and gives the edit screen a record to
        // load.
        String uuid = saveThroughForm(null);
        NewSurveyActivity form = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        fillValidForm(form);
        // The edit screen is built before the row is removed, so it loads the record while that
        // record still exists.
        EditSurveyActivity edit = Robolectric.buildActivity(EditSurveyActivity.class,
                new Intent(app, EditSurveyActivity.class).putExtra("survey_uuid", uuid)).setup().get();
        // From here on, the record is gone and every insert into survey aborts, so neither the new
        // save nor the edit's save can write anything.
        refuseInsertsAndRemove("survey", uuid);

        form.findViewById(R.id.btnODInfoSave).performClick();
        idle();
        assertEquals("Error saving data", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("3", text(form, R.id.editODOccupant));
        // The counter stays at 1, set by the first save, because the failed save does not advance
        // it.
        assertEquals(1, prefs().getInt("refNo", -1));

        edit.findViewById(R.id.btnODInfoSaveEdit).performClick();
        idle();
        assertEquals("Error updating data", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The edit screen stays open with the loaded values still in place.
        assertEquals("Car", text(edit, R.id.dropdownODVehicleEdit));
    }

    @Test
    public void editLoadsRecordSavesChangesAndClearEmptiesForm() {
        String uuid = saveThroughForm(null);
        ViewDataActivity list = Robolectric.buildActivity(ViewDataActivity.class).setup().get();
        // The Edit option starts EditSurveyActivity with the same "survey_uuid" extra that the
        // View option uses.
        Intent editIntent = rowMenu(list, 0, R.id.optEdit);
        assertEquals(EditSurveyActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals(uuid, editIntent.getStringExtra("survey_uuid"));

        EditSurveyActivity edit = Robolectric.buildActivity(EditSurveyActivity.class, editIntent).setup().get();
        assertEquals(DATE, text(edit, R.id.txtODDateEdit));
        assertEquals("1", text(edit, R.id.editODRefNoEdit));
        assertEquals("Car", text(edit, R.id.dropdownODVehicleEdit));
        assertEquals("3", text(edit, R.id.editODOccupantEdit));
        assertEquals("Arusha", text(edit, R.id.dropdownODOriginRegionEdit));
        assertEquals("Arusha City", text(edit, R.id.dropdownODOriginDistrictEdit));
        // On loading, the rows match the record's choices: the Tanzania origin shows its district
        // list, the Kenyan destination shows its free-text row, and "Other (Specify)" shows the
        // purpose text row.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tblRowOriginDistrictEdit).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tblRowDestinationOtherRegionEdit).getVisibility());
        assertEquals("Nairobi County", text(edit, R.id.editDestinationOtherRegionEdit));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tblRowTripPurposeOtherEdit).getVisibility());
        assertEquals("Wedding", text(edit, R.id.editTripPurposeOtherEdit));
        assertEquals("30", text(edit, R.id.editODTravelTimeMinuteEdit));

        // The time is emptied so that only the Get time click can fill it again.
        setText(edit, R.id.txtODTimeEdit, "");
        setText(edit, R.id.editODOccupantEdit, "5");
        setText(edit, R.id.editODRefNoEdit, "7");
        // The clock is read on both sides of the click, so the check still holds if the minute
        // changes in between.
        String before = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        edit.findViewById(R.id.btnODGetTimeEdit).performClick();
        String after = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String time = text(edit, R.id.txtODTimeEdit);
        assertTrue(time, time.equals(before) || time.equals(after));
        edit.findViewById(R.id.btnODInfoSaveEdit).performClick();
        idle();

        assertEquals("updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // A successful update finishes the screen and starts the list again.
        Intent back = started(edit);
        assertEquals(ViewDataActivity.class.getName(), back.getComponent().getClassName());

        // The list is rebuilt from the intent that the edit screen started, and it shows the
        // changed reference number 7.
        ViewDataActivity relisted = Robolectric.buildActivity(ViewDataActivity.class, back).setup().get();
        assertEquals("7", text(row(relisted, 0), R.id.txtId));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                rowMenu(relisted, 0, R.id.optView1)).setup().get();
        assertEquals("7", text(detail, R.id.txtODDetailRefNo));
        // The new time, the occupants and the reference number were saved, and the untouched
        // fields kept their values.
        assertEquals(time, text(detail, R.id.txtODDetailTime));
        assertEquals("5", text(detail, R.id.txtODDetailOccupant));
        assertEquals("Arusha City", text(detail, R.id.txtDetailOriginDistrict));
        assertEquals("Westlands", text(detail, R.id.txtDetailDestinationDistrict));
        assertEquals("Wedding", text(detail, R.id.txtDetailTripPurposeOther));
        assertEquals("2 hours 30 minutes", text(detail, R.id.txtODDetailTravelTime));

        // A second edit screen built from the same intent loads the updated record, and Clear is
        // then pressed on it.
        EditSurveyActivity again = Robolectric.buildActivity(EditSurveyActivity.class, editIntent).setup().get();
        again.findViewById(R.id.btnODInfoClearEdit).performClick();
        // Every entry field is listed here, so Clear must empty all of them, dropdowns included.
        int[] cleared = {R.id.editODRefNoEdit, R.id.txtODTimeEdit, R.id.dropdownODVehicleEdit,
                R.id.editODOccupantEdit, R.id.dropdownODOriginCountryEdit, R.id.dropdownODOriginRegionEdit,
                R.id.dropdownODOriginDistrictEdit, R.id.dropdownODDestinationCountryEdit,
                R.id.editDestinationOtherRegionEdit, R.id.editDestinationOtherDistrictEdit,
                R.id.editAddressEdit, R.id.dropdownODTripFrequencyEdit, R.id.dropdownODTripPurposeEdit,
                R.id.editTripPurposeOtherEdit, R.id.editODTravelTimeHrEdit,
                R.id.editODTravelTimeMinuteEdit, R.id.editODDistanceEdit};
        for (int id : cleared) {
            assertEquals(again.getResources().getResourceEntryName(id), "", text(again, id));
        }
        // The rows that only show for certain choices are hidden again after Clear.
        int[] hidden = {R.id.tblRowOriginRegionEdit, R.id.tblRowOriginDistrictEdit,
                R.id.tblRowDestinationOtherRegionEdit, R.id.tblRowDestinationOtherDistrictEdit,
                R.id.tblRowTripPurposeOtherEdit};
        for (int id : hidden) {
            assertEquals(again.getResources().getResourceEntryName(id), View.GONE,
                    again.findViewById(id).getVisibility());
        }
        // The date comes from the day, not from the record, so it survives Clear.
        assertEquals(DATE, text(again, R.id.txtODDateEdit));
    }

    @Test
    public void recordWithPortsOrRailwayStationRegionOpensInEdit() {
        // The change runs after fillValidForm and replaces the origin region and district. It also
        // turns the destination into Tanzania with a Railway Station entry.
        String uuid = saveThroughForm(form -> {
            choose(form.findViewById(R.id.dropdownODOriginRegion), "Ports");
            choose(form.findViewById(R.id.dropdownODOriginDistrict), "Tanga Port");
            choose(form.findViewById(R.id.dropdownODDestinationCountry), "Tanzania");
            choose(form.findViewById(R.id.dropdownODDestinationRegion), "Railway Station");
            choose(form.findViewById(R.id.dropdownODDestinationDistrict), "Kigoma");
        });

        Intent intent = new Intent(app, EditSurveyActivity.class).putExtra("survey_uuid", uuid);
        EditSurveyActivity edit = Robolectric.buildActivity(EditSurveyActivity.class, intent).setup().get();
        assertEquals("Ports", text(edit, R.id.dropdownODOriginRegionEdit));
        assertEquals("Tanga Port", text(edit, R.id.dropdownODOriginDistrictEdit));
        MaterialAutoCompleteTextView originDistrict = edit.findViewById(R.id.dropdownODOriginDistrictEdit);
        // The district dropdown holds the ports list, not just the saved text, so another port can
        // be picked.
        assertEquals("Dar es Salaam Port", originDistrict.getAdapter().getItem(0));
        assertEquals("Railway Station", text(edit, R.id.dropdownODDestinationRegionEdit));
        assertEquals("Kigoma", text(edit, R.id.dropdownODDestinationDistrictEdit));

        // Saved unchanged, the record keeps its port and station.
        edit.findViewById(R.id.btnODInfoSaveEdit).performClick();
        idle();
        // Reading the record back shows that the edit screen's save kept the special regions and
        // their districts.
        SurveyModel saved = new DBHelper(app).getSurveyById(uuid);
        assertEquals("Ports", saved.originRegion);
        assertEquals("Tanga Port", saved.originDistrict);
        assertEquals("Railway Station", saved.destinationRegion);
        assertEquals("Kigoma", saved.destinationDistrict);
    }

    @Test
    public void tanzaniaRecordWithoutARegionOpensInEditAndSaves() {
        // The form requires only the country, so a Tanzania origin may be saved with no region.
        String uuid = saveThroughForm(form -> {
            ((MaterialAutoCompleteTextView) form.findViewById(R.id.dropdownODOriginRegion)).setText("", false);
            ((MaterialAutoCompleteTextView) form.findViewById(R.id.dropdownODOriginDistrict)).setText("", false);
        });
        // A region left empty is stored as an empty string.
        assertEquals("", new DBHelper(app).getSurveyById(uuid).originRegion);

        ViewDataActivity list = Robolectric.buildActivity(ViewDataActivity.class).setup().get();
        Intent editIntent = rowMenu(list, 0, R.id.optEdit);
        EditSurveyActivity edit = Robolectric.buildActivity(EditSurveyActivity.class, editIntent).setup().get();
        assertEquals("Tanzania", text(edit, R.id.dropdownODOriginCountryEdit));
        assertEquals("", text(edit, R.id.dropdownODOriginRegionEdit));
        assertEquals("", text(edit, R.id.dropdownODOriginDistrictEdit));

        // Only the occupants change, so the save must accept the record's empty region and empty
        // district.
        setText(edit, R.id.editODOccupantEdit, "4");
        edit.findViewById(R.id.btnODInfoSaveEdit).performClick();
        idle();
        assertEquals("updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        SurveyModel saved = new DBHelper(app).getSurveyById(uuid);
        // Occupants are read back as a number, and the region is still empty.
        assertEquals(4, saved.occupants);
        assertEquals("", saved.originRegion);
    }

    @Test
    public void deleteFromRowMenuAsksThenTakesRowOffTheList() {
        String first = saveThroughForm(null);
        String second = saveThroughForm(null);
        ViewDataActivity list = Robolectric.buildActivity(ViewDataActivity.class).setup().get();
        // The list shows records in the order they were saved.
        assertEquals(List.of(first, second), listedUuids(list));

        // Delete starts no screen; it only raises a confirmation dialog, which is what gets
        // checked.
        rowMenu(list, 0, R.id.optDelete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        assertEquals("Delete record?", shadowOf(confirm).getTitle().toString());
        // Cancelling leaves both the list and the table untouched.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of(first, second), listedUuids(list));
        assertEquals(2, new DBHelper(app).getAllSurveys().size());

        rowMenu(list, 0, R.id.optDelete);
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming removes row 0 from both the adapter and the table.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(second), listedUuids(list));
        List<SurveyModel> left = new DBHelper(app).getAllSurveys();
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).surveyUuid);
        // The remaining record is still counted under the day header.
        assertEquals(1, new DBHelper(app).getSurveyDayByIdCount(headerUuid));
    }

    // ---------------------------------------------------------------- helpers

    private interface FormStep {
        /**
         * One extra change applied to a form after it has been filled with the valid values.
         */
        void apply(NewSurveyActivity form);
    }

    /** Fills and saves one record through NewSurveyActivity and returns its survey_uuid. */
    private String saveThroughForm(FormStep change) {
        // The count taken before the save makes the assertion prove that exactly one record was
        // added.
        int before = new DBHelper(app).getAllSurveys().size();
        NewSurveyActivity form = Robolectric.buildActivity(NewSurveyActivity.class).setup().get();
        fillValidForm(form);
        // A null change saves the plain valid record unchanged.
        if (change != null) {
            change.apply(form);
        }
        form.findViewById(R.id.btnODInfoSave).performClick();
        idle();
        List<SurveyModel> all = new DBHelper(app).getAllSurveys();
        assertEquals(before + 1, all.size());
        // The newest record's id is taken from the last entry of getAllSurveys, so this relies on
        // that list putting the latest save last.
        return all.get(all.size() - 1).surveyUuid;
    }

    /** A complete record as a user would enter it: Tanzania origin, Kenyan destination typed in. */
    private void fillValidForm(NewSurveyActivity form) {
        // Get time fills the time field, so the record gets an HH:mm time.
        form.findViewById(R.id.btnODGetTime).performClick();
        choose(form.findViewById(R.id.dropdownODVehicle), "Car");
        setText(form, R.id.editODOccupant, "3");
        // The order matters: each choice loads the list for the next one, so a region can only be
        // picked once Tanzania is set, and a district only once the region is set.
        choose(form.findViewById(R.id.dropdownODOriginCountry), "Tanzania");
        choose(form.findViewById(R.id.dropdownODOriginRegion), "Arusha");
        choose(form.findViewById(R.id.dropdownODOriginDistrict), "Arusha City");
        // Kenya switches the destination to free text, so its region and district are typed in,
        // not picked.
        choose(form.findViewById(R.id.dropdownODDestinationCountry), "Kenya");
        setText(form, R.id.editDestinationOtherRegion, "Nairobi County");
        setText(form, R.id.editDestinationOtherDistrict, "Westlands");
        setText(form, R.id.editAddress, "Plot 12, Kibaha");
        choose(form.findViewById(R.id.dropdownODTripFrequency), "Weekly");
        choose(form.findViewById(R.id.dropdownODTripPurpose), "Other (Specify)");
        setText(form, R.id.editTripPurposeOther, "Wedding");
        setText(form, R.id.editODTravelTimeHr, "2");
        setText(form, R.id.editODTravelTimeMinute, "30");
        setText(form, R.id.editODDistance, "12.5");
    }

    /** Picks an entry of the dropdown's list as a tap on it does: the text, then the item click. */
    private static void choose(MaterialAutoCompleteTextView dropdown, String value) {
        // The value must be one of the adapter's current entries, and its position is taken from
        // that adapter, even when it has been narrowed.
        ListAdapter adapter = dropdown.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(adapter.getItem(i))) {
                position = i;
                break;
            }
        }
        assertTrue(value + " is not offered", position >= 0);
        // Passing false as the filter flag sets the text without filtering the list, so the
        // adapter keeps its entries for the listener.
        dropdown.setText(value, false);
        AdapterView.OnItemClickListener listener = dropdown.getOnItemClickListener();
        // Dropdowns with no item listener only need their text set.
        if (listener != null) {
            // The listener receives a ListView as its parent, backed by the same adapter, so
            // reading the clicked item from that parent gives the chosen entry. The clicked view
            // is passed as null.
            ListView popupList = new ListView(dropdown.getContext());
            popupList.setAdapter(adapter);
            listener.onItemClick(popupList, null, position, adapter.getItemId(position));
        }
    }

    /** Types into the dropdown so that its list narrows to the entries that match, as a keyboard does. */
    static void typeToFilter(AutoCompleteTextView dropdown, String typed) {
        // The count before filtering is the baseline. The list counts as filtered once it holds
        // fewer entries than that.
        int all = dropdown.getAdapter().getCount();
        ((Filterable) dropdown.getAdapter()).getFilter().filter(typed);
        // The filter works on its own thread and hands the result to the main looper.
        for (int i = 0; i < 200 && dropdown.getAdapter().getCount() == all; i++) {
            // The loop sleeps 10 ms at most 200 times, about two seconds in all, and idles each
            // time so the posted result can land. It stops as soon as the count changes.
            SystemClock.sleep(10);
            idle();
        }
        // A fragment that matches every entry would leave the count unchanged and fail here.
        assertTrue("the list is filtered", dropdown.getAdapter().getCount() < all);
    }

    /** The database refuses every new row of the table (as when storage fails) and loses the given one. */
    static void refuseInsertsAndRemove(String table, String surveyUuid) {
        // The trigger makes every later INSERT on the table raise an error, so insert returns -1.
        // The trigger stays on that table for the rest of the test.
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("CREATE TRIGGER refuse_" + table + " BEFORE INSERT ON " + table
                + " BEGIN SELECT RAISE(ABORT, 'refused'); END");
        // Only the row with the given survey_uuid is deleted.
        db.delete(table, "survey_uuid=?", new String[]{surveyUuid});
        db.close();
    }

    /** Opens the row's three-dot menu, taps an option and returns the screen it starts, if any. */
    private Intent rowMenu(ViewDataActivity list, int position, int optionId) {
        // The row's more button opens a dialog, which is read back as the latest dialog shown.
        row(list, position).findViewById(R.id.btnMore).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        sheet.findViewById(optionId).performClick();
        idle();
        // Tapping an option must also dismiss the sheet.
        assertFalse(sheet.isShowing());
        // This is null when the option starts no screen, as with Delete.
        return started(list);
    }

    private View row(ViewDataActivity list, int position) {
        // Row holders only exist once the RecyclerView has been laid out.
        RecyclerView recycler = laidOut(list);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private List<String> listedUuids(ViewDataActivity list) {
        RecyclerView recycler = laidOut(list);
        List<String> uuids = new ArrayList<>();
        // Every row has to fit within the 1920-pixel height, because a row that was never bound
        // has no holder and fails the assertion.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            assertNotNull("no row " + i, holder);
            uuids.add(text(holder.itemView, R.id.txtUuid));
        }
        return uuids;
    }

    private static RecyclerView laidOut(ViewDataActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recyclerSurvey);
        // Idling first lets queued adapter updates land, and the fixed exact size then makes the
        // layout create the rows.
        idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private Intent started(Activity activity) {
        // The shadow hands back the oldest intent it has not returned yet. Activities started
        // through the application instead of the activity are recorded on the application, so that
        // is checked next.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    private SharedPreferences prefs() {
        // This is the same preferences file that the setup writes and that the save advances.
        return app.getSharedPreferences("day_info_pref", Context.MODE_PRIVATE);
    }

    /**
     * The view must be a TextView; the dropdowns qualify because AutoCompleteTextView extends
     * TextView.
     */
    private static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Returns the shown text as a String, which is empty when the field is blank.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This overload searches inside a row or other view, not inside a whole screen.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the main looper's tasks that are already due, so posted toasts, dismissals and
        // filter results take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
