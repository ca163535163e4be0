/*
 * Binds the third size-chart child layout, a LinearLayout root with a name label, a RecyclerView
 * and a SwipeHorizontalScrollView, to public final fields. inflate creates the tree from
 * appm_df_item_size_chart_child3 and passes it to bind. bind looks up child_name_tv, item_rv and
 * swipeHorizontalView in that order and throws, naming the first missing id. These ids are the
 * same ones AppmDfItemSizeChartChildBinding uses, so the two classes differ only in which layout
 * inflate loads.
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

public final class AppmDfItemSizeChartChild3Binding implements ViewBinding {
  /**
   * The root LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childNameTv;

  @NonNull
  public final RecyclerView itemRv;

  /**
   * Looked up by the id swipeHorizontalView, whose case differs from the snake_case ids around it.
   */
  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private AppmDfItemSizeChartChild3Binding(@NonNull LinearLayout rootView,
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
  public static AppmDfItemSizeChartChild3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach the root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemSizeChartChild3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.appm_df_item_size_chart_child3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemSizeChartChild3Binding bind(@NonNull View rootView) {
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

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AppmDfItemSizeChartChild3Binding((LinearLayout) rootView, childNameTv, itemRv,
          swipeHorizontalView);
    }
    // id names the lookup that broke out; if item_rv is missing, the swipe view is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
