/*
 * Holds the views of the activity_baogong_records3 layout: CleanEditText inputs, date RadioButtons
 * with a RadioGroup, a FlowLayout, a RecyclerView, a SmartRefreshLayout and two total TextViews.
 * inflate expands the layout and calls bind, which finds 19 views by id in a fixed order and
 * passes them to the private constructor. If any view is absent, bind throws with the id's name,
 * so no field of a returned binding is null. The layout root must be a LinearLayout, or bind fails
 * on its final cast.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.FlowLayout;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only holds references. Wiring listeners, filling the list or reading the inputs is left to
 * whoever owns the binding.
 */
public final class ActivityBaogongRecords3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final MTextView btnCheck;

  /**
   * The five date RadioButtons and groupDate are separate fields. The binding does not link them,
   * so selection state is read or set through these views directly.
   */
  @NonNull
  public final RadioButton btnCurWeek;

  @NonNull
  public final RadioButton btnCustom;

  @NonNull
  public final MTextView btnScan;

  @NonNull
  public final RadioButton btnSevenDay;

  @NonNull
  public final RadioButton btnToday;

  @NonNull
  public final RadioButton btnYesterday;

  @NonNull
  public final CleanEditText edIId;

  @NonNull
  public final CleanEditText edProcessSheet;

  @NonNull
  public final CleanEditText edSuiteType;

  @NonNull
  public final CleanEditText edUser;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final RadioGroup groupDate;

  @NonNull
  public final MLinearLayout layoutUser;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang refresh library; bind only requires that some view with
   * id srl exists under rootView and is of this class.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSalary;

  /**
   * Private, so callers can only get an instance from bind with all 19 views already checked.
   */
  private ActivityBaogongRecords3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull MTextView btnCheck, @NonNull RadioButton btnCurWeek,
      @NonNull RadioButton btnCustom, @NonNull MTextView btnScan,
      @NonNull RadioButton btnSevenDay, @NonNull RadioButton btnToday,
      @NonNull RadioButton btnYesterday, @NonNull CleanEditText edIId,
      @NonNull CleanEditText edProcessSheet, @NonNull CleanEditText edSuiteType,
      @NonNull CleanEditText edUser, @NonNull FlowLayout flowlayout,
      @NonNull RadioGroup groupDate, @NonNull MLinearLayout layoutUser,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSalary) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnCheck = btnCheck;
    this.btnCurWeek = btnCurWeek;
    this.btnCustom = btnCustom;
    this.btnScan = btnScan;
    this.btnSevenDay = btnSevenDay;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.edIId = edIId;
    this.edProcessSheet = edProcessSheet;
    this.edSuiteType = edSuiteType;
    this.edUser = edUser;
    this.flowlayout = flowlayout;
    this.groupDate = groupDate;
    this.layoutUser = layoutUser;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSalary = tvTotalSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its rootView argument.
    return rootView;
  }

  @NonNull
  public static ActivityBaogongRecords3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaogongRecords3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind needs; parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_baogong_records3, parent, false);
    // Attaching happens here instead, so a null parent combined with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaogongRecords3Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failing id after a break.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the rest; only a complete
    // pass reaches the return inside.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_check;
      MTextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_cur_week;
      RadioButton btnCurWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnCurWeek == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      RadioButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_seven_day;
      RadioButton btnSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSevenDay == null) {
        break missingId;
      }

      id = R.id.btn_today;
      RadioButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_yesterday;
      RadioButton btnYesterday = ViewBindings.findChildViewById(rootView, id);
      if (btnYesterday == null) {
        break missingId;
      }

      id = R.id.ed_i_id;
      CleanEditText edIId = ViewBindings.findChildViewById(rootView, id);
      if (edIId == null) {
        break missingId;
      }

      id = R.id.ed_process_sheet;
      CleanEditText edProcessSheet = ViewBindings.findChildViewById(rootView, id);
      if (edProcessSheet == null) {
        break missingId;
      }

      // The id is spelled ed_suite_Type with a capital T. The lookup needs this exact spelling,
      // and the field name edSuiteType follows from it.
      id = R.id.ed_suite_Type;
      CleanEditText edSuiteType = ViewBindings.findChildViewById(rootView, id);
      if (edSuiteType == null) {
        break missingId;
      }

      id = R.id.ed_user;
      CleanEditText edUser = ViewBindings.findChildViewById(rootView, id);
      if (edUser == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.group_date;
      RadioGroup groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.layout_user;
      MLinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 19 views were found.
      id = R.id.tv_total_salary;
      TextView tvTotalSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalary == null) {
        break missingId;
      }

      // Casting rootView can still throw ClassCastException at this point if the layout root is
      // not a LinearLayout.
      return new ActivityBaogongRecords3Binding((LinearLayout) rootView, bottomLl, btnCheck,
          btnCurWeek, btnCustom, btnScan, btnSevenDay, btnToday, btnYesterday, edIId,
          edProcessSheet, edSuiteType, edUser, flowlayout, groupDate, layoutUser, recyclerView, srl,
          tvTotalQty, tvTotalSalary);
    }
    // Example: if bottom_ll is found but btn_check is missing, id still holds R.id.btn_check, and
    // the message ends with its package:id/btn_check name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
