/*
 * Binds the bottom_sheet_day_options layout, whose root is a LinearLayout holding two TextViews,
 * optDeleteDay and optExport. inflate builds the views from the resource and passes the root to
 * bind. bind finds optDeleteDay, then optExport, and throws with the resource name of the first
 * missing id.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class BottomSheetDayOptionsBinding implements ViewBinding {
  /**
   * Unlike the activity bindings, the root here is a LinearLayout, so getRoot() returns that type
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optDeleteDay;

  @NonNull
  public final TextView optExport;

  private BottomSheetDayOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optDeleteDay, @NonNull TextView optExport) {
    this.rootView = rootView;
    this.optDeleteDay = optDeleteDay;
    this.optExport = optExport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDayOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDayOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at inflation. The conditional addView does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_day_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDayOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.optDeleteDay;
      TextView optDeleteDay = ViewBindings.findChildViewById(rootView, id);
      if (optDeleteDay == null) {
        break missingId;
      }

      id = R.id.optExport;
      TextView optExport = ViewBindings.findChildViewById(rootView, id);
      if (optExport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new BottomSheetDayOptionsBinding((LinearLayout) rootView, optDeleteDay, optExport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
