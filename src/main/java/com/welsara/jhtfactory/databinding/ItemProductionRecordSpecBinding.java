/*
 * Wraps the views of the item_production_record_spec layout: inflate builds the view tree from
 * that layout and hands its root to bind, which looks up the five required child views by ID and
 * stores them in final fields along with the root. bind can also be called on its own, on a view
 * tree that was inflated elsewhere. A missing child view stops construction with a
 * NullPointerException naming that view's resource, so every instance that is returned has all of
 * its fields set.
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

public final class ItemProductionRecordSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ItemProductionRecordSpecBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull LinearLayout layoutColor, @NonNull TextView tvColor, @NonNull TextView tvSpec,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.layoutColor = layoutColor;
    this.tvColor = tvColor;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionRecordSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionRecordSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent only
    // supplies layout parameters here. The view is added on the next line, and a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_production_record_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionRecordSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemProductionRecordSpecBinding((LinearLayout) rootView, ivGoods, layoutColor,
          tvColor, tvSpec, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
