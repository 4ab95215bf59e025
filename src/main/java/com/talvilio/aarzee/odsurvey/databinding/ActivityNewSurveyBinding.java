/*
 * Gives typed access to the widgets of the activity_new_survey layout, so callers use fields
 * instead of repeated view lookups. Both inflate overloads build the layout and pass its root to
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * every required child id in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that id's resource name. Only when every lookup succeeds does it call
 * the private constructor, which stores each reference once. The root ConstraintLayout is held
 * twice: privately as rootView, returned by getRoot, and publicly as ODmain.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.talvilio.aarzee.odsurvey.R;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance, and every instance has passed all of bind's null checks.
 */
public final class ActivityNewSurveyBinding implements ViewBinding {
  /**
   * This is the same object as ODmain, because bind passes one cast rootView for both parameters.
   * getRoot exposes it as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child, so bind never looks it up by id. Changing the
   * layout's root to a type other than ConstraintLayout breaks the two casts in bind.
   */
  @NonNull
  public final ConstraintLayout ODmain;

  @NonNull
  public final Button btnODGetTime;

  @NonNull
  public final Button btnODInfoClear;

  @NonNull
  public final Button btnODInfoSave;

  /**
   * All nine dropdown fields share the type MaterialAutoCompleteTextView. The layout must declare
   * each id with that class or a subclass, or bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownODDestinationCountry;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODDestinationDistrict;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODDestinationRegion;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODOriginCountry;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODOriginDistrict;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODOriginRegion;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODTripFrequency;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODTripPurpose;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODVehicle;

  /**
   * The TextInputEditText fields are the inner edit views looked up by their own ids. They are
   * found directly from the root, not through any wrapping layout they may sit in.
   */
  @NonNull
  public final TextInputEditText editAddress;

  @NonNull
  public final TextInputEditText editDestinationOtherDistrict;

  @NonNull
  public final TextInputEditText editDestinationOtherRegion;

  @NonNull
  public final TextInputEditText editODDistance;

  @NonNull
  public final TextInputEditText editODOccupant;

  @NonNull
  public final TextInputEditText editODRefNo;

  /**
   * Hours and minutes are two separate input views, bound independently. Nothing here joins them
   * into one value.
   */
  @NonNull
  public final TextInputEditText editODTravelTimeHr;

  @NonNull
  public final TextInputEditText editODTravelTimeMinute;

  @NonNull
  public final TextInputEditText editOriginOtherDistrict;

  @NonNull
  public final TextInputEditText editOriginOtherRegion;

  @NonNull
  public final TextInputEditText editTripFrequencyOther;

  @NonNull
  public final TextInputEditText editTripPurposeOther;

  /**
   * The lbl fields are declared as plain TextView. Any TextView subclass in the layout satisfies
   * them, including a MaterialTextView.
   */
  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblDay;

  @NonNull
  public final TextView lblDestinationCountry;

  @NonNull
  public final TextView lblDestinationDistrict;

  @NonNull
  public final TextView lblDestinationOtherDistrict;

  @NonNull
  public final TextView lblDestinationOtherRegion;

  @NonNull
  public final TextView lblDestinationRegion;

  /**
   * Unlike the other lbl fields, this field and lblOriginTitle require MaterialTextView. A plain
   * TextView with this id would pass the lookup but fail the cast in bind.
   */
  @NonNull
  public final MaterialTextView lblDestinationTitle;

  @NonNull
  public final TextView lblDistance;

  @NonNull
  public final TextView lblOccupant;

  @NonNull
  public final TextView lblOriginCountry;

  @NonNull
  public final TextView lblOriginDistrict;

  @NonNull
  public final TextView lblOriginOtherDistrict;

  @NonNull
  public final TextView lblOriginOtherRegion;

  @NonNull
  public final TextView lblOriginRegion;

  @NonNull
  public final MaterialTextView lblOriginTitle;

  @NonNull
  public final TextView lblRefNo;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblTravelTime;

  @NonNull
  public final TextView lblTripFrequency;

  @NonNull
  public final TextView lblTripPurpose;

  @NonNull
  public final TextView lblVehicle;

  /**
   * These are container views (LinearLayout and TableLayout) that bind finds by id, in the same
   * way as the leaf widgets.
   */
  @NonNull
  public final LinearLayout linearODMain;

  @NonNull
  public final TableLayout tblLayODInfo;

  /**
   * Each TableRow field holds the row container itself, which is separate from the label and input
   * views bound separately. A row is found by its own id, not derived from its children.
   */
  @NonNull
  public final TableRow tblRowAddress;

  @NonNull
  public final TableRow tblRowDate;

  @NonNull
  public final TableRow tblRowDay;

  @NonNull
  public final TableRow tblRowDestinationCountry;

  @NonNull
  public final TableRow tblRowDestinationDistrict;

  @NonNull
  public final TableRow tblRowDestinationOtherDistrict;

  @NonNull
  public final TableRow tblRowDestinationOtherRegion;

  @NonNull
  public final TableRow tblRowDestinationRegion;

  @NonNull
  public final TableRow tblRowDestinationTitle;

  @NonNull
  public final TableRow tblRowDistance;

  @NonNull
  public final TableRow tblRowODInfoSave;

  @NonNull
  public final TableRow tblRowOccupant;

  @NonNull
  public final TableRow tblRowOriginCountry;

  @NonNull
  public final TableRow tblRowOriginDistrict;

  @NonNull
  public final TableRow tblRowOriginOtherDistrict;

  @NonNull
  public final TableRow tblRowOriginOtherRegion;

  @NonNull
  public final TableRow tblRowOriginRegion;

  @NonNull
  public final TableRow tblRowOriginTitle;

  @NonNull
  public final TableRow tblRowRefNo;

  @NonNull
  public final TableRow tblRowTime;

  @NonNull
  public final TableRow tblRowTravelTime;

  @NonNull
  public final TableRow tblRowTripFrequency;

  @NonNull
  public final TableRow tblRowTripFrequencyOther;

  @NonNull
  public final TableRow tblRowTripPurpose;

  @NonNull
  public final TableRow tblRowTripPurposeOther;

  @NonNull
  public final TableRow tblRowVehicle;

  /**
   * The txt fields are read-only TextView displays. They are separate from the TextInputEditText
   * inputs above.
   */
  @NonNull
  public final TextView txtODDate;

  @NonNull
  public final TextView txtODDay;

  @NonNull
  public final TextView txtODTime;

  /**
   * Every argument is positional, and long runs share one type, such as the TableRow parameters.
   * If two same-typed arguments are swapped in bind's call, the code still compiles but the fields
   * are wired to the wrong views, so the argument order must match the declaration order.
   */
  private ActivityNewSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ODmain, @NonNull Button btnODGetTime, @NonNull Button btnODInfoClear,
      @NonNull Button btnODInfoSave, @NonNull MaterialAutoCompleteTextView dropdownODDestinationCountry,
      @NonNull MaterialAutoCompleteTextView dropdownODDestinationDistrict,
      @NonNull MaterialAutoCompleteTextView dropdownODDestinationRegion,
      @NonNull MaterialAutoCompleteTextView dropdownODOriginCountry,
      @NonNull MaterialAutoCompleteTextView dropdownODOriginDistrict,
      @NonNull MaterialAutoCompleteTextView dropdownODOriginRegion,
      @NonNull MaterialAutoCompleteTextView dropdownODTripFrequency,
      @NonNull MaterialAutoCompleteTextView dropdownODTripPurpose,
      @NonNull MaterialAutoCompleteTextView dropdownODVehicle, @NonNull TextInputEditText editAddress,
      @NonNull TextInputEditText editDestinationOtherDistrict,
      @NonNull TextInputEditText editDestinationOtherRegion, @NonNull TextInputEditText editODDistance,
      @NonNull TextInputEditText editODOccupant, @NonNull TextInputEditText editODRefNo,
      @NonNull TextInputEditText editODTravelTimeHr, @NonNull TextInputEditText editODTravelTimeMinute,
      @NonNull TextInputEditText editOriginOtherDistrict,
      @NonNull TextInputEditText editOriginOtherRegion,
      @NonNull TextInputEditText editTripFrequencyOther,
      @NonNull TextInputEditText editTripPurposeOther, @NonNull TextView lblAddress,
      @NonNull TextView lblDate, @NonNull TextView lblDay, @NonNull TextView lblDestinationCountry,
      @NonNull TextView lblDestinationDistrict, @NonNull TextView lblDestinationOtherDistrict,
      @NonNull TextView lblDestinationOtherRegion, @NonNull TextView lblDestinationRegion,
      @NonNull MaterialTextView lblDestinationTitle, @NonNull TextView lblDistance,
      @NonNull TextView lblOccupant, @NonNull TextView lblOriginCountry,
      @NonNull TextView lblOriginDistrict, @NonNull TextView lblOriginOtherDistrict,
      @NonNull TextView lblOriginOtherRegion, @NonNull TextView lblOriginRegion,
      @NonNull MaterialTextView lblOriginTitle, @NonNull TextView lblRefNo,
      @NonNull TextView lblTime, @NonNull TextView lblTravelTime,
      @NonNull TextView lblTripFrequency, @NonNull TextView lblTripPurpose,
      @NonNull TextView lblVehicle, @NonNull LinearLayout linearODMain,
      @NonNull TableLayout tblLayODInfo, @NonNull TableRow tblRowAddress,
      @NonNull TableRow tblRowDate, @NonNull TableRow tblRowDay,
      @NonNull TableRow tblRowDestinationCountry, @NonNull TableRow tblRowDestinationDistrict,
      @NonNull TableRow tblRowDestinationOtherDistrict,
      @NonNull TableRow tblRowDestinationOtherRegion, @NonNull TableRow tblRowDestinationRegion,
      @NonNull TableRow tblRowDestinationTitle, @NonNull TableRow tblRowDistance,
      @NonNull TableRow tblRowODInfoSave, @NonNull TableRow tblRowOccupant,
      @NonNull TableRow tblRowOriginCountry, @NonNull TableRow tblRowOriginDistrict,
      @NonNull TableRow tblRowOriginOtherDistrict, @NonNull TableRow tblRowOriginOtherRegion,
      @NonNull TableRow tblRowOriginRegion, @NonNull TableRow tblRowOriginTitle,
      @NonNull TableRow tblRowRefNo, @NonNull TableRow tblRowTime, @NonNull TableRow tblRowTravelTime,
      @NonNull TableRow tblRowTripFrequency, @NonNull TableRow tblRowTripFrequencyOther,
      @NonNull TableRow tblRowTripPurpose, @NonNull TableRow tblRowTripPurposeOther,
      @NonNull TableRow tblRowVehicle, @NonNull TextView txtODDate, @NonNull TextView txtODDay,
      @NonNull TextView txtODTime) {
    // The assignments only store references. No listener, text or visibility is set here, so the
    // views keep whatever state inflation gave them.
    this.rootView = rootView;
    // The root is assigned to a second name. ODmain and rootView refer to one view, so changes
    // made through either field are visible through both.
    this.ODmain = ODmain;
    this.btnODGetTime = btnODGetTime;
    this.btnODInfoClear = btnODInfoClear;
    this.btnODInfoSave = btnODInfoSave;
    this.dropdownODDestinationCountry = dropdownODDestinationCountry;
    this.dropdownODDestinationDistrict = dropdownODDestinationDistrict;
    this.dropdownODDestinationRegion = dropdownODDestinationRegion;
    this.dropdownODOriginCountry = dropdownODOriginCountry;
    this.dropdownODOriginDistrict = dropdownODOriginDistrict;
    this.dropdownODOriginRegion = dropdownODOriginRegion;
    this.dropdownODTripFrequency = dropdownODTripFrequency;
    this.dropdownODTripPurpose = dropdownODTripPurpose;
    this.dropdownODVehicle = dropdownODVehicle;
    this.editAddress = editAddress;
    this.editDestinationOtherDistrict = editDestinationOtherDistrict;
    this.editDestinationOtherRegion = editDestinationOtherRegion;
    this.editODDistance = editODDistance;
    this.editODOccupant = editODOccupant;
    this.editODRefNo = editODRefNo;
    this.editODTravelTimeHr = editODTravelTimeHr;
    this.editODTravelTimeMinute = editODTravelTimeMinute;
    this.editOriginOtherDistrict = editOriginOtherDistrict;
    this.editOriginOtherRegion = editOriginOtherRegion;
    this.editTripFrequencyOther = editTripFrequencyOther;
    this.editTripPurposeOther = editTripPurposeOther;
    this.lblAddress = lblAddress;
    this.lblDate = lblDate;
    this.lblDay = lblDay;
    this.lblDestinationCountry = lblDestinationCountry;
    this.lblDestinationDistrict = lblDestinationDistrict;
    this.lblDestinationOtherDistrict = lblDestinationOtherDistrict;
    this.lblDestinationOtherRegion = lblDestinationOtherRegion;
    this.lblDestinationRegion = lblDestinationRegion;
    this.lblDestinationTitle = lblDestinationTitle;
    this.lblDistance = lblDistance;
    this.lblOccupant = lblOccupant;
    this.lblOriginCountry = lblOriginCountry;
    this.lblOriginDistrict = lblOriginDistrict;
    this.lblOriginOtherDistrict = lblOriginOtherDistrict;
    this.lblOriginOtherRegion = lblOriginOtherRegion;
    this.lblOriginRegion = lblOriginRegion;
    this.lblOriginTitle = lblOriginTitle;
    this.lblRefNo = lblRefNo;
    this.lblTime = lblTime;
    this.lblTravelTime = lblTravelTime;
    this.lblTripFrequency = lblTripFrequency;
    this.lblTripPurpose = lblTripPurpose;
    this.lblVehicle = lblVehicle;
    this.linearODMain = linearODMain;
    this.tblLayODInfo = tblLayODInfo;
    this.tblRowAddress = tblRowAddress;
    this.tblRowDate = tblRowDate;
    this.tblRowDay = tblRowDay;
    this.tblRowDestinationCountry = tblRowDestinationCountry;
    this.tblRowDestinationDistrict = tblRowDestinationDistrict;
    this.tblRowDestinationOtherDistrict = tblRowDestinationOtherDistrict;
    this.tblRowDestinationOtherRegion = tblRowDestinationOtherRegion;
    this.tblRowDestinationRegion = tblRowDestinationRegion;
    this.tblRowDestinationTitle = tblRowDestinationTitle;
    this.tblRowDistance = tblRowDistance;
    this.tblRowODInfoSave = tblRowODInfoSave;
    this.tblRowOccupant = tblRowOccupant;
    this.tblRowOriginCountry = tblRowOriginCountry;
    this.tblRowOriginDistrict = tblRowOriginDistrict;
    this.tblRowOriginOtherDistrict = tblRowOriginOtherDistrict;
    this.tblRowOriginOtherRegion = tblRowOriginOtherRegion;
    this.tblRowOriginRegion = tblRowOriginRegion;
    this.tblRowOriginTitle = tblRowOriginTitle;
    this.tblRowRefNo = tblRowRefNo;
    this.tblRowTime = tblRowTime;
    this.tblRowTravelTime = tblRowTravelTime;
    this.tblRowTripFrequency = tblRowTripFrequency;
    this.tblRowTripFrequencyOther = tblRowTripFrequencyOther;
    this.tblRowTripPurpose = tblRowTripPurpose;
    this.tblRowTripPurposeOther = tblRowTripPurposeOther;
    this.tblRowVehicle = tblRowVehicle;
    this.txtODDate = txtODDate;
    this.txtODDay = txtODDay;
    this.txtODTime = txtODTime;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which is allowed because Java
   * return types are covariant. Callers get the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent, so the inflater has no container to build LayoutParams
   * from, and nothing is attached. The root is returned detached.
   */
  @NonNull
  public static ActivityNewSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view. A null parent with false is accepted.
   */
  @NonNull
  public static ActivityNewSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With
    // attachToRoot true, LayoutInflater returns the parent rather than the layout's root, and bind
    // would then cast the wrong view to ConstraintLayout. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_new_survey, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation and before binding. If a child id is missing, bind
      // throws but the root stays added to parent.
      parent.addView(root);
    }
    // Inflating and binding share one path, so the missing-view check applies equally to freshly
    // inflated layouts and to roots passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the top of a layout that contains every id listed below, and it must itself
   * be a ConstraintLayout. On success the result is never null; otherwise an exception is thrown.
   */
  @NonNull
  public static ActivityNewSurveyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // This is a labeled block, not a loop, so each break leaves it exactly once and skips the
    // final return. The label and the String declared after the block share a name, but Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // The root is cast without a lookup. A root of another type throws ClassCastException here,
      // before any child is searched.
      ConstraintLayout ODmain = (ConstraintLayout) rootView;

      // Lookups run in a fixed, case-sensitive name order, and that order decides which id is
      // reported. For example, if both lblDay and tblRowDay are absent, only lblDay is named,
      // because its check comes first.
      id = R.id.btnODGetTime;
      Button btnODGetTime = ViewBindings.findChildViewById(rootView, id);
      if (btnODGetTime == null) {
        break missingId;
      }

      id = R.id.btnODInfoClear;
      Button btnODInfoClear = ViewBindings.findChildViewById(rootView, id);
      if (btnODInfoClear == null) {
        break missingId;
      }

      id = R.id.btnODInfoSave;
      Button btnODInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (btnODInfoSave == null) {
        break missingId;
      }

      // findChildViewById returns the generic type inferred from the assignment, so the cast
      // happens here. If the layout gave this id to a different widget class, the result is a
      // ClassCastException, not a null.
      id = R.id.dropdownODDestinationCountry;
      MaterialAutoCompleteTextView dropdownODDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODDestinationCountry == null) {
        break missingId;
      }

      id = R.id.dropdownODDestinationDistrict;
      MaterialAutoCompleteTextView dropdownODDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODDestinationDistrict == null) {
        break missingId;
      }

      id = R.id.dropdownODDestinationRegion;
      MaterialAutoCompleteTextView dropdownODDestinationRegion = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODDestinationRegion == null) {
        break missingId;
      }

      id = R.id.dropdownODOriginCountry;
      MaterialAutoCompleteTextView dropdownODOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODOriginCountry == null) {
        break missingId;
      }

      id = R.id.dropdownODOriginDistrict;
      MaterialAutoCompleteTextView dropdownODOriginDistrict = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODOriginDistrict == null) {
        break missingId;
      }

      id = R.id.dropdownODOriginRegion;
      MaterialAutoCompleteTextView dropdownODOriginRegion = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODOriginRegion == null) {
        break missingId;
      }

      id = R.id.dropdownODTripFrequency;
      MaterialAutoCompleteTextView dropdownODTripFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODTripFrequency == null) {
        break missingId;
      }

      id = R.id.dropdownODTripPurpose;
      MaterialAutoCompleteTextView dropdownODTripPurpose = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODTripPurpose == null) {
        break missingId;
      }

      id = R.id.dropdownODVehicle;
      MaterialAutoCompleteTextView dropdownODVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODVehicle == null) {
        break missingId;
      }

      // A TextInputEditText looked up by id is the inner editor. An id placed on an enclosing
      // layout view instead would not satisfy this assignment.
      id = R.id.editAddress;
      TextInputEditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editDestinationOtherDistrict;
      TextInputEditText editDestinationOtherDistrict = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationOtherDistrict == null) {
        break missingId;
      }

      id = R.id.editDestinationOtherRegion;
      TextInputEditText editDestinationOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationOtherRegion == null) {
        break missingId;
      }

      id = R.id.editODDistance;
      TextInputEditText editODDistance = ViewBindings.findChildViewById(rootView, id);
      if (editODDistance == null) {
        break missingId;
      }

      id = R.id.editODOccupant;
      TextInputEditText editODOccupant = ViewBindings.findChildViewById(rootView, id);
      if (editODOccupant == null) {
        break missingId;
      }

      id = R.id.editODRefNo;
      TextInputEditText editODRefNo = ViewBindings.findChildViewById(rootView, id);
      if (editODRefNo == null) {
        break missingId;
      }

      // The hour and minute inputs are checked one after the other. Losing either one stops the
      // whole binding, because no field is optional here.
      id = R.id.editODTravelTimeHr;
      TextInputEditText editODTravelTimeHr = ViewBindings.findChildViewById(rootView, id);
      if (editODTravelTimeHr == null) {
        break missingId;
      }

      id = R.id.editODTravelTimeMinute;
      TextInputEditText editODTravelTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (editODTravelTimeMinute == null) {
        break missingId;
      }

      id = R.id.editOriginOtherDistrict;
      TextInputEditText editOriginOtherDistrict = ViewBindings.findChildViewById(rootView, id);
      if (editOriginOtherDistrict == null) {
        break missingId;
      }

      id = R.id.editOriginOtherRegion;
      TextInputEditText editOriginOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (editOriginOtherRegion == null) {
        break missingId;
      }

      id = R.id.editTripFrequencyOther;
      TextInputEditText editTripFrequencyOther = ViewBindings.findChildViewById(rootView, id);
      if (editTripFrequencyOther == null) {
        break missingId;
      }

      id = R.id.editTripPurposeOther;
      TextInputEditText editTripPurposeOther = ViewBindings.findChildViewById(rootView, id);
      if (editTripPurposeOther == null) {
        break missingId;
      }

      // The labels come after all inputs in the sorted order. A layout missing both an edit view
      // and its label therefore reports the edit view.
      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblDay;
      TextView lblDay = ViewBindings.findChildViewById(rootView, id);
      if (lblDay == null) {
        break missingId;
      }

      id = R.id.lblDestinationCountry;
      TextView lblDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationCountry == null) {
        break missingId;
      }

      id = R.id.lblDestinationDistrict;
      TextView lblDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationDistrict == null) {
        break missingId;
      }

      id = R.id.lblDestinationOtherDistrict;
      TextView lblDestinationOtherDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationOtherDistrict == null) {
        break missingId;
      }

      id = R.id.lblDestinationOtherRegion;
      TextView lblDestinationOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationOtherRegion == null) {
        break missingId;
      }

      id = R.id.lblDestinationRegion;
      TextView lblDestinationRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationRegion == null) {
        break missingId;
      }

      // This is the first lookup whose target type is MaterialTextView rather than TextView. It
      // sets the class requirement noted on the field.
      id = R.id.lblDestinationTitle;
      MaterialTextView lblDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationTitle == null) {
        break missingId;
      }

      id = R.id.lblDistance;
      TextView lblDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblDistance == null) {
        break missingId;
      }

      id = R.id.lblOccupant;
      TextView lblOccupant = ViewBindings.findChildViewById(rootView, id);
      if (lblOccupant == null) {
        break missingId;
      }

      id = R.id.lblOriginCountry;
      TextView lblOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginCountry == null) {
        break missingId;
      }

      id = R.id.lblOriginDistrict;
      TextView lblOriginDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginDistrict == null) {
        break missingId;
      }

      id = R.id.lblOriginOtherDistrict;
      TextView lblOriginOtherDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginOtherDistrict == null) {
        break missingId;
      }

      id = R.id.lblOriginOtherRegion;
      TextView lblOriginOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginOtherRegion == null) {
        break missingId;
      }

      id = R.id.lblOriginRegion;
      TextView lblOriginRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginRegion == null) {
        break missingId;
      }

      id = R.id.lblOriginTitle;
      MaterialTextView lblOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginTitle == null) {
        break missingId;
      }

      id = R.id.lblRefNo;
      TextView lblRefNo = ViewBindings.findChildViewById(rootView, id);
      if (lblRefNo == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblTravelTime;
      TextView lblTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTravelTime == null) {
        break missingId;
      }

      id = R.id.lblTripFrequency;
      TextView lblTripFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lblTripFrequency == null) {
        break missingId;
      }

      id = R.id.lblTripPurpose;
      TextView lblTripPurpose = ViewBindings.findChildViewById(rootView, id);
      if (lblTripPurpose == null) {
        break missingId;
      }

      id = R.id.lblVehicle;
      TextView lblVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicle == null) {
        break missingId;
      }

      // Containers are looked up the same way as leaf widgets, so a renamed LinearLayout or
      // TableLayout id fails binding even when all of its children still exist.
      id = R.id.linearODMain;
      LinearLayout linearODMain = ViewBindings.findChildViewById(rootView, id);
      if (linearODMain == null) {
        break missingId;
      }

      id = R.id.tblLayODInfo;
      TableLayout tblLayODInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblLayODInfo == null) {
        break missingId;
      }

      // The TableRow lookups repeat the label pattern. Every row, including the ones that sit
      // beside optional inputs, must exist, since each null check breaks out.
      id = R.id.tblRowAddress;
      TableRow tblRowAddress = ViewBindings.findChildViewById(rootView, id);
      if (tblRowAddress == null) {
        break missingId;
      }

      id = R.id.tblRowDate;
      TableRow tblRowDate = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDate == null) {
        break missingId;
      }

      id = R.id.tblRowDay;
      TableRow tblRowDay = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDay == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationCountry;
      TableRow tblRowDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationCountry == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationDistrict;
      TableRow tblRowDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationOtherDistrict;
      TableRow tblRowDestinationOtherDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationOtherDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationOtherRegion;
      TableRow tblRowDestinationOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationOtherRegion == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationRegion;
      TableRow tblRowDestinationRegion = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationRegion == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationTitle;
      TableRow tblRowDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationTitle == null) {
        break missingId;
      }

      id = R.id.tblRowDistance;
      TableRow tblRowDistance = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDistance == null) {
        break missingId;
      }

      // In case-sensitive order, uppercase ODInfoSave sorts before lowercase Occupant, which is
      // why this row is checked ahead of tblRowOccupant.
      id = R.id.tblRowODInfoSave;
      TableRow tblRowODInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (tblRowODInfoSave == null) {
        break missingId;
      }

      id = R.id.tblRowOccupant;
      TableRow tblRowOccupant = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOccupant == null) {
        break missingId;
      }

      id = R.id.tblRowOriginCountry;
      TableRow tblRowOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginCountry == null) {
        break missingId;
      }

      id = R.id.tblRowOriginDistrict;
      TableRow tblRowOriginDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowOriginOtherDistrict;
      TableRow tblRowOriginOtherDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginOtherDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowOriginOtherRegion;
      TableRow tblRowOriginOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginOtherRegion == null) {
        break missingId;
      }

      id = R.id.tblRowOriginRegion;
      TableRow tblRowOriginRegion = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginRegion == null) {
        break missingId;
      }

      id = R.id.tblRowOriginTitle;
      TableRow tblRowOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginTitle == null) {
        break missingId;
      }

      id = R.id.tblRowRefNo;
      TableRow tblRowRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRefNo == null) {
        break missingId;
      }

      id = R.id.tblRowTime;
      TableRow tblRowTime = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTime == null) {
        break missingId;
      }

      id = R.id.tblRowTravelTime;
      TableRow tblRowTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTravelTime == null) {
        break missingId;
      }

      id = R.id.tblRowTripFrequency;
      TableRow tblRowTripFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripFrequency == null) {
        break missingId;
      }

      id = R.id.tblRowTripFrequencyOther;
      TableRow tblRowTripFrequencyOther = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripFrequencyOther == null) {
        break missingId;
      }

      id = R.id.tblRowTripPurpose;
      TableRow tblRowTripPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripPurpose == null) {
        break missingId;
      }

      id = R.id.tblRowTripPurposeOther;
      TableRow tblRowTripPurposeOther = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripPurposeOther == null) {
        break missingId;
      }

      id = R.id.tblRowVehicle;
      TableRow tblRowVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tblRowVehicle == null) {
        break missingId;
      }

      // The last three lookups are the date, day and time displays. If txtODTime alone is missing,
      // every earlier lookup has already succeeded, and the reported id names txtODTime.
      id = R.id.txtODDate;
      TextView txtODDate = ViewBindings.findChildViewById(rootView, id);
      if (txtODDate == null) {
        break missingId;
      }

      id = R.id.txtODDay;
      TextView txtODDay = ViewBindings.findChildViewById(rootView, id);
      if (txtODDay == null) {
        break missingId;
      }

      id = R.id.txtODTime;
      TextView txtODTime = ViewBindings.findChildViewById(rootView, id);
      if (txtODTime == null) {
        break missingId;
      }

      // This is reached only when every local is non-null. rootView is cast again and passed
      // alongside ODmain, so both constructor parameters receive the same view.
      return new ActivityNewSurveyBinding((ConstraintLayout) rootView, ODmain, btnODGetTime,
          btnODInfoClear, btnODInfoSave, dropdownODDestinationCountry, dropdownODDestinationDistrict,
          dropdownODDestinationRegion, dropdownODOriginCountry, dropdownODOriginDistrict,
          dropdownODOriginRegion, dropdownODTripFrequency, dropdownODTripPurpose, dropdownODVehicle,
          editAddress, editDestinationOtherDistrict, editDestinationOtherRegion, editODDistance,
          editODOccupant, editODRefNo, editODTravelTimeHr, editODTravelTimeMinute,
          editOriginOtherDistrict, editOriginOtherRegion, editTripFrequencyOther, editTripPurposeOther,
          lblAddress, lblDate, lblDay, lblDestinationCountry, lblDestinationDistrict,
          lblDestinationOtherDistrict, lblDestinationOtherRegion, lblDestinationRegion,
          lblDestinationTitle, lblDistance, lblOccupant, lblOriginCountry, lblOriginDistrict,
          lblOriginOtherDistrict, lblOriginOtherRegion, lblOriginRegion, lblOriginTitle, lblRefNo,
          lblTime, lblTravelTime, lblTripFrequency, lblTripPurpose, lblVehicle, linearODMain,
          tblLayODInfo, tblRowAddress, tblRowDate, tblRowDay, tblRowDestinationCountry,
          tblRowDestinationDistrict, tblRowDestinationOtherDistrict, tblRowDestinationOtherRegion,
          tblRowDestinationRegion, tblRowDestinationTitle, tblRowDistance, tblRowODInfoSave,
          tblRowOccupant, tblRowOriginCountry, tblRowOriginDistrict, tblRowOriginOtherDistrict,
          tblRowOriginOtherRegion, tblRowOriginRegion, tblRowOriginTitle, tblRowRefNo, tblRowTime,
          tblRowTravelTime, tblRowTripFrequency, tblRowTripFrequencyOther, tblRowTripPurpose,
          tblRowTripPurposeOther, tblRowVehicle, txtODDate, txtODDay, txtODTime);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    // getResourceName gives the qualified form, for example
    // "com.talvilio.aarzee.odsurvey:id/btnODGetTime" when the Get Time button is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, a missing
    // editODRefNo gives "Missing required view with ID:
    // com.talvilio.aarzee.odsurvey:id/editODRefNo". Every id comes from R.id, so getResourceName
    // has a name to return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
