/*
 * Binds the appm_item_iid_process_price_set_status layout, exposing an image, a text view and the
 * root LinearLayout. Inflation passes the root to bind, which finds the two children by id and
 * throws a NullPointerException naming the first missing id.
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

public final class AppmItemIidProcessPriceSetStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemStatusIv;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemStatusLl;

  @NonNull
  public final TextView itemStatusTv;

  private AppmItemIidProcessPriceSetStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemStatusIv, @NonNull LinearLayout itemStatusLl,
      @NonNull TextView itemStatusTv) {
    this.rootView = rootView;
    this.itemStatusIv = itemStatusIv;
    this.itemStatusLl = itemStatusLl;
    this.itemStatusTv = itemStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemIidProcessPriceSetStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemIidProcessPriceSetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; passing the parent still lets the inflater
    // give the root layout params matching that parent.
    View root = inflater.inflate(R.layout.appm_item_iid_process_price_set_status, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemIidProcessPriceSetStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_status_iv;
      ImageView itemStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIv == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is used, because findChildViewById searches
      // only beneath the root. The cast fails if the root is not a LinearLayout.
      LinearLayout itemStatusLl = (LinearLayout) rootView;

      id = R.id.item_status_tv;
      TextView itemStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusTv == null) {
        break missingId;
      }

      return new AppmItemIidProcessPriceSetStatusBinding((LinearLayout) rootView, itemStatusIv,
          itemStatusLl, itemStatusTv);
    }
    // Reached only after a break; id names the lookup that returned null, for example
    // R.id.item_status_tv when the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
