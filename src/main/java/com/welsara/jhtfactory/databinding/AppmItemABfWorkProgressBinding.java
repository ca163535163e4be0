/*
 * Binds a LinearLayout root and six required children from the appm_item_a_bf_work_progress
 * layout: five TextViews and one inner LinearLayout. Either inflate overload leads to bind, which
 * checks the children in a fixed order and builds the binding only when every one is found. The
 * references are final, so one instance always points at the views of the single layout it was
 * bound to.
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

public final class AppmItemABfWorkProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFpniNameTv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView itemPositionTv;

  @NonNull
  public final TextView itemQtyTv;

  @NonNull
  public final TextView itemWorkerTv;

  @NonNull
  public final TextView processNameTv;

  private AppmItemABfWorkProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFpniNameTv, @NonNull LinearLayout itemLl,
      @NonNull TextView itemPositionTv, @NonNull TextView itemQtyTv, @NonNull TextView itemWorkerTv,
      @NonNull TextView processNameTv) {
    this.rootView = rootView;
    this.itemFpniNameTv = itemFpniNameTv;
    this.itemLl = itemLl;
    this.itemPositionTv = itemPositionTv;
    this.itemQtyTv = itemQtyTv;
    this.itemWorkerTv = itemWorkerTv;
    this.processNameTv = processNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemABfWorkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemABfWorkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, which bind needs; the parent is used
    // only to size the layout params.
    View root = inflater.inflate(R.layout.appm_item_a_bf_work_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemABfWorkProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_fpni_name_tv;
      TextView itemFpniNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFpniNameTv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.item_position_tv;
      TextView itemPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPositionTv == null) {
        break missingId;
      }

      id = R.id.item_qty_tv;
      TextView itemQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyTv == null) {
        break missingId;
      }

      id = R.id.item_worker_tv;
      TextView itemWorkerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkerTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      // The bound view has to be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have passed.
      return new AppmItemABfWorkProgressBinding((LinearLayout) rootView, itemFpniNameTv, itemLl,
          itemPositionTv, itemQtyTv, itemWorkerTv, processNameTv);
    }
    // Because lookups stop at the first null, only one missing view is reported. For example, if
    // item_ll is absent, the message names item_ll and the four views after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
