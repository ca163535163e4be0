/*
 * Binds the layout_scan_sku layout, whose root is an MLinearLayout rather than a plain
 * LinearLayout. inflate creates the tree and hands it to bind, which looks up the quantity input,
 * the goods image, the layout_bf container and five text views by id, then builds the binding
 * through the private constructor. getRoot() returns the root with its MLinearLayout type, so
 * callers need no cast. A missing required id ends bind with an exception that names it.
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

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.jhtfactory.R;

public final class LayoutScanSkuBinding implements ViewBinding {
  /**
   * Typed MLinearLayout to match the cast in bind, and getRoot() narrows its return type to the
   * same class.
   */
  @NonNull
  private final MLinearLayout rootView;

  @NonNull
  public final MEditText edQty;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout layoutBf;

  @NonNull
  public final TextView tvIId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSpec;

  private LayoutScanSkuBinding(@NonNull MLinearLayout rootView, @NonNull MEditText edQty,
      @NonNull ImageView ivGoods, @NonNull LinearLayout layoutBf, @NonNull TextView tvIId,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvQty,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.edQty = edQty;
    this.ivGoods = ivGoods;
    this.layoutBf = layoutBf;
    this.tvIId = tvIId;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvQty = tvQty;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public MLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // needs. Attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.layout_scan_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanSkuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups run in declaration order and stop at the first null, at which point id still holds
    // the failing resource id. With tv_no absent, for example, tv_qty and tv_spec are skipped.
    missingId: {
      id = R.id.ed_qty;
      MEditText edQty = ViewBindings.findChildViewById(rootView, id);
      if (edQty == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_bf;
      LinearLayout layoutBf = ViewBindings.findChildViewById(rootView, id);
      if (layoutBf == null) {
        break missingId;
      }

      id = R.id.tv_i_id;
      TextView tvIId = ViewBindings.findChildViewById(rootView, id);
      if (tvIId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is a LinearLayout that is not an
      // MLinearLayout, or any other view class.
      return new LayoutScanSkuBinding((MLinearLayout) rootView, edQty, ivGoods, layoutBf, tvIId,
          tvName, tvNo, tvQty, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
