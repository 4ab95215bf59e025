/*
 * Gives typed access to the row_survey_table layout: a LinearLayout root, an ImageView and five
 * TextViews. Either inflate overload builds the view tree and passes it to bind. bind resolves the
 * six children in field order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The private constructor means no
 * instance can skip those checks.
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

public final class RowSurveyTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUuid;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private RowSurveyTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull TextView txtDate, @NonNull TextView txtId, @NonNull TextView txtTime,
      @NonNull TextView txtUuid, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.txtDate = txtDate;
    this.txtId = txtId;
    this.txtTime = txtTime;
    this.txtUuid = txtUuid;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params apply and the
    // result is still the row root. Attaching during inflate would return the parent instead, and
    // bind would then search the parent's children.
    View root = inflater.inflate(R.layout.row_survey_table, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, the current id is written to id, and the first null breaks out of the
    // block. If txtUuid is missing, for example, four views are found, id holds R.id.txtUuid, and
    // txtVehicle is never looked up.
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUuid;
      TextView txtUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtUuid == null) {
        break missingId;
      }

      id = R.id.txtVehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new RowSurveyTableBinding((LinearLayout) rootView, btnMore, txtDate, txtId, txtTime,
          txtUuid, txtVehicle);
    }
    // getResourceName gives the readable name of the missing id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
