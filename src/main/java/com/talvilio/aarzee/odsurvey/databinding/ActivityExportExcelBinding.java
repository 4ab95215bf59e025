/*
 * Wraps the activity_export_excel layout, whose root is a ConstraintLayout, as typed fields: a
 * header LinearLayout, a RecyclerView and the root itself under the name main. inflate inflates
 * without attaching and hands the root to bind. bind looks up the two children by id and returns a
 * complete binding, or throws naming the first missing id.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class ActivityExportExcelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDayHeader;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerDay;

  private ActivityExportExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDayHeader, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerDay) {
    this.rootView = rootView;
    this.layoutDayHeader = layoutDayHeader;
    this.main = main;
    this.recyclerDay = recyclerDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_excel, parent, false);
    // A null parent with attachToParent true fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportExcelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If layoutDayHeader is absent, the break happens with id at R.id.layoutDayHeader and
      // recyclerDay is never looked up.
      id = R.id.layoutDayHeader;
      LinearLayout layoutDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayHeader == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerDay;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      return new ActivityExportExcelBinding((ConstraintLayout) rootView, layoutDayHeader, main,
          recyclerDay);
    }
    // Turns the remaining id into its resource name, so the exception message reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
