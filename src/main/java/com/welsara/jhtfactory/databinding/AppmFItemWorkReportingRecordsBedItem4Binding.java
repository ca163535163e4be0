/*
 * Binds the appm_f_item_work_reporting_records_bed_item4 layout: a ConstraintLayout root holding
 * two divider views, a RecyclerView, a SwipeHorizontalScrollView and two TextViews. Both inflate
 * overloads feed bind. bind resolves the six children by ID in a fixed order and calls the private
 * constructor only if none is missing; otherwise it throws a NullPointerException naming the first
 * ID not found.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmFItemWorkReportingRecordsBedItem4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any widget carrying divider1. divider2 works the
   * same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final TextView t4QtyStrTv;

  /**
   * Declared as a TextView, so the view with the t4_space ID must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView t4Space;

  /**
   * Private; bind is the only caller, and only once all six children are found.
   */
  private AppmFItemWorkReportingRecordsBedItem4Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull RecyclerView itemRv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull TextView t4QtyStrTv,
      @NonNull TextView t4Space) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemRv = itemRv;
    this.swipeHorizontalView = swipeHorizontalView;
    this.t4QtyStrTv = t4QtyStrTv;
    this.t4Space = t4Space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created against parent for layout params but left detached until the attach
    // check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookup order: divider1, divider2, item_rv, swipeHorizontalView, t4_qty_str_tv, t4_space. id
    // is reassigned before each lookup, so a break reports the right view.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.t4_qty_str_tv;
      // A view under this ID that is not a TextView causes a ClassCastException here, not the
      // missing-view message.
      TextView t4QtyStrTv = ViewBindings.findChildViewById(rootView, id);
      if (t4QtyStrTv == null) {
        break missingId;
      }

      id = R.id.t4_space;
      TextView t4Space = ViewBindings.findChildViewById(rootView, id);
      if (t4Space == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout.
      return new AppmFItemWorkReportingRecordsBedItem4Binding((ConstraintLayout) rootView, divider1,
          divider2, itemRv, swipeHorizontalView, t4QtyStrTv, t4Space);
    }
    // For example, if item_rv is absent, the four later lookups never run and the message names
    // item_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
