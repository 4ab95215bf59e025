/*
 * Serves as the app's home screen. On creation it opens and closes the local database once, then
 * wires each button either to start another screen or to run one of two local actions. The manual
 * button copies a bundled PDF from assets into the cache directory and passes a content URI for it
 * to any app that can view PDFs. The about button shows a dialog whose text comes from a string
 * resource.
 */
package com.talvilio.aarzee.odsurvey;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.talvilio.aarzee.odsurvey.activities.DayInfoActivity;
import com.talvilio.aarzee.odsurvey.activities.ExportExcelActivity;
import com.talvilio.aarzee.odsurvey.activities.NewFreightSurveyActivity;
import com.talvilio.aarzee.odsurvey.activities.NewSurveyActivity;
import com.talvilio.aarzee.odsurvey.activities.ViewDataActivity;
import com.talvilio.aarzee.odsurvey.activities.ViewFreightDataActivity;
import com.talvilio.aarzee.odsurvey.database.DBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends AppCompatActivity {

    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_main);
        /* Ensure the local database is available before navigating deeper into the app. */
        DBHelper dbHelper = new DBHelper(this);
        // getWritableDatabase makes the helper create or upgrade the database file now, before any
        // other screen opens it. The helper is closed straight away because this activity runs no
        // query of its own.
        dbHelper.getWritableDatabase();
        dbHelper.close();

        /* Open the day info screen. */
        findViewById(R.id.btnDayInfo).setOnClickListener(v ->
                startActivity(new Intent(this, DayInfoActivity.class)));

        /* Open the OD survey entry screen. */
        findViewById(R.id.btnNewSurvey).setOnClickListener(v ->
                startActivity(new Intent(this, NewSurveyActivity.class)));

        /* Open the saved OD survey data screen. */
        findViewById(R.id.btnViewData).setOnClickListener(v ->
                startActivity(new Intent(this, ViewDataActivity.class)));

        /* Open the freight OD survey entry screen. */
        findViewById(R.id.btnNewFreightSurvey).setOnClickListener(v ->
                startActivity(new Intent(this, NewFreightSurveyActivity.class)));

        /* Open the saved freight OD survey data screen. */
        findViewById(R.id.btnViewFreightData).setOnClickListener(v ->
                startActivity(new Intent(this, ViewFreightDataActivity.class)));

        /* Open the Excel export screen. */
        findViewById(R.id.btnExport).setOnClickListener(v ->
                startActivity(new Intent(this, ExportExcelActivity.class)));

        // Unlike the buttons above, the manual and about buttons run methods on this activity
        // instead of starting another screen.
        findViewById(R.id.btnManual).setOnClickListener(v ->
                manualRead());

        findViewById(R.id.btnAboutUs).setOnClickListener(v ->
                contactInfo());
    }

    /**
     * Copies the asset again on every tap, overwriting the cached file. The authority must be the
     * package name plus ".provider", matching the FileProvider declared for the app, and the cache
     * file must sit under a path that provider exposes, or getUriForFile throws
     * IllegalArgumentException.
     */
    public void manualRead() {
        File pdf = copyPdfFromAssets("AR_OD_Survey_Operational_Manual.pdf");

        Uri uri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".provider",
                pdf
        );

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // This flag lets the receiving viewer read the content URI without the cache file being
        // exposed directly. setFlags replaces any flags set earlier rather than adding to them.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /** To copy the manual file **/
    private File copyPdfFromAssets(String fileName) {
        // The copy keeps the asset's name and goes in the app cache directory. FileOutputStream
        // truncates any earlier copy before writing.
        File outFile = new File(getCacheDir(), fileName);
        // Try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = getAssets().open(fileName);
             OutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1. Writing only read bytes keeps the
            // last, shorter chunk from carrying leftover bytes from the previous pass.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outFile;
    }

    /**
     * Shows a dialog with only a negative button. Its null listener means a tap just dismisses the
     * dialog.
     */
    public void contactInfo() {
        new AlertDialog.Builder(this).setTitle("Developers Contact").setMessage(R.string.contactInfo)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNegativeButton(android.R.string.no, null).show();
    }
}
