/*
 * Binds the footer_record_edit_normal layout, a LinearLayout root with sixteen required children,
 * to typed fields. Callers either inflate the layout or pass an existing root to bind. bind checks
 * each child id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. Several ids, such as R.id.ed_remark,
 * R.id.pic_upload and R.id.tv_origin_order_date, are the same constants that
 * FooterRecordDetailBinding looks up, so both footers expose those views under the same field
 * names.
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
import com.welsara.jhtfactory.R;

public final class FooterRecordEditNormalBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; its type matches the cast bind applies to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText edRemark;

  @NonNull
  public final ImageView ivArrowOrigin;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditTotal;

  @NonNull
  public final LinearLayout layoutOriginOrderDate;

  /**
   * Declared as a plain View, so any view class placed under layout_space passes its lookup; only
   * an absent view fails.
   */
  @NonNull
  public final View layoutSpace;

  @NonNull
  public final UploadPicView picUpload;

  /**
   * tv0 through tv3 are looked up one after another in bind, so if several are absent, the
   * lowest-numbered one is reported.
   */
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
   * Private, so every instance comes from bind with all sixteen references already confirmed
   * non-null.
   */
  private FooterRecordEditNormalBinding(@NonNull LinearLayout rootView,
      @NonNull MEditText edRemark, @NonNull ImageView ivArrowOrigin, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEditTotal, @NonNull LinearLayout layoutOriginOrderDate,
      @NonNull View layoutSpace, @NonNull UploadPicView picUpload, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAmountOther, @NonNull TextView tvOriginOrderDate,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountAll,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.ivArrowOrigin = ivArrowOrigin;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the footer root itself even when inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static FooterRecordEditNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and root layout attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRecordEditNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so that inflate returns the footer root; attaching happens
    // separately on the next lines, and the inflater still uses parent to create layout params.
    View root = inflater.inflate(R.layout.footer_record_edit_normal, parent, false);
    // Calls addView on parent unchecked, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRecordEditNormalBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so a break leaves the id that failed in it. For
    // example, if the first eight views exist but tv_1 does not, id is R.id.tv_1 when control
    // jumps past the constructor, and the message ends in id/tv_1. The order of the lookups
    // decides which view is reported when more than one is missing.
    missingId: {
      id = R.id.ed_remark;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under ed_remark throws a ClassCastException instead of reaching the missing-view path.
      MEditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.iv_arrow_origin;
      ImageView ivArrowOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOrigin == null) {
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

      // The root cast happens only after all sixteen lookups succeed, so a root of the wrong class
      // fails here with a ClassCastException.
      return new FooterRecordEditNormalBinding((LinearLayout) rootView, edRemark, ivArrowOrigin,
          ivEdit, ivEditTotal, layoutOriginOrderDate, layoutSpace, picUpload, tv0, tv1, tv2, tv3,
          tvAmountOther, tvOriginOrderDate, tvTotalAmount, tvTotalAmountAll, tvTotalQty);
    }
    // The resource name is resolved only on the failure path, so a successful bind does no name
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
