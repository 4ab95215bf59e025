/*
 * Holds typed references to the views of the row_day_table layout: a LinearLayout root, one
 * ImageView and four TextViews. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a view already inflated
 * from that layout. bind looks up every child by id and then either returns a binding whose fields
 * are all non-null or throws before any binding exists, so a caller never holds a partly filled
 * one.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class RowDayTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDayMore;

  @NonNull
  public final TextView txtDayDate;

  @NonNull
  public final TextView txtDayId;

  @NonNull
  public final TextView txtDayStation;

  @NonNull
  public final TextView txtDayUuid;

  /**
   * Private, so bind is the only way to build one, and bind has already checked every argument for
   * null.
   */
  private RowDayTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDayMore,
      @NonNull TextView txtDayDate, @NonNull TextView txtDayId, @NonNull TextView txtDayStation,
      @NonNull TextView txtDayUuid) {
    this.rootView = rootView;
    this.btnDayMore = btnDayMore;
    this.txtDayDate = txtDayDate;
    this.txtDayId = txtDayId;
    this.txtDayStation = txtDayStation;
    this.txtDayUuid = txtDayUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDayTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDayTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root.
    // The returned view is still the row's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.row_day_table, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDayTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id names the first missing view.
    // The checks run in field order and stop at the first failure.
    missingId: {
      id = R.id.btnDayMore;
      ImageView btnDayMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDayMore == null) {
        break missingId;
      }

      id = R.id.txtDayDate;
      TextView txtDayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDayDate == null) {
        break missingId;
      }

      id = R.id.txtDayId;
      TextView txtDayId = ViewBindings.findChildViewById(rootView, id);
      if (txtDayId == null) {
        break missingId;
      }

      id = R.id.txtDayStation;
      TextView txtDayStation = ViewBindings.findChildViewById(rootView, id);
      if (txtDayStation == null) {
        break missingId;
      }

      id = R.id.txtDayUuid;
      TextView txtDayUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtDayUuid == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new RowDayTableBinding((LinearLayout) rootView, btnDayMore, txtDayDate, txtDayId,
          txtDayStation, txtDayUuid);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // txtDayDate gives a message ending in ":id/txtDayDate", after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
