/*
 * Binds the appm_item_production_detail_process_data_data layout, a LinearLayout root with two
 * text views. The inflate overloads produce the view and delegate to bind, which needs both views
 * and stops at the first one missing.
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

public final class AppmItemProductionDetailProcessDataDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.data_name_tv; non-null on any instance that bind returns.
   */
  @NonNull
  public final TextView dataNameTv;

  @NonNull
  public final TextView dataValueTv;

  private AppmItemProductionDetailProcessDataDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataNameTv, @NonNull TextView dataValueTv) {
    this.rootView = rootView;
    this.dataNameTv = dataNameTv;
    this.dataValueTv = dataValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailProcessDataDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailProcessDataDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit add below happens when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_production_detail_process_data_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailProcessDataDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // data_name_tv is checked before data_value_tv, so if both are absent the exception names
    // data_name_tv.
    missingId: {
      id = R.id.data_name_tv;
      TextView dataNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dataNameTv == null) {
        break missingId;
      }

      id = R.id.data_value_tv;
      TextView dataValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dataValueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppmItemProductionDetailProcessDataDataBinding((LinearLayout) rootView, dataNameTv,
          dataValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
