/*
 * Gives typed access to the views of the footer_record_detail layout, whose root is a LinearLayout
 * holding twelve required child views. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and either returns a binding that holds all twelve
 * references or throws a NullPointerException that names the first absent one. A binding only
 * stores references set once by the private constructor, so it belongs to exactly one inflated
 * tree.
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

public final class FooterRecordDetailBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned only in the constructor, so it keeps pointing at
   * the view bind found for as long as the binding lives.
   */
  @NonNull
  public final MEditText edRemark;

  @NonNull
  public final ImageView ivArrowOrigin;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditGoodsAmount;

  @NonNull
  public final LinearLayout layoutOriginOrderDate;

  @NonNull
  public final UploadPicView picUpload;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvOriginOrderDate;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalGoodsQty;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what makes all
   * the NonNull parameters hold.
   */
  private FooterRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull MEditText edRemark,
      @NonNull ImageView ivArrowOrigin, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEditGoodsAmount, @NonNull LinearLayout layoutOriginOrderDate,
      @NonNull UploadPicView picUpload, @NonNull TextView tvGoodsAmount,
      @NonNull TextView tvOriginOrderDate, @NonNull TextView tvOtherFee,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalGoodsQty) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.ivArrowOrigin = ivArrowOrigin;
    this.ivEdit = ivEdit;
    this.ivEditGoodsAmount = ivEditGoodsAmount;
    this.layoutOriginOrderDate = layoutOriginOrderDate;
    this.picUpload = picUpload;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvOriginOrderDate = tvOriginOrderDate;
    this.tvOtherFee = tvOtherFee;
    this.tvRemark = tvRemark;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalGoodsQty = tvTotalGoodsQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // For the attaching inflate overload this is still the inflated footer, never the parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static FooterRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's layout parameters
    // against, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent but still
    // returns the new root; passing true would return the parent, which bind could not use as the
    // footer root.
    View root = inflater.inflate(R.layout.footer_record_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRecordDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before looking it up, so when a check breaks out of this block, id
    // still holds the id that failed. Control then skips the constructor and reaches the throw
    // below. For example, if ed_remark is found but iv_arrow_origin is not, id is
    // R.id.iv_arrow_origin at the break.
    missingId: {
      id = R.id.ed_remark;
      // findChildViewById is generic, so a view of a different class under this id fails here with
      // a ClassCastException rather than the missing-view error.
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

      id = R.id.iv_edit_goods_amount;
      ImageView ivEditGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGoodsAmount == null) {
        break missingId;
      }

      id = R.id.layout_origin_order_date;
      LinearLayout layoutOriginOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginOrderDate == null) {
        break missingId;
      }

      id = R.id.pic_upload;
      UploadPicView picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_origin_order_date;
      TextView tvOriginOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_other_fee;
      TextView tvOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFee == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_goods_qty;
      TextView tvTotalGoodsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGoodsQty == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException, and only after
      // all twelve children were found.
      return new FooterRecordDetailBinding((LinearLayout) rootView, edRemark, ivArrowOrigin, ivEdit,
          ivEditGoodsAmount, layoutOriginOrderDate, picUpload, tvGoodsAmount, tvOriginOrderDate,
          tvOtherFee, tvRemark, tvTotalAmount, tvTotalGoodsQty);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in
    // id/iv_arrow_origin for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
