/*
 * Binds the activity_view_freight_data layout, exposing the root ConstraintLayout, the
 * layoutFActions LinearLayout, the recyclerFSurvey RecyclerView and a main field. inflate creates
 * the tree and passes its root to bind. bind looks up layoutFActions, then takes main from the
 * root itself, then looks up recyclerFSurvey, throwing with the name of the first missing id.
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

public final class ActivityViewFreightDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFActions;

  /**
   * Set from the root view passed to bind, so main and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerFSurvey;

  private ActivityViewFreightDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFActions, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerFSurvey) {
    this.rootView = rootView;
    this.layoutFActions = layoutFActions;
    this.main = main;
    this.recyclerFSurvey = recyclerFSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewFreightDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewFreightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.activity_view_freight_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewFreightDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutFActions;
      LinearLayout layoutFActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutFActions == null) {
        break missingId;
      }

      // No lookup is done for main because the root is reused directly. This step therefore cannot
      // fail and leaves id unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerFSurvey;
      RecyclerView recyclerFSurvey = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFSurvey == null) {
        break missingId;
      }

      return new ActivityViewFreightDataBinding((ConstraintLayout) rootView, layoutFActions, main,
          recyclerFSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
