/*
 * Binds the views of the activity_bf_ticket_list layout to typed, non-null fields. It has eighteen
 * lookups and the same lookup-and-throw flow as the list3 binding, but it reads ed_str_pc_id where
 * that layout has ed_process_sheet_id and adds tv_total_bundle. Each inflate overload hands its
 * fresh view tree to bind. bind checks the IDs in a fixed order and either builds the binding or
 * throws with the first missing ID's resource name. The root must be a LinearLayout, returned
 * unchanged by getRoot.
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

public final class ActivityBfTicketListBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot; its type is fixed by the
   * cast in bind.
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
  public final CleanEditText edStrPcId;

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
  public final TextView tvTotalBundle;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSalary;

  /**
   * Only bind calls this, after every argument has been checked for null, so callers can use each
   * public field without their own null checks.
   */
  private ActivityBfTicketListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnCurWeek, @NonNull RadioButton btnCustom, @NonNull MTextView btnScan,
      @NonNull RadioButton btnSevenDay, @NonNull RadioButton btnToday,
      @NonNull RadioButton btnYesterday, @NonNull CleanEditText edIId,
      @NonNull CleanEditText edStrPcId, @NonNull CleanEditText edSuiteType,
      @NonNull CleanEditText edUser, @NonNull FlowLayout flowlayout,
      @NonNull RadioGroup groupDate, @NonNull MLinearLayout layoutUser,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvTotalBundle, @NonNull TextView tvTotalQty,
      @NonNull TextView tvTotalSalary) {
    this.rootView = rootView;
    this.btnCurWeek = btnCurWeek;
    this.btnCustom = btnCustom;
    this.btnScan = btnScan;
    this.btnSevenDay = btnSevenDay;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
    this.edIId = edIId;
    this.edStrPcId = edStrPcId;
    this.edSuiteType = edSuiteType;
    this.edUser = edUser;
    this.flowlayout = flowlayout;
    this.groupDate = groupDate;
    this.layoutUser = layoutUser;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvTotalBundle = tvTotalBundle;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSalary = tvTotalSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same root that bind received, so the fields always point into this tree.
    return rootView;
  }

  @NonNull
  public static ActivityBfTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout params stay unresolved until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching, if
    // asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_bf_ticket_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfTicketListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out of this labeled block, so the constructor call is skipped and
    // control reaches the exception code with id set to the failed ID.
    missingId: {
      id = R.id.btn_cur_week;
      // The search covers the views under rootView but not rootView itself; a miss returns null.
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

      id = R.id.ed_str_pc_id;
      CleanEditText edStrPcId = ViewBindings.findChildViewById(rootView, id);
      if (edStrPcId == null) {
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

      // This lookup and its field have no counterpart in the list3 binding, so this layout must
      // define tv_total_bundle or bind fails here.
      id = R.id.tv_total_bundle;
      TextView tvTotalBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBundle == null) {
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

      // Runs only after all eighteen IDs were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityBfTicketListBinding((LinearLayout) rootView, btnCurWeek, btnCustom,
          btnScan, btnSevenDay, btnToday, btnYesterday, edIId, edStrPcId, edSuiteType, edUser,
          flowlayout, groupDate, layoutUser, recyclerView, srl, tvTotalBundle, tvTotalQty,
          tvTotalSalary);
    }
    // id is the first ID that failed: if ed_user and srl are both absent, the message names only
    // ed_user, because the block was left before srl was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
