/*
 * Binds the appm_f_item_work_reporting_records_bed_item4_c layout, a LinearLayout root with one
 * TextView. inflate creates the tree and bind looks up that TextView, throwing with its resource
 * name if it is absent.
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

public final class AppmFItemWorkReportingRecordsBedItem4CBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t4CNameTv;

  private AppmFItemWorkReportingRecordsBedItem4CBinding(@NonNull LinearLayout rootView,
      @NonNull TextView t4CNameTv) {
    this.rootView = rootView;
    this.t4CNameTv = t4CNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem4CBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem4CBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attaching happens only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_item4_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem4CBinding bind(@NonNull View rootView) {
    // One required child means one lookup. A miss throws immediately with the resource name of
    // t4_c_name_tv.
    int id = R.id.t4_c_name_tv;
    TextView t4CNameTv = ViewBindings.findChildViewById(rootView, id);
    if (t4CNameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new AppmFItemWorkReportingRecordsBedItem4CBinding((LinearLayout) rootView, t4CNameTv);
  }
}
