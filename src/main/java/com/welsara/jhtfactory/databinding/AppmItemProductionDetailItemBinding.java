/*
 * Wraps the appm_item_production_detail_item layout, exposing its root LinearLayout and six child
 * views as final fields. A caller gets an instance from either inflate overload or by passing an
 * existing view to bind, and every path ends in bind. bind looks up each child by id and builds
 * the object only when all six exist. Apart from these view references, which never change after
 * construction, no state is kept.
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

public final class AppmItemProductionDetailItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the child views are public for direct use.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, because bind stops before the constructor when any lookup
   * returns null.
   */
  @NonNull
  public final ImageView iidIv;

  @NonNull
  public final LinearLayout iidLl;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final TextView itemSpecTv;

  /**
   * Looked up by R.id.swipeHorizontalView within this root only, so the same id in another layout
   * does not interfere.
   */
  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private AppmItemProductionDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iidIv, @NonNull LinearLayout iidLl, @NonNull TextView iidTv,
      @NonNull RecyclerView itemRv, @NonNull TextView itemSpecTv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.iidIv = iidIv;
    this.iidLl = iidLl;
    this.iidTv = iidTv;
    this.itemRv = itemRv;
    this.itemSpecTv = itemSpecTv;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from it without
    // being added. Adding happens below only when asked, and then parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.appm_item_production_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first missing one ends the block. If both item_rv and
    // item_spec_tv are absent, the message names item_rv.
    missingId: {
      id = R.id.iid_iv;
      ImageView iidIv = ViewBindings.findChildViewById(rootView, id);
      if (iidIv == null) {
        break missingId;
      }

      id = R.id.iid_ll;
      LinearLayout iidLl = ViewBindings.findChildViewById(rootView, id);
      if (iidLl == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.item_spec_tv;
      TextView itemSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecTv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmItemProductionDetailItemBinding((LinearLayout) rootView, iidIv, iidLl, iidTv,
          itemRv, itemSpecTv, swipeHorizontalView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
