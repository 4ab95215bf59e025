/*
 * Binds the row_freight_survey_table layout, a LinearLayout root with one ImageView and five
 * TextViews, to final fields that callers read directly. Both inflate overloads end in bind, which
 * resolves all six children by id before the private constructor runs. A binding therefore exists
 * only when the layout holds every expected view. A layout missing any of them fails with a
 * NullPointerException that names the first absent id.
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

public final class RowFreightSurveyTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFMore;

  @NonNull
  public final TextView txtFDate;

  @NonNull
  public final TextView txtFId;

  @NonNull
  public final TextView txtFTime;

  @NonNull
  public final TextView txtFUuid;

  @NonNull
  public final TextView txtFVehicle;

  /**
   * Reached only from bind, after all six views have been found, so no field is ever null.
   */
  private RowFreightSurveyTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFMore,
      @NonNull TextView txtFDate, @NonNull TextView txtFId, @NonNull TextView txtFTime,
      @NonNull TextView txtFUuid, @NonNull TextView txtFVehicle) {
    this.rootView = rootView;
    this.btnFMore = btnFMore;
    this.txtFDate = txtFDate;
    this.txtFId = txtFId;
    this.txtFTime = txtFTime;
    this.txtFUuid = txtFUuid;
    this.txtFVehicle = txtFVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFreightSurveyTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFreightSurveyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params are applied but the
    // return value is the row root. If inflate attached the view, it would return the parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.row_freight_survey_table, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a real
    // container in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFreightSurveyTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups set id first and leave the block on the first null. With txtFTime missing, for
    // example, btnFMore, txtFDate and txtFId are found, the loop breaks with id equal to
    // R.id.txtFTime, and txtFUuid and txtFVehicle are never searched.
    missingId: {
      id = R.id.btnFMore;
      ImageView btnFMore = ViewBindings.findChildViewById(rootView, id);
      if (btnFMore == null) {
        break missingId;
      }

      id = R.id.txtFDate;
      TextView txtFDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFDate == null) {
        break missingId;
      }

      id = R.id.txtFId;
      TextView txtFId = ViewBindings.findChildViewById(rootView, id);
      if (txtFId == null) {
        break missingId;
      }

      id = R.id.txtFTime;
      TextView txtFTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFTime == null) {
        break missingId;
      }

      id = R.id.txtFUuid;
      TextView txtFUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtFUuid == null) {
        break missingId;
      }

      id = R.id.txtFVehicle;
      TextView txtFVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtFVehicle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind only accepts a view whose top element has that
      // type; any other type throws ClassCastException.
      return new RowFreightSurveyTableBinding((LinearLayout) rootView, btnFMore, txtFDate, txtFId,
          txtFTime, txtFUuid, txtFVehicle);
    }
    // Converts the stored int id into its readable resource name so the exception message can name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
