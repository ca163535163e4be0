/*
 * Binds the size-chart child layout appm_df_item_size_chart_child: a LinearLayout root with a name
 * label, a RecyclerView of items and a SwipeHorizontalScrollView. inflate creates the tree and
 * calls bind. bind resolves child_name_tv, item_rv and swipeHorizontalView in order, and builds
 * the binding only if all three exist; otherwise it throws with the first missing id. Its ids and
 * fields match AppmDfItemSizeChartChild3Binding, so code can use either binding's children the
 * same way.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmDfItemSizeChartChildBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept as a LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childNameTv;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private AppmDfItemSizeChartChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childNameTv, @NonNull RecyclerView itemRv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.childNameTv = childNameTv;
    this.itemRv = itemRv;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemSizeChartChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves layout params unset until the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemSizeChartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.appm_df_item_size_chart_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemSizeChartChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.child_name_tv;
      TextView childNameTv = ViewBindings.findChildViewById(rootView, id);
      if (childNameTv == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new AppmDfItemSizeChartChildBinding((LinearLayout) rootView, childNameTv, itemRv,
          swipeHorizontalView);
    }
    // The first failed lookup sets id. A layout lacking both child_name_tv and item_rv reports
    // child_name_tv only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
