/*
 * Binds the bubble-popup work-reporting-type item layout: the inflate methods build the tree and
 * pass its root to bind. bind requires an iv image and a tv text child under a LinearLayout root
 * and exposes them as final fields.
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

public final class AppmBubblePopupItemWorkReportingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private AppmBubblePopupItemWorkReportingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmBubblePopupItemWorkReportingTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself, so bind receives the new root rather than the
   * parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AppmBubblePopupItemWorkReportingTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_bubble_popup_item_work_reporting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmBubblePopupItemWorkReportingTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // If iv is absent, the block exits before tv is looked up, and the error names iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmBubblePopupItemWorkReportingTypeBinding((LinearLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
