/*
 * Wraps the single-view tag row R.layout.appm_item_a_production_order_list_tag: inflate builds it
 * and passes the root to bind, which finds item_tag_tv and throws at once, naming the id, if it is
 * absent. The root must be a LinearLayout and the tag view an MTextView, because bind casts to
 * both.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemAProductionOrderListTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView itemTagTv;

  private AppmItemAProductionOrderListTagBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView itemTagTv) {
    this.rootView = rootView;
    this.itemTagTv = itemTagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemAProductionOrderListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemAProductionOrderListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the add is left to the branch below, which fails at
    // addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.appm_item_a_production_order_list_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemAProductionOrderListTagBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed, and the missing id is reported
    // straight from the branch below.
    int id = R.id.item_tag_tv;
    MTextView itemTagTv = ViewBindings.findChildViewById(rootView, id);
    if (itemTagTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppmItemAProductionOrderListTagBinding((LinearLayout) rootView, itemTagTv);
  }
}
