/*
 * Holds the views of the footer_production_record layout, whose root is an MLinearLayout. Its
 * children are a remark MEditText, two edit ImageViews, an order-date row, a spacer View, an
 * UploadPicView and several TextViews, tv0 to tv3 among them. Either inflate overload inflates the
 * layout and passes the root to bind, which can also take an existing view. bind resolves the
 * children by id in a fixed order and constructs the holder only after every one is found,
 * throwing for the first that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.UploadPicView;
import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.jhtfactory.R;

public final class FooterProductionRecordBinding implements ViewBinding {
  /**
   * Kept as MLinearLayout, so getRoot can hand callers that type without a further cast.
   */
  @NonNull
  private final MLinearLayout rootView;

  @NonNull
  public final MEditText edRemark;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditTotal;

  @NonNull
  public final LinearLayout layoutOriginOrderDate;

  /**
   * Typed only as View, so bind accepts any widget under layout_space and callers get just the
   * base View methods.
   */
  @NonNull
  public final View layoutSpace;

  @NonNull
  public final UploadPicView picUpload;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAmountOther;

  @NonNull
  public final TextView tvOriginOrderDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountAll;

  @NonNull
  public final TextView tvTotalQty;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private FooterProductionRecordBinding(@NonNull MLinearLayout rootView,
      @NonNull MEditText edRemark, @NonNull ImageView ivEdit, @NonNull ImageView ivEditTotal,
      @NonNull LinearLayout layoutOriginOrderDate, @NonNull View layoutSpace,
      @NonNull UploadPicView picUpload, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAmountOther,
      @NonNull TextView tvOriginOrderDate, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountAll, @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.ivEdit = ivEdit;
    this.ivEditTotal = ivEditTotal;
    this.layoutOriginOrderDate = layoutOriginOrderDate;
    this.layoutSpace = layoutSpace;
    this.picUpload = picUpload;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAmountOther = tvAmountOther;
    this.tvOriginOrderDate = tvOriginOrderDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountAll = tvTotalAmountAll;
    this.tvTotalQty = tvTotalQty;
  }

  /**
   * Returns MLinearLayout, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public MLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProductionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProductionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching waits for the check below.
    View root = inflater.inflate(R.layout.footer_production_record, parent, false);
    // addView runs on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProductionRecordBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // If, say, every view up to pic_upload exists but tv_0 does not, id holds tv_0 when the break
    // runs. None of the later views are searched, and the error names tv_0.
    missingId: {
      id = R.id.ed_remark;
      MEditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit_total;
      ImageView ivEditTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTotal == null) {
        break missingId;
      }

      id = R.id.layout_origin_order_date;
      LinearLayout layoutOriginOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginOrderDate == null) {
        break missingId;
      }

      // A view of any class with this id satisfies the lookup, unlike the typed lookups around it.
      id = R.id.layout_space;
      View layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.pic_upload;
      UploadPicView picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_amount_other;
      TextView tvAmountOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOther == null) {
        break missingId;
      }

      id = R.id.tv_origin_order_date;
      TextView tvOriginOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_all;
      TextView tvTotalAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountAll == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // The cast requires the root to be an MLinearLayout; a root of any other class fails with
      // ClassCastException, not the missing-view error.
      return new FooterProductionRecordBinding((MLinearLayout) rootView, edRemark, ivEdit,
          ivEditTotal, layoutOriginOrderDate, layoutSpace, picUpload, tv0, tv1, tv2, tv3,
          tvAmountOther, tvOriginOrderDate, tvTotalAmount, tvTotalAmountAll, tvTotalQty);
    }
    // Resource names read as package:type/entry, so the message identifies the layout id, for
    // instance one ending in id/iv_edit, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
