/*
 * Binds the header_production_record_ai layout, whose root is a LinearLayout, to twenty-two typed
 * child view fields. Both inflate overloads produce a detached root, attach it only if asked, and
 * pass it to bind. bind is the single place that resolves children: it walks the ids in a fixed
 * order, stops at the first one it cannot find, and throws a NullPointerException built from that
 * id's resource name. Otherwise the private constructor stores every view reference once. The
 * binding only holds references; it sets no listeners, adapters or text of its own.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.SlideSwitch;
import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

public final class HeaderProductionRecordAiBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot; its LinearLayout type matches the
   * cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class is the type the lookup in bind casts to, so a view under the same
   * id in the layout must be of this class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final MTextView btnHandleAdd;

  @NonNull
  public final MLinearLayout btnScanAdd;

  @NonNull
  public final MEditText edPriceFill;

  @NonNull
  public final MEditText edQtyFill;

  @NonNull
  public final LinearLayout layoutWarn;

  @NonNull
  public final LinearLayout layoutWms;

  @NonNull
  public final LinearLayout layoutWorkProcessManage;

  /**
   * Only the RecyclerView instance is stored; no adapter or layout manager is set anywhere in this
   * class, so the code that uses the binding has to supply both.
   */
  @NonNull
  public final RecyclerView pcidsRv;

  @NonNull
  public final SlideSwitch swich;

  @NonNull
  public final MTextView tvFillQtyPrice;

  @NonNull
  public final MTextView tvIsManageProcess;

  @NonNull
  public final MTextView tvJiaohuoDate;

  @NonNull
  public final MTextView tvPaifaDate;

  /**
   * tvPcids, tvTip and userGroupStrTv are declared as plain TextView while most neighbours use
   * MTextView, so only TextView members are available on them through this binding.
   */
  @NonNull
  public final TextView tvPcids;

  @NonNull
  public final MTextView tvShujulruhuanjie;

  @NonNull
  public final MTextView tvSupplierHjhz;

  /**
   * tvSupplierZhiding and userGroupTv share the CleanTextView type; both are looked up like every
   * other child and are equally required.
   */
  @NonNull
  public final CleanTextView tvSupplierZhiding;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MTextView tvWms;

  @NonNull
  public final LinearLayout userGroupLl;

  @NonNull
  public final TextView userGroupStrTv;

  @NonNull
  public final CleanTextView userGroupTv;

  /**
   * Reached only from bind, after all twenty-two lookups returned views, so no field of a
   * constructed binding is ever null.
   */
  private HeaderProductionRecordAiBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnHandleAdd, @NonNull MLinearLayout btnScanAdd,
      @NonNull MEditText edPriceFill, @NonNull MEditText edQtyFill, @NonNull LinearLayout layoutWarn,
      @NonNull LinearLayout layoutWms, @NonNull LinearLayout layoutWorkProcessManage,
      @NonNull RecyclerView pcidsRv, @NonNull SlideSwitch swich, @NonNull MTextView tvFillQtyPrice,
      @NonNull MTextView tvIsManageProcess, @NonNull MTextView tvJiaohuoDate,
      @NonNull MTextView tvPaifaDate, @NonNull TextView tvPcids,
      @NonNull MTextView tvShujulruhuanjie, @NonNull MTextView tvSupplierHjhz,
      @NonNull CleanTextView tvSupplierZhiding, @NonNull TextView tvTip, @NonNull MTextView tvWms,
      @NonNull LinearLayout userGroupLl, @NonNull TextView userGroupStrTv,
      @NonNull CleanTextView userGroupTv) {
    this.rootView = rootView;
    this.btnHandleAdd = btnHandleAdd;
    this.btnScanAdd = btnScanAdd;
    this.edPriceFill = edPriceFill;
    this.edQtyFill = edQtyFill;
    this.layoutWarn = layoutWarn;
    this.layoutWms = layoutWms;
    this.layoutWorkProcessManage = layoutWorkProcessManage;
    this.pcidsRv = pcidsRv;
    this.swich = swich;
    this.tvFillQtyPrice = tvFillQtyPrice;
    this.tvIsManageProcess = tvIsManageProcess;
    this.tvJiaohuoDate = tvJiaohuoDate;
    this.tvPaifaDate = tvPaifaDate;
    this.tvPcids = tvPcids;
    this.tvShujulruhuanjie = tvShujulruhuanjie;
    this.tvSupplierHjhz = tvSupplierHjhz;
    this.tvSupplierZhiding = tvSupplierZhiding;
    this.tvTip = tvTip;
    this.tvWms = tvWms;
    this.userGroupLl = userGroupLl;
    this.userGroupStrTv = userGroupStrTv;
    this.userGroupTv = userGroupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the header's own root, which stays the same object whether or not inflate attached
    // it to a parent.
    return rootView;
  }

  @NonNull
  public static HeaderProductionRecordAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a free-standing header
    // that it must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderProductionRecordAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for building layout params; attach is kept false here so
    // the returned view is the header root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.header_production_record_ai, parent, false);
    // This branch dereferences parent, so attaching is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderProductionRecordAiBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step writes id and then looks it up, so a break exits with the id that failed still in
    // id and skips the constructor call. For example, if btn_handle_add and btn_scan_add are found
    // but ed_price_fill is missing, control reaches the throw with id equal to R.id.ed_price_fill,
    // and ed_qty_fill is never checked. Views are checked from btn_handle_add to user_group_tv,
    // and that order decides which view is named when several are missing.
    missingId: {
      id = R.id.btn_handle_add;
      MTextView btnHandleAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleAdd == null) {
        break missingId;
      }

      id = R.id.btn_scan_add;
      MLinearLayout btnScanAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAdd == null) {
        break missingId;
      }

      id = R.id.ed_price_fill;
      MEditText edPriceFill = ViewBindings.findChildViewById(rootView, id);
      if (edPriceFill == null) {
        break missingId;
      }

      id = R.id.ed_qty_fill;
      MEditText edQtyFill = ViewBindings.findChildViewById(rootView, id);
      if (edQtyFill == null) {
        break missingId;
      }

      id = R.id.layout_warn;
      LinearLayout layoutWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarn == null) {
        break missingId;
      }

      id = R.id.layout_wms;
      LinearLayout layoutWms = ViewBindings.findChildViewById(rootView, id);
      if (layoutWms == null) {
        break missingId;
      }

      id = R.id.layout_work_process_manage;
      LinearLayout layoutWorkProcessManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkProcessManage == null) {
        break missingId;
      }

      // If a RecyclerView under pcids_rv is present but of a different class, the assignment
      // throws a ClassCastException, not the missing-view exception.
      id = R.id.pcids_rv;
      RecyclerView pcidsRv = ViewBindings.findChildViewById(rootView, id);
      if (pcidsRv == null) {
        break missingId;
      }

      id = R.id.swich;
      SlideSwitch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      id = R.id.tv_fill_qty_price;
      MTextView tvFillQtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFillQtyPrice == null) {
        break missingId;
      }

      id = R.id.tv_is_manage_process;
      MTextView tvIsManageProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvIsManageProcess == null) {
        break missingId;
      }

      id = R.id.tv_jiaohuo_date;
      MTextView tvJiaohuoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaohuoDate == null) {
        break missingId;
      }

      id = R.id.tv_paifa_date;
      MTextView tvPaifaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaifaDate == null) {
        break missingId;
      }

      id = R.id.tv_pcids;
      TextView tvPcids = ViewBindings.findChildViewById(rootView, id);
      if (tvPcids == null) {
        break missingId;
      }

      id = R.id.tv_shujulruhuanjie;
      MTextView tvShujulruhuanjie = ViewBindings.findChildViewById(rootView, id);
      if (tvShujulruhuanjie == null) {
        break missingId;
      }

      id = R.id.tv_supplier_hjhz;
      MTextView tvSupplierHjhz = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierHjhz == null) {
        break missingId;
      }

      id = R.id.tv_supplier_zhiding;
      CleanTextView tvSupplierZhiding = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierZhiding == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wms;
      MTextView tvWms = ViewBindings.findChildViewById(rootView, id);
      if (tvWms == null) {
        break missingId;
      }

      id = R.id.user_group_ll;
      LinearLayout userGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (userGroupLl == null) {
        break missingId;
      }

      id = R.id.user_group_str_tv;
      TextView userGroupStrTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupStrTv == null) {
        break missingId;
      }

      id = R.id.user_group_tv;
      CleanTextView userGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after all children are resolved, so a
      // root of another class fails here and not at the start of bind.
      return new HeaderProductionRecordAiBinding((LinearLayout) rootView, btnHandleAdd, btnScanAdd,
          edPriceFill, edQtyFill, layoutWarn, layoutWms, layoutWorkProcessManage, pcidsRv, swich,
          tvFillQtyPrice, tvIsManageProcess, tvJiaohuoDate, tvPaifaDate, tvPcids,
          tvShujulruhuanjie, tvSupplierHjhz, tvSupplierZhiding, tvTip, tvWms, userGroupLl,
          userGroupStrTv, userGroupTv);
    }
    // getResourceName gives the full package:type/entry name, so the example above produces a
    // message ending in id/ed_price_fill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
