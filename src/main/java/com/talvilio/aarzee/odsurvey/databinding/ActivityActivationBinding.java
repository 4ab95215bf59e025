/*
 * Holds typed references to the views of the activation screen layout. inflate loads
 * R.layout.activity_activation, and bind finds the button, the two text inputs and the two labels
 * by id and wraps them together with the root ConstraintLayout. A screen calls inflate, or bind on
 * an already inflated view, once. It then uses getRoot as its content and works with the public
 * fields directly.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final EditText etActivationCode;

  @NonNull
  public final EditText etProductCode;

  @NonNull
  public final TextView tvActivationCode;

  @NonNull
  public final TextView tvProductCode;

  /**
   * Private so that instances come only from bind, which returns one only after all five views
   * were found.
   */
  private ActivityActivationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnActivate,
      @NonNull EditText etActivationCode, @NonNull EditText etProductCode,
      @NonNull TextView tvActivationCode, @NonNull TextView tvProductCode) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.etActivationCode = etActivationCode;
    this.etProductCode = etProductCode;
    this.tvActivationCode = tvActivationCode;
    this.tvProductCode = tvProductCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's own root rather than
    // the parent. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.etActivationCode;
      EditText etActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode == null) {
        break missingId;
      }

      id = R.id.etProductCode;
      EditText etProductCode = ViewBindings.findChildViewById(rootView, id);
      if (etProductCode == null) {
        break missingId;
      }

      id = R.id.tvActivationCode;
      TextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationCode == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException even when all five views exist.
      return new ActivityActivationBinding((ConstraintLayout) rootView, btnActivate,
          etActivationCode, etProductCode, tvActivationCode, tvProductCode);
    }
    // id still holds the lookup that failed; getResourceName turns that number into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
