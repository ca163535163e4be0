/*
 * Holds the views of the footer_production_record2 layout: a remark MEditText, an edit ImageView,
 * several LinearLayout rows, an UploadPicView and a set of TextViews, including tv0 to tv3 and the
 * total fields. Views come from bind, which callers reach directly with an existing root or
 * through either inflate overload after inflation. bind checks each required child in a fixed
 * order, and the holder is built only once all are found, so every public field is non-null for
 * the life of the object.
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

public final class FooterProductionRecord2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText edRemark;

  @NonNull
  public final ImageView ivEditTotal;

  @NonNull
  public final LinearLayout layoutOriginOrderDate;

  @NonNull
  public final LinearLayout layoutQtyFp;

  @NonNull
  public final LinearLayout layoutTotalMsg;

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
  public final TextView tvQtyFp;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountAll;

  @NonNull
  public final TextView tvTotalQty;

  private FooterProductionRecord2Binding(@NonNull LinearLayout rootView,
      @NonNull MEditText edRemark, @NonNull ImageView ivEditTotal,
      @NonNull LinearLayout layoutOriginOrderDate, @NonNull LinearLayout layoutQtyFp,
      @NonNull LinearLayout layoutTotalMsg, @NonNull UploadPicView picUpload, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAmountOther, @NonNull TextView tvOriginOrderDate,
      @NonNull TextView tvQtyFp, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountAll,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.ivEditTotal = ivEditTotal;
    this.layoutOriginOrderDate = layoutOriginOrderDate;
    this.layoutQtyFp = layoutQtyFp;
    this.layoutTotalMsg = layoutTotalMsg;
    this.picUpload = picUpload;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAmountOther = tvAmountOther;
    this.tvOriginOrderDate = tvOriginOrderDate;
    this.tvQtyFp = tvQtyFp;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountAll = tvTotalAmountAll;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProductionRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProductionRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent-derived LayoutParams are
    // set on the root while the attach decision stays with the flag below.
    View root = inflater.inflate(R.layout.footer_production_record2, parent, false);
    // addView is called on parent here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root itself is never matched by a
   * child lookup; only its descendants are.
   */
  @NonNull
  public static FooterProductionRecord2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // For example, if ed_remark and iv_edit_total exist but layout_origin_order_date does not, id
    // is last set to layout_origin_order_date. The break then skips all later lookups and the
    // constructor call, and the exception names that id.
    missingId: {
      id = R.id.ed_remark;
      MEditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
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

      id = R.id.layout_qty_fp;
      LinearLayout layoutQtyFp = ViewBindings.findChildViewById(rootView, id);
      if (layoutQtyFp == null) {
        break missingId;
      }

      id = R.id.layout_total_msg;
      LinearLayout layoutTotalMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalMsg == null) {
        break missingId;
      }

      id = R.id.pic_upload;
      // The view matched by this id must be an UploadPicView, or assigning the generic lookup
      // result here fails with ClassCastException.
      UploadPicView picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      // tv0 through tv3 are each required; if any one is absent, the whole bind fails, not just
      // that field.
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

      id = R.id.tv_qty_fp;
      TextView tvQtyFp = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyFp == null) {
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

      // The root is cast to LinearLayout, so a differently typed root fails here with
      // ClassCastException after all lookups have succeeded.
      return new FooterProductionRecord2Binding((LinearLayout) rootView, edRemark, ivEditTotal,
          layoutOriginOrderDate, layoutQtyFp, layoutTotalMsg, picUpload, tv0, tv1, tv2, tv3,
          tvAmountOther, tvOriginOrderDate, tvQtyFp, tvTotalAmount, tvTotalAmountAll, tvTotalQty);
    }
    // The id that stopped the lookups is turned into its resource name, so the
    // NullPointerException message shows a readable name, such as one ending in id/tv_total_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
