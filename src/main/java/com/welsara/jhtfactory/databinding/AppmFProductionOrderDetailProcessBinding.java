/*
 * Binds a NestedScrollView root and its two required lists from the
 * appm_f_production_order_detail_process layout into final fields. Inflate hands the inflated root
 * to bind, which checks both children before it calls the private constructor, so no instance
 * exists with a missing view.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmFProductionOrderDetailProcessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalRecyclerView processDataRv;

  @NonNull
  public final RecyclerView processRv;

  private AppmFProductionOrderDetailProcessBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalRecyclerView processDataRv, @NonNull RecyclerView processRv) {
    this.rootView = rootView;
    this.processDataRv = processDataRv;
    this.processRv = processRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFProductionOrderDetailProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFProductionOrderDetailProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the value passed to bind is the layout root; a true attach would
    // return the parent instead.
    View root = inflater.inflate(R.layout.appm_f_production_order_detail_process, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFProductionOrderDetailProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.process_data_rv;
      HorizontalRecyclerView processDataRv = ViewBindings.findChildViewById(rootView, id);
      if (processDataRv == null) {
        break missingId;
      }

      id = R.id.process_rv;
      RecyclerView processRv = ViewBindings.findChildViewById(rootView, id);
      if (processRv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new AppmFProductionOrderDetailProcessBinding((NestedScrollView) rootView, processDataRv,
          processRv);
    }
    // The id is the last one tried before the break. If process_data_rv is absent, process_rv is
    // never checked and the message names process_data_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
