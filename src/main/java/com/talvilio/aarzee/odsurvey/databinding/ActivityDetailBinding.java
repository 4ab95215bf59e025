/*
 * Gives code typed access to the views of the activity_detail layout, so each view is reached
 * through a field instead of a repeated lookup. Callers get an instance either from inflate, which
 * inflates R.layout.activity_detail and can add it to a parent, or from bind, which takes a root
 * view that is already inflated. bind looks up each required id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. When every id is found, bind
 * passes all the views to the private constructor, which only stores them. The fields are final
 * and set once, so an instance keeps pointing at the views that existed when bind ran and holds no
 * other state.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.talvilio.aarzee.odsurvey.R;

/**
 * Implements ViewBinding so the root can be handed to code that only knows that interface. The
 * constructor is private, so the static inflate and bind methods are the only way to get an
 * instance, and both end in bind's checks.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind passes the same cast root object as both this field and
   * ODDetailmain, so the two always reference one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike every other field, this is the root itself rather than a descendant. bind never
   * searches for it, so it cannot be reported missing. If the layout's root is not a
   * ConstraintLayout, the cast in bind throws ClassCastException before any id is checked.
   */
  @NonNull
  public final ConstraintLayout ODDetailmain;

  /**
   * The lbl fields are declared as TextView, so a layout view of any TextView subclass binds to
   * them. A view with the right id but an unrelated class fails with ClassCastException at its
   * lookup in bind, not with the missing-view exception.
   */
  @NonNull
  public final TextView lblDetailAddress;

  @NonNull
  public final TextView lblDetailDate;

  @NonNull
  public final TextView lblDetailDay;

  @NonNull
  public final TextView lblDetailDestinationCountry;

  @NonNull
  public final TextView lblDetailDestinationDistrict;

  @NonNull
  public final TextView lblDetailDestinationRegion;

  /**
   * This field and lblDetailOriginTitle are the only lbl fields declared as MaterialTextView. A
   * layout view at these ids must therefore be a MaterialTextView or a subclass of it, not just
   * any TextView.
   */
  @NonNull
  public final MaterialTextView lblDetailDestinationTitle;

  @NonNull
  public final TextView lblDetailOccupant;

  @NonNull
  public final TextView lblDetailOriginCountry;

  @NonNull
  public final TextView lblDetailOriginDistrict;

  @NonNull
  public final TextView lblDetailOriginRegion;

  @NonNull
  public final MaterialTextView lblDetailOriginTitle;

  @NonNull
  public final TextView lblDetailRefNo;

  @NonNull
  public final TextView lblDetailTime;

  @NonNull
  public final TextView lblDetailTravelDistance;

  @NonNull
  public final TextView lblDetailTravelTime;

  @NonNull
  public final TextView lblDetailTripFrequency;

  @NonNull
  public final TextView lblDetailTripPurpose;

  @NonNull
  public final TextView lblDetailVehicle;

  /**
   * Both this container and tblLayODDetailInfo are required ids like the rest. If a layout drops
   * either one, bind fails, even if no code reads the field.
   */
  @NonNull
  public final LinearLayout linearODDetail;

  @NonNull
  public final TableLayout tblLayODDetailInfo;

  /**
   * There are 21 TableRow fields, 19 lbl fields and 19 txt fields. The suffixes do not pair one to
   * one: the two Title rows have a lbl field but no txt field, and the two Other rows have a txt
   * field but no lbl field.
   */
  @NonNull
  public final TableRow tblRowDetailAddress;

  @NonNull
  public final TableRow tblRowDetailDate;

  @NonNull
  public final TableRow tblRowDetailDay;

  @NonNull
  public final TableRow tblRowDetailDestinationCountry;

  @NonNull
  public final TableRow tblRowDetailDestinationDistrict;

  @NonNull
  public final TableRow tblRowDetailDestinationRegion;

  @NonNull
  public final TableRow tblRowDetailDestinationTitle;

  @NonNull
  public final TableRow tblRowDetailOccupant;

  @NonNull
  public final TableRow tblRowDetailOriginCountry;

  @NonNull
  public final TableRow tblRowDetailOriginDistrict;

  @NonNull
  public final TableRow tblRowDetailOriginRegion;

  @NonNull
  public final TableRow tblRowDetailOriginTitle;

  @NonNull
  public final TableRow tblRowDetailRefNo;

  @NonNull
  public final TableRow tblRowDetailTime;

  @NonNull
  public final TableRow tblRowDetailTravelDistance;

  @NonNull
  public final TableRow tblRowDetailTravelTime;

  @NonNull
  public final TableRow tblRowDetailTripFrequency;

  /**
   * This field and tblRowDetailTripPurposeOther are the rows whose suffix appears among the txt
   * fields but not among the lbl fields.
   */
  @NonNull
  public final TableRow tblRowDetailTripFrequencyOther;

  @NonNull
  public final TableRow tblRowDetailTripPurpose;

  @NonNull
  public final TableRow tblRowDetailTripPurposeOther;

  @NonNull
  public final TableRow tblRowDetailVehicle;

  /**
   * All 19 txt fields are declared as MaterialTextView, under two prefixes, txtDetail and
   * txtODDetail. Lookup goes only by each R.id constant, so the prefix has no effect on binding.
   */
  @NonNull
  public final MaterialTextView txtDetailDestinationCountry;

  @NonNull
  public final MaterialTextView txtDetailDestinationDistrict;

  @NonNull
  public final MaterialTextView txtDetailDestinationRegion;

  @NonNull
  public final MaterialTextView txtDetailOriginCountry;

  @NonNull
  public final MaterialTextView txtDetailOriginDistrict;

  @NonNull
  public final MaterialTextView txtDetailOriginRegion;

  @NonNull
  public final MaterialTextView txtDetailTripFrequency;

  @NonNull
  public final MaterialTextView txtDetailTripFrequencyOther;

  @NonNull
  public final MaterialTextView txtDetailTripPurpose;

  @NonNull
  public final MaterialTextView txtDetailTripPurposeOther;

  @NonNull
  public final MaterialTextView txtODDetailAddress;

  @NonNull
  public final MaterialTextView txtODDetailDate;

  @NonNull
  public final MaterialTextView txtODDetailDay;

  @NonNull
  public final MaterialTextView txtODDetailOccupant;

  @NonNull
  public final MaterialTextView txtODDetailRefNo;

  @NonNull
  public final MaterialTextView txtODDetailTime;

  @NonNull
  public final MaterialTextView txtODDetailTravelDistance;

  @NonNull
  public final MaterialTextView txtODDetailTravelTime;

  @NonNull
  public final MaterialTextView txtODDetailVehicle;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ODDetailmain, @NonNull TextView lblDetailAddress,
      @NonNull TextView lblDetailDate, @NonNull TextView lblDetailDay,
      @NonNull TextView lblDetailDestinationCountry, @NonNull TextView lblDetailDestinationDistrict,
      @NonNull TextView lblDetailDestinationRegion,
      @NonNull MaterialTextView lblDetailDestinationTitle, @NonNull TextView lblDetailOccupant,
      @NonNull TextView lblDetailOriginCountry, @NonNull TextView lblDetailOriginDistrict,
      @NonNull TextView lblDetailOriginRegion, @NonNull MaterialTextView lblDetailOriginTitle,
      @NonNull TextView lblDetailRefNo, @NonNull TextView lblDetailTime,
      @NonNull TextView lblDetailTravelDistance, @NonNull TextView lblDetailTravelTime,
      @NonNull TextView lblDetailTripFrequency, @NonNull TextView lblDetailTripPurpose,
      @NonNull TextView lblDetailVehicle, @NonNull LinearLayout linearODDetail,
      @NonNull TableLayout tblLayODDetailInfo, @NonNull TableRow tblRowDetailAddress,
      @NonNull TableRow tblRowDetailDate, @NonNull TableRow tblRowDetailDay,
      @NonNull TableRow tblRowDetailDestinationCountry,
      @NonNull TableRow tblRowDetailDestinationDistrict,
      @NonNull TableRow tblRowDetailDestinationRegion,
      @NonNull TableRow tblRowDetailDestinationTitle, @NonNull TableRow tblRowDetailOccupant,
      @NonNull TableRow tblRowDetailOriginCountry, @NonNull TableRow tblRowDetailOriginDistrict,
      @NonNull TableRow tblRowDetailOriginRegion, @NonNull TableRow tblRowDetailOriginTitle,
      @NonNull TableRow tblRowDetailRefNo, @NonNull TableRow tblRowDetailTime,
      @NonNull TableRow tblRowDetailTravelDistance, @NonNull TableRow tblRowDetailTravelTime,
      @NonNull TableRow tblRowDetailTripFrequency, @NonNull TableRow tblRowDetailTripFrequencyOther,
      @NonNull TableRow tblRowDetailTripPurpose, @NonNull TableRow tblRowDetailTripPurposeOther,
      @NonNull TableRow tblRowDetailVehicle,
      @NonNull MaterialTextView txtDetailDestinationCountry,
      @NonNull MaterialTextView txtDetailDestinationDistrict,
      @NonNull MaterialTextView txtDetailDestinationRegion,
      @NonNull MaterialTextView txtDetailOriginCountry,
      @NonNull MaterialTextView txtDetailOriginDistrict,
      @NonNull MaterialTextView txtDetailOriginRegion,
      @NonNull MaterialTextView txtDetailTripFrequency,
      @NonNull MaterialTextView txtDetailTripFrequencyOther,
      @NonNull MaterialTextView txtDetailTripPurpose,
      @NonNull MaterialTextView txtDetailTripPurposeOther,
      @NonNull MaterialTextView txtODDetailAddress, @NonNull MaterialTextView txtODDetailDate,
      @NonNull MaterialTextView txtODDetailDay, @NonNull MaterialTextView txtODDetailOccupant,
      @NonNull MaterialTextView txtODDetailRefNo, @NonNull MaterialTextView txtODDetailTime,
      @NonNull MaterialTextView txtODDetailTravelDistance,
      @NonNull MaterialTextView txtODDetailTravelTime, @NonNull MaterialTextView txtODDetailVehicle) {
    // These are plain assignments. Many parameters share a type, so the argument order in bind's
    // call must match this parameter list exactly. Swapping two TextView arguments would still
    // compile, but it would silently attach fields to the wrong views.
    this.rootView = rootView;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.ODDetailmain = ODDetailmain;
    this.lblDetailAddress = lblDetailAddress;
    this.lblDetailDate = lblDetailDate;
    this.lblDetailDay = lblDetailDay;
    this.lblDetailDestinationCountry = lblDetailDestinationCountry;
    this.lblDetailDestinationDistrict = lblDetailDestinationDistrict;
    this.lblDetailDestinationRegion = lblDetailDestinationRegion;
    this.lblDetailDestinationTitle = lblDetailDestinationTitle;
    this.lblDetailOccupant = lblDetailOccupant;
    this.lblDetailOriginCountry = lblDetailOriginCountry;
    this.lblDetailOriginDistrict = lblDetailOriginDistrict;
    this.lblDetailOriginRegion = lblDetailOriginRegion;
    this.lblDetailOriginTitle = lblDetailOriginTitle;
    this.lblDetailRefNo = lblDetailRefNo;
    this.lblDetailTime = lblDetailTime;
    this.lblDetailTravelDistance = lblDetailTravelDistance;
    this.lblDetailTravelTime = lblDetailTravelTime;
    this.lblDetailTripFrequency = lblDetailTripFrequency;
    this.lblDetailTripPurpose = lblDetailTripPurpose;
    this.lblDetailVehicle = lblDetailVehicle;
    this.linearODDetail = linearODDetail;
    this.tblLayODDetailInfo = tblLayODDetailInfo;
    this.tblRowDetailAddress = tblRowDetailAddress;
    this.tblRowDetailDate = tblRowDetailDate;
    this.tblRowDetailDay = tblRowDetailDay;
    this.tblRowDetailDestinationCountry = tblRowDetailDestinationCountry;
    this.tblRowDetailDestinationDistrict = tblRowDetailDestinationDistrict;
    this.tblRowDetailDestinationRegion = tblRowDetailDestinationRegion;
    this.tblRowDetailDestinationTitle = tblRowDetailDestinationTitle;
    this.tblRowDetailOccupant = tblRowDetailOccupant;
    this.tblRowDetailOriginCountry = tblRowDetailOriginCountry;
    this.tblRowDetailOriginDistrict = tblRowDetailOriginDistrict;
    this.tblRowDetailOriginRegion = tblRowDetailOriginRegion;
    this.tblRowDetailOriginTitle = tblRowDetailOriginTitle;
    this.tblRowDetailRefNo = tblRowDetailRefNo;
    this.tblRowDetailTime = tblRowDetailTime;
    this.tblRowDetailTravelDistance = tblRowDetailTravelDistance;
    this.tblRowDetailTravelTime = tblRowDetailTravelTime;
    this.tblRowDetailTripFrequency = tblRowDetailTripFrequency;
    this.tblRowDetailTripFrequencyOther = tblRowDetailTripFrequencyOther;
    this.tblRowDetailTripPurpose = tblRowDetailTripPurpose;
    this.tblRowDetailTripPurposeOther = tblRowDetailTripPurposeOther;
    this.tblRowDetailVehicle = tblRowDetailVehicle;
    this.txtDetailDestinationCountry = txtDetailDestinationCountry;
    this.txtDetailDestinationDistrict = txtDetailDestinationDistrict;
    this.txtDetailDestinationRegion = txtDetailDestinationRegion;
    this.txtDetailOriginCountry = txtDetailOriginCountry;
    this.txtDetailOriginDistrict = txtDetailOriginDistrict;
    this.txtDetailOriginRegion = txtDetailOriginRegion;
    this.txtDetailTripFrequency = txtDetailTripFrequency;
    this.txtDetailTripFrequencyOther = txtDetailTripFrequencyOther;
    this.txtDetailTripPurpose = txtDetailTripPurpose;
    this.txtDetailTripPurposeOther = txtDetailTripPurposeOther;
    this.txtODDetailAddress = txtODDetailAddress;
    this.txtODDetailDate = txtODDetailDate;
    this.txtODDetailDay = txtODDetailDay;
    this.txtODDetailOccupant = txtODDetailOccupant;
    this.txtODDetailRefNo = txtODDetailRefNo;
    this.txtODDetailTime = txtODDetailTime;
    this.txtODDetailTravelDistance = txtODDetailTravelDistance;
    this.txtODDetailTravelTime = txtODDetailTravelTime;
    this.txtODDetailVehicle = txtODDetailVehicle;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached. Any layout parameters on the root that
   * need a parent to be interpreted are left for whoever later adds it to a container.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch in the three-argument
    // overload is skipped, so this path cannot reach a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly and a null parent throws NullPointerException there. When attachToParent is
   * false, parent may be null.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout parameters for the
    // root, while the call still returns the inflated root itself rather than the parent. That
    // root is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // The root is added after inflation instead of through the inflater, so it is appended after
    // the parent's existing children. This happens before bind runs, so a missing id throws only
    // after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the inflated root, not from the parent. Other children of the parent are
    // never looked at, even when the root has been attached.
    return bind(root);
  }

  /**
   * Works on any view already inflated from a matching layout, for example one placed with an
   * include tag. The view must be a ConstraintLayout and must contain all 61 ids looked up below.
   * This method either returns a fully populated binding or throws.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the view that was not found.
    int id;
    // The only normal way out of this block is the return after the last lookup. Control reaches
    // the code after the block only through a break, so the throw below always has a missing id to
    // report.
    missingId: {
      // The cast comes before any lookup. A root of the wrong class fails with ClassCastException
      // at this point, not with the missing-view exception.
      ConstraintLayout ODDetailmain = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a break, it still names the view that failed.
      // Because the order is fixed, when several views are missing only the first in this order is
      // reported. For example, if lblDetailDate and txtODDetailVehicle were both absent, the
      // message would name lblDetailDate.
      id = R.id.lblDetailAddress;
      // findChildViewById is generic, so this assignment carries an implicit cast to TextView. It
      // returns null when no view with the id is found, and that null is what the following check
      // turns into a break.
      TextView lblDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailAddress == null) {
        break missingId;
      }

      id = R.id.lblDetailDate;
      TextView lblDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailDate == null) {
        break missingId;
      }

      id = R.id.lblDetailDay;
      TextView lblDetailDay = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailDay == null) {
        break missingId;
      }

      id = R.id.lblDetailDestinationCountry;
      TextView lblDetailDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailDestinationCountry == null) {
        break missingId;
      }

      id = R.id.lblDetailDestinationDistrict;
      TextView lblDetailDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailDestinationDistrict == null) {
        break missingId;
      }

      id = R.id.lblDetailDestinationRegion;
      TextView lblDetailDestinationRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailDestinationRegion == null) {
        break missingId;
      }

      id = R.id.lblDetailDestinationTitle;
      // The declared type here is MaterialTextView, so a plain TextView at this id passes the null
      // check's lookup but throws ClassCastException on this line.
      MaterialTextView lblDetailDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailDestinationTitle == null) {
        break missingId;
      }

      id = R.id.lblDetailOccupant;
      TextView lblDetailOccupant = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailOccupant == null) {
        break missingId;
      }

      id = R.id.lblDetailOriginCountry;
      TextView lblDetailOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailOriginCountry == null) {
        break missingId;
      }

      id = R.id.lblDetailOriginDistrict;
      TextView lblDetailOriginDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailOriginDistrict == null) {
        break missingId;
      }

      id = R.id.lblDetailOriginRegion;
      TextView lblDetailOriginRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailOriginRegion == null) {
        break missingId;
      }

      id = R.id.lblDetailOriginTitle;
      MaterialTextView lblDetailOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailOriginTitle == null) {
        break missingId;
      }

      id = R.id.lblDetailRefNo;
      TextView lblDetailRefNo = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailRefNo == null) {
        break missingId;
      }

      id = R.id.lblDetailTime;
      TextView lblDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailTime == null) {
        break missingId;
      }

      id = R.id.lblDetailTravelDistance;
      TextView lblDetailTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailTravelDistance == null) {
        break missingId;
      }

      id = R.id.lblDetailTravelTime;
      TextView lblDetailTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailTravelTime == null) {
        break missingId;
      }

      id = R.id.lblDetailTripFrequency;
      TextView lblDetailTripFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailTripFrequency == null) {
        break missingId;
      }

      id = R.id.lblDetailTripPurpose;
      TextView lblDetailTripPurpose = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailTripPurpose == null) {
        break missingId;
      }

      id = R.id.lblDetailVehicle;
      TextView lblDetailVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lblDetailVehicle == null) {
        break missingId;
      }

      // The checks for the two containers sit between the lbl lookups and the row lookups. A
      // layout missing lbl views as well as these containers reports the lbl id first.
      id = R.id.linearODDetail;
      LinearLayout linearODDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearODDetail == null) {
        break missingId;
      }

      id = R.id.tblLayODDetailInfo;
      TableLayout tblLayODDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblLayODDetailInfo == null) {
        break missingId;
      }

      // The 21 row lookups run in the same order as the fields are declared, so changing the field
      // order elsewhere does not change which missing id gets reported.
      id = R.id.tblRowDetailAddress;
      TableRow tblRowDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailAddress == null) {
        break missingId;
      }

      id = R.id.tblRowDetailDate;
      TableRow tblRowDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailDate == null) {
        break missingId;
      }

      id = R.id.tblRowDetailDay;
      TableRow tblRowDetailDay = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailDay == null) {
        break missingId;
      }

      id = R.id.tblRowDetailDestinationCountry;
      TableRow tblRowDetailDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailDestinationCountry == null) {
        break missingId;
      }

      id = R.id.tblRowDetailDestinationDistrict;
      TableRow tblRowDetailDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailDestinationDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowDetailDestinationRegion;
      TableRow tblRowDetailDestinationRegion = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailDestinationRegion == null) {
        break missingId;
      }

      id = R.id.tblRowDetailDestinationTitle;
      TableRow tblRowDetailDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailDestinationTitle == null) {
        break missingId;
      }

      id = R.id.tblRowDetailOccupant;
      TableRow tblRowDetailOccupant = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailOccupant == null) {
        break missingId;
      }

      id = R.id.tblRowDetailOriginCountry;
      TableRow tblRowDetailOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailOriginCountry == null) {
        break missingId;
      }

      id = R.id.tblRowDetailOriginDistrict;
      TableRow tblRowDetailOriginDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailOriginDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowDetailOriginRegion;
      TableRow tblRowDetailOriginRegion = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailOriginRegion == null) {
        break missingId;
      }

      id = R.id.tblRowDetailOriginTitle;
      TableRow tblRowDetailOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailOriginTitle == null) {
        break missingId;
      }

      id = R.id.tblRowDetailRefNo;
      TableRow tblRowDetailRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailRefNo == null) {
        break missingId;
      }

      id = R.id.tblRowDetailTime;
      TableRow tblRowDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTime == null) {
        break missingId;
      }

      id = R.id.tblRowDetailTravelDistance;
      TableRow tblRowDetailTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTravelDistance == null) {
        break missingId;
      }

      id = R.id.tblRowDetailTravelTime;
      TableRow tblRowDetailTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTravelTime == null) {
        break missingId;
      }

      id = R.id.tblRowDetailTripFrequency;
      TableRow tblRowDetailTripFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTripFrequency == null) {
        break missingId;
      }

      // This row is required even though no lbl field shares its suffix. A layout that drops it
      // fails here, naming tblRowDetailTripFrequencyOther.
      id = R.id.tblRowDetailTripFrequencyOther;
      TableRow tblRowDetailTripFrequencyOther = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTripFrequencyOther == null) {
        break missingId;
      }

      id = R.id.tblRowDetailTripPurpose;
      TableRow tblRowDetailTripPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTripPurpose == null) {
        break missingId;
      }

      id = R.id.tblRowDetailTripPurposeOther;
      TableRow tblRowDetailTripPurposeOther = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailTripPurposeOther == null) {
        break missingId;
      }

      id = R.id.tblRowDetailVehicle;
      TableRow tblRowDetailVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDetailVehicle == null) {
        break missingId;
      }

      // The 19 txt lookups come last. A layout missing only txt views passes all earlier checks
      // before failing.
      id = R.id.txtDetailDestinationCountry;
      MaterialTextView txtDetailDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDestinationCountry == null) {
        break missingId;
      }

      id = R.id.txtDetailDestinationDistrict;
      MaterialTextView txtDetailDestinationDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDestinationDistrict == null) {
        break missingId;
      }

      id = R.id.txtDetailDestinationRegion;
      MaterialTextView txtDetailDestinationRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDestinationRegion == null) {
        break missingId;
      }

      id = R.id.txtDetailOriginCountry;
      MaterialTextView txtDetailOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailOriginCountry == null) {
        break missingId;
      }

      id = R.id.txtDetailOriginDistrict;
      MaterialTextView txtDetailOriginDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailOriginDistrict == null) {
        break missingId;
      }

      id = R.id.txtDetailOriginRegion;
      MaterialTextView txtDetailOriginRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailOriginRegion == null) {
        break missingId;
      }

      id = R.id.txtDetailTripFrequency;
      MaterialTextView txtDetailTripFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTripFrequency == null) {
        break missingId;
      }

      id = R.id.txtDetailTripFrequencyOther;
      MaterialTextView txtDetailTripFrequencyOther = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTripFrequencyOther == null) {
        break missingId;
      }

      id = R.id.txtDetailTripPurpose;
      MaterialTextView txtDetailTripPurpose = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTripPurpose == null) {
        break missingId;
      }

      id = R.id.txtDetailTripPurposeOther;
      MaterialTextView txtDetailTripPurposeOther = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTripPurposeOther == null) {
        break missingId;
      }

      // From here on the lookups use the txtODDetail prefix. Each still depends only on its R.id
      // constant, not on the prefix.
      id = R.id.txtODDetailAddress;
      MaterialTextView txtODDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailAddress == null) {
        break missingId;
      }

      id = R.id.txtODDetailDate;
      MaterialTextView txtODDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailDate == null) {
        break missingId;
      }

      id = R.id.txtODDetailDay;
      MaterialTextView txtODDetailDay = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailDay == null) {
        break missingId;
      }

      id = R.id.txtODDetailOccupant;
      MaterialTextView txtODDetailOccupant = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailOccupant == null) {
        break missingId;
      }

      id = R.id.txtODDetailRefNo;
      MaterialTextView txtODDetailRefNo = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailRefNo == null) {
        break missingId;
      }

      id = R.id.txtODDetailTime;
      MaterialTextView txtODDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailTime == null) {
        break missingId;
      }

      id = R.id.txtODDetailTravelDistance;
      MaterialTextView txtODDetailTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailTravelDistance == null) {
        break missingId;
      }

      id = R.id.txtODDetailTravelTime;
      MaterialTextView txtODDetailTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailTravelTime == null) {
        break missingId;
      }

      // This is the last of the 61 lookups. Passing this check means every id was found, which is
      // the only way to reach the constructor call.
      id = R.id.txtODDetailVehicle;
      MaterialTextView txtODDetailVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtODDetailVehicle == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing ODDetailmain, but both refer to the object
      // already cast at the top of the block, so this cast cannot fail. The argument order must
      // mirror the constructor's parameter list.
      return new ActivityDetailBinding((ConstraintLayout) rootView, ODDetailmain, lblDetailAddress,
          lblDetailDate, lblDetailDay, lblDetailDestinationCountry, lblDetailDestinationDistrict,
          lblDetailDestinationRegion, lblDetailDestinationTitle, lblDetailOccupant,
          lblDetailOriginCountry, lblDetailOriginDistrict, lblDetailOriginRegion,
          lblDetailOriginTitle, lblDetailRefNo, lblDetailTime, lblDetailTravelDistance,
          lblDetailTravelTime, lblDetailTripFrequency, lblDetailTripPurpose, lblDetailVehicle,
          linearODDetail, tblLayODDetailInfo, tblRowDetailAddress, tblRowDetailDate, tblRowDetailDay,
          tblRowDetailDestinationCountry, tblRowDetailDestinationDistrict,
          tblRowDetailDestinationRegion, tblRowDetailDestinationTitle, tblRowDetailOccupant,
          tblRowDetailOriginCountry, tblRowDetailOriginDistrict, tblRowDetailOriginRegion,
          tblRowDetailOriginTitle, tblRowDetailRefNo, tblRowDetailTime, tblRowDetailTravelDistance,
          tblRowDetailTravelTime, tblRowDetailTripFrequency, tblRowDetailTripFrequencyOther,
          tblRowDetailTripPurpose, tblRowDetailTripPurposeOther, tblRowDetailVehicle,
          txtDetailDestinationCountry, txtDetailDestinationDistrict, txtDetailDestinationRegion,
          txtDetailOriginCountry, txtDetailOriginDistrict, txtDetailOriginRegion,
          txtDetailTripFrequency, txtDetailTripFrequencyOther, txtDetailTripPurpose,
          txtDetailTripPurposeOther, txtODDetailAddress, txtODDetailDate, txtODDetailDay,
          txtODDetailOccupant, txtODDetailRefNo, txtODDetailTime, txtODDetailTravelDistance,
          txtODDetailTravelTime, txtODDetailVehicle);
    }
    // getResourceName turns the numeric id left by the last assignment before the break into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A layout that lacks any of these ids fails here with the resource
    // name of that id, for example "com.talvilio.aarzee.odsurvey:id/lblDetailDate", instead of
    // failing later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
