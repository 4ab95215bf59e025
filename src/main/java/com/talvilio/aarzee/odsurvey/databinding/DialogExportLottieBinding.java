/*
 * Binds the dialog_export_lottie layout, exposing a LinearLayout root, a LottieAnimationView and
 * two TextViews, txtCount and txtStatus. inflate creates the views and passes the root to bind.
 * bind finds lottieView1, txtCount and txtStatus in order and returns a binding only when each is
 * present; otherwise it throws with the resource name of the missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talvilio.aarzee.odsurvey.R;

public final class DialogExportLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the Lottie library's LottieAnimationView, so the view with id lottieView1 must be
   * that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtStatus;

  private DialogExportLottieBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView1, @NonNull TextView txtCount,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.lottieView1 = lottieView1;
    this.txtCount = txtCount;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so when asked, and it needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.dialog_export_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportLottieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lottieView1;
      LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogExportLottieBinding((LinearLayout) rootView, lottieView1, txtCount,
          txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
