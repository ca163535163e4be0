/*
 * Binds a LinearLayout root, three TextViews and a ProgressBar from the
 * appm_item_a_production_order_detail_progress_c layout into final fields. Each inflate overload
 * ends in bind, which looks up the four children in order and calls the private constructor only
 * when all of them are present.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemAProductionOrderDetailProgressCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cNameTv;

  @NonNull
  public final TextView cNumberTv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pbNumberTv;

  private AppmItemAProductionOrderDetailProgressCBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cNameTv, @NonNull TextView cNumberTv, @NonNull ProgressBar pb,
      @NonNull TextView pbNumberTv) {
    this.rootView = rootView;
    this.cNameTv = cNameTv;
    this.cNumberTv = cNumberTv;
    this.pb = pb;
    this.pbNumberTv = pbNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemAProductionOrderDetailProgressCBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemAProductionOrderDetailProgressCBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.appm_item_a_production_order_detail_progress_c, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemAProductionOrderDetailProgressCBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.c_name_tv;
      TextView cNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cNameTv == null) {
        break missingId;
      }

      id = R.id.c_number_tv;
      TextView cNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cNumberTv == null) {
        break missingId;
      }

      id = R.id.pb;
      // The view found under pb is assigned to a ProgressBar; a view of another type at this ID
      // causes a ClassCastException here.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_number_tv;
      TextView pbNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (pbNumberTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppmItemAProductionOrderDetailProgressCBinding((LinearLayout) rootView, cNameTv,
          cNumberTv, pb, pbNumberTv);
    }
    // The message names the first missing view only. For example, if c_number_tv is missing, pb
    // and pb_number_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
