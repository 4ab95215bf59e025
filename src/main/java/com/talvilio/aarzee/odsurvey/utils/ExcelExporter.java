/*
 * Fills the bundled spreadsheet template with survey records from the local database and writes
 * the result as a new .xlsx file into the shared Documents collection. exportDay works on a
 * background thread for one day header. It writes the day's details into the header and footer
 * cells of both template sheets, then inserts one row per survey record with status 1 on the first
 * sheet and one per freight record on the second. It reports progress and the outcome through the
 * dialog built by showExportLottie, posting every view change to the main thread. export does a
 * similar row insertion synchronously for a date range, on the first sheet only. Both end in
 * saveExcelPublic, which names the file by the current time and streams the workbook through
 * MediaStore.
 */
package com.talvilio.aarzee.odsurvey.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyDayModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelExporter {

    /**
     * Zero-based row 7 is row 8 as shown in a spreadsheet; the first inserted record lands here,
     * and template rows from here down are pushed below the records.
     */
    private static final int START_ROW = 7; // first data row (zero-based)
    /**
     * Start row for the second sheet; only the freight loop reads it.
     */
    private static final int START_ROW_FREIGHT = 7; // first data row (zero-based)

    /**
     * Returns as soon as the dialog is shown and the worker thread is started; the file is written
     * later, and errors inside the thread reach the user only as the dialog's failure text, not as
     * an exception to the caller.
     */
    public static void exportDay(Context context, String surveyDayHeaderUuid) throws Exception {

        AlertDialog dialog = showExportLottie(context);
        // The views are looked up after show(), when the dialog's content has been installed; the
        // worker thread then touches them only through handler.post.
        LottieAnimationView lottie = dialog.findViewById(R.id.lottieView1);
        TextView txtStatus = dialog.findViewById(R.id.txtStatus);
        TextView txtCount = dialog.findViewById(R.id.txtCount);

        // Bound to the main looper so the worker thread can post view updates, which Android
        // allows only on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        new Thread(() -> {
            try {
                // ---------- Load Excel ----------
                InputStream  fis =
                            context.getAssets().open("OD_Survey_Template.xlsx");
                // The template asset is parsed into memory, so every export starts from a fresh
                // copy and the asset itself is only read.
                Workbook workbook = new XSSFWorkbook(fis);
                Sheet sheet = workbook.getSheetAt(0);
                // Sheet 0 receives survey rows and sheet 1 freight rows; a template with fewer
                // than two sheets makes getSheetAt throw and the export fail.
                Sheet sheet2 = workbook.getSheetAt(1);
                fis.close();

                // ---------- Load DB ----------
                DBHelper dbHelper = new DBHelper(context);
                SQLiteDatabase db = dbHelper.getReadableDatabase();


                SurveyDayModel surveyDay =
                        dbHelper.getSurveyDayById(surveyDayHeaderUuid);

                // These counts are the divisors for the progress percentages below; they come from
                // separate helper queries, not from the cursors.
                int totalHeader =
                        dbHelper.getSurveyDayByIdCount(surveyDayHeaderUuid);
                int totalHeaderFreight =
                        dbHelper.getFreightSurveyDayByIdCount(surveyDayHeaderUuid);

                // ---------- Survey Query ----------
                Cursor c = db.rawQuery(
                        "SELECT * FROM survey WHERE header_uuid=? AND status = ?",
                        new String[]{surveyDayHeaderUuid,"1"}
                );

                // ---------- Freight Query ----------
                Cursor c2 = db.rawQuery(
                        "SELECT * FROM freight WHERE header_uuid=? AND status = ?",
                        new String[]{surveyDayHeaderUuid,"1"}
                );

                int rowIndex = START_ROW;
                int count = 0;

                // Header cells in row 1 and footer cells in rows 16 and 17 are written before any
                // row is inserted, so these indexes refer to the template's own layout; the later
                // shifts then carry the footer down. The template must already contain these cells
                // for getRow and getCell to return them.
                sheet.getRow(1).getCell(0).setCellValue("DAY: "+surveyDay.dDay);
                sheet.getRow(1).getCell(2).setCellValue(surveyDay.dDate);
                sheet.getRow(1).getCell(5).setCellValue(surveyDay.dStationName);
                sheet.getRow(1).getCell(8).setCellValue(surveyDay.dDirectionFrom);
                sheet.getRow(1).getCell(14).setCellValue(surveyDay.dDirectionTo);
                sheet.getRow(16).getCell(1).setCellValue(surveyDay.dEnumerator);
                sheet.getRow(17).getCell(1).setCellValue(surveyDay.dSupervisor);

                while (c.moveToNext()) {

                    // Insert row
                    sheet.shiftRows(rowIndex, sheet.getLastRowNum(), 1, true, false);
                    // The shift just above moves every row from rowIndex to the last one down by
                    // one, copying row heights, which leaves rowIndex free for createRow; with
                    // three records the footer written at row 16 ends up at row 19.
                    Row row = sheet.createRow(rowIndex);

                    // Columns are read by position from SELECT *, so this mapping depends on the
                    // survey table's column order; cells 4–6 and 7–9 take their columns in reverse
                    // order.
                    row.createCell(0).setCellValue(c.getString(3));
                    row.createCell(1).setCellValue(c.getString(4));
                    row.createCell(2).setCellValue(c.getString(5));
                    row.createCell(3).setCellValue(c.getInt(6));
                    row.createCell(4).setCellValue(c.getString(9));
                    row.createCell(5).setCellValue(c.getString(8));
                    row.createCell(6).setCellValue(c.getString(7));
                    row.createCell(7).setCellValue(c.getString(12));
                    row.createCell(8).setCellValue(c.getString(11));
                    row.createCell(9).setCellValue(c.getString(10));

                    row.createCell(10).setCellValue(c.getString(13));
                    // When the chosen option is "Other (Specify)", the free-text column after it
                    // is written instead of the label; columns 16 and 17 follow the same rule.
                    if(c.getString(14).equals("Other (Specify)"))
                        row.createCell(11).setCellValue(c.getString(15));
                    else
                        row.createCell(11).setCellValue(c.getString(14));

                    if(c.getString(16).equals("Other (Specify)"))
                        row.createCell(12).setCellValue(c.getString(17));
                    else
                        row.createCell(12).setCellValue(c.getString(16));
                    // Hours and minutes are joined as text, e.g. 2 and 15 give "2 hr 15 min", so
                    // the cell holds a string, not a spreadsheet time.
                    row.createCell(13).setCellValue(c.getInt(18)+" hr "+c.getInt(19)+" min");
                    row.createCell(14).setCellValue(c.getDouble(20));


                    rowIndex++;
                    count++;
                    // Each sheet fills half the scale, with integer division: 1 of 3 records
                    // shows 16%, and 6 of 6 shows 50%. The freight loop goes on from 50% to 100%.
                    int progress = (count * 50) / totalHeader;
                    // progress is a new local for each record, which lets the posted lambda
                    // capture it.
                    handler.post(() -> txtCount.setText(progress + "%"));

                }
                c.close();

                // -------------------------------
                //           FREIGHT
                // -------------------------------


                int rowIndex2 = START_ROW_FREIGHT;
                int countF = 0;

                // The freight sheet has the same header fields, but the direction cells sit in
                // columns 10 and 16 and the footer in rows 15 and 16.
                sheet2.getRow(1).getCell(0).setCellValue("DAY: "+surveyDay.dDay);
                sheet2.getRow(1).getCell(2).setCellValue(surveyDay.dDate);
                sheet2.getRow(1).getCell(5).setCellValue(surveyDay.dStationName);
                sheet2.getRow(1).getCell(10).setCellValue(surveyDay.dDirectionFrom);
                sheet2.getRow(1).getCell(16).setCellValue(surveyDay.dDirectionTo);
                sheet2.getRow(15).getCell(1).setCellValue(surveyDay.dEnumerator);
                sheet2.getRow(16).getCell(1).setCellValue(surveyDay.dSupervisor);


                while (c2.moveToNext()) {

                    // Insert row
                    sheet2.shiftRows(rowIndex2, sheet2.getLastRowNum(), 1, true, false);
                    // Same insertion as the survey loop: the shift frees rowIndex2 and pushes the
                    // footer down, and columns are read from the freight table by position.
                    Row row = sheet2.createRow(rowIndex2);

                    row.createCell(0).setCellValue(c2.getString(3));
                    row.createCell(1).setCellValue(c2.getString(4));
                    row.createCell(2).setCellValue(c2.getString(5));
                    row.createCell(3).setCellValue(c2.getString(8));
                    row.createCell(4).setCellValue(c2.getString(7));
                    row.createCell(5).setCellValue(c2.getString(6));
                    row.createCell(6).setCellValue(c2.getString(11));
                    row.createCell(7).setCellValue(c2.getString(10));
                    row.createCell(8).setCellValue(c2.getString(9));
                    row.createCell(9).setCellValue(c2.getString(12));

                    row.createCell(10).setCellValue(c2.getString(13));
                    row.createCell(11).setCellValue(c2.getString(14));
                    row.createCell(12).setCellValue(c2.getString(15));
                    row.createCell(13).setCellValue(c2.getString(16));
                    row.createCell(14).setCellValue(c2.getString(17));

                    // On this sheet only column 18 has the "Other (Specify)" fallback, taking its
                    // text from column 19.
                    if(c2.getString(18).equals("Other (Specify)"))
                        row.createCell(15).setCellValue(c2.getString(19));
                    else
                        row.createCell(15).setCellValue(c2.getString(18));

                    row.createCell(16).setCellValue(c2.getInt(20) + " hr " + c2.getInt(21)+" min");    // Survey Duration
                    row.createCell(17).setCellValue(c2.getDouble(22));


                    rowIndex2++;

                    countF++;
                    // Example: 2 of 4 freight records give 50 + (2 * 50) / 4 = 75%.
                    int progress2 = 50 + (countF * 50) / totalHeaderFreight;
                    handler.post(() -> txtCount.setText(progress2 + "%"));

                }
                c2.close();

                db.close();

                // Save Excel per day
                saveExcelPublic(context, workbook);
                // The workbook is closed only after saveExcelPublic has written it; if saving
                // throws, control goes to the catch below and the success message is never posted.
                workbook.close();

                // Runs on the main thread: the animation switches to a one-shot check mark and the
                // dialog closes itself 1.5 s later.
                handler.post(() -> {
                    lottie.setAnimation("success_check.json");
                    lottie.setRepeatCount(0);
                    lottie.playAnimation();
                    txtStatus.setText("Export completed");
                    txtCount.setText("Saved to Documents");

                    // This runnable already runs on the main thread, so the no-argument Handler
                    // binds to the main looper as well.
                    new Handler().postDelayed(dialog::dismiss, 1500);
                });

            } catch (Exception e) {
                // Any exception from loading, querying, filling or saving ends here; since the
                // dialog is not cancelable, this path must dismiss it too.
                e.printStackTrace();
                handler.post(() -> {
                    txtStatus.setText("Export failed");
                    // Shown as long as the success message before the dialog closes itself.
                    new Handler().postDelayed(dialog::dismiss, 1500);
                });
            }

        }).start();
    }

    /**
     * Builds and shows the progress dialog; setCancelable(false) keeps back presses and outside
     * taps from closing it, so only the delayed dismiss in exportDay does. It creates and shows a
     * dialog, so it must be called on the UI thread.
     */
    public static AlertDialog showExportLottie(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_export_lottie, null);

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(view)
                .setCancelable(false)
                .create();

        dialog.show();
        return dialog;
    }
    /**
     * Runs on the caller's thread and throws any failure directly; only the first sheet is filled,
     * and its header and footer cells keep the template's values.
     */
    public static void export(Context context,String sDate, String eDate) throws Exception {

        InputStream fis =
                context.getAssets().open("OD_Survey_Template.xlsx");

        Workbook workbook = new XSSFWorkbook(fis);
        Sheet sheet = workbook.getSheetAt(0);
        fis.close();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(
                "SELECT * FROM survey WHERE date BETWEEN ? AND ?",
                new String[]{sDate, eDate}
        );
        // The query has no status filter, and BETWEEN includes both ends, compared against the
        // values stored in the date column.
        int row = START_ROW;
        while (c.moveToNext()) {
            sheet.shiftRows(row, sheet.getLastRowNum(), 1, true, false);
            Row r = sheet.createRow(row);
            // Running number: the first record, at row 7, gets 7 - 7 + 1 = 1.
            r.createCell(0).setCellValue(row - START_ROW + 1);
            // Cells are read by column name. Station, enumerator and supervisor belong to the
            // survey's day header, empty when that day is gone; the duration is the travel time.
            SurveyDayModel day = dbHelper.getSurveyDayById(c.getString(c.getColumnIndexOrThrow("header_uuid")));
            // The header lookup above runs once per record, so rows in one range may come from
            // different days.
            r.createCell(1).setCellValue(day == null ? "" : day.dStationName); // station
            r.createCell(2).setCellValue(c.getString(c.getColumnIndexOrThrow("date"))); // date
            r.createCell(3).setCellValue(c.getString(c.getColumnIndexOrThrow("day"))); // day
            r.createCell(4).setCellValue(day == null ? "" : day.dEnumerator); // enumerator
            r.createCell(5).setCellValue(day == null ? "" : day.dSupervisor); // supervisor
            r.createCell(6).setCellValue(c.getInt(c.getColumnIndexOrThrow("travel_time_hr")) + " hr "
                    + c.getInt(c.getColumnIndexOrThrow("travel_time_min")) + " min"); // duration
            r.createCell(7).setCellValue(""); // weather: the survey forms record none
            row++;
        }
        c.close();
        db.close();

        // ---------- Save Excel ----------
        saveExcelPublic(context, workbook);
        workbook.close();

    }

    /**
     * Copies an asset to a file in 1 KB chunks; read returns -1 at end of stream and otherwise the
     * count read, so only bytes actually read are written.
     */
    private static void copyAsset(Context context,
                                  String assetName,
                                  File outFile) throws IOException {

        InputStream in = context.getAssets().open(assetName);
        OutputStream out = new FileOutputStream(outFile);

        byte[] buffer = new byte[1024];
        int read;

        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

        in.close();
        out.flush();
        out.close();
    }

    /**
     * Creates a new MediaStore entry and writes the workbook into it; both export paths call it
     * after all rows are filled.
     */
    private static void saveExcelPublic(Context context, Workbook workbook) throws IOException {

        // Generate unique filename
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
        // The timestamp has one-second resolution, so exports made in different seconds get
        // different names.
        String fileName = "OD_Survey_" + timeStamp + ".xlsx";

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // Places the file under Documents/AR_OD_Traffic_Survey/Export; MediaStore honours
        // RELATIVE_PATH from Android 10 (API 29).
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/AR_OD_Traffic_Survey/Export");

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);

        // insert returns null when the provider cannot create the entry; turning that into an
        // IOException lets callers treat it as a failed save.
        if (uri == null) throw new IOException("Failed to create file");

        // The stream is closed on failure too, and the half-written entry is removed.
        try (OutputStream os = resolver.openOutputStream(uri)) {
            workbook.write(os);
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            throw e;
        }

    }
}
