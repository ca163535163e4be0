/*
 * Binds the appm_f_item_work_reporting_records_bed_item3_c layout, a LinearLayout root holding one
 * TextView. Inflation leads to bind, which builds the binding once that TextView is found.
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

public final class AppmFItemWorkReportingRecordsBedItem3CBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t3CNameTv;

  private AppmFItemWorkReportingRecordsBedItem3CBinding(@NonNull LinearLayout rootView,
      @NonNull TextView t3CNameTv) {
    this.rootView = rootView;
    this.t3CNameTv = t3CNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem3CBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem3CBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_item3_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem3CBinding bind(@NonNull View rootView) {
    // With a single required child, no labelled block is needed. The one lookup either succeeds or
    // throws at once with the resource name of t3_c_name_tv.
    int id = R.id.t3_c_name_tv;
    TextView t3CNameTv = ViewBindings.findChildViewById(rootView, id);
    if (t3CNameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new AppmFItemWorkReportingRecordsBedItem3CBinding((LinearLayout) rootView, t3CNameTv);
  }
}
