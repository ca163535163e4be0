/*
 * Binds a LinearLayout root and its two required TextViews from the
 * appm_item_a_production_order_detail_info layout. Inflate passes the root to bind, which confirms
 * that both views exist before it builds the binding.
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

import com.welsara.jhtfactory.R;

public final class AppmItemAProductionOrderDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  private AppmItemAProductionOrderDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemAProductionOrderDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemAProductionOrderDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind gets the layout root; attaching, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.appm_item_a_production_order_detail_info, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemAProductionOrderDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AppmItemAProductionOrderDetailInfoBinding((LinearLayout) rootView, nameTv,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id holds the view that stopped the lookup; if name_tv is missing, the message names it
    // and value_tv is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
