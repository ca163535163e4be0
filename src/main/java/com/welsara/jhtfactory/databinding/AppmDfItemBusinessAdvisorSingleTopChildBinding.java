/*
 * Wraps a view tree inflated from R.layout.appm_df_item_business_advisor_single_top_child. Its
 * LinearLayout root has five required children: a TextView, an ImageView, a LinearLayout, a
 * RecyclerView and a SwipeHorizontalScrollView. inflate creates the tree and hands it to bind.
 * bind looks up each child by id in that order, then either constructs the binding or throws
 * NullPointerException naming the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmDfItemBusinessAdvisorSingleTopChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childIidTv;

  @NonNull
  public final ImageView childIv;

  @NonNull
  public final LinearLayout childIvLl;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  /**
   * Stores the references bind has already checked; nothing here validates them again.
   */
  private AppmDfItemBusinessAdvisorSingleTopChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childIidTv, @NonNull ImageView childIv, @NonNull LinearLayout childIvLl,
      @NonNull RecyclerView itemRv, @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.childIidTv = childIidTv;
    this.childIv = childIv;
    this.childIvLl = childIvLl;
    this.itemRv = itemRv;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the root; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.appm_df_item_business_advisor_single_top_child, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemBusinessAdvisorSingleTopChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.child_iid_tv;
      TextView childIidTv = ViewBindings.findChildViewById(rootView, id);
      if (childIidTv == null) {
        break missingId;
      }

      id = R.id.child_iv;
      ImageView childIv = ViewBindings.findChildViewById(rootView, id);
      if (childIv == null) {
        break missingId;
      }

      id = R.id.child_iv_ll;
      LinearLayout childIvLl = ViewBindings.findChildViewById(rootView, id);
      if (childIvLl == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      // This id keeps its camel-case spelling, so the name in any error message reads
      // id/swipeHorizontalView.
      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root is cast to LinearLayout here, so
      // a root of another type throws ClassCastException.
      return new AppmDfItemBusinessAdvisorSingleTopChildBinding((LinearLayout) rootView, childIidTv,
          childIv, childIvLl, itemRv, swipeHorizontalView);
    }
    // If child_iv and item_rv are both missing, the break happens at child_iv first, so only that
    // name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
