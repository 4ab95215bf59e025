/*
 * Wraps the views of the activity_day_info layout in one object, so callers reach each widget
 * through a typed final field instead of repeated lookups. A caller gets an instance from inflate,
 * which inflates the layout and hands its root to bind, or from bind directly on a root that is
 * already inflated. bind looks up every required child by id in a fixed order. It either returns a
 * binding with every field set or throws on the first id it cannot find, so a returned instance
 * never holds a null field. The root must be a ConstraintLayout, and the main field refers to that
 * same root.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.talvilio.aarzee.odsurvey.R;

/**
 * Every field is final and set once by the private constructor, so one instance describes one
 * inflated view tree; another tree needs its own inflate or bind.
 */
public final class ActivityDayInfoBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed only through getRoot; inside bind it is the same object
   * that is stored in the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button fields are filled from ids of the same name. The lookup result is assigned to a
   * Button variable, so a view with that id that is not a Button makes bind fail with
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final Button btnInfoClear;

  @NonNull
  public final Button btnInfoSave;

  @NonNull
  public final Button btnODLocationMap;

  @NonNull
  public final Button btnRefreshGPS;

  @NonNull
  public final TextInputEditText editDirectionFrom;

  @NonNull
  public final TextInputEditText editDirectionTo;

  @NonNull
  public final TextInputEditText editEnumerator;

  @NonNull
  public final TextInputEditText editStationName;

  @NonNull
  public final TextInputEditText editSupervisor;

  /**
   * Unlike most fields, lblAnalyst and lblAnalyst2 come from the underscored ids lbl_analyst and
   * lbl_analyst2, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final TextView lblAnalyst;

  @NonNull
  public final TextView lblAnalyst2;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblDay;

  @NonNull
  public final TextView lblDirection;

  @NonNull
  public final TextView lblDirectionFrom;

  @NonNull
  public final TextView lblDirectionTo;

  @NonNull
  public final TextView lblDistrict;

  @NonNull
  public final TextView lblGPS;

  @NonNull
  public final TextView lblStationName;

  /**
   * Not a separate child: bind fills it by casting the root itself, so main and rootView refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Bound from the underscored id spinner_direction, not from an id spelled like the field.
   */
  @NonNull
  public final Spinner spinnerDirection;

  @NonNull
  public final Spinner spinnerDistrict;

  /**
   * tblLayRoadInfo and the eleven TableRow fields below are each looked up on their own by id;
   * bind does not check that the rows actually sit inside this table.
   */
  @NonNull
  public final TableLayout tblLayRoadInfo;

  @NonNull
  public final TableRow tblRowDistrict;

  @NonNull
  public final TableRow tblRowRoadInfoAnalyst;

  @NonNull
  public final TableRow tblRowRoadInfoAnalyst2;

  @NonNull
  public final TableRow tblRowRoadInfoDate;

  @NonNull
  public final TableRow tblRowRoadInfoDay;

  @NonNull
  public final TableRow tblRowRoadInfoDirection;

  @NonNull
  public final TableRow tblRowRoadInfoDirectionFrom;

  @NonNull
  public final TableRow tblRowRoadInfoDirectionTo;

  @NonNull
  public final TableRow tblRowRoadInfoGPS;

  @NonNull
  public final TableRow tblRowRoadInfoSave;

  @NonNull
  public final TableRow tblRowRoadInfoStationName;

  /**
   * txtDate and txtDay are typed MaterialTextView while txtGPS is a plain TextView. The layout
   * must declare each with a matching class or a subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtDay;

  @NonNull
  public final TextView txtGPS;

  /**
   * Private, so bind is the only way to build an instance and each argument has already been
   * found; the constructor itself checks nothing.
   */
  private ActivityDayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInfoClear,
      @NonNull Button btnInfoSave, @NonNull Button btnODLocationMap, @NonNull Button btnRefreshGPS,
      @NonNull TextInputEditText editDirectionFrom, @NonNull TextInputEditText editDirectionTo,
      @NonNull TextInputEditText editEnumerator, @NonNull TextInputEditText editStationName,
      @NonNull TextInputEditText editSupervisor, @NonNull TextView lblAnalyst,
      @NonNull TextView lblAnalyst2, @NonNull TextView lblDate, @NonNull TextView lblDay,
      @NonNull TextView lblDirection, @NonNull TextView lblDirectionFrom,
      @NonNull TextView lblDirectionTo, @NonNull TextView lblDistrict, @NonNull TextView lblGPS,
      @NonNull TextView lblStationName, @NonNull ConstraintLayout main,
      @NonNull Spinner spinnerDirection, @NonNull Spinner spinnerDistrict,
      @NonNull TableLayout tblLayRoadInfo, @NonNull TableRow tblRowDistrict,
      @NonNull TableRow tblRowRoadInfoAnalyst, @NonNull TableRow tblRowRoadInfoAnalyst2,
      @NonNull TableRow tblRowRoadInfoDate, @NonNull TableRow tblRowRoadInfoDay,
      @NonNull TableRow tblRowRoadInfoDirection, @NonNull TableRow tblRowRoadInfoDirectionFrom,
      @NonNull TableRow tblRowRoadInfoDirectionTo, @NonNull TableRow tblRowRoadInfoGPS,
      @NonNull TableRow tblRowRoadInfoSave, @NonNull TableRow tblRowRoadInfoStationName,
      @NonNull MaterialTextView txtDate, @NonNull MaterialTextView txtDay, @NonNull TextView txtGPS) {
    // Plain assignments with no null checks; the @NonNull annotations are not enforced at run
    // time, so the guarantee rests on bind.
    this.rootView = rootView;
    this.btnInfoClear = btnInfoClear;
    this.btnInfoSave = btnInfoSave;
    this.btnODLocationMap = btnODLocationMap;
    this.btnRefreshGPS = btnRefreshGPS;
    this.editDirectionFrom = editDirectionFrom;
    this.editDirectionTo = editDirectionTo;
    this.editEnumerator = editEnumerator;
    this.editStationName = editStationName;
    this.editSupervisor = editSupervisor;
    this.lblAnalyst = lblAnalyst;
    this.lblAnalyst2 = lblAnalyst2;
    this.lblDate = lblDate;
    this.lblDay = lblDay;
    this.lblDirection = lblDirection;
    this.lblDirectionFrom = lblDirectionFrom;
    this.lblDirectionTo = lblDirectionTo;
    this.lblDistrict = lblDistrict;
    this.lblGPS = lblGPS;
    this.lblStationName = lblStationName;
    this.main = main;
    this.spinnerDirection = spinnerDirection;
    this.spinnerDistrict = spinnerDistrict;
    this.tblLayRoadInfo = tblLayRoadInfo;
    this.tblRowDistrict = tblRowDistrict;
    this.tblRowRoadInfoAnalyst = tblRowRoadInfoAnalyst;
    this.tblRowRoadInfoAnalyst2 = tblRowRoadInfoAnalyst2;
    this.tblRowRoadInfoDate = tblRowRoadInfoDate;
    this.tblRowRoadInfoDay = tblRowRoadInfoDay;
    this.tblRowRoadInfoDirection = tblRowRoadInfoDirection;
    this.tblRowRoadInfoDirectionFrom = tblRowRoadInfoDirectionFrom;
    this.tblRowRoadInfoDirectionTo = tblRowRoadInfoDirectionTo;
    this.tblRowRoadInfoGPS = tblRowRoadInfoGPS;
    this.tblRowRoadInfoSave = tblRowRoadInfoSave;
    this.tblRowRoadInfoStationName = tblRowRoadInfoStationName;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtGPS = txtGPS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was given to bind, typed as ConstraintLayout rather than
    // View.
    return rootView;
  }

  /**
   * Use this form when there is no parent. With a null parent the inflater cannot build layout
   * parameters for the root, so layout_* attributes on the root element are ignored.
   */
  @NonNull
  public static ActivityDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The inflater
    // still uses parent to create the root's layout parameters, but it returns the layout root
    // rather than parent, and the layout root is what bind needs.
    View root = inflater.inflate(R.layout.activity_day_info, parent, false);
    // The attach happens here by hand; parent is nullable in the signature, so passing null
    // together with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and returns them as one binding, or throws
   * NullPointerException naming the first absent id; a root that is not a ConstraintLayout fails
   * the casts with ClassCastException.
   */
  @NonNull
  public static ActivityDayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path with a single break, instead of nesting one check per view.
    missingId: {
      // id is set before each lookup so that it still holds the missing view's id when a break
      // leaves the block. For example, if btnInfoClear exists but btnInfoSave does not, id equals
      // R.id.btnInfoSave at the break and the error names btnInfoSave; the ids after it are never
      // checked.
      id = R.id.btnInfoClear;
      Button btnInfoClear = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoClear == null) {
        break missingId;
      }

      id = R.id.btnInfoSave;
      Button btnInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoSave == null) {
        break missingId;
      }

      id = R.id.btnODLocationMap;
      Button btnODLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (btnODLocationMap == null) {
        break missingId;
      }

      id = R.id.btnRefreshGPS;
      Button btnRefreshGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshGPS == null) {
        break missingId;
      }

      id = R.id.editDirectionFrom;
      TextInputEditText editDirectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (editDirectionFrom == null) {
        break missingId;
      }

      id = R.id.editDirectionTo;
      TextInputEditText editDirectionTo = ViewBindings.findChildViewById(rootView, id);
      if (editDirectionTo == null) {
        break missingId;
      }

      id = R.id.editEnumerator;
      TextInputEditText editEnumerator = ViewBindings.findChildViewById(rootView, id);
      if (editEnumerator == null) {
        break missingId;
      }

      id = R.id.editStationName;
      TextInputEditText editStationName = ViewBindings.findChildViewById(rootView, id);
      if (editStationName == null) {
        break missingId;
      }

      id = R.id.editSupervisor;
      TextInputEditText editSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (editSupervisor == null) {
        break missingId;
      }

      id = R.id.lbl_analyst;
      TextView lblAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (lblAnalyst == null) {
        break missingId;
      }

      id = R.id.lbl_analyst2;
      TextView lblAnalyst2 = ViewBindings.findChildViewById(rootView, id);
      if (lblAnalyst2 == null) {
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

      id = R.id.lblDirection;
      TextView lblDirection = ViewBindings.findChildViewById(rootView, id);
      if (lblDirection == null) {
        break missingId;
      }

      id = R.id.lblDirectionFrom;
      TextView lblDirectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblDirectionFrom == null) {
        break missingId;
      }

      id = R.id.lblDirectionTo;
      TextView lblDirectionTo = ViewBindings.findChildViewById(rootView, id);
      if (lblDirectionTo == null) {
        break missingId;
      }

      id = R.id.lblDistrict;
      TextView lblDistrict = ViewBindings.findChildViewById(rootView, id);
      if (lblDistrict == null) {
        break missingId;
      }

      id = R.id.lblGPS;
      TextView lblGPS = ViewBindings.findChildViewById(rootView, id);
      if (lblGPS == null) {
        break missingId;
      }

      id = R.id.lblStationName;
      TextView lblStationName = ViewBindings.findChildViewById(rootView, id);
      if (lblStationName == null) {
        break missingId;
      }

      // Needs no lookup and can never be reported missing, because it is the root itself cast to
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.spinner_direction;
      Spinner spinnerDirection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDirection == null) {
        break missingId;
      }

      id = R.id.spinnerDistrict;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.tblLayRoadInfo;
      TableLayout tblLayRoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tblLayRoadInfo == null) {
        break missingId;
      }

      id = R.id.tblRowDistrict;
      TableRow tblRowDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tblRowDistrict == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoAnalyst;
      TableRow tblRowRoadInfoAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoAnalyst == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoAnalyst2;
      TableRow tblRowRoadInfoAnalyst2 = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoAnalyst2 == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoDate;
      TableRow tblRowRoadInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoDate == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoDay;
      TableRow tblRowRoadInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoDay == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoDirection;
      TableRow tblRowRoadInfoDirection = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoDirection == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoDirectionFrom;
      TableRow tblRowRoadInfoDirectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoDirectionFrom == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoDirectionTo;
      TableRow tblRowRoadInfoDirectionTo = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoDirectionTo == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoGPS;
      TableRow tblRowRoadInfoGPS = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoGPS == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoSave;
      TableRow tblRowRoadInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoSave == null) {
        break missingId;
      }

      id = R.id.tblRowRoadInfoStationName;
      TableRow tblRowRoadInfoStationName = ViewBindings.findChildViewById(rootView, id);
      if (tblRowRoadInfoStationName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      MaterialTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtGPS;
      TextView txtGPS = ViewBindings.findChildViewById(rootView, id);
      if (txtGPS == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again here, which
      // yields the same object as main.
      return new ActivityDayInfoBinding((ConstraintLayout) rootView, btnInfoClear, btnInfoSave,
          btnODLocationMap, btnRefreshGPS, editDirectionFrom, editDirectionTo, editEnumerator,
          editStationName, editSupervisor, lblAnalyst, lblAnalyst2, lblDate, lblDay, lblDirection,
          lblDirectionFrom, lblDirectionTo, lblDistrict, lblGPS, lblStationName, main,
          spinnerDirection, spinnerDistrict, tblLayRoadInfo, tblRowDistrict, tblRowRoadInfoAnalyst,
          tblRowRoadInfoAnalyst2, tblRowRoadInfoDate, tblRowRoadInfoDay, tblRowRoadInfoDirection,
          tblRowRoadInfoDirectionFrom, tblRowRoadInfoDirectionTo, tblRowRoadInfoGPS,
          tblRowRoadInfoSave, tblRowRoadInfoStationName, txtDate, txtDay, txtGPS);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows a name such as btnInfoSave rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to handle a missing
    // view must catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
