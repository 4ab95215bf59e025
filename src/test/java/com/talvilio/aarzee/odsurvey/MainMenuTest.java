/*
 * Robolectric tests for MainActivity's menu. Each test builds a fully set-up activity, clicks one
 * tile and reads the result from the shadow activity or the latest dialog. The tile test checks
 * six buttons against the screens they must start. The manual test follows the started intent back
 * to the cached file and its bytes, and the about test reads the dialog's title and message.
 */
package com.talvilio.aarzee.odsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.talvilio.aarzee.odsurvey.activities.DayInfoActivity;
import com.talvilio.aarzee.odsurvey.activities.ExportExcelActivity;
import com.talvilio.aarzee.odsurvey.activities.NewFreightSurveyActivity;
import com.talvilio.aarzee.odsurvey.activities.NewSurveyActivity;
import com.talvilio.aarzee.odsurvey.activities.ViewDataActivity;
import com.talvilio.aarzee.odsurvey.activities.ViewFreightDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The main menu (MainActivity): the six navigation tiles open their screens, the Manual tile
 * copies the bundled PDF to the cache and hands it to a PDF viewer through the package's file
 * provider, and the About tile shows the developers' contact dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void navigationTilesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs each tile's view id with the activity class its click must start.
        Object[][] tiles = {
                {R.id.btnDayInfo, DayInfoActivity.class},
                {R.id.btnNewSurvey, NewSurveyActivity.class},
                {R.id.btnViewData, ViewDataActivity.class},
                {R.id.btnNewFreightSurvey, NewFreightSurveyActivity.class},
                {R.id.btnViewFreightData, ViewFreightDataActivity.class},
                {R.id.btnExport, ExportExcelActivity.class},
        };
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity takes the oldest started intent off the queue, so each click
            // is checked against its own intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            String target = ((Class<?>) tile[1]).getName();
            // The class name is the failure message, so a failing run names the tile.
            assertNotNull(target, started);
            assertEquals(target, started.getComponent().getClassName());
        }
    }

    @Test
    public void manualTileOpensTheCopiedPdfThroughTheProvider() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        activity.findViewById(R.id.btnManual).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        // The provider authority is the package name plus ".provider".
        String authority = app.getPackageName() + ".provider";
        assertEquals("content", uri.getScheme());
        assertEquals(authority, uri.getAuthority());
        File copied = new File(app.getCacheDir(), "AR_OD_Survey_Operational_Manual.pdf");
        // Mapping the cached file through the same provider must give exactly the URI handed to
        // the viewer, which ties the intent to that file.
        assertEquals(uri, FileProvider.getUriForFile(app, authority, copied));
        byte[] pdf = Files.readAllBytes(copied.toPath());
        // The length check keeps the four-byte read in bounds; "%PDF" is the signature a PDF file
        // starts with.
        assertTrue(pdf.length > 4);
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void aboutTileShowsTheDevelopersContact() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btnAboutUs).performClick();

        // The latest dialog is the one the About click opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Developers Contact", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.contactInfo), shadowOf(dialog).getMessage().toString());
    }
}
