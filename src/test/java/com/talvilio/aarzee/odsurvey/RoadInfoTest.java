/*
 * Robolectric tests for RoadInfo that drive it through clicks and menu items. They read the
 * results from its views, toasts, the latest dialog, started intents and the default
 * SharedPreferences. Fine location is granted before each test. takeFix plays the host's side: it
 * clicks Refresh and has the shadow LocationManager deliver a fix from fixAtNoon, so GPS
 * assertions expect GPS_TEXT and the 2024-03-15 dates. Several tests save and then reopen with
 * open(), relying on the prefs carrying over within one test.
 */
package com.talvilio.aarzee.odsurvey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The older road-info form (RoadInfo): Refresh takes one GPS-provider fix through LocationManager
 * and shows it with its date and day; Save keeps the form in the default SharedPreferences and a
 * reopened form restores it (region and district included), refusing a save without a fix; Clear
 * asks first and then empties the prefs; the map button hands the fix to MapsActivity; the Manual
 * menu item shares the copied manual PDF through the file provider; About shows the contact text.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadInfoTest {

    /**
     * The fixAtNoon fix as the form shows it: three comma-separated parts. Latitude and longitude
     * have six decimals (-6.163 gives "-6.163000"), then a newline and the accuracy with one
     * decimal and " m".
     */
    private static final String GPS_TEXT = "-6.163000,35.751600,\n3.2 m";

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before each test so Refresh can register for updates without a permission
        // request; the coarse-only test takes it back.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The same preferences the activity writes to, so assertions see its saves directly.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void refreshShowsTheGpsFixWithItsDateAndDay() {
        RoadInfo activity = open();

        takeFix(activity, fixAtNoon(false));

        assertEquals(GPS_TEXT, text(activity, R.id.txtGPS));
        assertEquals("2024-03-15", text(activity, R.id.txtDate));
        assertEquals("Friday", text(activity, R.id.txtDay));
        // The fix time as yyyyMMdd_HHmmss: 2024-03-15 at 12:00:00 gives "20240315_120000".
        assertEquals("20240315_120000", text(activity, R.id.txtDateTime));
    }

    @Test
    public void refreshRejectsAMockLocation() {
        RoadInfo activity = open();

        // The mock flag is the only difference from the fix the other tests accept.
        takeFix(activity, fixAtNoon(true));

        assertEquals("Mock Location is not allowed", ShadowToast.getTextOfLatestToast());
        // The text Refresh set stays, and no date is filled in.
        assertEquals("loading....", text(activity, R.id.txtGPS));
        assertEquals("", text(activity, R.id.txtDate));
    }

    @Test
    public void refreshWithCoarseLocationOnlyAsksForFineAndCoarseTogether() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RoadInfo activity = open();

        activity.findViewById(R.id.btnRefreshGPS).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // Both permissions are asked for in one request, fine first.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        // No listener is registered while the request is pending.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void leavingBeforeAFixRemovesTheListener() {
        // The controller is kept so the lifecycle can be driven after the click.
        ActivityController<RoadInfo> controller = Robolectric.buildActivity(RoadInfo.class).setup();
        controller.get().findViewById(R.id.btnRefreshGPS).performClick();
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());

        // Going through pause, stop and destroy without a fix must leave no listener registered.
        controller.pause().stop().destroy();

        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aCommaDecimalLocaleStillSavesTheThreeParts() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, which would add separators to the
        // three-part text. Locale.setDefault is JVM-wide, so the finally block restores it.
        Locale.setDefault(Locale.GERMANY);
        try {
            RoadInfo activity = open();
            takeFix(activity, fixAtNoon(false));
            assertEquals(GPS_TEXT, text(activity, R.id.txtGPS));

            activity.findViewById(R.id.btnRoadInfoSave).performClick();

            assertEquals("-6.163000", prefs.getString("lat_value", null));
            assertEquals("35.751600", prefs.getString("lon_value", null));
            // The accuracy part is everything after the second comma, so it keeps its leading
            // newline.
            assertEquals("\n3.2 m", prefs.getString("accuracy_value", null));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void saveKeepsTheFormAndAReopenedFormRestoresIt() {
        RoadInfo activity = open();
        // A first open shows the first region with its districts.
        assertEquals("Arusha Region", ((Spinner) activity.findViewById(R.id.spinnerRegion)).getSelectedItem());
        assertEquals("Arusha City", ((Spinner) activity.findViewById(R.id.spinnerDistrict)).getSelectedItem());
        takeFix(activity, fixAtNoon(false));
        ((Spinner) activity.findViewById(R.id.spinnerRegion)).setSelection(2); // Dodoma Region
        ((Spinner) activity.findViewById(R.id.spinnerDistrict)).setSelection(2); // Chamwino DC
        ((Spinner) activity.findViewById(R.id.spinner_weather)).setSelection(1); // Cloudy
        ((TextView) activity.findViewById(R.id.editStationName)).setText("Mtera");
        ((TextView) activity.findViewById(R.id.editRoadName)).setText("Dodoma - Iringa");
        ((TextView) activity.findViewById(R.id.editLinkNo)).setText("T005");
        ((TextView) activity.findViewById(R.id.edit_analyst)).setText("Asha Mollel");

        activity.findViewById(R.id.btnRoadInfoSave).performClick();

        assertEquals("Data saved successfully.", ShadowToast.getTextOfLatestToast());
        // The district is saved under its own key as its display text.
        assertEquals("Chamwino DC", prefs.getString("district_value", null));
        assertEquals("-6.163000", prefs.getString("lat_value", null));
        assertEquals("35.751600", prefs.getString("lon_value", null));
        assertEquals("20240315_120000", prefs.getString("date_string", null));

        // A new instance reads back what Save stored. The first open showed Arusha City, so
        // restoring the region must not reset the district list to its first entry.
        RoadInfo reopened = open();
        assertEquals("Dodoma Region", ((Spinner) reopened.findViewById(R.id.spinnerRegion)).getSelectedItem());
        assertEquals("Chamwino DC", ((Spinner) reopened.findViewById(R.id.spinnerDistrict)).getSelectedItem());
        assertEquals("Cloudy", ((Spinner) reopened.findViewById(R.id.spinner_weather)).getSelectedItem());
        assertEquals("Mtera", text(reopened, R.id.editStationName));
        assertEquals("Dodoma - Iringa", text(reopened, R.id.editRoadName));
        assertEquals("T005", text(reopened, R.id.editLinkNo));
        assertEquals("Asha Mollel", text(reopened, R.id.edit_analyst));
        assertEquals("2024-03-15", text(reopened, R.id.txtDate));
        assertEquals("Friday", text(reopened, R.id.txtDay));
        assertEquals(GPS_TEXT, text(reopened, R.id.txtGPS));
    }

    @Test
    public void saveWithoutAFixIsRefused() {
        RoadInfo activity = open();
        // Before any fix, the GPS field shows only its two separators.
        assertEquals(",,", text(activity, R.id.txtGPS));

        activity.findViewById(R.id.btnRoadInfoSave).performClick();

        assertEquals("Location not found. Click Refresh. Data not saved.", ShadowToast.getTextOfLatestToast());
        // Nothing is stored when the save is refused.
        assertFalse(prefs.contains("gps_value"));
    }

    @Test
    public void clearAsksAndAfterYesEmptiesThePrefs() {
        RoadInfo activity = open();
        takeFix(activity, fixAtNoon(false));
        ((TextView) activity.findViewById(R.id.editStationName)).setText("Mtera");
        activity.findViewById(R.id.btnRoadInfoSave).performClick();

        activity.findViewById(R.id.btnRoadInfoClear).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you really want to Clear Road Info?", shadowOf(dialog).getMessage().toString());
        // The prefs are untouched while the question is still open.
        assertTrue(prefs.contains("station_name_value"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Every listed key must be gone after Yes.
        for (String key : new String[]{"region_value", "district_value", "station_name_value",
                "gps_value", "lat_value", "lon_value", "accuracy_value", "date_value", "day_value"}) {
            assertFalse(key, prefs.contains(key));
        }
        assertEquals("Data Cleared successfully.", ShadowToast.getTextOfLatestToast());
        // The screen is replaced with a fresh instance.
        assertTrue(activity.isFinishing());
        // The finishing activity started a new RoadInfo.
        assertEquals(RoadInfo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationMapOpensMapsOnlyWithAFix() {
        RoadInfo activity = open();

        activity.findViewById(R.id.btnRoadLocationMap).performClick();
        assertEquals("Please get GPS. Click Refresh.", ShadowToast.getTextOfLatestToast());
        // Without a fix, the map button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        takeFix(activity, fixAtNoon(false));
        activity.findViewById(R.id.btnRoadLocationMap).performClick();
        Intent toMaps = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), toMaps.getComponent().getClassName());
        // The extra is the GPS text unchanged; MapsActivity splits it at its commas.
        assertEquals(GPS_TEXT, toMaps.getStringExtra("location"));
    }

    @Test
    public void manualMenuSharesTheCopiedManualPdf() throws Exception {
        RoadInfo activity = open();

        shadowOf(activity).clickMenuItem(R.id.manual_menu);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.talvilio.aarzee.odsurvey.fileprovider", uri.getAuthority());
        // This form copies the manual into the app's external files folder under "Trafficod" and
        // shares it through the package's fileprovider authority.
        File copied = new File(activity.getExternalFilesDir("/Trafficod/"), "AR_Traffic_Count_Operational_Manual.pdf");
        assertTrue(copied.length() > 0);
        assertEquals(uri, FileProvider.getUriForFile(app, "com.talvilio.aarzee.odsurvey.fileprovider", copied));
        try (InputStream asset = app.getAssets().open("AR_OD_Survey_Operational_Manual.pdf")) {
            // The copy must match the bundled asset byte for byte.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copied.toPath()));
        }
    }

    @Test
    public void aboutMenuShowsTheContactInfo() {
        RoadInfo activity = open();

        shadowOf(activity).clickMenuItem(R.id.about_menu);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Developers Contact", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.contactInfo), shadowOf(dialog).getMessage().toString());
    }

    private RoadInfo open() {
        // setup runs create, start and resume, so the form is shown and any saved values are
        // restored.
        return Robolectric.buildActivity(RoadInfo.class).setup().get();
    }

    /** Clicks Refresh, then the host's part: the GPS provider reports the fix. */
    private void takeFix(RoadInfo activity, Location fix) {
        activity.findViewById(R.id.btnRefreshGPS).performClick();
        // Refresh must show "loading...." while it waits for the fix.
        assertEquals("loading....", text(activity, R.id.txtGPS));
        shadowOf(locationManager()).simulateLocation(fix);
        // simulateLocation reaches the registered listener; idling runs any callbacks posted to
        // the main looper before the caller checks the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A fix taken at local noon on Friday 2024-03-15, so the date is the same in every time zone. */
    private static Location fixAtNoon(boolean mock) {
        Calendar noon = Calendar.getInstance();
        // clear zeroes every field, milliseconds included, so the time is exactly 12:00:00.000 in
        // the default time zone.
        noon.clear();
        noon.set(2024, Calendar.MARCH, 15, 12, 0, 0);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.163);
        fix.setLongitude(35.7516);
        fix.setAccuracy(3.2f);
        fix.setTime(noon.getTimeInMillis());
        fix.setMock(mock);
        return fix;
    }

    private static String text(RoadInfo activity, int id) {
        // Reads a view's current text; EditTexts are TextViews, so this serves the input fields
        // too.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
