/*
 * Binds the appm_item_production_detail_process_data layout: a text view, a RecyclerView and a
 * SwipeHorizontalScrollView under a LinearLayout root. Inflating forwards to bind, which resolves
 * the three children in a fixed order. It builds the object only when all three are present and
 * otherwise throws with the name of the first absent id.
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

import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionDetailProcessDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTv;

  /**
   * Only referenced here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView processDataRv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  private AppmItemProductionDetailProcessDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataTv, @NonNull RecyclerView processDataRv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.dataTv = dataTv;
    this.processDataRv = processDataRv;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailProcessDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailProcessDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. Attachment is done separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.appm_item_production_detail_process_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailProcessDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The check order is data_tv, process_data_rv, swipeHorizontalView. If the last two are both
    // absent, the message names process_data_rv.
    missingId: {
      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.process_data_rv;
      RecyclerView processDataRv = ViewBindings.findChildViewById(rootView, id);
      if (processDataRv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppmItemProductionDetailProcessDataBinding((LinearLayout) rootView, dataTv,
          processDataRv, swipeHorizontalView);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
