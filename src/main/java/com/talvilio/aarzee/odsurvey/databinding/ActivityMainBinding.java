/*
 * Wraps the activity_main layout as a ViewBinding, giving typed access to its root
 * ConstraintLayout and nine LinearLayout children. The constructor is private, so instances come
 * only from the static inflate overloads or from bind. inflate creates the views from the layout
 * resource and passes the root to bind. bind looks up each required child in a fixed order and
 * either builds the binding or throws, naming the first absent id. All fields are final and set
 * once, so a binding always reflects the view tree it was built from.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(); it is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAboutUs;

  @NonNull
  public final LinearLayout btnDayInfo;

  @NonNull
  public final LinearLayout btnExport;

  @NonNull
  public final LinearLayout btnManual;

  @NonNull
  public final LinearLayout btnNewFreightSurvey;

  @NonNull
  public final LinearLayout btnNewSurvey;

  @NonNull
  public final LinearLayout btnViewData;

  @NonNull
  public final LinearLayout btnViewFreightData;

  @NonNull
  public final LinearLayout header;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAboutUs, @NonNull LinearLayout btnDayInfo,
      @NonNull LinearLayout btnExport, @NonNull LinearLayout btnManual,
      @NonNull LinearLayout btnNewFreightSurvey, @NonNull LinearLayout btnNewSurvey,
      @NonNull LinearLayout btnViewData, @NonNull LinearLayout btnViewFreightData,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnDayInfo = btnDayInfo;
    this.btnExport = btnExport;
    this.btnManual = btnManual;
    this.btnNewFreightSurvey = btnNewFreightSurvey;
    this.btnNewSurvey = btnNewSurvey;
    this.btnViewData = btnViewData;
    this.btnViewFreightData = btnViewFreightData;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated tree stays detached and
    // the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout parameters
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null, or addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, if btnExport is absent, id holds R.id.btnExport and the later lookups never run.
    missingId: {
      id = R.id.btnAboutUs;
      LinearLayout btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnDayInfo;
      LinearLayout btnDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDayInfo == null) {
        break missingId;
      }

      id = R.id.btnExport;
      LinearLayout btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnManual;
      LinearLayout btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnNewFreightSurvey;
      LinearLayout btnNewFreightSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFreightSurvey == null) {
        break missingId;
      }

      id = R.id.btnNewSurvey;
      LinearLayout btnNewSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSurvey == null) {
        break missingId;
      }

      id = R.id.btnViewData;
      LinearLayout btnViewData = ViewBindings.findChildViewById(rootView, id);
      if (btnViewData == null) {
        break missingId;
      }

      id = R.id.btnViewFreightData;
      LinearLayout btnViewFreightData = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFreightData == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnAboutUs, btnDayInfo,
          btnExport, btnManual, btnNewFreightSurvey, btnNewSurvey, btnViewData,
          btnViewFreightData, header);
    }
    // Turns the numeric id into its resource name, so the exception message identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
