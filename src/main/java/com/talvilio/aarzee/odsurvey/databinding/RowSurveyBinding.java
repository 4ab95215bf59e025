/*
 * Wraps the row_survey layout, whose root is a ConstraintLayout holding three TextViews, so that
 * callers can read those views as fields. inflate creates the view tree and passes it to bind.
 * bind finds each child by id, in a fixed order, and fails at the first one that is absent.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class RowSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtRoute;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Private, so that instances only come from bind, with all three views found.
   */
  private RowSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtRoute,
      @NonNull TextView txtTime, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.txtRoute = txtRoute;
    this.txtTime = txtTime;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets its layout params apply, and keeps the returned
    // view as the row root passed to bind.
    View root = inflater.inflate(R.layout.row_survey, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so the code after the block knows which
    // view was missing. For example, when txtTime is absent, id is R.id.txtTime and txtVehicle is
    // not looked up.
    missingId: {
      id = R.id.txtRoute;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtVehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      // Unlike the table rows, this root is cast to ConstraintLayout; a root of another type
      // throws ClassCastException.
      return new RowSurveyBinding((ConstraintLayout) rootView, txtRoute, txtTime, txtVehicle);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
