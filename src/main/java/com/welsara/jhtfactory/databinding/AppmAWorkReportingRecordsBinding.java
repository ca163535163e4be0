/*
 * Turns the work-reporting records layout into typed view references: the inflate methods build
 * the view tree from R.layout.appm_a_work_reporting_records and always hand its root to bind. bind
 * looks up eighteen required child views by id and creates the binding only when every one is
 * found; otherwise it throws. After that, the instance is an immutable holder of the root and
 * those eighteen views, so callers use its fields instead of repeated findViewById calls. Callers
 * that already have an inflated tree can call bind directly.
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
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per required view of the layout; every field is final and set once by the
 * private constructor, so a binding never points at a different tree later.
 */
public final class AppmAWorkReportingRecordsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; typed LinearLayout because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final RadioButton btnCurWeek;

  @NonNull
  public final RadioButton btnCustom;

  @NonNull
  public final RadioButton btnSevenDay;

  @NonNull
  public final RadioButton btnToday;

  @NonNull
  public final RadioButton btnYesterday;

  @NonNull
  public final CleanEditText edIId;

  @NonNull
  public final CleanEditText edPcbid;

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

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSalary;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself just stores them.
   */
  private AppmAWorkReportingRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull RadioButton btnCurWeek,
      @NonNull RadioButton btnCustom, @NonNull RadioButton btnSevenDay,
      @NonNull RadioButton btnToday, @NonNull RadioButton btnYesterday,
      @NonNull CleanEditText edIId, @NonNull CleanEditText edPcbid,
      @NonNull CleanEditText edProcessSheet, @NonNull CleanEditText edSuiteType,
      @NonNull CleanEditText edUser, @NonNull FlowLayout flowlayout,
      @NonNull RadioGroup groupDate, @NonNull MLinearLayout layoutUser,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSalary) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnCurWeek = btnCurWeek;
    this.btnCustom = btnCustom;
    this.btnSevenDay = btnSevenDay;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.edIId = edIId;
    this.edPcbid = edPcbid;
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

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller must place it, for example with setContentView.
   */
  @NonNull
  public static AppmAWorkReportingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, because LayoutInflater
   * returns the parent rather than the new root when it attaches, and bind needs the root itself;
   * passing parent still lets its layout params shape the root. A true attachToParent requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static AppmAWorkReportingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_work_reporting_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order, from bottom_ll to tv_total_salary. rootView must
   * be a LinearLayout, or the cast at construction throws ClassCastException; a view found with
   * the wrong type fails its typed assignment the same way.
   */
  @NonNull
  public static AppmAWorkReportingRecordsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return below, so control
    // falls through to the throw with id still naming the view that was absent; if several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.bottom_ll;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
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

      id = R.id.ed_pcbid;
      CleanEditText edPcbid = ViewBindings.findChildViewById(rootView, id);
      if (edPcbid == null) {
        break missingId;
      }

      id = R.id.ed_process_sheet;
      CleanEditText edProcessSheet = ViewBindings.findChildViewById(rootView, id);
      if (edProcessSheet == null) {
        break missingId;
      }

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

      id = R.id.tv_total_salary;
      TextView tvTotalSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalary == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null, which is what lets each field
      // carry @NonNull.
      return new AppmAWorkReportingRecordsBinding((LinearLayout) rootView, bottomLl, btnCurWeek,
          btnCustom, btnSevenDay, btnToday, btnYesterday, edIId, edPcbid, edProcessSheet,
          edSuiteType, edUser, flowlayout, groupDate, layoutUser, recyclerView, srl, tvTotalQty,
          tvTotalSalary);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so a missing
    // btn_custom yields a message ending in id/btn_custom instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
