/*
 * Holds direct references to the views of the item_record_detail_sku layout, so callers avoid
 * repeated ID lookups. The static inflate methods build the view tree from that layout and pass
 * its root to bind. bind resolves twenty-one child views by ID, one after another, and only then
 * calls the private constructor. bind may also be used alone on a tree that is already inflated.
 * If any child is absent, no instance is created, and a NullPointerException names the first
 * missing ID in lookup order.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.jhtfactory.R;

public final class ItemRecordDetailSkuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText edPriceItem;

  @NonNull
  public final MEditText edQtyItem;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutIid;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MRecycleView2 rvContentTitle;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvPriceItem;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvQtyItem;

  @NonNull
  public final TextView tvQtyOnway;

  @NonNull
  public final TextView tvQtyTask;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuTotalAmount;

  @NonNull
  public final TextView tvSupplierSkuId;

  /**
   * Despite its prefix this field is typed LinearLayout, and bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout tvTitleOnway;

  @NonNull
  public final TextView tvTitleSupplierSkuId;

  /**
   * Plain View references: bind requires them to exist but checks nothing about their class.
   */
  @NonNull
  public final View viewRoom;

  @NonNull
  public final View viewRoom2;

  /**
   * Private; bind is its only caller, so all twenty-one arguments are non-null views found under
   * the root.
   */
  private ItemRecordDetailSkuBinding(@NonNull LinearLayout rootView,
      @NonNull MEditText edPriceItem, @NonNull MEditText edQtyItem,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutIid,
      @NonNull RelativeLayout layoutPrice, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull MRecycleView2 rvContentTitle,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvPriceItem,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvQtyItem, @NonNull TextView tvQtyOnway,
      @NonNull TextView tvQtyTask, @NonNull TextView tvSkuId, @NonNull TextView tvSkuTotalAmount,
      @NonNull TextView tvSupplierSkuId, @NonNull LinearLayout tvTitleOnway,
      @NonNull TextView tvTitleSupplierSkuId, @NonNull View viewRoom, @NonNull View viewRoom2) {
    this.rootView = rootView;
    this.edPriceItem = edPriceItem;
    this.edQtyItem = edQtyItem;
    this.layoutContent = layoutContent;
    this.layoutIid = layoutIid;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvContentTitle = rvContentTitle;
    this.tvAmountTitle = tvAmountTitle;
    this.tvPriceItem = tvPriceItem;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQtyItem = tvQtyItem;
    this.tvQtyOnway = tvQtyOnway;
    this.tvQtyTask = tvQtyTask;
    this.tvSkuId = tvSkuId;
    this.tvSkuTotalAmount = tvSkuTotalAmount;
    this.tvSupplierSkuId = tvSupplierSkuId;
    this.tvTitleOnway = tvTitleOnway;
    this.tvTitleSupplierSkuId = tvTitleSupplierSkuId;
    this.viewRoom = viewRoom;
    this.viewRoom2 = viewRoom2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemRecordDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater use the parent's layout parameters
    // without adding the view. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_record_detail_sku, parent, false);
    // A true flag needs a non-null parent, otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so the same checks apply on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ItemRecordDetailSkuBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it still holds the one that was not found.
    int id;
    // Each break leaves the labeled block early and skips the return, falling through to the error
    // path below.
    missingId: {
      id = R.id.ed_price_item;
      // findChildViewById returns a generic type, so a view that exists under this ID but is not
      // an MEditText fails the assignment with ClassCastException instead of producing null.
      MEditText edPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (edPriceItem == null) {
        break missingId;
      }

      id = R.id.ed_qty_item;
      MEditText edQtyItem = ViewBindings.findChildViewById(rootView, id);
      if (edQtyItem == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_iid;
      LinearLayout layoutIid = ViewBindings.findChildViewById(rootView, id);
      if (layoutIid == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_title;
      MRecycleView2 rvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_item;
      TextView tvPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceItem == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_item;
      TextView tvQtyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyItem == null) {
        break missingId;
      }

      id = R.id.tv_qty_onway;
      TextView tvQtyOnway = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOnway == null) {
        break missingId;
      }

      id = R.id.tv_qty_task;
      TextView tvQtyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTask == null) {
        break missingId;
      }

      id = R.id.tv_sku_id;
      TextView tvSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuId == null) {
        break missingId;
      }

      id = R.id.tv_sku_total_amount;
      TextView tvSkuTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_supplier_sku_id;
      TextView tvSupplierSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierSkuId == null) {
        break missingId;
      }

      id = R.id.tv_title_onway;
      LinearLayout tvTitleOnway = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnway == null) {
        break missingId;
      }

      id = R.id.tv_title_supplier_sku_id;
      TextView tvTitleSupplierSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSupplierSkuId == null) {
        break missingId;
      }

      id = R.id.view_room;
      View viewRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewRoom == null) {
        break missingId;
      }

      id = R.id.view_room2;
      View viewRoom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRoom2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null; the root itself must be a
      // LinearLayout or this cast throws ClassCastException.
      return new ItemRecordDetailSkuBinding((LinearLayout) rootView, edPriceItem, edQtyItem,
          layoutContent, layoutIid, layoutPrice, layoutTitle, rvContent, rvContentTitle,
          tvAmountTitle, tvPriceItem, tvPriceTitle, tvQtyItem, tvQtyOnway, tvQtyTask, tvSkuId,
          tvSkuTotalAmount, tvSupplierSkuId, tvTitleOnway, tvTitleSupplierSkuId, viewRoom,
          viewRoom2);
    }
    // Example: if tv_sku_id and view_room are both missing, the lookups stop at tv_sku_id, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, e.g. "Missing
    // required view with ID: com.welsara.jhtfactory:id/tv_sku_id".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
