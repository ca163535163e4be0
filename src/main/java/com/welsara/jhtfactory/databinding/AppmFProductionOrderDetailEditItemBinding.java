/*
 * Wraps the appm_f_production_order_detail_edit_item layout, whose root is a LinearLayout, and
 * holds six of its child views, including a filter list, a header list and a horizontally
 * scrolling item list inside a SwipeHorizontalScrollView. Both inflate overloads pass the inflated
 * root to bind, which finds each required child by id and either returns a populated instance or
 * throws, naming the first missing id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmFProductionOrderDetailEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final RecyclerView headerTitleRv;

  @NonNull
  public final LinearLayout isShowQtyDataLl;

  /**
   * Declared as the custom HorizontalRecyclerView, not a plain RecyclerView, so the layout must
   * use that class at item_rv or the lookup's cast fails.
   */
  @NonNull
  public final HorizontalRecyclerView itemRv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private AppmFProductionOrderDetailEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLl, @NonNull RecyclerView filterRv,
      @NonNull RecyclerView headerTitleRv, @NonNull LinearLayout isShowQtyDataLl,
      @NonNull HorizontalRecyclerView itemRv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.filterLl = filterLl;
    this.filterRv = filterRv;
    this.headerTitleRv = headerTitleRv;
    this.isShowQtyDataLl = isShowQtyDataLl;
    this.itemRv = itemRv;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFProductionOrderDetailEditItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFProductionOrderDetailEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout root itself, with parent only supplying
    // layout params. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.appm_f_production_order_detail_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFProductionOrderDetailEditItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it at the first absent view. Only a
    // full run reaches the return inside the block.
    missingId: {
      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.filter_rv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.header_title_rv;
      RecyclerView headerTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleRv == null) {
        break missingId;
      }

      id = R.id.is_show_qty_data_ll;
      LinearLayout isShowQtyDataLl = ViewBindings.findChildViewById(rootView, id);
      if (isShowQtyDataLl == null) {
        break missingId;
      }

      id = R.id.item_rv;
      HorizontalRecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake-case ids above, so the constant must match the
      // layout's spelling exactly.
      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, such as a child view passed
      // to bind.
      return new AppmFProductionOrderDetailEditItemBinding((LinearLayout) rootView, filterLl,
          filterRv, headerTitleRv, isShowQtyDataLl, itemRv, swipeHorizontalView);
    }
    // For a missing item_rv, the message ends in id/item_rv. Only the first gap in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
