/*
 * Binds the appm_item_production_detail_item_filter layout: an image, a text view and the root
 * LinearLayout, which also serves as filterLl. The inflate overloads create the view and pass it
 * to bind. bind resolves the two children by id and throws, naming the first one absent.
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

public final class AppmItemProductionDetailItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIv;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TextView filterTv;

  private AppmItemProductionDetailItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterIv, @NonNull LinearLayout filterLl, @NonNull TextView filterTv) {
    this.rootView = rootView;
    this.filterIv = filterIv;
    this.filterLl = filterLl;
    this.filterTv = filterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailItemFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailItemFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_production_detail_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      // filterLl is the root itself, so no lookup is made for it and it can never be the id
      // reported as missing. If rootView is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout filterLl = (LinearLayout) rootView;

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      return new AppmItemProductionDetailItemFilterBinding((LinearLayout) rootView, filterIv,
          filterLl, filterTv);
    }
    // id still holds filter_iv or filter_tv, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
