/*
 * Binds the bottom_sheet_survey_options layout: a LinearLayout root with three TextViews,
 * optDelete, optEdit and optView1. Callers get instances from inflate, which creates the views and
 * forwards the root to bind, or from bind directly on a view that is already inflated. bind
 * requires all three children and throws otherwise.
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

public final class BottomSheetSurveyOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optDelete;

  @NonNull
  public final TextView optEdit;

  @NonNull
  public final TextView optView1;

  private BottomSheetSurveyOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optDelete, @NonNull TextView optEdit, @NonNull TextView optView1) {
    this.rootView = rootView;
    this.optDelete = optDelete;
    this.optEdit = optEdit;
    this.optView1 = optView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSurveyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when asked; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet_survey_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSurveyOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order optDelete, optEdit, optView1. If optEdit is absent, the break
    // leaves id at R.id.optEdit, optView1 is never searched, and the message names optEdit.
    missingId: {
      id = R.id.optDelete;
      TextView optDelete = ViewBindings.findChildViewById(rootView, id);
      if (optDelete == null) {
        break missingId;
      }

      id = R.id.optEdit;
      TextView optEdit = ViewBindings.findChildViewById(rootView, id);
      if (optEdit == null) {
        break missingId;
      }

      id = R.id.optView1;
      TextView optView1 = ViewBindings.findChildViewById(rootView, id);
      if (optView1 == null) {
        break missingId;
      }

      return new BottomSheetSurveyOptionsBinding((LinearLayout) rootView, optDelete, optEdit,
          optView1);
    }
    // The resource name replaces the bare integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
