/*
 * Connects the appm_f_my_work_reporting_records_sku layout to typed fields. inflate creates the
 * view tree, adds it to a parent only on request, and hands the root to bind. bind looks up
 * fifteen required children by id in declaration order and either builds the binding or throws
 * naming the first id it could not find. Callers reach the top LinearLayout through getRoot and
 * each child through its public final field.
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

public final class AppmFMyWorkReportingRecordsSkuBinding implements ViewBinding {
  /**
   * The root bind receives, cast to LinearLayout. The layout's top element must therefore be a
   * LinearLayout or bind fails at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final MTextView btnHandle;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView itemFloatViewIidNameTv;

  @NonNull
  public final TextView itemFloatViewIidTv;

  @NonNull
  public final ImageView itemFloatViewIv;

  @NonNull
  public final LinearLayout itemFloatViewLl;

  @NonNull
  public final TextView itemFloatViewPropertyTv;

  @NonNull
  public final ImageView ivTotalQty;

  @NonNull
  public final LinearLayout llTotalQty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalSalary;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field here is ever null.
   */
  private AppmFMyWorkReportingRecordsSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull MTextView btnHandle,
      @NonNull FlowLayout flowlayout, @NonNull TextView hintTv,
      @NonNull TextView itemFloatViewIidNameTv, @NonNull TextView itemFloatViewIidTv,
      @NonNull ImageView itemFloatViewIv, @NonNull LinearLayout itemFloatViewLl,
      @NonNull TextView itemFloatViewPropertyTv, @NonNull ImageView ivTotalQty,
      @NonNull LinearLayout llTotalQty, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvTotalQty, @NonNull TextView tvTotalSalary) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnHandle = btnHandle;
    this.flowlayout = flowlayout;
    this.hintTv = hintTv;
    this.itemFloatViewIidNameTv = itemFloatViewIidNameTv;
    this.itemFloatViewIidTv = itemFloatViewIidTv;
    this.itemFloatViewIv = itemFloatViewIv;
    this.itemFloatViewLl = itemFloatViewLl;
    this.itemFloatViewPropertyTv = itemFloatViewPropertyTv;
    this.ivTotalQty = ivTotalQty;
    this.llTotalQty = llTotalQty;
    this.rv = rv;
    this.srl = srl;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalSalary = tvTotalSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AppmFMyWorkReportingRecordsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFMyWorkReportingRecordsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when parent is non-null. The parent then only supplies layout
    // parameters for the root, and the call returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.appm_f_my_work_reporting_records_sku, parent, false);
    // Attaching requires a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants include all fifteen ids, so a tree inflated elsewhere can
   * be bound too. The first lookup that returns null stops the search.
   */
  @NonNull
  public static AppmFMyWorkReportingRecordsSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A break from any check leaves the block with id set to the id just tried. Example: if the
    // first eight lookups succeed and item_float_view_property_tv is absent, id stays
    // R.id.item_float_view_property_tv, and the exception names it.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_handle;
      MTextView btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.item_float_view_iid_name_tv;
      TextView itemFloatViewIidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatViewIidNameTv == null) {
        break missingId;
      }

      id = R.id.item_float_view_iid_tv;
      TextView itemFloatViewIidTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatViewIidTv == null) {
        break missingId;
      }

      id = R.id.item_float_view_iv;
      ImageView itemFloatViewIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatViewIv == null) {
        break missingId;
      }

      id = R.id.item_float_view_ll;
      LinearLayout itemFloatViewLl = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatViewLl == null) {
        break missingId;
      }

      id = R.id.item_float_view_property_tv;
      TextView itemFloatViewPropertyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatViewPropertyTv == null) {
        break missingId;
      }

      id = R.id.iv_total_qty;
      ImageView ivTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalQty == null) {
        break missingId;
      }

      id = R.id.ll_total_qty;
      LinearLayout llTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // Only reached when none of the fifteen lookups broke out of the block.
      return new AppmFMyWorkReportingRecordsSkuBinding((LinearLayout) rootView, bottomLl,
          btnHandle, flowlayout, hintTv, itemFloatViewIidNameTv, itemFloatViewIidTv,
          itemFloatViewIv, itemFloatViewLl, itemFloatViewPropertyTv, ivTotalQty, llTotalQty, rv,
          srl, tvTotalQty, tvTotalSalary);
    }
    // Turns the saved numeric id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
