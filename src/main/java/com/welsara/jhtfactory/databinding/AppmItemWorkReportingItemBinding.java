/*
 * Wraps the inflated appm_item_work_reporting_item layout in an object whose final fields hold its
 * LinearLayout root, a TextView and a RecyclerView. Both inflate overloads end in bind, which
 * resolves every field once, so later code reads the fields instead of searching the tree again.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemWorkReportingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attrTv;

  @NonNull
  public final RecyclerView skuRv;

  private AppmItemWorkReportingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attrTv, @NonNull RecyclerView skuRv) {
    this.rootView = rootView;
    this.attrTv = attrTv;
    this.skuRv = skuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemWorkReportingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemWorkReportingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is this layout's root
    // rather than the parent and can go straight to bind; the parent only supplies layout params,
    // and attaching is done by hand below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.appm_item_work_reporting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemWorkReportingItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.attr_tv;
      TextView attrTv = ViewBindings.findChildViewById(rootView, id);
      if (attrTv == null) {
        break missingId;
      }

      id = R.id.sku_rv;
      RecyclerView skuRv = ViewBindings.findChildViewById(rootView, id);
      if (skuRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmItemWorkReportingItemBinding((LinearLayout) rootView, attrTv, skuRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
