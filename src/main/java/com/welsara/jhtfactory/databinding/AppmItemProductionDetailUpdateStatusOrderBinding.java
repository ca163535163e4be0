/*
 * Gives typed access to the views of the order-status item layout, so callers never look them up
 * by id themselves. Both inflate methods create the layout's root view and pass it to bind. bind
 * finds each required child in turn and either returns a filled-in binding or throws, naming the
 * first id it could not find. The root LinearLayout is held twice: once as the value of getRoot()
 * and once as itemOrderStatusLl.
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

import com.welsara.jhtfactory.R;

public final class AppmItemProductionDetailUpdateStatusOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemOrderStatusIv;

  /**
   * This field is not found by id; bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemOrderStatusLl;

  @NonNull
  public final TextView itemOrderStatusTv;

  private AppmItemProductionDetailUpdateStatusOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemOrderStatusIv, @NonNull LinearLayout itemOrderStatusLl,
      @NonNull TextView itemOrderStatusTv) {
    this.rootView = rootView;
    this.itemOrderStatusIv = itemOrderStatusIv;
    this.itemOrderStatusLl = itemOrderStatusLl;
    this.itemOrderStatusTv = itemOrderStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then attached by hand below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.appm_item_production_detail_update_status_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it. For example, if item_order_status_tv is absent, id equals
    // R.id.item_order_status_tv when the exception is built.
    missingId: {
      id = R.id.item_order_status_iv;
      ImageView itemOrderStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      LinearLayout itemOrderStatusLl = (LinearLayout) rootView;

      id = R.id.item_order_status_tv;
      TextView itemOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTv == null) {
        break missingId;
      }

      return new AppmItemProductionDetailUpdateStatusOrderBinding((LinearLayout) rootView,
          itemOrderStatusIv, itemOrderStatusLl, itemOrderStatusTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
