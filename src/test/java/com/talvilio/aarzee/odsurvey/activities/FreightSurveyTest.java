/*
 * Tests the freight survey screens under Robolectric with a day header already stored in the
 * "day_info_pref" preferences, which the new form reads for date, day, header uuid and reference
 * counter. Tests fill the form through the real dropdown popups and time and date pickers, then
 * press the screen's buttons. Results are checked in the database through DBHelper and on the
 * list, detail and edit screens. Each following screen is built from the intent the previous one
 * started, since Robolectric records started activities without launching them. One test changes
 * the default time zone, and restoreTimeZone puts it back after every test.
 */
package com.talvilio.aarzee.odsurvey.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.FreightModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The freight OD survey: saving a record through NewFreightSurveyActivity's form under the day
 * header kept in "day_info_pref", the refusal of a form with a required field missing, the list
 * in ViewFreightDataActivity with its row menu (details, edit, delete), DetailFreightActivity,
 * and EditFreightSurveyActivity's load, Get time, Save and Clear.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightSurveyTest {

    /**
     * A fixed uuid, so a saved record can be matched to the header kept in preferences.
     */
    private static final String HEADER_UUID = "7d3f1c52-0a9e-4b6d-8e21-5c4b9a0f6e13";

    /**
     * Read when JUnit creates the test instance, which it does once per test, so it is the zone in
     * effect before that test changes anything.
     */
    private final TimeZone originalZone = TimeZone.getDefault();
    private Context app;

    @Before
    public void saveDayHeader() {
        // Preferences and database are reached through the application context, as the activities
        // do.
        app = RuntimeEnvironment.getApplication();
        // What DayInfoActivity.saveData keeps after a successful header save.
        app.getSharedPreferences("day_info_pref", Context.MODE_PRIVATE).edit()
                .putString("date", "2025-03-03")
                .putString("day", "Monday")
                .putString("station_name", "Makuyuni")
                .putString("direction_from", "Arusha")
                .putString("direction_to", "Dodoma")
                .putString("enumerator", "Neema Mushi")
                .putString("supervisor", "Baraka Lyimo")
                .putString("gps", "Latitude: -3.5654\nLongitude: 36.0941\nAccuracy: 4.0m")
                .putString("lat", "-3.5654")
                .putString("lon", "36.0941")
                .putString("accu", "4.0")
                .putString("header_uuid", HEADER_UUID)
                .putString("status", "1")
                .putInt("refNo", 0)
                .putInt("refNoF", 0)
                .commit();
    }

    @After
    public void restoreTimeZone() {
        // Restored even when a test fails, so a changed zone cannot carry over into other tests.
        TimeZone.setDefault(originalZone);
    }

    @Test
    public void validSaveIsStoredUnderTheDayAndShownInListAndDetail() {
        NewFreightSurveyActivity form = Robolectric.buildActivity(NewFreightSurveyActivity.class).setup().get();
        // The form copies date and day from the stored header; the reference shows "1", the stored
        // refNoF of 0 plus one.
        assertEquals("2025-03-03", text(form, R.id.txtODFDate));
        assertEquals("Monday", text(form, R.id.txtODFDay));
        assertEquals("1", text(form, R.id.editODFRefNo));

        fillNewForm(form, "Building materials");
        String time = text(form, R.id.txtODFTime);
        // The time comes from the clock, so only its HH:mm shape is checked; the exact text is
        // kept for later comparison.
        assertTrue("Get time stamps HH:mm", time.matches("\\d\\d:\\d\\d"));
        form.findViewById(R.id.btnODFInfoSave).performClick();
        idle();

        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A successful save advances the counter from 0 to 1, so the next form offers reference 2.
        assertEquals(1, prefs().getInt("refNoF", -1));
        List<FreightModel> rows = stored();
        assertEquals(1, rows.size());
        // Looked up again by uuid to check that the record is tied to the header in preferences.
        assertEquals(HEADER_UUID, stored(rows.get(0).surveyUuid).headerUuid);

        ViewFreightDataActivity list = openList();
        RecyclerView.ViewHolder row = row(list, 0);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerFSurvey)).getAdapter().getItemCount());
        assertEquals("1", text(row.itemView, R.id.txtFId));
        assertEquals("2025-03-03", text(row.itemView, R.id.txtFDate));
        assertEquals(time, text(row.itemView, R.id.txtFTime));
        assertEquals("Heavy truck", text(row.itemView, R.id.txtFVehicle));

        // View Details is expected to start DetailFreightActivity; that intent, with its extras,
        // is then used to build the screen.
        Intent details = rowMenu(list, 0, R.id.optView1);
        assertEquals(DetailFreightActivity.class.getName(), details.getComponent().getClassName());
        DetailFreightActivity detail = Robolectric.buildActivity(DetailFreightActivity.class, details).setup().get();
        assertEquals("2025-03-03", text(detail, R.id.txtODFDetailDate));
        assertEquals("Monday", text(detail, R.id.txtODFDetailDay));
        assertEquals("1", text(detail, R.id.txtODFDetailRefNo));
        assertEquals(time, text(detail, R.id.txtODFDetailTime));
        assertEquals("Heavy truck", text(detail, R.id.txtODFDetailVehicle));
        assertEquals("Tanzania", text(detail, R.id.txtFDetailOriginCountry));
        assertEquals("Arusha", text(detail, R.id.txtFDetailOriginRegion));
        assertEquals("Meru DC", text(detail, R.id.txtFDetailOriginDistrict));
        assertEquals("Kenya", text(detail, R.id.txtFDetailDestinationCountry));
        assertEquals("Nairobi", text(detail, R.id.txtFDetailDestinationRegion));
        assertEquals("Westlands", text(detail, R.id.txtFDetailDestinationDistrict));
        assertEquals("Building materials", text(detail, R.id.txtODFDetailType));
        assertEquals("15 - 30 tonnes", text(detail, R.id.txtODFDetailWeight));
        assertEquals("06:05", text(detail, R.id.txtODFDetailStartTime));
        // Picker values show as dd/MM/yyyy; Calendar months count from zero, so the shown month is
        // one higher than the constant passed.
        assertEquals("03/03/2025", text(detail, R.id.txtODFDetailStartDate));
        assertEquals("17:40", text(detail, R.id.txtODFDetailArrivalTime));
        assertEquals("04/03/2025", text(detail, R.id.txtODFDetailArrivalDate));
        assertEquals("Weekly", text(detail, R.id.txtFDetailTripFrequency));
        // Built from the typed hours 35 and minutes 35.
        assertEquals("35 hours 35 minutes", text(detail, R.id.txtODFDetailTravelTime));
        // Typed as "640" and shown as "640.0", so the distance is kept as a floating-point number.
        assertEquals("640.0", text(detail, R.id.txtODFDetailTravelDistance));
    }

    @Test
    public void missingFreightTypeIsRefusedAndNothingIsSaved() {
        NewFreightSurveyActivity form = Robolectric.buildActivity(NewFreightSurveyActivity.class).setup().get();
        fillNewForm(form, null);

        form.findViewById(R.id.btnODFInfoSave).performClick();
        idle();

        // Every other required field is filled, so freight type is the field the refusal names.
        assertEquals("Select Freight Type", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A refused save keeps the screen open with its entered values, including the picked start
        // time.
        assertEquals("06:05", text(form, R.id.editODFStartTime));
        assertTrue(stored().isEmpty());
        // The counter stays at 0, because it is advanced only by a save that succeeds.
        assertEquals(0, prefs().getInt("refNoF", -1));
    }

    @Test
    public void aFailedSaveOrUpdateKeepsTheFormAndClaimsNoSuccess() {
        // This first save advances refNoF to 1 and gives the edit screen a record to load.
        saveThroughNewForm("Livestock");
        String uuid = stored().get(0).surveyUuid;
        NewFreightSurveyActivity form = Robolectric.buildActivity(NewFreightSurveyActivity.class).setup().get();
        fillNewForm(form, "Fuel");
        EditFreightSurveyActivity edit = Robolectric.buildActivity(EditFreightSurveyActivity.class,
                new Intent(app, EditFreightSurveyActivity.class).putExtra("survey_uuid", uuid)).setup().get();
        // Called only after both screens are built, so the edit screen has already loaded the
        // record it then fails to update.
        PassengerSurveyTest.refuseInsertsAndRemove("freight", uuid);

        form.findViewById(R.id.btnODFInfoSave).performClick();
        idle();
        assertEquals("Error saving data", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("Fuel", text(form, R.id.dropdownODFType));
        // Still 1 from the first save: a failed insert must not advance the counter.
        assertEquals(1, prefs().getInt("refNoF", -1));

        edit.findViewById(R.id.btnODFInfoSaveEdit).performClick();
        idle();
        assertEquals("Error updating data", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The edit screen keeps its loaded value rather than clearing or closing.
        assertEquals("Livestock", text(edit, R.id.dropdownODFTypeEdit));
    }

    @Test
    public void regionPickedFromATypedFilterLoadsItsOwnDistricts() {
        NewFreightSurveyActivity form = Robolectric.buildActivity(NewFreightSurveyActivity.class).setup().get();
        choose(form, R.id.dropdownODFOriginCountry, "Tanzania");
        // Filtering by typed text first means the picked region sits at a different adapter
        // position than in the full list; the district list must still follow the picked name.
        PassengerSurveyTest.typeToFilter(form.findViewById(R.id.dropdownODFOriginRegion), "Dod");

        choose(form, R.id.dropdownODFOriginRegion, "Dodoma");

        // Index 0 of the region's own district array must be the first entry offered.
        assertEquals(app.getResources().getStringArray(R.array.dodoma_district)[0],
                ((AutoCompleteTextView) form.findViewById(R.id.dropdownODFOriginDistrict)).getAdapter().getItem(0));
    }

    @Test
    public void editLoadsTheRecordSaveWritesChangesAndClearEmptiesTheForm() {
        // Saved in the morning of one zone, edited twelve hours later on the clock, so Get time
        // must give another time than the stored one.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"));
        // Saved while the default zone is six hours behind UTC.
        saveThroughNewForm("Building materials");
        String savedTime = stored().get(0).sTime;

        Intent editIntent = rowMenu(openList(), 0, R.id.optEdit);
        assertEquals(EditFreightSurveyActivity.class.getName(), editIntent.getComponent().getClassName());
        // Changed after the list's intent is taken and before the edit screen is built, so the
        // time the screen shows can only come from the stored record.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+06:00"));
        EditFreightSurveyActivity edit = Robolectric.buildActivity(EditFreightSurveyActivity.class, editIntent).setup().get();

        assertEquals("2025-03-03", text(edit, R.id.txtODFDateEdit));
        assertEquals("1", text(edit, R.id.editODFRefNoEdit));
        // The loaded time is the stored one, not the clock's, although the zone now differs by
        // twelve hours.
        assertEquals(savedTime, text(edit, R.id.txtODFTimeEdit));
        assertEquals("Heavy truck", text(edit, R.id.dropdownODFVehicleEdit));
        assertEquals("Arusha", text(edit, R.id.dropdownODFOriginRegionEdit));
        assertEquals("Meru DC", text(edit, R.id.dropdownODFOriginDistrictEdit));
        // For a destination outside the first country list, region and district are free-text
        // fields, loaded here into the Edit screen's text fields.
        assertEquals("Westlands", text(edit, R.id.editFDestinationOtherDistrictEdit));
        assertEquals("Building materials", text(edit, R.id.dropdownODFTypeEdit));
        assertEquals("06:05", text(edit, R.id.editODFStartTimeEdit));
        assertEquals("04/03/2025", text(edit, R.id.editODFArrivalDateEdit));
        assertEquals("Weekly", text(edit, R.id.dropdownODFTripFrequencyEdit));
        assertEquals("640.0", text(edit, R.id.editODFDistanceEdit));

        // Clock readings before and after the click bracket it, so a minute boundary passing in
        // between still matches.
        String before = clockTime();
        edit.findViewById(R.id.btnODGetFTimeEdit).performClick();
        String after = clockTime();
        String newTime = text(edit, R.id.txtODFTimeEdit);
        assertTrue(newTime + " is the clock time", newTime.equals(before) || newTime.equals(after));
        // Twelve hours from the save, the clock time cannot equal the stored one, so Get time must
        // overwrite it.
        assertNotEquals(savedTime, newTime);
        choose(edit, R.id.dropdownODFTypeEdit, "Fuel");
        type(edit, R.id.editODFRefNoEdit, "7");
        edit.findViewById(R.id.btnODFInfoSaveEdit).performClick();
        idle();

        assertTrue(edit.isFinishing());
        // A successful update finishes the edit screen and starts the list again; the list is
        // built from that intent.
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(ViewFreightDataActivity.class.getName(), back.getComponent().getClassName());
        ViewFreightDataActivity list = Robolectric.buildActivity(ViewFreightDataActivity.class, back).setup().get();
        idle();
        assertEquals("7", text(row(list, 0).itemView, R.id.txtFId));
        DetailFreightActivity detail = Robolectric.buildActivity(DetailFreightActivity.class,
                rowMenu(list, 0, R.id.optView1)).setup().get();
        assertEquals("7", text(detail, R.id.txtODFDetailRefNo));
        assertEquals(newTime, text(detail, R.id.txtODFDetailTime));
        assertEquals("Fuel", text(detail, R.id.txtODFDetailType));
        // Fields left untouched in the edit keep their stored values through the update.
        assertEquals("15 - 30 tonnes", text(detail, R.id.txtODFDetailWeight));
        assertEquals("03/03/2025", text(detail, R.id.txtODFDetailStartDate));
        assertEquals("17:40", text(detail, R.id.txtODFDetailArrivalTime));
        assertEquals("Meru DC", text(detail, R.id.txtFDetailOriginDistrict));
        assertEquals("Nairobi", text(detail, R.id.txtFDetailDestinationRegion));

        EditFreightSurveyActivity again = Robolectric.buildActivity(EditFreightSurveyActivity.class,
                rowMenu(list, 0, R.id.optEdit)).setup().get();
        // Clear works on this newly loaded screen and is followed by no save.
        again.findViewById(R.id.btnODFInfoClearEdit).performClick();
        int[] cleared = {R.id.editODFRefNoEdit, R.id.txtODFTimeEdit, R.id.dropdownODFVehicleEdit,
                R.id.dropdownODFOriginCountryEdit, R.id.dropdownODFOriginRegionEdit,
                R.id.dropdownODFOriginDistrictEdit, R.id.dropdownODFDestinationCountryEdit,
                R.id.editFDestinationOtherRegionEdit, R.id.editFDestinationOtherDistrictEdit,
                R.id.dropdownODFTypeEdit, R.id.dropdownODFWeightEdit, R.id.editODFStartTimeEdit,
                R.id.editODFStartDateEdit, R.id.editODFArrivalTimeEdit, R.id.editODFArrivalDateEdit,
                R.id.dropdownODFTripFrequencyEdit, R.id.editODFTravelTimeHrEdit,
                R.id.editODFTravelTimeMinuteEdit, R.id.editODFDistanceEdit};
        // The failure message names the field's resource entry, so a field left filled is easy to
        // find.
        for (int id : cleared) {
            assertEquals(again.getResources().getResourceEntryName(id), "", text(again, id));
        }
        // Clearing the country choices also hides the rows that depend on them.
        assertEquals(View.GONE, again.findViewById(R.id.tblRowFOriginRegionEdit).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tblRowFDestinationOtherRegionEdit).getVisibility());
        // The record is read again from the database to show that Clear changed only the screen.
        assertEquals("Clear writes nothing", "Fuel",
                stored(stored().get(0).surveyUuid).freightType);
    }

    @Test
    public void deleteFromTheRowMenuTakesOnlyThatRowOffTheList() {
        saveThroughNewForm("Livestock");
        saveThroughNewForm("Minerals");
        ViewFreightDataActivity list = openList();
        RecyclerView recycler = list.findViewById(R.id.recyclerFSurvey);
        assertEquals(2, recycler.getAdapter().getItemCount());
        String first = text(row(list, 0).itemView, R.id.txtFUuid);
        String second = text(row(list, 1).itemView, R.id.txtFUuid);

        // The first delete is cancelled, and both records must still be stored.
        assertNotNull(rowMenuDelete(list, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Cancel keeps the row", 2, stored().size());

        AlertDialog confirm = rowMenuDelete(list, 0);
        // The confirm button's label is checked before it is pressed.
        assertEquals("Delete", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, recycler.getAdapter().getItemCount());
        // Once the first row is gone, the second record moves up to position 0.
        assertEquals(second, text(row(list, 0).itemView, R.id.txtFUuid));
        List<FreightModel> rows = stored();
        assertEquals(1, rows.size());
        assertEquals(second, rows.get(0).surveyUuid);
        // Null because no live row has the deleted uuid any more.
        assertNull(stored(first));
    }

    // ---- helpers ----

    private void saveThroughNewForm(String freightType) {
        NewFreightSurveyActivity form = Robolectric.buildActivity(NewFreightSurveyActivity.class).setup().get();
        fillNewForm(form, freightType);
        form.findViewById(R.id.btnODFInfoSave).performClick();
        idle();
        // Asserted here so a refused save shows up in the helper, not as a confusing failure
        // later.
        assertTrue(form.isFinishing());
    }

    /** Fills every required field as a surveyor does; a null freight type is left unpicked. */
    private void fillNewForm(Activity form, String freightType) {
        // Pressed first so the survey time is filled before the other fields.
        form.findViewById(R.id.btnODGetFTime).performClick();
        choose(form, R.id.dropdownODFVehicle, "Heavy truck");
        choose(form, R.id.dropdownODFOriginCountry, "Tanzania");
        choose(form, R.id.dropdownODFOriginRegion, "Arusha");
        choose(form, R.id.dropdownODFOriginDistrict, "Meru DC");
        choose(form, R.id.dropdownODFDestinationCountry, "Kenya");
        type(form, R.id.editFDestinationOtherRegion, "Nairobi");
        type(form, R.id.editFDestinationOtherDistrict, "Westlands");
        if (freightType != null) {
            choose(form, R.id.dropdownODFType, freightType);
        }
        choose(form, R.id.dropdownODFWeight, "15 - 30 tonnes");
        // Times and dates go through the screen's own pickers, so the text is formatted by the
        // form's callbacks.
        pickTime(form, R.id.editODFStartTime, 6, 5);
        pickDate(form, R.id.editODFStartDate, 2025, Calendar.MARCH, 3);
        pickTime(form, R.id.editODFArrivalTime, 17, 40);
        pickDate(form, R.id.editODFArrivalDate, 2025, Calendar.MARCH, 4);
        choose(form, R.id.dropdownODFTripFrequency, "Weekly");
        type(form, R.id.editODFTravelTimeHr, "35");
        type(form, R.id.editODFTravelTimeMinute, "35");
        type(form, R.id.editODFDistance, "640");
    }

    /** Opens the dropdown and taps the entry showing value in its list. */
    private static void choose(Activity screen, int id, String value) {
        AutoCompleteTextView dropdown = screen.findViewById(id);
        ListAdapter adapter = dropdown.getAdapter();
        int position = -1;
        // The whole adapter is scanned and the last matching entry wins; the assertion below fails
        // when the value is not offered.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (value.equals(adapter.getItem(i).toString())) {
                position = i;
            }
        }
        assertTrue(value + " is offered", position >= 0);
        // The entry is clicked through the popup's ListView so the dropdown's item-click handling
        // runs as on a tap, which setting the text alone would skip.
        dropdown.showDropDown();
        idle();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        ListView entries = popup.getListView();
        // The row view is built by the same adapter for that position, and the click carries the
        // adapter's id for it.
        entries.performItemClick(adapter.getView(position, null, entries), position, adapter.getItemId(position));
        idle();
        // Confirms the dropdown now shows the picked text.
        assertEquals(value, dropdown.getText().toString());
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static void pickTime(Activity screen, int id, int hour, int minute) {
        screen.findViewById(id).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time and presses OK, so the dialog's time-set callback fills the field with
        // these values.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickDate(Activity screen, int id, int year, int month, int day) {
        screen.findViewById(id).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is Calendar's zero-based constant, as the tests pass it.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ViewFreightDataActivity openList() {
        ViewFreightDataActivity list = Robolectric.buildActivity(ViewFreightDataActivity.class).setup().get();
        // Runs the posted list loading so rows can be found.
        idle();
        return list;
    }

    private static RecyclerView.ViewHolder row(ViewFreightDataActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recyclerFSurvey);
        // Null when the row is not laid out; the assertion turns that into a named failure.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder;
    }

    /** Taps the row's menu button and an option of the bottom sheet; returns the screen it starts. */
    private static Intent rowMenu(ViewFreightDataActivity list, int position, int option) {
        tapOption(list, position, option);
        // Consumes the recorded intent, so each call returns the screen started by that pick.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static AlertDialog rowMenuDelete(ViewFreightDataActivity list, int position) {
        tapOption(list, position, R.id.optDelete);
        // The confirm dialog must be showing before the caller presses one of its buttons.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        return confirm;
    }

    private static void tapOption(ViewFreightDataActivity list, int position, int option) {
        row(list, position).itemView.findViewById(R.id.btnFMore).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(option).performClick();
        idle();
        // The bottom sheet closes on a pick, so the next latest dialog is what the option opened.
        assertFalse(sheet.isShowing());
    }

    private List<FreightModel> stored() {
        // A new helper per call, so each read sees what the screens have written so far.
        return new DBHelper(app).getAllFreightSurveys();
    }

    /** The full record by survey uuid, or null when no live row has it. */
    private FreightModel stored(String surveyUuid) {
        // The helper is closed by try-with-resources once the lookup returns.
        try (DBHelper db = new DBHelper(app)) {
            return db.getFreightSurveyById(surveyUuid);
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("day_info_pref", Context.MODE_PRIVATE);
    }

    private static String clockTime() {
        // Formatted in the current default zone, which is the zone the test has just set.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs everything posted to the main looper, such as click results, dialog updates and
        // list refreshes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
