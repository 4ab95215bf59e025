/*
 * Binds the activity_view_data layout, exposing its root ConstraintLayout, the layoutActions
 * LinearLayout and the recyclerSurvey RecyclerView. inflate creates the tree from the layout
 * resource and passes its root to bind. bind searches for layoutActions first and recyclerSurvey
 * second, and returns a binding only when both exist.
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

public final class ActivityViewDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutActions;

  /**
   * Declared as RecyclerView, so the view carrying this id in the layout must be a RecyclerView or
   * a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final RecyclerView recyclerSurvey;

  private ActivityViewDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutActions, @NonNull RecyclerView recyclerSurvey) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.recyclerSurvey = recyclerSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under this method's
    // control. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.recyclerSurvey;
      RecyclerView recyclerSurvey = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSurvey == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, the type getRoot() returns.
      return new ActivityViewDataBinding((ConstraintLayout) rootView, layoutActions, recyclerSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
