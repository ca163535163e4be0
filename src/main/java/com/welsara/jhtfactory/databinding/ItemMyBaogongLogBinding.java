/*
 * Binds an item_my_baogong_log row, holding its two text views, tvContent and tvDate, under a
 * LinearLayout root. Inflation goes through bind, which looks up both ids in turn. It either
 * constructs the binding or throws, naming whichever id it failed to find first.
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

public final class ItemMyBaogongLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemMyBaogongLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBaogongLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBaogongLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind is handed this layout's root; the parent, if any, is added
    // to afterwards.
    View root = inflater.inflate(R.layout.item_my_baogong_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBaogongLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup returned null, and id then holds that view's id for
    // the message below.
    missingId: {
      // tv_content is checked before tv_date, so if both are missing, only tv_content appears in
      // the error.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though both
      // children were found.
      return new ItemMyBaogongLogBinding((LinearLayout) rootView, tvContent, tvDate);
    }
    // The message carries the resource name of the missing view, for example one ending in
    // id/tv_date, rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
