/*
 * Binds the appm_f_item_work_reporting_records_bed_item1 layout: a ConstraintLayout root holding
 * an ImageView, three TextViews and two LinearLayouts. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves six children by ID in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

/**
 * Every field is final and set once in the constructor. A binding therefore always points at the
 * same views for its whole life.
 */
public final class AppmFItemWorkReportingRecordsBedItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView t1IidIv;

  @NonNull
  public final TextView t1IidNameTv;

  @NonNull
  public final LinearLayout t1IidNumberLl;

  @NonNull
  public final TextView t1IidNumberTv;

  @NonNull
  public final LinearLayout t1ProductOrderLl;

  @NonNull
  public final TextView t1ProductOrderTv;

  /**
   * Private; bind is its only caller and passes six non-null children.
   */
  private AppmFItemWorkReportingRecordsBedItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView t1IidIv, @NonNull TextView t1IidNameTv,
      @NonNull LinearLayout t1IidNumberLl, @NonNull TextView t1IidNumberTv,
      @NonNull LinearLayout t1ProductOrderLl, @NonNull TextView t1ProductOrderTv) {
    this.rootView = rootView;
    this.t1IidIv = t1IidIv;
    this.t1IidNameTv = t1IidNameTv;
    this.t1IidNumberLl = t1IidNumberLl;
    this.t1IidNumberTv = t1IidNumberTv;
    this.t1ProductOrderLl = t1ProductOrderLl;
    this.t1ProductOrderTv = t1ProductOrderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params. Attaching is then
    // decided by attachToParent alone, which requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Six IDs are checked in order, from t1_iid_iv to t1_product_order_tv. If t1_iid_number_ll and
    // t1_iid_number_tv are both absent, only t1_iid_number_ll is reported, because it is checked
    // first.
    missingId: {
      id = R.id.t1_iid_iv;
      // If the view under this ID is not an ImageView, the assignment throws ClassCastException
      // instead of reporting a missing view.
      ImageView t1IidIv = ViewBindings.findChildViewById(rootView, id);
      if (t1IidIv == null) {
        break missingId;
      }

      id = R.id.t1_iid_name_tv;
      TextView t1IidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (t1IidNameTv == null) {
        break missingId;
      }

      id = R.id.t1_iid_number_ll;
      LinearLayout t1IidNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (t1IidNumberLl == null) {
        break missingId;
      }

      id = R.id.t1_iid_number_tv;
      TextView t1IidNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (t1IidNumberTv == null) {
        break missingId;
      }

      id = R.id.t1_product_order_ll;
      LinearLayout t1ProductOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (t1ProductOrderLl == null) {
        break missingId;
      }

      id = R.id.t1_product_order_tv;
      TextView t1ProductOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (t1ProductOrderTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AppmFItemWorkReportingRecordsBedItem1Binding((ConstraintLayout) rootView, t1IidIv,
          t1IidNameTv, t1IidNumberLl, t1IidNumberTv, t1ProductOrderLl, t1ProductOrderTv);
    }
    // Only the last ID assigned before the break reaches this line, so exactly one name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
