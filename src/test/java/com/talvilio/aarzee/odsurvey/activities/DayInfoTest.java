/*
 * Drives the day header screen with a mocked fused location client and checks its text fields, its
 * saved database row and its shared preferences. A fix reaches the screen when Refresh registers a
 * location callback with the mock, the test captures that callback and feeds it one Location, and
 * the main looper is then idled. Saving writes a header row through DBHelper plus keys in
 * day_info_pref, which the tests read back directly and through a reopened screen. The map
 * button's intent is then run through MapsActivity to check the geo URI it sends on. Each test
 * opens a static mock of LocationServices in setUp that tearDown closes again.
 */
package com.talvilio.aarzee.odsurvey.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.talvilio.aarzee.odsurvey.MapsActivity;
import com.talvilio.aarzee.odsurvey.R;
import com.talvilio.aarzee.odsurvey.database.DBHelper;
import com.talvilio.aarzee.odsurvey.model.SurveyDayModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The day header screen (DayInfoActivity) and the map hand-off (MapsActivity): Refresh takes one
 * fused-location fix and fills the GPS text, date and day from it; Save writes one live header row
 * and the day_info_pref keys the survey forms read, refusing duplicates and incomplete forms;
 * Clear empties form and prefs; the map button passes the fix to MapsActivity, which hands a geo:
 * URI to a map app. Google Play services is not here, so the host's part (the fused provider that
 * delivers the fix) is a Mockito mock returned by a static mock of LocationServices.
 */
@RunWith(RobolectricTestRunner.class)
public class DayInfoTest {

    /**
     * Used both to build the fix and in the expected GPS text, preferences and geo URI, so
     * changing it changes every one of those checks.
     */
    private static final double LAT = -6.163;
    private static final double LON = 35.7516;
    /**
     * A float with more decimals than the screen shows: the GPS text rounds it to "3.2168", four
     * places.
     */
    private static final float ACCURACY = 3.216789f;

    private Application app;
    /**
     * A static mock is registered on the current thread and must be closed; without the close in
     * tearDown, the next test's mockStatic would fail because one is still active.
     */
    private MockedStatic<LocationServices> locationServices;
    private FusedLocationProviderClient fusedClient;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With fine location granted up front, Refresh requests updates straight away instead of
        // asking for permission first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fusedClient = mock(FusedLocationProviderClient.class);
        locationServices = Mockito.mockStatic(LocationServices.class);
        // Any activity passed in gets the same mock, so the screen's Refresh talks to fusedClient.
        locationServices.when(() -> LocationServices.getFusedLocationProviderClient(any(Activity.class)))
                .thenReturn(fusedClient);
    }

    @After
    public void tearDown() {
        locationServices.close();
    }

    @Test
    public void refreshFillsGpsDateAndDayFromTheFix() {
        DayInfoActivity activity = open();

        deliverFix(activity, fixAtNoon());

        // Latitude and longitude appear as given, while accuracy is rounded to four decimals and
        // followed by "m".
        assertEquals("Latitude: -6.163\nLongitude: 35.7516\nAccuracy: 3.2168m", text(activity, R.id.txtGPS));
        // The date and day come from the fix's own time, not from the device clock.
        assertEquals("2024-03-15", text(activity, R.id.txtDate));
        assertEquals("Friday", text(activity, R.id.txtDay));
    }

    @Test
    public void refreshWithoutPermissionAsksAndTakesTheFixOnceAllowed() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DayInfoActivity activity = open();

        activity.findViewById(R.id.btnRefreshGPS).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("Refresh asks for location", request);
        // The order of the requested permissions is part of the check, and the result array below
        // relies on it.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));

        // The user allows approximate location only.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only coarse location is granted; the fix still arrives below, so approximate location
        // alone is enough for the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The verify inside fails unless exactly one update request was made after the grant, none
        // having been made while permission was missing.
        answerWithFix(fixAtNoon());

        assertEquals("2024-03-15", text(activity, R.id.txtDate));
    }

    @Test
    public void saveStoresOneHeaderRowAndTheDayPrefs() {
        DayInfoActivity activity = open();
        deliverFix(activity, fixAtNoon());
        fillForm(activity);

        activity.findViewById(R.id.btnInfoSave).performClick();

        assertEquals("Data saved successfully", ShadowToast.getTextOfLatestToast());
        List<SurveyDayModel> days = new DBHelper(app).getAllSurveyDay();
        assertEquals(1, days.size());
        SharedPreferences prefs = dayPrefs();
        // The empty default makes a missing key fail the comparison with the row's UUID.
        String uuid = prefs.getString("header_uuid", "");
        assertEquals(uuid, days.get(0).dUuid);
        // getSurveyDayById only finds live rows, so this also shows the row has status "1".
        DBHelper dbHelper = new DBHelper(app);
        SurveyDayModel day = dbHelper.getSurveyDayById(uuid);
        dbHelper.close();
        assertNotNull(day);
        assertEquals("2024-03-15", day.dDate);
        assertEquals("Friday", day.dDay);
        assertEquals("Kibaha Weighbridge", day.dStationName);
        assertEquals("Dar es Salaam", day.dDirectionFrom);
        assertEquals("Morogoro", day.dDirectionTo);
        assertEquals("Asha Mollel", day.dEnumerator);
        assertEquals("John Mushi", day.dSupervisor);

        assertEquals("2024-03-15", prefs.getString("date", null));
        assertEquals("Friday", prefs.getString("day", null));
        assertEquals("Kibaha Weighbridge", prefs.getString("station_name", null));
        assertEquals("1", prefs.getString("status", null));
        // The -1 default tells a missing key from a stored 0, so this checks that Save wrote both
        // counters as zero.
        assertEquals(0, prefs.getInt("refNo", -1));
        assertEquals(0, prefs.getInt("refNoF", -1));
        // Latitude and longitude are stored as strings, so they are parsed and compared with a
        // tiny tolerance.
        assertEquals(LAT, Double.parseDouble(prefs.getString("lat", "0")), 1e-9);
        assertEquals(LON, Double.parseDouble(prefs.getString("lon", "0")), 1e-9);

        // A reopened screen shows the saved header again.
        DayInfoActivity reopened = Robolectric.buildActivity(DayInfoActivity.class).setup().get();
        assertEquals("Kibaha Weighbridge", text(reopened, R.id.editStationName));
        assertEquals(text(activity, R.id.txtGPS), text(reopened, R.id.txtGPS));
    }

    @Test
    public void saveRefusesDuplicateAndIncompleteHeaders() {
        DayInfoActivity activity = open();
        deliverFix(activity, fixAtNoon());
        fillForm(activity);
        activity.findViewById(R.id.btnInfoSave).performClick();
        // Kept so the duplicate attempt below can be shown to leave the stored UUID unchanged.
        String firstUuid = dayPrefs().getString("header_uuid", "");

        activity.findViewById(R.id.btnInfoSave).performClick();
        assertEquals("Duplicate data. Cannot be saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DBHelper(app).getAllSurveyDay().size());
        assertEquals(firstUuid, dayPrefs().getString("header_uuid", ""));

        // A field holding only blanks counts as empty.
        ((TextView) activity.findViewById(R.id.editSupervisor)).setText("  ");
        activity.findViewById(R.id.btnInfoSave).performClick();
        assertEquals("Some data missing", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DBHelper(app).getAllSurveyDay().size());
    }

    @Test
    public void clearEmptiesTheFormAndThePrefs() {
        DayInfoActivity activity = open();
        deliverFix(activity, fixAtNoon());
        fillForm(activity);
        activity.findViewById(R.id.btnInfoSave).performClick();

        activity.findViewById(R.id.btnInfoClear).performClick();

        assertEquals("Data cleared", ShadowToast.getTextOfLatestToast());
        // getAll being empty means every key in the file was removed, not just set to blanks.
        assertTrue(dayPrefs().getAll().isEmpty());
        for (int id : new int[]{R.id.txtDate, R.id.txtDay, R.id.txtGPS, R.id.editStationName,
                R.id.editDirectionFrom, R.id.editDirectionTo, R.id.editEnumerator, R.id.editSupervisor}) {
            assertEquals("", text(activity, id));
        }
        // The saved header row stays in the table.
        assertEquals(1, new DBHelper(app).getAllSurveyDay().size());
    }

    @Test
    public void locationMapHandsTheFixToAMapApp() {
        DayInfoActivity activity = open();
        deliverFix(activity, fixAtNoon());

        activity.findViewById(R.id.btnODLocationMap).performClick();

        Intent toMaps = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), toMaps.getComponent().getClassName());
        // The accuracy is widened to double here, and its text form carries more digits than the
        // float's own, so the extra must be built from the widened value.
        assertEquals(LAT + "," + LON + ",\n" + (double) ACCURACY + " m", toMaps.getStringExtra("location"));

        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, toMaps).setup().get();
        Intent toMapApp = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toMapApp.getAction());
        assertEquals("geo", toMapApp.getData().getScheme());
        // Only the start is checked, so anything the URI carries after the coordinates does not
        // matter.
        assertTrue(toMapApp.getData().toString(), toMapApp.getData().toString().startsWith("geo:-6.163,35.7516"));
        // MapsActivity finishes once it has sent the geo intent.
        assertTrue(maps.isFinishing());
    }

    @Test
    public void locationMapWithoutGpsAsksForRefresh() {
        DayInfoActivity activity = open();

        activity.findViewById(R.id.btnODLocationMap).performClick();

        assertEquals("Please get GPS. Click Refresh.", ShadowToast.getTextOfLatestToast());
        // No fix has been delivered, so the button shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private DayInfoActivity open() {
        return Robolectric.buildActivity(DayInfoActivity.class).setup().get();
    }

    /** The host's part: the fused provider answers the Refresh request with one fix. */
    private void deliverFix(DayInfoActivity activity, Location fix) {
        activity.findViewById(R.id.btnRefreshGPS).performClick();
        answerWithFix(fix);
    }

    private void answerWithFix(Location fix) {
        ArgumentCaptor<LocationCallback> callback = ArgumentCaptor.forClass(LocationCallback.class);
        // Captures the callback the screen registered; verify also fails if requestLocationUpdates
        // was called more than once or not at all.
        verify(fusedClient).requestLocationUpdates(any(LocationRequest.class), callback.capture(), any(Looper.class));
        // Invoking the callback by hand plays the provider's part with a single-location result,
        // and the idle that follows runs whatever it posts to the main thread.
        callback.getValue().onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fix taken at local noon on Friday 2024-03-15, so the date is the same in every time zone. */
    private static Location fixAtNoon() {
        Calendar noon = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, before the date and time are set, so
        // the fix time is exactly noon in the default time zone.
        noon.clear();
        noon.set(2024, Calendar.MARCH, 15, 12, 0, 0);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setAccuracy(ACCURACY);
        fix.setTime(noon.getTimeInMillis());
        return fix;
    }

    private static void fillForm(DayInfoActivity activity) {
        ((TextView) activity.findViewById(R.id.editStationName)).setText("Kibaha Weighbridge");
        ((TextView) activity.findViewById(R.id.editDirectionFrom)).setText("Dar es Salaam");
        ((TextView) activity.findViewById(R.id.editDirectionTo)).setText("Morogoro");
        ((TextView) activity.findViewById(R.id.editEnumerator)).setText("Asha Mollel");
        ((TextView) activity.findViewById(R.id.editSupervisor)).setText("John Mushi");
    }

    private SharedPreferences dayPrefs() {
        return app.getSharedPreferences("day_info_pref", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        // EditText extends TextView, so this one cast reads both the plain text views and the edit
        // fields.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
