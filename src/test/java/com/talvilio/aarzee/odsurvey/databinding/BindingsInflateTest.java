/*
 * Builds a table of binding names to their inflate method references, inflates each one through an
 * inflater taken from a Robolectric-started AppCompatActivity, and gathers every failure instead
 * of stopping at the first. The map's insertion order drives the loop, so the report lists broken
 * bindings in the order they were registered. A single fail call at the end reports them all
 * together, so one run shows every layout that no longer matches its binding.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Every view binding class inflates its layout with the app theme: bind finds each required id
 * with the expected view type and a root of the expected class, or the inflate call throws.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAgainstItsLayout() {
        // LinkedHashMap keeps insertion order so failure lines appear in the order written here;
        // the keys serve only as labels in messages.
        Map<String, Function<LayoutInflater, ViewBinding>> bindings = new LinkedHashMap<>();
        bindings.put("ActivityActivationBinding", ActivityActivationBinding::inflate);
        bindings.put("ActivityDayInfoBinding", ActivityDayInfoBinding::inflate);
        bindings.put("ActivityDetailBinding", ActivityDetailBinding::inflate);
        bindings.put("ActivityEditSurveyBinding", ActivityEditSurveyBinding::inflate);
        bindings.put("ActivityExportBinding", ActivityExportBinding::inflate);
        bindings.put("ActivityExportExcelBinding", ActivityExportExcelBinding::inflate);
        bindings.put("ActivityMainBinding", ActivityMainBinding::inflate);
        bindings.put("ActivityNewSurveyBinding", ActivityNewSurveyBinding::inflate);
        bindings.put("ActivityNoInternetBinding", ActivityNoInternetBinding::inflate);
        bindings.put("ActivityUnlistedDeviceBinding", ActivityUnlistedDeviceBinding::inflate);
        bindings.put("ActivityViewDataBinding", ActivityViewDataBinding::inflate);
        bindings.put("ActivityViewFreightDataBinding", ActivityViewFreightDataBinding::inflate);
        bindings.put("BottomSheetDayOptionsBinding", BottomSheetDayOptionsBinding::inflate);
        bindings.put("BottomSheetSurveyOptionsBinding", BottomSheetSurveyOptionsBinding::inflate);
        bindings.put("CardsListBinding", CardsListBinding::inflate);
        bindings.put("ContentActivationBinding", ContentActivationBinding::inflate);
        bindings.put("DialogExportLottieBinding", DialogExportLottieBinding::inflate);
        bindings.put("RowDayTableBinding", RowDayTableBinding::inflate);
        bindings.put("RowFreightSurveyTableBinding", RowFreightSurveyTableBinding::inflate);
        bindings.put("RowSurveyBinding", RowSurveyBinding::inflate);
        bindings.put("RowSurveyTableBinding", RowSurveyTableBinding::inflate);

        // setup() runs the activity through its lifecycle, and the inflater built from it below
        // resolves layout attributes against that activity's context and theme.
        AppCompatActivity themed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(themed);
        StringBuilder failures = new StringBuilder();
        // Each binding is tried on its own: if two of the 21 throw, the final message has two
        // lines and the other 19 still run.
        for (Map.Entry<String, Function<LayoutInflater, ViewBinding>> e : bindings.entrySet()) {
            try {
                // Passing the key as the message means a null root becomes an AssertionError named
                // after the binding, caught below like an exception from inflate.
                assertNotNull(e.getKey(), e.getValue().apply(inflater).getRoot());
            } catch (RuntimeException | AssertionError err) {
                // err's toString carries the exception class and message, so each line names both
                // the binding and the cause.
                failures.append(e.getKey()).append(": ").append(err).append('\n');
            }
        }
        // An empty builder means every binding inflated, so the test passes silently.
        if (failures.length() > 0) fail(failures.toString());
    }
}
