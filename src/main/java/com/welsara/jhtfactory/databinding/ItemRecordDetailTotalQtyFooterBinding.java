/*
 * Gives typed access to the views of the item_record_detail_total_qty_footer layout: a
 * LinearLayout root, a title LinearLayout, an MRecycleView2 and six TextViews. Either inflate
 * method builds the tree and forwards its root to bind. bind checks the eight IDs in turn and
 * constructs the binding only after all of them are found. The first missing ID ends the lookup
 * and is reported by name in a NullPointerException, so no partly filled binding is ever returned.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.jhtfactory.R;

public final class ItemRecordDetailTotalQtyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final MRecycleView2 rvFooter;

  @NonNull
  public final TextView tvFooterGoodsAmount;

  @NonNull
  public final TextView tvFooterOnwayQty;

  @NonNull
  public final TextView tvFooterPrice;

  @NonNull
  public final TextView tvFooterRecordQty;

  @NonNull
  public final TextView tvFooterSupplierSkuId;

  @NonNull
  public final TextView tvFooterTaskQty;

  /**
   * Private constructor that only stores the views bind found; it performs no checks of its own.
   */
  private ItemRecordDetailTotalQtyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull MRecycleView2 rvFooter,
      @NonNull TextView tvFooterGoodsAmount, @NonNull TextView tvFooterOnwayQty,
      @NonNull TextView tvFooterPrice, @NonNull TextView tvFooterRecordQty,
      @NonNull TextView tvFooterSupplierSkuId, @NonNull TextView tvFooterTaskQty) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvFooter = rvFooter;
    this.tvFooterGoodsAmount = tvFooterGoodsAmount;
    this.tvFooterOnwayQty = tvFooterOnwayQty;
    this.tvFooterPrice = tvFooterPrice;
    this.tvFooterRecordQty = tvFooterRecordQty;
    this.tvFooterSupplierSkuId = tvFooterSupplierSkuId;
    this.tvFooterTaskQty = tvFooterTaskQty;
  }

  /**
   * Returns the exact view bind was given, so callers attach or detach that same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDetailTotalQtyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDetailTotalQtyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false never attaches and returns the layout's own root rather than the
    // parent, which is what bind needs. If attaching is requested, the following addView does it.
    View root = inflater.inflate(R.layout.item_record_detail_total_qty_footer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDetailTotalQtyFooterBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: any break skips the constructor call and lands
    // on the error path.
    missingId: {
      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_footer;
      // If rv_footer exists but is not an MRecycleView2, the generic lookup's implicit cast throws
      // ClassCastException here instead of reaching the missing-ID path.
      MRecycleView2 rvFooter = ViewBindings.findChildViewById(rootView, id);
      if (rvFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_goods_amount;
      TextView tvFooterGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_footer_onway_qty;
      TextView tvFooterOnwayQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterOnwayQty == null) {
        break missingId;
      }

      id = R.id.tv_footer_price;
      TextView tvFooterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterPrice == null) {
        break missingId;
      }

      id = R.id.tv_footer_record_qty;
      TextView tvFooterRecordQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRecordQty == null) {
        break missingId;
      }

      id = R.id.tv_footer_supplier_sku_id;
      TextView tvFooterSupplierSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSupplierSkuId == null) {
        break missingId;
      }

      id = R.id.tv_footer_task_qty;
      TextView tvFooterTaskQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTaskQty == null) {
        break missingId;
      }

      return new ItemRecordDetailTotalQtyFooterBinding((LinearLayout) rootView, layoutTitle,
          rvFooter, tvFooterGoodsAmount, tvFooterOnwayQty, tvFooterPrice, tvFooterRecordQty,
          tvFooterSupplierSkuId, tvFooterTaskQty);
    }
    // Example: a tree lacking only tv_footer_price passes the first four lookups, breaks at the
    // fifth with id set to R.id.tv_footer_price, and the message ends in "id/tv_footer_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
