/*
 * Binds the appm_f_item_work_reporting_records_bed_item3 layout: a ConstraintLayout root holding
 * two divider views, a RecyclerView, a SwipeHorizontalScrollView and two TextViews. inflate
 * creates the tree and passes it to bind. bind checks six IDs in order and builds the binding only
 * if all are found; the first miss ends the checks and raises a NullPointerException carrying that
 * ID's resource name.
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

public final class AppmFItemWorkReportingRecordsBedItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with the divider1 ID passes the lookup. The same holds for
   * divider2.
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
  public final TextView t3BundleNumTv;

  @NonNull
  public final TextView t3PcbidTv;

  /**
   * Private so that every instance comes from a bind call in which all six lookups succeeded.
   */
  private AppmFItemWorkReportingRecordsBedItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull RecyclerView itemRv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull TextView t3BundleNumTv,
      @NonNull TextView t3PcbidTv) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemRv = itemRv;
    this.swipeHorizontalView = swipeHorizontalView;
    this.t3BundleNumTv = t3BundleNumTv;
    this.t3PcbidTv = t3PcbidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is done on the next line, which fails with a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookup order: divider1, divider2, item_rv, swipeHorizontalView, t3_bundle_num_tv,
    // t3_pcbid_tv. Only the first absent ID is reported.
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
      // If the view under swipeHorizontalView is not a SwipeHorizontalScrollView, this assignment
      // throws ClassCastException rather than taking the missing-view path.
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.t3_bundle_num_tv;
      TextView t3BundleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (t3BundleNumTv == null) {
        break missingId;
      }

      id = R.id.t3_pcbid_tv;
      TextView t3PcbidTv = ViewBindings.findChildViewById(rootView, id);
      if (t3PcbidTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new AppmFItemWorkReportingRecordsBedItem3Binding((ConstraintLayout) rootView, divider1,
          divider2, itemRv, swipeHorizontalView, t3BundleNumTv, t3PcbidTv);
    }
    // For example, if only t3_pcbid_tv is missing, id equals R.id.t3_pcbid_tv here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
