/*
 * Holds typed references to the views of the R.layout.appm_item_a_production_order_list row, so
 * callers reach them through fields instead of repeated id lookups. Either inflate overload builds
 * the layout and hands its new root to bind, while bind alone wraps a view tree that already
 * exists. bind looks up twenty-three child ids in the order the fields are declared and stops at
 * the first one that is absent, so an instance always has every field filled. The root must also
 * be a LinearLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemAProductionOrderListBinding implements ViewBinding {
  /**
   * The view bind received, kept as the LinearLayout it was cast to; getRoot returns it, and every
   * other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountStatusTv;

  @NonNull
  public final TextView createTimeStrTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView cutNumberStrTv;

  @NonNull
  public final TextView cutNumberTv;

  @NonNull
  public final TextView cutStatusTv;

  @NonNull
  public final TextView deliveryDateTv;

  @NonNull
  public final TextView iidNameStrTv;

  @NonNull
  public final TextView iidNameTv;

  @NonNull
  public final TextView iidStrTv;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView pcbidTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView preOrderStatusTv;

  @NonNull
  public final TextView productionStatusTv;

  @NonNull
  public final ImageView remainingTimeIv;

  @NonNull
  public final TextView remainingTimeTv;

  /**
   * bind only locates this RecyclerView; no adapter or layout manager is attached to it in this
   * class.
   */
  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView taskNumberStrTv;

  @NonNull
  public final TextView taskNumberTv;

  @NonNull
  public final TextView wmsInStrTv;

  @NonNull
  public final TextView wmsInTv;

  /**
   * Private, so instances come only from bind, which passes each view only after confirming it is
   * non-null; the constructor itself stores the arguments without checks.
   */
  private AppmItemAProductionOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountStatusTv, @NonNull TextView createTimeStrTv,
      @NonNull TextView createTimeTv, @NonNull TextView cutNumberStrTv,
      @NonNull TextView cutNumberTv, @NonNull TextView cutStatusTv,
      @NonNull TextView deliveryDateTv, @NonNull TextView iidNameStrTv, @NonNull TextView iidNameTv,
      @NonNull TextView iidStrTv, @NonNull TextView iidTv, @NonNull TextView optionTv,
      @NonNull TextView pcbidTv, @NonNull ImageView picIv, @NonNull TextView preOrderStatusTv,
      @NonNull TextView productionStatusTv, @NonNull ImageView remainingTimeIv,
      @NonNull TextView remainingTimeTv, @NonNull RecyclerView tagRv,
      @NonNull TextView taskNumberStrTv, @NonNull TextView taskNumberTv,
      @NonNull TextView wmsInStrTv, @NonNull TextView wmsInTv) {
    this.rootView = rootView;
    this.accountStatusTv = accountStatusTv;
    this.createTimeStrTv = createTimeStrTv;
    this.createTimeTv = createTimeTv;
    this.cutNumberStrTv = cutNumberStrTv;
    this.cutNumberTv = cutNumberTv;
    this.cutStatusTv = cutStatusTv;
    this.deliveryDateTv = deliveryDateTv;
    this.iidNameStrTv = iidNameStrTv;
    this.iidNameTv = iidNameTv;
    this.iidStrTv = iidStrTv;
    this.iidTv = iidTv;
    this.optionTv = optionTv;
    this.pcbidTv = pcbidTv;
    this.picIv = picIv;
    this.preOrderStatusTv = preOrderStatusTv;
    this.productionStatusTv = productionStatusTv;
    this.remainingTimeIv = remainingTimeIv;
    this.remainingTimeTv = remainingTimeTv;
    this.tagRv = tagRv;
    this.taskNumberStrTv = taskNumberStrTv;
    this.taskNumberTv = taskNumberTv;
    this.wmsInStrTv = wmsInStrTv;
    this.wmsInTv = wmsInTv;
  }

  /**
   * Returns the same root on every call; nothing is inflated again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no container to build LayoutParams
   * from, and the row stays detached until the caller adds it.
   */
  @NonNull
  public static AppmItemAProductionOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it with no
   * check.
   */
  @NonNull
  public static AppmItemAProductionOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // without adding it; the add is done separately below so that inflate returns the row root
    // rather than the parent, and bind receives the row.
    View root = inflater.inflate(R.layout.appm_item_a_production_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success the root is cast to LinearLayout, so a root of any other type ends in
   * ClassCastException, and only after all twenty-three lookups have succeeded.
   */
  @NonNull
  public static AppmItemAProductionOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the failed lookup; only the return
    // inside the block skips the throw below. Example: if create_time_str_tv and wms_in_tv are
    // both absent, the checks stop at the second lookup and only create_time_str_tv is reported.
    missingId: {
      // findChildViewById takes its result type from the variable it is assigned to, so a view
      // that has this id but is not a TextView fails with ClassCastException here rather than with
      // the missing-view error.
      id = R.id.account_status_tv;
      TextView accountStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTv == null) {
        break missingId;
      }

      id = R.id.create_time_str_tv;
      TextView createTimeStrTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeStrTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.cut_number_str_tv;
      TextView cutNumberStrTv = ViewBindings.findChildViewById(rootView, id);
      if (cutNumberStrTv == null) {
        break missingId;
      }

      id = R.id.cut_number_tv;
      TextView cutNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cutNumberTv == null) {
        break missingId;
      }

      id = R.id.cut_status_tv;
      TextView cutStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cutStatusTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.iid_name_str_tv;
      TextView iidNameStrTv = ViewBindings.findChildViewById(rootView, id);
      if (iidNameStrTv == null) {
        break missingId;
      }

      id = R.id.iid_name_tv;
      TextView iidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (iidNameTv == null) {
        break missingId;
      }

      id = R.id.iid_str_tv;
      TextView iidStrTv = ViewBindings.findChildViewById(rootView, id);
      if (iidStrTv == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.pcbid_tv;
      TextView pcbidTv = ViewBindings.findChildViewById(rootView, id);
      if (pcbidTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      // Same lookup as the others, but typed as ImageView; a TextView here with this id would fail
      // the assignment.
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pre_order_status_tv;
      TextView preOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (preOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.production_status_tv;
      TextView productionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (productionStatusTv == null) {
        break missingId;
      }

      id = R.id.remaining_time_iv;
      ImageView remainingTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeIv == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      // The tag list must be a RecyclerView; finding any other view class with this id fails the
      // assignment.
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.task_number_str_tv;
      TextView taskNumberStrTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNumberStrTv == null) {
        break missingId;
      }

      id = R.id.task_number_tv;
      TextView taskNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNumberTv == null) {
        break missingId;
      }

      id = R.id.wms_in_str_tv;
      TextView wmsInStrTv = ViewBindings.findChildViewById(rootView, id);
      if (wmsInStrTv == null) {
        break missingId;
      }

      id = R.id.wms_in_tv;
      TextView wmsInTv = ViewBindings.findChildViewById(rootView, id);
      if (wmsInTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new AppmItemAProductionOrderListBinding((LinearLayout) rootView, accountStatusTv,
          createTimeStrTv, createTimeTv, cutNumberStrTv, cutNumberTv, cutStatusTv, deliveryDateTv,
          iidNameStrTv, iidNameTv, iidStrTv, iidTv, optionTv, pcbidTv, picIv, preOrderStatusTv,
          productionStatusTv, remainingTimeIv, remainingTimeTv, tagRv, taskNumberStrTv,
          taskNumberTv, wmsInStrTv, wmsInTv);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message, for
    // example one ending in id/tag_rv when the tag list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
