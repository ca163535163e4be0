/*
 * Connects the appm_f_my_work_reporting_records layout to typed fields. inflate builds the view
 * tree from that layout, optionally adds it to a parent, and passes the root to bind. bind looks
 * up each required child by id in a fixed order and builds the binding only if every lookup
 * succeeds; otherwise it throws. The object has no state of its own: callers use getRoot for the
 * top LinearLayout and the public final fields for its children.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.FlowLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmFMyWorkReportingRecordsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top element
   * has to be one or the cast fails inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final MTextView btnCancelMuchReview;

  @NonNull
  public final LinearLayout btnCheckAll;

  @NonNull
  public final MTextView btnHandle;

  @NonNull
  public final MTextView btnMuchReview;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTotalQty;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvAllQtyMuchReview;

  @NonNull
  public final TextView tvQtyMuchReview;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalBundle;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSalary;

  /**
   * Private, so an instance can only come from bind. bind calls it only after all lookups have
   * returned non-null views, which is what keeps the NonNull promises on these fields true.
   */
  private AppmFMyWorkReportingRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull MTextView btnCancelMuchReview,
      @NonNull LinearLayout btnCheckAll, @NonNull MTextView btnHandle,
      @NonNull MTextView btnMuchReview, @NonNull FlowLayout flowlayout, @NonNull ImageView ivStatus,
      @NonNull ImageView ivTotalQty, @NonNull LinearLayout layoutReview,
      @NonNull LinearLayout llTotalQty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull TextView tvAllQtyMuchReview,
      @NonNull TextView tvQtyMuchReview, @NonNull TextView tvTip, @NonNull TextView tvTotalBundle,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSalary) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnCancelMuchReview = btnCancelMuchReview;
    this.btnCheckAll = btnCheckAll;
    this.btnHandle = btnHandle;
    this.btnMuchReview = btnMuchReview;
    this.flowlayout = flowlayout;
    this.ivStatus = ivStatus;
    this.ivTotalQty = ivTotalQty;
    this.layoutReview = layoutReview;
    this.llTotalQty = llTotalQty;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.tvAllQtyMuchReview = tvAllQtyMuchReview;
    this.tvQtyMuchReview = tvQtyMuchReview;
    this.tvTip = tvTip;
    this.tvTotalBundle = tvTotalBundle;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSalary = tvTotalSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached for the caller to place and
   * gets no layout parameters from any container.
   */
  @NonNull
  public static AppmFMyWorkReportingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFMyWorkReportingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when a parent is given. LayoutInflater still uses the
    // parent to build the root's layout parameters, and with false it returns the layout root
    // instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.appm_f_my_work_reporting_records, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root is already inside parent when bind checks it.
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids, not only one made by inflate.
   * Lookups go through ViewBindings.findChildViewById, and the first null ends everything with an
   * exception instead of a partial binding.
   */
  @NonNull
  public static AppmFMyWorkReportingRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Every break jumps past the rest of the block to the exception code, with id still holding
    // the failed lookup's id. Example: if bottom_ll is found but btn_cancel_much_review is not, id
    // stays R.id.btn_cancel_much_review, and the message names that resource.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_cancel_much_review;
      MTextView btnCancelMuchReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMuchReview == null) {
        break missingId;
      }

      id = R.id.btn_check_all;
      LinearLayout btnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAll == null) {
        break missingId;
      }

      id = R.id.btn_handle;
      MTextView btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.btn_much_review;
      MTextView btnMuchReview = ViewBindings.findChildViewById(rootView, id);
      if (btnMuchReview == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_total_qty;
      ImageView ivTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalQty == null) {
        break missingId;
      }

      id = R.id.layout_review;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.ll_total_qty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_all_qty_much_review;
      TextView tvAllQtyMuchReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAllQtyMuchReview == null) {
        break missingId;
      }

      id = R.id.tv_qty_much_review;
      TextView tvQtyMuchReview = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyMuchReview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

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

      // Reached only when all 18 child lookups above have returned a view.
      return new AppmFMyWorkReportingRecordsBinding((LinearLayout) rootView, bottomLl,
          btnCancelMuchReview, btnCheckAll, btnHandle, btnMuchReview, flowlayout, ivStatus,
          ivTotalQty, layoutReview, llTotalQty, recyclerView, refreshlayout, tvAllQtyMuchReview,
          tvQtyMuchReview, tvTip, tvTotalBundle, tvTotalQty, tvTotalSalary);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than returning null, so a binding that bind returns
    // always carries every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
