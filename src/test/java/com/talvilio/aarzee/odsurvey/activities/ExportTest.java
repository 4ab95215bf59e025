/*
 * Runs the Export screen under Robolectric against the app database, which setUp seeds with two
 * day headers and their survey and freight rows. Each exported file is captured by a content
 * provider registered for the "media" authority. Each UI test builds ExportExcelActivity and reads
 * its laid-out day rows. It opens a row's menu and works with whatever dialog is then on top. The
 * export runs on another thread, so tests poll the dialog's status text while draining the main
 * looper. The provider's saved list is the state the tests inspect afterwards. The date-range test
 * calls ExcelExporter directly, with no screen.
 */
package com.talvilio.aarzee.odsurvey.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.FreightModel;
import com.talvilio.aarzee.odsurvey.model.SurveyDayModel;
import com.talvilio.aarzee.odsurvey.model.SurveyModel;
import com.talvilio.aarzee.odsurvey.utils.ExcelExporter;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Export screen and the Excel export: the screen lists the live survey days, its row menu
 * exports a day (passenger surveys to sheet 0, freight to sheet 1 of the bundled template, saved
 * through MediaStore under Documents/AR_OD_Traffic_Survey/Export) or deletes the day with its
 * surveys; a MediaStore that refuses the file ends the export dialog with "Export failed"; the
 * date-range export writes the surveys dated in the range. MediaStore is the host's part, played
 * by a provider registered for the "media" authority that keeps what the app writes.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * The phone's MediaStore: keeps each inserted row and the file written to its uri. The
     * written bytes reach a temp file through an output stream registered for the new uri,
     * because closing a ParcelFileDescriptor from openFile fails on this JVM (Robolectric needs
     * java.io opened to it for that).
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * One insert call: the collection it was made into, a copy of its values, and the temp
         * file that receives whatever is written to the uri it returned.
         */
        static class Saved {
            Uri collection;
            ContentValues values;
            File file;
        }

        /**
         * A copy-on-write list because inserts arrive from the export thread while the test thread
         * reads the list. Its size before each add numbers the next uri, so ids run 1, 2, … in
         * insert order.
         */
        final List<Saved> saved = new CopyOnWriteArrayList<>();
        /**
         * Volatile so a flag set on the test thread is seen by the export thread; while true,
         * insert records nothing and returns null.
         */
        volatile boolean refuseInserts;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri collection, ContentValues values) {
            // A null uri from insert is the refusal the failure test relies on; it must end the
            // export dialog with "Export failed" and leave saved empty.
            if (refuseInserts) return null;
            Saved s = new Saved();
            s.collection = collection;
            // Copied, so the test sees the values as they were at insert time even if the caller
            // reuses its ContentValues.
            s.values = new ContentValues(values);
            // Computed before the add below, so the first insert gets id 1 and the second gets id
            // 2.
            Uri uri = ContentUris.withAppendedId(collection, saved.size() + 1);
            try {
                // Created in the app's cache dir; insert cannot throw a checked exception, so a
                // failure to create the file is rethrown unchecked and the insert fails.
                s.file = File.createTempFile("media", ".bin", getContext().getCacheDir());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // From now on, each openOutputStream on this uri through the app's resolver gets a new
            // FileOutputStream on s.file. Each open starts the file over, so the file holds what
            // the last writer wrote.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(uri, () -> {
                try {
                    return new FileOutputStream(s.file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            // Added only after the file and stream supplier exist, so any entry a test reads
            // already has its file in place.
            saved.add(s);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The checked paths never read back through the provider, so query returns no cursor,
            // and getType, delete and update report nothing done.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Kept from setUp so each test can read what the export inserted.
     */
    private MediaStoreStandIn media;
    /**
     * Header uuids are random per run, so tests compare rows against these fields instead of fixed
     * strings.
     */
    private String dayA;
    private String dayB;

    /**
     * Day A (Saturday 2025-03-01): two live passenger surveys, one deleted, one freight survey.
     * Day B (2025-03-04): passenger surveys dated 2025-03-04 and 2025-03-05, one freight survey.
     */
    @Before
    public void setUp() {
        // Registering under "media" puts this provider behind the authority that MediaStore uris
        // use, so the app's inserts reach it instead of failing.
        media = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");

        dayA = saveDay("2025-03-01", "Saturday", "Ejisu Toll", "Kumasi", "Accra", "Ama Mensah", "Kofi Boateng");
        saveRow("survey", dayA, "date", "2025-03-01", "day", "Saturday", "reference_no", "P-001",
                "time", "08:15", "vehicle_type", "Bus", "occupants", "3",
                "origin_country", "Ghana", "origin_region", "Ashanti", "origin_district", "Kumasi Metro",
                "destination_country", "Ghana", "destination_region", "Greater Accra",
                "destination_district", "Accra Metro", "address", "Adum",
                "trip_frequency", "Daily", "trip_purpose", "Other (Specify)", "trip_purpose_other", "Funeral",
                "travel_time_hr", "2", "travel_time_min", "15", "travel_distance", "250.5");
        saveRow("survey", dayA, "date", "2025-03-01", "day", "Saturday", "reference_no", "P-002",
                "time", "09:40", "vehicle_type", "Taxi", "occupants", "1",
                "origin_country", "Togo", "origin_region", "Maritime", "origin_district", "Lome",
                "destination_country", "Ghana", "destination_region", "Ashanti",
                "destination_district", "Ejisu", "address", "Market road",
                "trip_frequency", "Other (Specify)", "trip_frequency_other", "Twice a year",
                "trip_purpose", "Business",
                "travel_time_hr", "0", "travel_time_min", "45", "travel_distance", "30");
        // Saved like the others and then deleted through DBHelper. Every later check expects it
        // missing: from the day export, and from the four surveys getAllSurveys returns.
        String deleted = saveRow("survey", dayA, "date", "2025-03-01", "day", "Saturday",
                "reference_no", "P-003", "time", "10:00", "vehicle_type", "Car", "occupants", "2",
                "trip_frequency", "Daily", "trip_purpose", "Work",
                "travel_time_hr", "1", "travel_time_min", "0", "travel_distance", "5");
        new DBHelper(RuntimeEnvironment.getApplication()).deleteSurveyRecord(deleted);
        // Its start and arrival dates fall on either side of its survey date; the export must copy
        // them through unchanged.
        saveRow("freight", dayA, "date", "2025-03-01", "day", "Saturday", "reference_no", "F-001",
                "time", "07:05", "vehicle_type", "Articulated truck",
                "origin_country", "Ghana", "origin_region", "Western", "origin_district", "Takoradi",
                "destination_country", "Burkina Faso", "destination_region", "Centre",
                "destination_district", "Ouagadougou", "freight_type", "Cement", "freight_weight", "20-30 t",
                "start_time", "05:30", "start_date", "2025-02-28", "arrival_time", "18:00",
                "arrival_date", "2025-03-02", "trip_frequency", "Weekly",
                "travel_time_hr", "36", "travel_time_min", "30", "travel_distance", "980");

        dayB = saveDay("2025-03-04", "Tuesday", "Nkawkaw", "Accra", "Kumasi", "Yaw Asante", "Efua Owusu");
        saveRow("survey", dayB, "date", "2025-03-04", "day", "Tuesday", "reference_no", "Q-001",
                "time", "11:00", "vehicle_type", "Minibus", "occupants", "14",
                "trip_frequency", "Weekly", "trip_purpose", "Shopping",
                "travel_time_hr", "3", "travel_time_min", "5", "travel_distance", "120");
        // Dated the day after its own header's date, so the range export must select by the
        // survey's date, not the header's.
        saveRow("survey", dayB, "date", "2025-03-05", "day", "Wednesday", "reference_no", "Q-002",
                "time", "12:00", "vehicle_type", "Car", "occupants", "4",
                "trip_frequency", "Daily", "trip_purpose", "Work",
                "travel_time_hr", "1", "travel_time_min", "50", "travel_distance", "90");
        saveRow("freight", dayB, "date", "2025-03-04", "day", "Tuesday", "reference_no", "G-001",
                "time", "13:00", "vehicle_type", "Tipper", "freight_type", "Sand", "freight_weight", "10-20 t",
                "trip_frequency", "Daily", "travel_time_hr", "2", "travel_time_min", "0", "travel_distance", "60");
    }

    @Test
    public void exportDayFromRowMenuWritesBothSheetsAndSavesToDocuments() throws Exception {
        // setup() runs the activity through create, start and resume, so the day list is already
        // bound.
        ExportExcelActivity activity = Robolectric.buildActivity(ExportExcelActivity.class).setup().get();
        List<View> rows = rows(activity);
        // Two rows, one for each seeded header, ordered as setUp inserted them.
        assertEquals(2, rows.size());
        assertEquals("2025-03-01", text(rows.get(0), R.id.txtDayDate));
        assertEquals("Ejisu Toll", text(rows.get(0), R.id.txtDayStation));
        assertEquals(dayA, text(rows.get(0), R.id.txtDayUuid));
        assertEquals("Nkawkaw", text(rows.get(1), R.id.txtDayStation));

        // The dialog on top after Export is the progress dialog, whose status and count texts the
        // export thread updates.
        Dialog export = pickFromRowMenu(rows.get(0), R.id.optExport);
        TextView status = export.findViewById(R.id.txtStatus);
        awaitStatusChange(status);
        assertEquals("Export completed", status.getText().toString());
        assertEquals("Saved to Documents", ((TextView) export.findViewById(R.id.txtCount)).getText().toString());
        // Advancing the main looper's clock by two seconds runs the delayed dismiss; without it
        // the dialog would still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("the non-cancelable dialog closes itself", export.isShowing());

        assertEquals(1, media.saved.size());
        MediaStoreStandIn.Saved saved = media.saved.get(0);
        assertEquals(MediaStore.Files.getContentUri("external"), saved.collection);
        // The name carries a date and time stamp to the second, so two exports in different
        // seconds get different names.
        assertTrue(saved.values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME),
                saved.values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
                        .matches("OD_Survey_\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}\\.xlsx"));
        assertEquals("Documents/AR_OD_Traffic_Survey/Export",
                saved.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                saved.values.getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // The bytes the export wrote through the uri are read back from the temp file.
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(saved.file))) {
            Sheet passengers = book.getSheetAt(0);
            // Header row 1 of the passenger sheet: day text in column 0, date in 2, station in 5,
            // direction from in 8 and to in 14.
            assertEquals("DAY: Saturday", cell(passengers, 1, 0));
            assertEquals("2025-03-01", cell(passengers, 1, 2));
            assertEquals("Ejisu Toll", cell(passengers, 1, 5));
            assertEquals("Kumasi", cell(passengers, 1, 8));
            assertEquals("Accra", cell(passengers, 1, 14));

            // Data starts at row 7, one row per live survey of the day, in insert order. "Funeral"
            // stands in place of "Other (Specify)" because trip_purpose_other is used when the
            // choice is Other. "2 hr 15 min" comes from the stored hours 2 and minutes 15.
            assertRow(passengers, 7, "P-001", "08:15", "Bus", "3", "Kumasi Metro", "Ashanti", "Ghana",
                    "Accra Metro", "Greater Accra", "Ghana", "Adum", "Daily", "Funeral", "2 hr 15 min", "250.5");
            assertRow(passengers, 8, "P-002", "09:40", "Taxi", "1", "Lome", "Maritime", "Togo",
                    "Ejisu", "Ashanti", "Ghana", "Market road", "Twice a year", "Business", "0 hr 45 min", "30");
            // Inserted as strings, occupants and distance are still written as numeric cells; 3
            // and 250.5 must read back as numbers.
            assertEquals(3.0, passengers.getRow(7).getCell(3).getNumericCellValue(), 0);
            assertEquals(250.5, passengers.getRow(7).getCell(14).getNumericCellValue(), 0);
            // The footer is filled at template rows 16/17 before the two data rows push it down.
            assertEquals("Enumerator:", cell(passengers, 18, 0));
            assertEquals("Ama Mensah", cell(passengers, 18, 1));
            assertEquals("Supervisor:", cell(passengers, 19, 0));
            assertEquals("Kofi Boateng", cell(passengers, 19, 1));
            String all = allText(passengers);
            // allText covers every present cell, so any trace of the deleted reference fails the
            // check.
            assertFalse("deleted survey left out", all.contains("P-003"));
            assertFalse("other day's survey left out", all.contains("Q-00"));

            Sheet freight = book.getSheetAt(1);
            assertEquals("DAY: Saturday", cell(freight, 1, 0));
            assertEquals("2025-03-01", cell(freight, 1, 2));
            assertEquals("Ejisu Toll", cell(freight, 1, 5));
            // The freight sheet puts the direction cells at columns 10 and 16, not 8 and 14 as on
            // the passenger sheet.
            assertEquals("Kumasi", cell(freight, 1, 10));
            assertEquals("Accra", cell(freight, 1, 16));
            assertRow(freight, 7, "F-001", "07:05", "Articulated truck", "Takoradi", "Western", "Ghana",
                    "Ouagadougou", "Centre", "Burkina Faso", "Cement", "20-30 t", "05:30", "2025-02-28",
                    "18:00", "2025-03-02", "Weekly", "36 hr 30 min", "980");
            // With its single freight row, this sheet's footer sits at rows 16 and 17.
            assertEquals("Enumerator:", cell(freight, 16, 0));
            assertEquals("Ama Mensah", cell(freight, 16, 1));
            assertEquals("Supervisor:", cell(freight, 17, 0));
            assertEquals("Kofi Boateng", cell(freight, 17, 1));
            assertFalse("other day's freight left out", allText(freight).contains("G-001"));
        }
    }

    @Test
    public void exportDayEndsInExportFailedWhenMediaStoreRefusesTheFile() throws Exception {
        // Set before the activity exists, so the very first insert is refused.
        media.refuseInserts = true;
        ExportExcelActivity activity = Robolectric.buildActivity(ExportExcelActivity.class).setup().get();

        Dialog export = pickFromRowMenu(rows(activity).get(0), R.id.optExport);
        TextView status = export.findViewById(R.id.txtStatus);
        awaitStatusChange(status);

        assertEquals("Export failed", status.getText().toString());
        // The failure text must be visible while the dialog is still up; it closes only after
        // looper time advances.
        assertTrue("the failure is shown before the dialog closes", export.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(export.isShowing());
        // Nothing recorded, because a refused insert returns before touching saved.
        assertTrue(media.saved.isEmpty());
    }

    @Test
    public void deleteDayFromRowMenuAsksFirstThenDropsTheDayAndItsSurveys() {
        ExportExcelActivity activity = Robolectric.buildActivity(ExportExcelActivity.class).setup().get();
        DBHelper db = new DBHelper(activity);

        // Delete Day first opens a confirmation; cancelling must leave both days and all surveys
        // in place.
        pickFromRowMenu(rows(activity).get(0), R.id.optDeleteDay);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel keeps the day", 2, rows(activity).size());
        // The four are the live passenger surveys P-001, P-002, Q-001 and Q-002; P-003 was deleted
        // in setUp.
        assertEquals(4, db.getAllSurveys().size());

        pickFromRowMenu(rows(activity).get(0), R.id.optDeleteDay);
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete record?", shadowOf(confirm).getTitle().toString());
        // Confirming deletes day A's header and its surveys.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<View> rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals(dayB, text(rows.get(0), R.id.txtDayUuid));
        List<SurveyDayModel> days = db.getAllSurveyDay();
        assertEquals(1, days.size());
        assertEquals(dayB, days.get(0).dUuid);
        List<String> refs = new ArrayList<>();
        for (SurveyModel s : db.getAllSurveys()) refs.add(s.refNo);
        // Only day B's rows are left, in insert order, for both the survey and freight tables.
        assertEquals(List.of("Q-001", "Q-002"), refs);
        List<String> freightRefs = new ArrayList<>();
        for (FreightModel f : db.getAllFreightSurveys()) freightRefs.add(f.refNo);
        assertEquals(List.of("G-001"), freightRefs);
    }

    @Test
    public void exportByDateRangeWritesTheSurveysDatedInTheRange() throws Exception {
        // The range is inclusive at both ends: the surveys dated at its start and at its end both
        // appear.
        ExcelExporter.export(RuntimeEnvironment.getApplication(), "2025-03-04", "2025-03-05");

        assertEquals(1, media.saved.size());
        MediaStoreStandIn.Saved saved = media.saved.get(0);
        assertTrue(saved.values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("OD_Survey_"));
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(saved.file))) {
            Sheet sheet = book.getSheetAt(0);
            // Serial, station, date, day, enumerator, supervisor, duration (travel time), weather.
            assertEquals(1.0, sheet.getRow(7).getCell(0).getNumericCellValue(), 0);
            // "3 hr 5 min" is built from the survey's hours 3 and minutes 5. The weather column is
            // expected to be empty.
            assertRow(sheet, 7, "1", "Nkawkaw", "2025-03-04", "Tuesday", "Yaw Asante", "Efua Owusu",
                    "3 hr 5 min", "");
            assertEquals(2.0, sheet.getRow(8).getCell(0).getNumericCellValue(), 0);
            assertRow(sheet, 8, "2", "Nkawkaw", "2025-03-05", "Wednesday", "Yaw Asante", "Efua Owusu",
                    "1 hr 50 min", "");
            assertFalse("surveys dated before the range left out", allText(sheet).contains("P-00"));
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** Inserts a header row with the columns DayInfoActivity writes; returns its header_uuid. */
    private static String saveDay(String date, String day, String station, String from, String to,
                                  String enumerator, String supervisor) {
        // A fresh random uuid per header, so each run's headers differ from earlier rows.
        String uuid = UUID.randomUUID().toString();
        ContentValues cv = new ContentValues();
        cv.put("date", date);
        cv.put("day", day);
        cv.put("station_name", station);
        cv.put("direction_from", from);
        cv.put("direction_to", to);
        cv.put("enumerator_name", enumerator);
        cv.put("supervisor_name", supervisor);
        cv.put("lat", "6.7");
        cv.put("lon", "-1.5");
        cv.put("accuracy", "4.0");
        cv.put("header_uuid", uuid);
        cv.put("status", "1");
        insert("header", cv);
        return uuid;
    }

    /**
     * Inserts a survey or freight row as the survey forms do (form texts as strings, a fresh
     * survey_uuid, status "1"); returns its survey_uuid.
     */
    private static String saveRow(String table, String headerUuid, String... columnsAndValues) {
        ContentValues cv = new ContentValues();
        // Arguments are read as column, value pairs; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columnsAndValues.length; i += 2) cv.put(columnsAndValues[i], columnsAndValues[i + 1]);
        String uuid = UUID.randomUUID().toString();
        // Put after the pairs, so these three keys override any values the caller passed under the
        // same names.
        cv.put("header_uuid", headerUuid);
        cv.put("survey_uuid", uuid);
        cv.put("status", "1");
        insert(table, cv);
        return uuid;
    }

    private static void insert(String table, ContentValues cv) {
        // A new helper per insert; insert returns -1 on failure, which the assertion turns into a
        // test failure before close.
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        assertTrue(db.insert(table, null, cv) != -1);
        db.close();
    }

    /** The day list's row views, laid out as on a phone screen. */
    private static List<View> rows(ExportExcelActivity activity) {
        // Pending main-looper work, such as adapter updates after a delete, must run before the
        // list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerDay);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView attach its child
        // views. Only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Opens a row's three-dot menu, taps the option and returns the dialog that is then on top. */
    private static Dialog pickFromRowMenu(View row, int option) {
        // The three-dot button opens the row menu as a dialog, which then becomes the latest
        // dialog.
        row.findViewById(R.id.btnDayMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A menu that stayed open would make the later lookup return the menu itself.
        assertFalse("the menu closes on a pick", menu.isShowing());
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotNull(next);
        return next;
    }

    /** Waits (bounded) for the export thread to post its outcome to the dialog. */
    private static void awaitStatusChange(TextView status) throws InterruptedException {
        // At most 1500 passes of 20 ms, about 30 seconds. The loop stops as soon as the text
        // leaves "Exporting data...". It returns quietly on timeout, leaving the caller's
        // assertion to report the stuck status.
        for (int i = 0; i < 1500 && status.getText().toString().equals("Exporting data..."); i++) {
            Thread.sleep(20);
            // The export thread posts its outcome to the main looper, so the text changes only
            // when that queue is run here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String cell(Sheet sheet, int row, int col) {
        Row r = sheet.getRow(row);
        // Null, not "", for a missing row or cell, so assertRow can tell an absent cell from an
        // empty one.
        Cell c = r == null ? null : r.getCell(col);
        // DataFormatter gives the cell as Excel would show it, so the numeric 3.0 reads "3" and
        // 250.5 reads "250.5".
        return c == null ? null : new DataFormatter().formatCellValue(c);
    }

    private static void assertRow(Sheet sheet, int row, String... cells) {
        for (int col = 0; col < cells.length; col++) {
            // Columns are checked from 0 upward, and the message names the row and column that
            // differ.
            assertEquals("row " + row + " col " + col, cells[col], cell(sheet, row, col));
        }
    }

    private static String allText(Sheet sheet) {
        StringBuilder b = new StringBuilder();
        DataFormatter f = new DataFormatter();
        // Only rows and cells present in the sheet are visited. The '|' after each cell stops two
        // neighbouring cells from joining into a false match.
        for (Row r : sheet) for (Cell c : r) b.append(f.formatCellValue(c)).append('|');
        return b.toString();
    }
}
