/*
 * Drives the splash gate and the activation and no-network screens under Robolectric and checks
 * which screen each one starts, what toast it shows and what it stores. Each test seeds state
 * first: stored preferences, granted or denied permissions, simulated GPS fixes, a missing
 * network, or a local HTTP server reached through the static activation URL. It then idles the
 * main looper, or sleeps and idles while an activation call is under way, and reads started
 * intents from the activity's shadow and then the application's. Both static fields that tests
 * rewrite are restored after every test, so one test's URL or network flag cannot reach the next.
 */
package com.talvilio.aarzee.odsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import stubs.LicenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start gate and activation: SplashScreenActivity's routing from the stored activation and
 * the GPS date (activation, unlisted-device, location-off and expiry screens), ActivationActivity
 * against the licence-server stand-in (refusal and failed call, nothing stored), and the network
 * check through NoInternetActivity. No test stores a valid activation or reaches MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGateTest {

    /**
     * Written into Settings.Secure at startActivation, then expected pre-filled in the
     * product-code field, so this shows the screen reads the device ID from there.
     */
    private static final String ANDROID_ID = "5f3a9c2e7b1d4068";
    /**
     * Eighteen characters long; the gate goes on past the length check with it, while the
     * nine-character "SHORTCODE" sends it to the unlisted-device screen.
     */
    private static final String CODE_18 = "ABCDEFGHIJ12345678";
    /**
     * A stored activation day that the current clock has already passed, so a genuine GPS fix
     * taken now leads to the expiry screen.
     */
    private static final String PAST_DATE = "20200101";

    /**
     * The Robolectric application; permissions are granted on its shadow, and it also records
     * activities started through the application context.
     */
    private Application app;
    /**
     * Holds the static activation URL as it was before the test, because some tests point it at a
     * local port and statics outlive a single test.
     */
    private String originalUrl;
    /**
     * Set only by tests that start a local HTTP server; stays null otherwise, which is why
     * tearDown checks it before stopping.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Saved before any test can change it; tearDown writes it back.
        originalUrl = SplashScreenActivity.urlAddressInsert;
        // Cleared so a value set by an earlier test (for example "nope" or "yup") does not steer
        // this test's activation screen.
        ActivationActivity.internetCheck = "";
    }

    @After
    public void tearDown() {
        SplashScreenActivity.urlAddressInsert = originalUrl;
        ActivationActivity.internetCheck = "";
        // Stop with no delay frees the port at once rather than waiting for exchanges still under
        // way.
        if (server != null) server.stop(0);
    }

    @Test
    public void noStoredActivationOpensActivationAfterPermissionsAllowed() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Draining this start from the queue keeps the assertNull after the denial from seeing it
        // and failing.
        nextStarted(splash); // the system's permission dialog
        assertNotNull("the gate asks for its permissions", request);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)));

        // Deny: the gate only asks the user to allow, and goes nowhere.
        int[] denied = new int[request.requestedPermissions.length];
        // Every entry is marked denied, so the result matches a user who refused all the requested
        // permissions.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        assertEquals("First Allow the Permission.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(splash));

        // Allow (the user taps Allow): with nothing stored, activation opens in a fresh task.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A fresh int array holds only zeros, and zero equals PERMISSION_GRANTED, so this reports
        // every permission as allowed.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();
        Intent next = nextStarted(splash);
        assertStarts(ActivationActivity.class, next);
        // The mask keeps just these two bits of the intent's flags, so the check passes only when
        // both are set, whatever other flags the intent carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void phoneStateDeniedLeavesTheGateWaitingWithoutAskingAgain() {
        store(CODE_18, PAST_DATE);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();

        // Location allowed, phone state denied for good: a new request would be denied at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();

        assertEquals("First Allow the Permission.", ShadowToast.getTextOfLatestToast());
        // The same request object means no new permission request was made after the partial
        // denial.
        assertSame(request, shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void storedValuesOfWrongLengthOpenUnlistedDevice() {
        // A nine-character code fails the length check before any GPS wait, so a single 500 ms
        // wait is enough to reach the unlisted-device screen.
        store("SHORTCODE", PAST_DATE);
        SplashScreenActivity splash = startSplash();
        waitForGate();
        assertEquals("Device not listed.", ShadowToast.getTextOfLatestToast());
        assertStarts(UnlistedDeviceActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noGpsFixWithinTheWaitOpensLocationOff() {
        store(CODE_18, PAST_DATE);
        long created = SystemClock.uptimeMillis();
        SplashScreenActivity splash = startSplash();
        // setup() itself lets a few frames' time pass; the wait counts from onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 499 - SystemClock.uptimeMillis()));
        assertNull("the gate waits 500 ms for a fix", nextStarted(splash));
        waitForGate();
        assertStarts(LocationOffActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gpsFixAfterActivationDateOpensExpiryButMockFixDoesNotCount() {
        store(CODE_18, PAST_DATE);
        // The current wall-clock time, used as the fix time; it comes after the stored past day.
        long afterActivation = System.currentTimeMillis();

        // A fix from a mock provider is refused and leaves the date empty.
        SplashScreenActivity mocked = startSplash();
        Location mock = gpsFix(afterActivation);
        // Only the mock flag differs from the real fix below, so it alone accounts for the refusal
        // toast and the location-off screen.
        mock.setMock(true);
        shadowOf(locationManager()).simulateLocation(mock);
        idle();
        assertEquals("Mock Location is not allowed", ShadowToast.getTextOfLatestToast());
        waitForGate();
        assertStarts(LocationOffActivity.class, nextStarted(mocked));

        // A real GPS fix dated after the stored day: the activation has expired.
        SplashScreenActivity splash = startSplash();
        shadowOf(locationManager()).simulateLocation(gpsFix(afterActivation));
        waitForGate();
        assertStarts(ExpiryActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void activateAgainstStandInShowsRefusalAndStoresNothing() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below is built from the port the
        // server actually bound.
        server = LicenceServer.start(0);
        SplashScreenActivity.urlAddressInsert = "http://127.0.0.1:" + server.getAddress().getPort() + "/od_api.php";
        ActivationActivity activation = startActivation();
        // The field shows the ANDROID_ID that startActivation wrote, so the screen fills it from
        // the device settings.
        assertEquals(ANDROID_ID, ((EditText) activation.findViewById(R.id.etProductCode)).getText().toString());

        // Without a code nothing is sent.
        activation.findViewById(R.id.btnActivate).performClick();
        idle();
        assertEquals("Enter the activation code", ShadowToast.getTextOfLatestToast());
        // No dialog means no progress dialog was shown, which shows the empty code stopped before
        // any request was sent.
        assertNull(ShadowDialog.getLatestDialog());

        activate(activation, "WRONG-CODE-12345");
        assertEquals("Activation refused: this code is not valid for this device.",
                ShadowToast.getTextOfLatestToast());
        assertNothingStored(activation);
    }

    @Test
    public void activationCallThatFailsShowsActivationFailed() throws Exception {
        int closedPort;
        // Binding to port 0 takes a free port, and closing the socket when the try block ends
        // leaves that port with no listener, so the activation call fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SplashScreenActivity.urlAddressInsert = "http://127.0.0.1:" + closedPort + "/od_api.php";
        ActivationActivity activation = startActivation();

        activate(activation, "SOME-CODE-12345");
        String toast = ShadowToast.getTextOfLatestToast();
        // Only the prefix is checked, because any text after it may depend on the connection
        // error.
        assertTrue(toast, toast.startsWith("Activation failed"));
        assertNothingStored(activation);
    }

    @Test
    public void withoutNetworkActivationHandsOverToNoInternetWhichStaysAndRetries() {
        // With no active network info, the activation screen sees no connection at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        assertTrue(activation.isFinishing());
        Intent next = nextStarted(activation);
        assertStarts(NoInternetActivity.class, next);

        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        idle();
        // NoInternetActivity records the failed check in the shared static, which
        // ActivationActivity reads.
        assertEquals("nope", ActivationActivity.internetCheck);
        assertFalse(noInternet.isFinishing());
        assertNull("no network: the screen stays", nextStarted(noInternet));

        noInternet.findViewById(R.id.noConnection).performClick();
        Intent retry = nextStarted(noInternet);
        assertStarts(ActivationActivity.class, retry);
        // Still offline: the retried activation screen hands over again.
        ActivationActivity again = Robolectric.buildActivity(ActivationActivity.class, retry).setup().get();
        assertTrue(again.isFinishing());
        assertStarts(NoInternetActivity.class, nextStarted(again));
    }

    @Test
    public void withNetworkNoInternetSetsYupAndOpensActivation() {
        NoInternetActivity noInternet = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        // Robolectric's default connectivity reports a network, so the check succeeds and the
        // static becomes "yup".
        assertEquals("yup", ActivationActivity.internetCheck);
        Intent next = nextStarted(noInternet);
        assertStarts(ActivationActivity.class, next);

        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        assertFalse(activation.isFinishing());
        assertNotNull(activation.findViewById(R.id.btnActivate));
    }

    // --- helpers ---

    private void store(String code, String date) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("activatedCode", code)
                .putString("activationDate", date)
                .commit();
    }

    /** The splash screen with both permissions already allowed. */
    private SplashScreenActivity startSplash() {
        // Grants both permissions the gate asks for before the activity is built, so onCreate goes
        // straight on to its checks and needs no permission result.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /** Lets the gate's 500 ms wait run out. */
    private static void waitForGate() {
        // Exactly 500 ms of main-looper time, the full wait; tests that measure the wait from
        // onCreate do so themselves before calling this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location gpsFix(long time) {
        // Built as a GPS-provider fix so it arrives through the GPS provider the tests feed with
        // simulateLocation.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(33.6844);
        location.setLongitude(73.0479);
        location.setAccuracy(5f);
        location.setTime(time);
        // Stamped with the current elapsed-realtime clock, so the fix is timed at the moment of
        // simulation rather than at zero.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private ActivationActivity startActivation() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Set to "yup" ahead of time so the activation screen stays open instead of handing over
        // to NoInternetActivity, as the check below confirms.
        ActivationActivity.internetCheck = "yup";
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        assertFalse(activation.isFinishing());
        return activation;
    }

    /** Types the code, presses Activate and waits (bounded) for the reply to be handled. */
    private static void activate(ActivationActivity activation, String code) throws InterruptedException {
        // Clearing earlier toasts lets the loop below stop on the first toast this activation
        // shows.
        ShadowToast.reset();
        ((EditText) activation.findViewById(R.id.etActivationCode)).setText(code);
        activation.findViewById(R.id.btnActivate).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull("a progress dialog shows while activating", progress);
        // The wait is capped at 300 rounds of 50 ms, about 15 s of real time; real sleeps let the
        // HTTP exchange run while idle() runs whatever the reply posts to the main thread.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null && !activation.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("the activation reply is handled", ShadowToast.getLatestToast());
        // Checked after the loop, so the dialog must be closed by the time the reply has been
        // handled.
        assertFalse("the progress dialog is dismissed", progress.isShowing());
    }

    private void assertNothingStored(ActivationActivity activation) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(pref.contains("activatedCode"));
        assertFalse(pref.contains("activationDate"));
        assertFalse("the activation screen stays", activation.isFinishing());
        // Besides staying open, the screen started nothing, so a failed or refused activation
        // leads nowhere.
        assertNull(nextStarted(activation));
    }

    private Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Starts made through the application context are recorded on the application's shadow,
        // not the activity's, so both are checked; each call removes the intent it returns.
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    private static void assertStarts(Class<? extends Activity> screen, Intent intent) {
        assertNotNull("expected " + screen.getSimpleName() + " to be started", intent);
        // Only the component's class name is compared, so extras and flags are left to the
        // callers.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void idle() {
        // Runs only tasks already due; it does not move the clock forward, so timed waits need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
