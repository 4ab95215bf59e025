/*
 * Wraps the three child views of the activity_export layout, whose root is a LinearLayout, as
 * typed final fields. inflate inflates the layout without attaching and passes the root to bind.
 * bind looks up each view by id and either returns a complete binding or throws on the first id it
 * cannot find.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.talvilio.aarzee.odsurvey.R;

public final class ActivityExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDateRange1;

  @NonNull
  public final Button btnExport;

  /**
   * Typed MaterialAutoCompleteTextView, so a view with this id of any other class makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView exportFormat;

  private ActivityExportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDateRange1, @NonNull Button btnExport,
      @NonNull MaterialAutoCompleteTextView exportFormat) {
    this.rootView = rootView;
    this.btnDateRange1 = btnDateRange1;
    this.btnExport = btnExport;
    this.exportFormat = exportFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root, not parent, as the
    // view passed to bind; a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first, so if btnExport is missing, the break leaves id at
      // R.id.btnExport, the message names btnExport, and exportFormat is never checked.
      id = R.id.btnDateRange1;
      MaterialButton btnDateRange1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDateRange1 == null) {
        break missingId;
      }

      id = R.id.btnExport;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.exportFormat;
      MaterialAutoCompleteTextView exportFormat = ViewBindings.findChildViewById(rootView, id);
      if (exportFormat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityExportBinding((LinearLayout) rootView, btnDateRange1, btnExport,
          exportFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
