/*
 * Binds the views of the activity_bf_ticket_list3 layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up seventeen child views in a fixed order. It then either builds the binding or
 * throws, naming the resource of the first ID it could not find. The root view must be a
 * LinearLayout, and getRoot hands back that same instance.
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

public final class ActivityBfTicketList3Binding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and reached only through getRoot; bind casts it
   * to LinearLayout, so any other root type fails before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final CleanEditText edProcessSheetId;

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
   * Private, so bind is the only way to build an instance, which means every field here has
   * already passed a null check and the NonNull annotations hold.
   */
  private ActivityBfTicketList3Binding(@NonNull LinearLayout rootView, @NonNull RadioButton btnCurWeek,
      @NonNull RadioButton btnCustom, @NonNull MTextView btnScan, @NonNull RadioButton btnSevenDay,
      @NonNull RadioButton btnToday, @NonNull RadioButton btnYesterday,
      @NonNull CleanEditText edIId, @NonNull CleanEditText edProcessSheetId,
      @NonNull CleanEditText edSuiteType, @NonNull CleanEditText edUser,
      @NonNull FlowLayout flowlayout, @NonNull RadioGroup groupDate,
      @NonNull MLinearLayout layoutUser, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvTotalQty,
      @NonNull TextView tvTotalSalary) {
    this.rootView = rootView;
    this.btnCurWeek = btnCurWeek;
    this.btnCustom = btnCustom;
    this.btnScan = btnScan;
    this.btnSevenDay = btnSevenDay;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.edIId = edIId;
    this.edProcessSheetId = edProcessSheetId;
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
    // Returns the exact root passed to bind, so the view tree attached elsewhere and the child
    // fields always belong to the same hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityBfTicketList3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached tree whose root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfTicketList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given, so the parent is used only
    // for layout params and the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_bf_ticket_list3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfTicketList3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw below; the variable id still holds the ID that failed.
    missingId: {
      id = R.id.btn_cur_week;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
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

      id = R.id.ed_process_sheet_id;
      CleanEditText edProcessSheetId = ViewBindings.findChildViewById(rootView, id);
      if (edProcessSheetId == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityBfTicketList3Binding((LinearLayout) rootView, btnCurWeek, btnCustom,
          btnScan, btnSevenDay, btnToday, btnYesterday, edIId, edProcessSheetId, edSuiteType,
          edUser, flowlayout, groupDate, layoutUser, recyclerView, srl, tvTotalQty, tvTotalSalary);
    }
    // If both btn_today and tv_total_qty are absent, the break happens at btn_today, so only that
    // name is reported and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
