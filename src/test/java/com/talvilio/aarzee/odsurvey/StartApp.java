package com.talvilio.aarzee.odsurvey;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start command (start.sh), not a test: launches the app from its launcher activity with
 * Robolectric as the phone. The user allows the permissions the app asks for; the run follows
 * each screen the app opens and prints the one it lands on with its visible texts. With
 * -Dodsurvey.activationCode=CODE it also types CODE on the activation screen and presses
 * Activate. The activation address comes from -Dodsurvey.activationUrl (start.sh points it at
 * the licence-server stand-in on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every phone has an ANDROID_ID; Robolectric has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4068");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            System.out.println("The app asks for: " + String.join(", ", request.requestedPermissions) + " - Allow");
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        screen = follow(screen);

        String code = System.getProperty("odsurvey.activationCode");
        if (code != null && screen instanceof ActivationActivity) {
            ((EditText) screen.findViewById(R.id.etActivationCode)).setText(code);
            screen.findViewById(R.id.btnActivate).performClick();
            for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && !screen.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            screen = follow(screen);
        }
        print(screen);
    }

    /** Opens each screen the current one starts, until one starts no other. */
    private static Activity follow(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (int hops = 0; hops < 10; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            try {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("== Landed on " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView(), screen);
    }

    private static void print(View view, Activity screen) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : screen.getResources().getResourceEntryName(view.getId());
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(hint) " + text.getHint() : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), screen);
        }
    }
}
