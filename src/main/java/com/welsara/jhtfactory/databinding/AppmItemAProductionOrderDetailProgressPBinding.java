/*
 * Binds a LinearLayout root, a TextView and a nested RecyclerView from the
 * appm_item_a_production_order_detail_progress_p layout. Inflate passes the root to bind, which
 * requires both children before it builds the binding through the private constructor.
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

public final class AppmItemAProductionOrderDetailProgressPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView progressCRv;

  private AppmItemAProductionOrderDetailProgressPBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull RecyclerView progressCRv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.progressCRv = progressCRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemAProductionOrderDetailProgressPBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemAProductionOrderDetailProgressPBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.appm_item_a_production_order_detail_progress_p, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemAProductionOrderDetailProgressPBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_c_rv;
      RecyclerView progressCRv = ViewBindings.findChildViewById(rootView, id);
      if (progressCRv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the bound view is a LinearLayout.
      return new AppmItemAProductionOrderDetailProgressPBinding((LinearLayout) rootView, nameTv,
          progressCRv);
    }
    // The id is still the one that failed; if name_tv is absent, the message names it and
    // progress_c_rv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
