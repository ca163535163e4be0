/*
 * Binds the appm_item_main_item layout, an ImageView and a TextView under a LinearLayout root.
 * bind looks them up in that order and returns the binding, or throws a NullPointerException
 * naming whichever id was not found first.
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

public final class AppmItemMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTv;

  private AppmItemMainItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIv,
      @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the root is added only by the addView below, with layout params
    // built for the given parent.
    View root = inflater.inflate(R.layout.appm_item_main_item, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemMainItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so it holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppmItemMainItemBinding((LinearLayout) rootView, itemIv, itemTv);
    }
    // Example: if item_iv is found but item_tv is not, id is R.id.item_tv and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
