/*
 * Holds final, typed references to a LinearLayout root and six views beneath it from the
 * appm_f_production_order_detail_item layout, so callers reach each view without looking it up
 * themselves. Control runs from the one-argument inflate to the three-argument inflate, then to
 * bind, which finds every child before it calls the private constructor. An instance is built only
 * when all six views exist; otherwise bind throws before any object is made. Each field is set
 * once and the binding keeps no other state.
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

public final class AppmFProductionOrderDetailItemBinding implements ViewBinding {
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

  @NonNull
  public final HorizontalRecyclerView itemRv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private AppmFProductionOrderDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLl, @NonNull RecyclerView filterRv,
      @NonNull RecyclerView headerTitleRv, @NonNull LinearLayout isShowQtyDataLl,
      @NonNull HorizontalRecyclerView itemRv, @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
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
  public static AppmFProductionOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFProductionOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here, so the parent only supplies layout params and bind always
    // receives the layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.appm_f_production_order_detail_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFProductionOrderDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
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

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type raises
      // ClassCastException here, even after all six lookups have succeeded.
      return new AppmFProductionOrderDetailItemBinding((LinearLayout) rootView, filterLl, filterRv,
          headerTitleRv, isShowQtyDataLl, itemRv, swipeHorizontalView);
    }
    // This is reached only through a break, so id still holds the first missing view. For example,
    // if filter_rv and item_rv are both absent, the message names only filter_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
