/*
 * Wraps an inflated item_home layout and exposes its icon, content container and text views. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds the three children by
 * id, in turn, and either builds the binding or throws, naming the first id that is absent.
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

import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.jhtfactory.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MLinearLayout layoutContent;

  @NonNull
  public final TextView tvItem;

  private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MLinearLayout layoutContent, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach, and attaching is done by hand below. This way bind receives
    // the layout's own root instead of the parent that inflate would return.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    // This step requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labelled block with id set to the missing view's id, and control
    // goes on to the throw below.
    missingId: {
      // The order of the lookups decides which id is reported: if both iv_icon and tv_item are
      // absent, only iv_icon is named.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      MLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ItemHomeBinding((LinearLayout) rootView, ivIcon, layoutContent, tvItem);
    }
    // The id is turned back into its resource name, so the message points to the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
