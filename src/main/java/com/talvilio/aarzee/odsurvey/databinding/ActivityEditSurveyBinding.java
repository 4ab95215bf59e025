/*
 * Gives typed access to the views of the R.layout.activity_edit_survey layout, so calling code can
 * reach each control without doing its own id lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind checks that the root is a ConstraintLayout and then looks up each
 * required view under it by id. It stops at the first view that is absent and throws with that
 * id's resource name; if none is absent, it passes all the references to the private constructor.
 * The result is fixed once built: each field is final and set once, and getRoot returns the same
 * root the lookups ran under.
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
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private, so
 * every instance comes from bind, and an instance exists only if every lookup in bind succeeded.
 */
public final class ActivityEditSurveyBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout. It is private, and callers reach
   * it through getRoot, which returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child. bind casts rootView once to fill this
   * field and once more for the root argument, so there is no lookup behind it and it can never be
   * the missing view. Any change made through this field is a change to the root.
   */
  @NonNull
  public final ConstraintLayout ODEdit;

  /**
   * The three Button fields only hold references. Nothing here attaches listeners or sets state,
   * so whatever owns the binding has to wire up any click handling itself.
   */
  @NonNull
  public final Button btnODGetTimeEdit;

  @NonNull
  public final Button btnODInfoClearEdit;

  @NonNull
  public final Button btnODInfoSaveEdit;

  /**
   * The dropdowns are typed as MaterialAutoCompleteTextView. In bind, assigning the looked-up view
   * to a variable of this type casts it, so the layout element with this id must be this class or
   * a subclass, or bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownODDestinationCountryEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODDestinationDistrictEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODDestinationRegionEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODOriginCountryEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODOriginDistrictEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODOriginRegionEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODTripFrequencyEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODTripPurposeEdit;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownODVehicleEdit;

  /**
   * The TextInputEditText fields are plain references. This class never reads, writes or checks
   * their text, so any parsing or validation of what a user typed happens in the code that holds
   * the binding.
   */
  @NonNull
  public final TextInputEditText editAddressEdit;

  @NonNull
  public final TextInputEditText editDestinationOtherDistrictEdit;

  @NonNull
  public final TextInputEditText editDestinationOtherRegionEdit;

  @NonNull
  public final TextInputEditText editODDistanceEdit;

  @NonNull
  public final TextInputEditText editODOccupantEdit;

  @NonNull
  public final TextInputEditText editODRefNoEdit;

  /**
   * Hour and minute come from two separate input fields; this class does no combining or range
   * checking between them.
   */
  @NonNull
  public final TextInputEditText editODTravelTimeHrEdit;

  @NonNull
  public final TextInputEditText editODTravelTimeMinuteEdit;

  @NonNull
  public final TextInputEditText editOriginOtherDistrictEdit;

  @NonNull
  public final TextInputEditText editOriginOtherRegionEdit;

  @NonNull
  public final TextInputEditText editTripFrequencyOtherEdit;

  @NonNull
  public final TextInputEditText editTripPurposeOtherEdit;

  /**
   * Label fields are declared as TextView, which accepts any TextView subclass. The layout can
   * therefore declare a more specific text widget for these ids without breaking the cast in bind.
   */
  @NonNull
  public final TextView lblAddressEdit;

  @NonNull
  public final TextView lblDateEdit;

  @NonNull
  public final TextView lblDayEdit;

  @NonNull
  public final TextView lblDestinationCountryEdit;

  @NonNull
  public final TextView lblDestinationDistrictEdit;

  @NonNull
  public final TextView lblDestinationOtherDistrictEdit;

  @NonNull
  public final TextView lblDestinationOtherRegionEdit;

  @NonNull
  public final TextView lblDestinationRegionEdit;

  /**
   * Unlike the labels around it, this field is declared as MaterialTextView. The layout element
   * with this id must be that class or a subclass, or bind throws ClassCastException. Changing it
   * in the layout to a plain TextView would need this field type changed as well.
   */
  @NonNull
  public final MaterialTextView lblDestinationTitleEdit;

  @NonNull
  public final TextView lblDistanceEdit;

  @NonNull
  public final TextView lblOccupantEdit;

  @NonNull
  public final TextView lblOriginCountryEdit;

  @NonNull
  public final TextView lblOriginDistrictEdit;

  @NonNull
  public final TextView lblOriginOtherDistrictEdit;

  @NonNull
  public final TextView lblOriginOtherRegionEdit;

  @NonNull
  public final TextView lblOriginRegionEdit;

  /**
   * Like the destination title field, this one uses the narrower MaterialTextView type, so the
   * same cast rule applies to its layout element.
   */
  @NonNull
  public final MaterialTextView lblOriginTitleEdit;

  @NonNull
  public final TextView lblRefNoEdit;

  @NonNull
  public final TextView lblTimeEdit;

  @NonNull
  public final TextView lblTravelTimeEdit;

  @NonNull
  public final TextView lblTripFrequencyEdit;

  @NonNull
  public final TextView lblTripPurposeEdit;

  @NonNull
  public final TextView lblVehicleEdit;

  /**
   * The two container fields are looked up by id like any leaf view. Holding them lets a caller
   * act on a whole group at once, and removing either id from the layout makes bind fail just as a
   * missing input would.
   */
  @NonNull
  public final LinearLayout linearODEdit;

  @NonNull
  public final TableLayout tblLayODEdit;

  /**
   * Every TableRow field is a separate required lookup. Renaming or dropping a row's id in the
   * layout makes bind throw, even if the views inside that row keep their own ids.
   */
  @NonNull
  public final TableRow tblRowAddressEdit;

  @NonNull
  public final TableRow tblRowDateEdit;

  @NonNull
  public final TableRow tblRowDayEdit;

  @NonNull
  public final TableRow tblRowDestinationCountryEdit;

  @NonNull
  public final TableRow tblRowDestinationDistrictEdit;

  @NonNull
  public final TableRow tblRowDestinationOtherDistrictEdit;

  @NonNull
  public final TableRow tblRowDestinationOtherRegionEdit;

  @NonNull
  public final TableRow tblRowDestinationRegionEdit;

  @NonNull
  public final TableRow tblRowDestinationTitleEdit;

  @NonNull
  public final TableRow tblRowDistanceEdit;

  @NonNull
  public final TableRow tblRowODInfoSaveEdit;

  @NonNull
  public final TableRow tblRowOccupantEdit;

  @NonNull
  public final TableRow tblRowOriginCountryEdit;

  @NonNull
  public final TableRow tblRowOriginDistrictEdit;

  @NonNull
  public final TableRow tblRowOriginOtherDistrictEdit;

  @NonNull
  public final TableRow tblRowOriginOtherRegionEdit;

  @NonNull
  public final TableRow tblRowOriginRegionEdit;

  @NonNull
  public final TableRow tblRowOriginTitleEdit;

  @NonNull
  public final TableRow tblRowRefNoEdit;

  @NonNull
  public final TableRow tblRowTimeEdit;

  @NonNull
  public final TableRow tblRowTravelTimeEdit;

  @NonNull
  public final TableRow tblRowTripFrequencyEdit;

  @NonNull
  public final TableRow tblRowTripFrequencyOtherEdit;

  @NonNull
  public final TableRow tblRowTripPurposeEdit;

  @NonNull
  public final TableRow tblRowTripPurposeOtherEdit;

  @NonNull
  public final TableRow tblRowVehicleEdit;

  /**
   * These three fields are declared as plain TextView, unlike the TextInputEditText fields above,
   * so callers get only the TextView API through them.
   */
  @NonNull
  public final TextView txtODDateEdit;

  @NonNull
  public final TextView txtODDayEdit;

  @NonNull
  public final TextView txtODTimeEdit;

  private ActivityEditSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ODEdit, @NonNull Button btnODGetTimeEdit,
      @NonNull Button btnODInfoClearEdit, @NonNull Button btnODInfoSaveEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODDestinationCountryEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODDestinationDistrictEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODDestinationRegionEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODOriginCountryEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODOriginDistrictEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODOriginRegionEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODTripFrequencyEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODTripPurposeEdit,
      @NonNull MaterialAutoCompleteTextView dropdownODVehicleEdit,
      @NonNull TextInputEditText editAddressEdit,
      @NonNull TextInputEditText editDestinationOtherDistrictEdit,
      @NonNull TextInputEditText editDestinationOtherRegionEdit,
      @NonNull TextInputEditText editODDistanceEdit, @NonNull TextInputEditText editODOccupantEdit,
      @NonNull TextInputEditText editODRefNoEdit,
      @NonNull TextInputEditText editODTravelTimeHrEdit,
      @NonNull TextInputEditText editODTravelTimeMinuteEdit,
      @NonNull TextInputEditText editOriginOtherDistrictEdit,
      @NonNull TextInputEditText editOriginOtherRegionEdit,
      @NonNull TextInputEditText editTripFrequencyOtherEdit,
      @NonNull TextInputEditText editTripPurposeOtherEdit, @NonNull TextView lblAddressEdit,
      @NonNull TextView lblDateEdit, @NonNull TextView lblDayEdit,
      @NonNull TextView lblDestinationCountryEdit, @NonNull TextView lblDestinationDistrictEdit,
      @NonNull TextView lblDestinationOtherDistrictEdit,
      @NonNull TextView lblDestinationOtherRegionEdit,
      @NonNull TextView lblDestinationRegionEdit,
      @NonNull MaterialTextView lblDestinationTitleEdit, @NonNull TextView lblDistanceEdit,
      @NonNull TextView lblOccupantEdit, @NonNull TextView lblOriginCountryEdit,
      @NonNull TextView lblOriginDistrictEdit, @NonNull TextView lblOriginOtherDistrictEdit,
      @NonNull TextView lblOriginOtherRegionEdit, @NonNull TextView lblOriginRegionEdit,
      @NonNull MaterialTextView lblOriginTitleEdit, @NonNull TextView lblRefNoEdit,
      @NonNull TextView lblTimeEdit, @NonNull TextView lblTravelTimeEdit,
      @NonNull TextView lblTripFrequencyEdit, @NonNull TextView lblTripPurposeEdit,
      @NonNull TextView lblVehicleEdit, @NonNull LinearLayout linearODEdit,
      @NonNull TableLayout tblLayODEdit, @NonNull TableRow tblRowAddressEdit,
      @NonNull TableRow tblRowDateEdit, @NonNull TableRow tblRowDayEdit,
      @NonNull TableRow tblRowDestinationCountryEdit,
      @NonNull TableRow tblRowDestinationDistrictEdit,
      @NonNull TableRow tblRowDestinationOtherDistrictEdit,
      @NonNull TableRow tblRowDestinationOtherRegionEdit,
      @NonNull TableRow tblRowDestinationRegionEdit,
      @NonNull TableRow tblRowDestinationTitleEdit, @NonNull TableRow tblRowDistanceEdit,
      @NonNull TableRow tblRowODInfoSaveEdit, @NonNull TableRow tblRowOccupantEdit,
      @NonNull TableRow tblRowOriginCountryEdit, @NonNull TableRow tblRowOriginDistrictEdit,
      @NonNull TableRow tblRowOriginOtherDistrictEdit,
      @NonNull TableRow tblRowOriginOtherRegionEdit, @NonNull TableRow tblRowOriginRegionEdit,
      @NonNull TableRow tblRowOriginTitleEdit, @NonNull TableRow tblRowRefNoEdit,
      @NonNull TableRow tblRowTimeEdit, @NonNull TableRow tblRowTravelTimeEdit,
      @NonNull TableRow tblRowTripFrequencyEdit,
      @NonNull TableRow tblRowTripFrequencyOtherEdit, @NonNull TableRow tblRowTripPurposeEdit,
      @NonNull TableRow tblRowTripPurposeOtherEdit, @NonNull TableRow tblRowVehicleEdit,
      @NonNull TextView txtODDateEdit, @NonNull TextView txtODDayEdit,
      @NonNull TextView txtODTimeEdit) {
    // This assignment and the one below receive the same reference from bind, so rootView and
    // ODEdit always point to one object.
    this.rootView = rootView;
    this.ODEdit = ODEdit;
    this.btnODGetTimeEdit = btnODGetTimeEdit;
    this.btnODInfoClearEdit = btnODInfoClearEdit;
    this.btnODInfoSaveEdit = btnODInfoSaveEdit;
    this.dropdownODDestinationCountryEdit = dropdownODDestinationCountryEdit;
    this.dropdownODDestinationDistrictEdit = dropdownODDestinationDistrictEdit;
    this.dropdownODDestinationRegionEdit = dropdownODDestinationRegionEdit;
    this.dropdownODOriginCountryEdit = dropdownODOriginCountryEdit;
    this.dropdownODOriginDistrictEdit = dropdownODOriginDistrictEdit;
    this.dropdownODOriginRegionEdit = dropdownODOriginRegionEdit;
    this.dropdownODTripFrequencyEdit = dropdownODTripFrequencyEdit;
    this.dropdownODTripPurposeEdit = dropdownODTripPurposeEdit;
    this.dropdownODVehicleEdit = dropdownODVehicleEdit;
    this.editAddressEdit = editAddressEdit;
    this.editDestinationOtherDistrictEdit = editDestinationOtherDistrictEdit;
    this.editDestinationOtherRegionEdit = editDestinationOtherRegionEdit;
    this.editODDistanceEdit = editODDistanceEdit;
    this.editODOccupantEdit = editODOccupantEdit;
    this.editODRefNoEdit = editODRefNoEdit;
    this.editODTravelTimeHrEdit = editODTravelTimeHrEdit;
    this.editODTravelTimeMinuteEdit = editODTravelTimeMinuteEdit;
    this.editOriginOtherDistrictEdit = editOriginOtherDistrictEdit;
    this.editOriginOtherRegionEdit = editOriginOtherRegionEdit;
    this.editTripFrequencyOtherEdit = editTripFrequencyOtherEdit;
    this.editTripPurposeOtherEdit = editTripPurposeOtherEdit;
    this.lblAddressEdit = lblAddressEdit;
    this.lblDateEdit = lblDateEdit;
    this.lblDayEdit = lblDayEdit;
    this.lblDestinationCountryEdit = lblDestinationCountryEdit;
    this.lblDestinationDistrictEdit = lblDestinationDistrictEdit;
    this.lblDestinationOtherDistrictEdit = lblDestinationOtherDistrictEdit;
    this.lblDestinationOtherRegionEdit = lblDestinationOtherRegionEdit;
    this.lblDestinationRegionEdit = lblDestinationRegionEdit;
    this.lblDestinationTitleEdit = lblDestinationTitleEdit;
    this.lblDistanceEdit = lblDistanceEdit;
    this.lblOccupantEdit = lblOccupantEdit;
    this.lblOriginCountryEdit = lblOriginCountryEdit;
    this.lblOriginDistrictEdit = lblOriginDistrictEdit;
    this.lblOriginOtherDistrictEdit = lblOriginOtherDistrictEdit;
    this.lblOriginOtherRegionEdit = lblOriginOtherRegionEdit;
    this.lblOriginRegionEdit = lblOriginRegionEdit;
    this.lblOriginTitleEdit = lblOriginTitleEdit;
    this.lblRefNoEdit = lblRefNoEdit;
    this.lblTimeEdit = lblTimeEdit;
    this.lblTravelTimeEdit = lblTravelTimeEdit;
    this.lblTripFrequencyEdit = lblTripFrequencyEdit;
    this.lblTripPurposeEdit = lblTripPurposeEdit;
    this.lblVehicleEdit = lblVehicleEdit;
    this.linearODEdit = linearODEdit;
    this.tblLayODEdit = tblLayODEdit;
    this.tblRowAddressEdit = tblRowAddressEdit;
    this.tblRowDateEdit = tblRowDateEdit;
    this.tblRowDayEdit = tblRowDayEdit;
    this.tblRowDestinationCountryEdit = tblRowDestinationCountryEdit;
    this.tblRowDestinationDistrictEdit = tblRowDestinationDistrictEdit;
    this.tblRowDestinationOtherDistrictEdit = tblRowDestinationOtherDistrictEdit;
    this.tblRowDestinationOtherRegionEdit = tblRowDestinationOtherRegionEdit;
    this.tblRowDestinationRegionEdit = tblRowDestinationRegionEdit;
    this.tblRowDestinationTitleEdit = tblRowDestinationTitleEdit;
    this.tblRowDistanceEdit = tblRowDistanceEdit;
    this.tblRowODInfoSaveEdit = tblRowODInfoSaveEdit;
    this.tblRowOccupantEdit = tblRowOccupantEdit;
    this.tblRowOriginCountryEdit = tblRowOriginCountryEdit;
    this.tblRowOriginDistrictEdit = tblRowOriginDistrictEdit;
    this.tblRowOriginOtherDistrictEdit = tblRowOriginOtherDistrictEdit;
    this.tblRowOriginOtherRegionEdit = tblRowOriginOtherRegionEdit;
    this.tblRowOriginRegionEdit = tblRowOriginRegionEdit;
    this.tblRowOriginTitleEdit = tblRowOriginTitleEdit;
    this.tblRowRefNoEdit = tblRowRefNoEdit;
    this.tblRowTimeEdit = tblRowTimeEdit;
    this.tblRowTravelTimeEdit = tblRowTravelTimeEdit;
    this.tblRowTripFrequencyEdit = tblRowTripFrequencyEdit;
    this.tblRowTripFrequencyOtherEdit = tblRowTripFrequencyOtherEdit;
    this.tblRowTripPurposeEdit = tblRowTripPurposeEdit;
    this.tblRowTripPurposeOtherEdit = tblRowTripPurposeOtherEdit;
    this.tblRowVehicleEdit = tblRowVehicleEdit;
    this.txtODDateEdit = txtODDateEdit;
    this.txtODDayEdit = txtODDayEdit;
    this.txtODTimeEdit = txtODTimeEdit;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers can use
   * layout-specific methods on the root without casting. It returns the view bind ran on, not a
   * fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot resolve
   * the layout params declared on the layout's root element, so this overload suits callers that
   * will place the root themselves, such as passing it to an Activity's setContentView.
   */
  @NonNull
  public static ActivityEditSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, or the addView call below
   * throws NullPointerException. When attachToParent is false, parent may be null; if it is given,
   * it only supplies layout params.
   */
  @NonNull
  public static ActivityEditSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater returns the parent instead
    // of the inflated view, and bind needs the layout's own root to cast it and search under it.
    // Passing parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_edit_survey, parent, false);
    // Attaching is done by hand after inflation because inflation itself never attaches. The view
    // is added before bind runs, so if bind then throws for a missing view, the inflated root
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same missing-view check applies to a freshly
    // inflated layout as to a root passed to bind directly.
    return bind(root);
  }

  /**
   * Can be used on its own when the layout was inflated elsewhere, for example by a framework that
   * passes in the root view. It throws ClassCastException if the root is not a ConstraintLayout,
   * ClassCastException if a found view has the wrong class, and NullPointerException naming the id
   * if any required view is absent.
   */
  @NonNull
  public static ActivityEditSurveyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // fires. At that moment, id still holds the value set just before the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException. No null check follows because this reference is the non-null root
      // itself.
      ConstraintLayout ODEdit = (ConstraintLayout) rootView;

      // id is set before each lookup so it is current if that lookup fails. For example, if the
      // layout lacks btnODGetTimeEdit, the break leaves id equal to R.id.btnODGetTimeEdit, and the
      // exception message names that id.
      id = R.id.btnODGetTimeEdit;
      // findChildViewById has a generic return type that is inferred from this variable's declared
      // type. A missing view comes back as null and is caught by the check below; a view that
      // exists but has the wrong class fails on the cast instead and never reaches the null check.
      Button btnODGetTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnODGetTimeEdit == null) {
        break missingId;
      }

      id = R.id.btnODInfoClearEdit;
      Button btnODInfoClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnODInfoClearEdit == null) {
        break missingId;
      }

      id = R.id.btnODInfoSaveEdit;
      Button btnODInfoSaveEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnODInfoSaveEdit == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first failure is reported. If both this
      // dropdown and the vehicle dropdown were absent, the message would name only this one,
      // because it is tried first; the vehicle dropdown would be reported only after this one was
      // restored.
      id = R.id.dropdownODDestinationCountryEdit;
      MaterialAutoCompleteTextView dropdownODDestinationCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODDestinationCountryEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODDestinationDistrictEdit;
      MaterialAutoCompleteTextView dropdownODDestinationDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODDestinationDistrictEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODDestinationRegionEdit;
      MaterialAutoCompleteTextView dropdownODDestinationRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODDestinationRegionEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODOriginCountryEdit;
      MaterialAutoCompleteTextView dropdownODOriginCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODOriginCountryEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODOriginDistrictEdit;
      MaterialAutoCompleteTextView dropdownODOriginDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODOriginDistrictEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODOriginRegionEdit;
      MaterialAutoCompleteTextView dropdownODOriginRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODOriginRegionEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODTripFrequencyEdit;
      MaterialAutoCompleteTextView dropdownODTripFrequencyEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODTripFrequencyEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODTripPurposeEdit;
      MaterialAutoCompleteTextView dropdownODTripPurposeEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODTripPurposeEdit == null) {
        break missingId;
      }

      id = R.id.dropdownODVehicleEdit;
      MaterialAutoCompleteTextView dropdownODVehicleEdit = ViewBindings.findChildViewById(rootView, id);
      if (dropdownODVehicleEdit == null) {
        break missingId;
      }

      // Each lookup searches under the same root, not under the view found before it, so the order
      // here has no effect on which views can be found, only on which missing id gets reported.
      id = R.id.editAddressEdit;
      TextInputEditText editAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (editAddressEdit == null) {
        break missingId;
      }

      id = R.id.editDestinationOtherDistrictEdit;
      TextInputEditText editDestinationOtherDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationOtherDistrictEdit == null) {
        break missingId;
      }

      id = R.id.editDestinationOtherRegionEdit;
      TextInputEditText editDestinationOtherRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (editDestinationOtherRegionEdit == null) {
        break missingId;
      }

      id = R.id.editODDistanceEdit;
      TextInputEditText editODDistanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (editODDistanceEdit == null) {
        break missingId;
      }

      id = R.id.editODOccupantEdit;
      TextInputEditText editODOccupantEdit = ViewBindings.findChildViewById(rootView, id);
      if (editODOccupantEdit == null) {
        break missingId;
      }

      id = R.id.editODRefNoEdit;
      TextInputEditText editODRefNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (editODRefNoEdit == null) {
        break missingId;
      }

      // The hour field is looked up before the minute field. If both are absent, only the hour
      // field's id appears in the message.
      id = R.id.editODTravelTimeHrEdit;
      TextInputEditText editODTravelTimeHrEdit = ViewBindings.findChildViewById(rootView, id);
      if (editODTravelTimeHrEdit == null) {
        break missingId;
      }

      id = R.id.editODTravelTimeMinuteEdit;
      TextInputEditText editODTravelTimeMinuteEdit = ViewBindings.findChildViewById(rootView, id);
      if (editODTravelTimeMinuteEdit == null) {
        break missingId;
      }

      id = R.id.editOriginOtherDistrictEdit;
      TextInputEditText editOriginOtherDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (editOriginOtherDistrictEdit == null) {
        break missingId;
      }

      id = R.id.editOriginOtherRegionEdit;
      TextInputEditText editOriginOtherRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (editOriginOtherRegionEdit == null) {
        break missingId;
      }

      id = R.id.editTripFrequencyOtherEdit;
      TextInputEditText editTripFrequencyOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (editTripFrequencyOtherEdit == null) {
        break missingId;
      }

      id = R.id.editTripPurposeOtherEdit;
      TextInputEditText editTripPurposeOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (editTripPurposeOtherEdit == null) {
        break missingId;
      }

      // From here on come the label lookups, with the same break-on-null check. A layout change
      // that drops a label's id fails bind just as dropping an input would, even though a label
      // carries no data.
      id = R.id.lblAddressEdit;
      TextView lblAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblAddressEdit == null) {
        break missingId;
      }

      id = R.id.lblDateEdit;
      TextView lblDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDateEdit == null) {
        break missingId;
      }

      id = R.id.lblDayEdit;
      TextView lblDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDayEdit == null) {
        break missingId;
      }

      id = R.id.lblDestinationCountryEdit;
      TextView lblDestinationCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationCountryEdit == null) {
        break missingId;
      }

      id = R.id.lblDestinationDistrictEdit;
      TextView lblDestinationDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationDistrictEdit == null) {
        break missingId;
      }

      id = R.id.lblDestinationOtherDistrictEdit;
      TextView lblDestinationOtherDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationOtherDistrictEdit == null) {
        break missingId;
      }

      id = R.id.lblDestinationOtherRegionEdit;
      TextView lblDestinationOtherRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationOtherRegionEdit == null) {
        break missingId;
      }

      id = R.id.lblDestinationRegionEdit;
      TextView lblDestinationRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationRegionEdit == null) {
        break missingId;
      }

      // The variable type is MaterialTextView, so the inferred cast requires the layout element
      // with this id to be that class or a subclass.
      id = R.id.lblDestinationTitleEdit;
      MaterialTextView lblDestinationTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDestinationTitleEdit == null) {
        break missingId;
      }

      id = R.id.lblDistanceEdit;
      TextView lblDistanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblDistanceEdit == null) {
        break missingId;
      }

      id = R.id.lblOccupantEdit;
      TextView lblOccupantEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOccupantEdit == null) {
        break missingId;
      }

      id = R.id.lblOriginCountryEdit;
      TextView lblOriginCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginCountryEdit == null) {
        break missingId;
      }

      id = R.id.lblOriginDistrictEdit;
      TextView lblOriginDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginDistrictEdit == null) {
        break missingId;
      }

      id = R.id.lblOriginOtherDistrictEdit;
      TextView lblOriginOtherDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginOtherDistrictEdit == null) {
        break missingId;
      }

      id = R.id.lblOriginOtherRegionEdit;
      TextView lblOriginOtherRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginOtherRegionEdit == null) {
        break missingId;
      }

      id = R.id.lblOriginRegionEdit;
      TextView lblOriginRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginRegionEdit == null) {
        break missingId;
      }

      id = R.id.lblOriginTitleEdit;
      MaterialTextView lblOriginTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblOriginTitleEdit == null) {
        break missingId;
      }

      id = R.id.lblRefNoEdit;
      TextView lblRefNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblRefNoEdit == null) {
        break missingId;
      }

      id = R.id.lblTimeEdit;
      TextView lblTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeEdit == null) {
        break missingId;
      }

      id = R.id.lblTravelTimeEdit;
      TextView lblTravelTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblTravelTimeEdit == null) {
        break missingId;
      }

      id = R.id.lblTripFrequencyEdit;
      TextView lblTripFrequencyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblTripFrequencyEdit == null) {
        break missingId;
      }

      id = R.id.lblTripPurposeEdit;
      TextView lblTripPurposeEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblTripPurposeEdit == null) {
        break missingId;
      }

      id = R.id.lblVehicleEdit;
      TextView lblVehicleEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblVehicleEdit == null) {
        break missingId;
      }

      // The containers are checked after all the inputs and labels, so if a container and an input
      // were both absent, the input's id would be reported first.
      id = R.id.linearODEdit;
      LinearLayout linearODEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearODEdit == null) {
        break missingId;
      }

      id = R.id.tblLayODEdit;
      TableLayout tblLayODEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblLayODEdit == null) {
        break missingId;
      }

      // The row lookups follow the containers in the same pattern. A row missing from the layout
      // is reported only if everything checked before it was found.
      id = R.id.tblRowAddressEdit;
      TableRow tblRowAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowAddressEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDateEdit;
      TableRow tblRowDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDateEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDayEdit;
      TableRow tblRowDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDayEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationCountryEdit;
      TableRow tblRowDestinationCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationCountryEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationDistrictEdit;
      TableRow tblRowDestinationDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationDistrictEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationOtherDistrictEdit;
      TableRow tblRowDestinationOtherDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationOtherDistrictEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationOtherRegionEdit;
      TableRow tblRowDestinationOtherRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationOtherRegionEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationRegionEdit;
      TableRow tblRowDestinationRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationRegionEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDestinationTitleEdit;
      TableRow tblRowDestinationTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDestinationTitleEdit == null) {
        break missingId;
      }

      id = R.id.tblRowDistanceEdit;
      TableRow tblRowDistanceEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDistanceEdit == null) {
        break missingId;
      }

      // The row that holds the save controls is required like any other, so its id has to stay in
      // the layout for bind to succeed.
      id = R.id.tblRowODInfoSaveEdit;
      TableRow tblRowODInfoSaveEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowODInfoSaveEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOccupantEdit;
      TableRow tblRowOccupantEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOccupantEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOriginCountryEdit;
      TableRow tblRowOriginCountryEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginCountryEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOriginDistrictEdit;
      TableRow tblRowOriginDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginDistrictEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOriginOtherDistrictEdit;
      TableRow tblRowOriginOtherDistrictEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginOtherDistrictEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOriginOtherRegionEdit;
      TableRow tblRowOriginOtherRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginOtherRegionEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOriginRegionEdit;
      TableRow tblRowOriginRegionEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginRegionEdit == null) {
        break missingId;
      }

      id = R.id.tblRowOriginTitleEdit;
      TableRow tblRowOriginTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowOriginTitleEdit == null) {
        break missingId;
      }

      id = R.id.tblRowRefNoEdit;
      TableRow tblRowRefNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRefNoEdit == null) {
        break missingId;
      }

      id = R.id.tblRowTimeEdit;
      TableRow tblRowTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTimeEdit == null) {
        break missingId;
      }

      id = R.id.tblRowTravelTimeEdit;
      TableRow tblRowTravelTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTravelTimeEdit == null) {
        break missingId;
      }

      id = R.id.tblRowTripFrequencyEdit;
      TableRow tblRowTripFrequencyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripFrequencyEdit == null) {
        break missingId;
      }

      id = R.id.tblRowTripFrequencyOtherEdit;
      TableRow tblRowTripFrequencyOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripFrequencyOtherEdit == null) {
        break missingId;
      }

      id = R.id.tblRowTripPurposeEdit;
      TableRow tblRowTripPurposeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripPurposeEdit == null) {
        break missingId;
      }

      id = R.id.tblRowTripPurposeOtherEdit;
      TableRow tblRowTripPurposeOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowTripPurposeOtherEdit == null) {
        break missingId;
      }

      id = R.id.tblRowVehicleEdit;
      TableRow tblRowVehicleEdit = ViewBindings.findChildViewById(rootView, id);
      if (tblRowVehicleEdit == null) {
        break missingId;
      }

      // The three display fields are checked last, so a layout missing only these gets through
      // every earlier lookup before failing here.
      id = R.id.txtODDateEdit;
      TextView txtODDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtODDateEdit == null) {
        break missingId;
      }

      id = R.id.txtODDayEdit;
      TextView txtODDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtODDayEdit == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local variable in the block is non-null,
      // and the constructor call below cannot receive null.
      id = R.id.txtODTimeEdit;
      TextView txtODTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtODTimeEdit == null) {
        break missingId;
      }

      // The root is cast again here, producing the same object already held in ODEdit, so both
      // fields end up pointing to it. The argument order must match the constructor's parameter
      // order exactly, because many neighbouring parameters share a type.
      return new ActivityEditSurveyBinding((ConstraintLayout) rootView, ODEdit, btnODGetTimeEdit,
          btnODInfoClearEdit, btnODInfoSaveEdit, dropdownODDestinationCountryEdit,
          dropdownODDestinationDistrictEdit, dropdownODDestinationRegionEdit,
          dropdownODOriginCountryEdit, dropdownODOriginDistrictEdit, dropdownODOriginRegionEdit,
          dropdownODTripFrequencyEdit, dropdownODTripPurposeEdit, dropdownODVehicleEdit,
          editAddressEdit, editDestinationOtherDistrictEdit, editDestinationOtherRegionEdit,
          editODDistanceEdit, editODOccupantEdit, editODRefNoEdit, editODTravelTimeHrEdit,
          editODTravelTimeMinuteEdit, editOriginOtherDistrictEdit, editOriginOtherRegionEdit,
          editTripFrequencyOtherEdit, editTripPurposeOtherEdit, lblAddressEdit, lblDateEdit,
          lblDayEdit, lblDestinationCountryEdit, lblDestinationDistrictEdit,
          lblDestinationOtherDistrictEdit, lblDestinationOtherRegionEdit, lblDestinationRegionEdit,
          lblDestinationTitleEdit, lblDistanceEdit, lblOccupantEdit, lblOriginCountryEdit,
          lblOriginDistrictEdit, lblOriginOtherDistrictEdit, lblOriginOtherRegionEdit,
          lblOriginRegionEdit, lblOriginTitleEdit, lblRefNoEdit, lblTimeEdit, lblTravelTimeEdit,
          lblTripFrequencyEdit, lblTripPurposeEdit, lblVehicleEdit, linearODEdit, tblLayODEdit,
          tblRowAddressEdit, tblRowDateEdit, tblRowDayEdit, tblRowDestinationCountryEdit,
          tblRowDestinationDistrictEdit, tblRowDestinationOtherDistrictEdit,
          tblRowDestinationOtherRegionEdit, tblRowDestinationRegionEdit, tblRowDestinationTitleEdit,
          tblRowDistanceEdit, tblRowODInfoSaveEdit, tblRowOccupantEdit, tblRowOriginCountryEdit,
          tblRowOriginDistrictEdit, tblRowOriginOtherDistrictEdit, tblRowOriginOtherRegionEdit,
          tblRowOriginRegionEdit, tblRowOriginTitleEdit, tblRowRefNoEdit, tblRowTimeEdit,
          tblRowTravelTimeEdit, tblRowTripFrequencyEdit, tblRowTripFrequencyOtherEdit,
          tblRowTripPurposeEdit, tblRowTripPurposeOtherEdit, tblRowVehicleEdit, txtODDateEdit,
          txtODDayEdit, txtODTimeEdit);
    }
    // Reached only through a break. getResourceName turns the saved id into a name made of a
    // package, the type "id" and the entry name, for example a package prefix followed by
    // ":id/txtODTimeEdit". If the id is not known to the root's resources, this call throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // callers are not forced to catch it. A missing view surfaces at the point of binding, and the
    // message includes the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
