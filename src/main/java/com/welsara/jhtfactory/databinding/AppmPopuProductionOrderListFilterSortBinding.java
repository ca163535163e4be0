/*
 * Gives typed access to the three child views of
 * R.layout.appm_popu_production_order_list_filter_sort under a LinearLayout root: two TextViews
 * and a MaxHeightRecyclerView. inflate builds the tree and passes it to bind. bind resolves
 * ensure_tv, reset_tv and rv in that order and throws on the first one that is absent; only a
 * complete set reaches the private constructor.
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

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmPopuProductionOrderListFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmPopuProductionOrderListFilterSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ensureTv, @NonNull TextView resetTv, @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.ensureTv = ensureTv;
    this.resetTv = resetTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmPopuProductionOrderListFilterSortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because true leads to parent.addView.
   */
  @NonNull
  public static AppmPopuProductionOrderListFilterSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so that inflate returns the root rather than the parent. The
    // parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.appm_popu_production_order_list_filter_sort, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmPopuProductionOrderListFilterSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With only three lookups, a layout missing both reset_tv and rv reports reset_tv, since rv is
    // never searched once the block exits.
    missingId: {
      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new AppmPopuProductionOrderListFilterSortBinding((LinearLayout) rootView, ensureTv,
          resetTv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
