/*
 * Binds the select-process item layout, a LinearLayout root with an image and name and price
 * labels, to three public final fields. Callers either use an inflate overload, which creates the
 * tree and then calls bind, or call bind directly on an existing view. bind checks item_iv,
 * name_tv and price_tv in that order and throws, naming the first one missing.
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

public final class AppmDfItemIidProcessPriceSetSelectProcessBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, held as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  private AppmDfItemIidProcessPriceSetSelectProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIv, @NonNull TextView nameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params stay unset until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.appm_df_item_iid_process_price_set_select_process, parent, false);
    if (attachToParent) {
      // Adding the view here rather than through the inflater keeps root pointing at the item view
      // that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AppmDfItemIidProcessPriceSetSelectProcessBinding((LinearLayout) rootView, itemIv,
          nameTv, priceTv);
    }
    // id holds whichever lookup broke out. If name_tv and price_tv are both absent, only name_tv
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
