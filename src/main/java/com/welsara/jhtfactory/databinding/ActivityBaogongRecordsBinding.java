/*
 * Binds the views of the activity_baogong_records layout to typed final fields so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks up 18 child views by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The constructor is private, so every
 * instance comes from bind and every field it holds has passed a null check. The root must be a
 * LinearLayout because bind casts it.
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

public final class ActivityBaogongRecordsBinding implements ViewBinding {
  /**
   * The inflated root itself, which bind casts rather than looks up; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final MTextView btnCheck;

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
   * Private, so bind is the only way to build an instance. To add a view to the layout, add a
   * field, a parameter here in the same position, and a matching lookup in bind.
   */
  private ActivityBaogongRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull MTextView btnCheck,
      @NonNull RadioButton btnCurWeek, @NonNull RadioButton btnCustom,
      @NonNull MTextView btnScan, @NonNull RadioButton btnSevenDay,
      @NonNull RadioButton btnToday, @NonNull RadioButton btnYesterday,
      @NonNull CleanEditText edIId, @NonNull CleanEditText edStrPcId,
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
    this.edStrPcId = edStrPcId;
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
    return rootView;
  }

  @NonNull
  public static ActivityBaogongRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaogongRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, but the parent is still passed so it can
    // generate the root's layout params. Attaching is done by hand below, so the value handed to
    // bind is the layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_baogong_records, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, not only one built by inflate. Each
   * lookup searches beneath rootView.
   */
  @NonNull
  public static ActivityBaogongRecordsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Control leaves this block by the return at its end once all views are found, or by a break,
    // which falls through to the throw with id still holding the view that failed.
    missingId: {
      // id is set before each lookup, so when a lookup fails it already names that view. Because
      // lookups run in this order, only the first missing view in the sequence is reported, even
      // if several are absent.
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

      id = R.id.ed_str_pc_id;
      CleanEditText edStrPcId = ViewBindings.findChildViewById(rootView, id);
      if (edStrPcId == null) {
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

      // Example: if a layout has the 16 views above but lacks tv_total_qty, id becomes
      // R.id.tv_total_qty, the break fires, and tv_total_salary is never looked up.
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

      // The cast throws a ClassCastException if the root is not a LinearLayout, even after every
      // child has been found.
      return new ActivityBaogongRecordsBinding((LinearLayout) rootView, bottomLl, btnCheck,
          btnCurWeek, btnCustom, btnScan, btnSevenDay, btnToday, btnYesterday, edIId, edStrPcId,
          edUser, flowlayout, groupDate, layoutUser, recyclerView, srl, tvTotalQty, tvTotalSalary);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
