/*
 * Binds the appm_f_item_work_reporting_records_bed_item2 layout, a LinearLayout root with two
 * TextViews. Inflation leads to bind, which finds both TextViews by ID or throws with the name of
 * the missing one.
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

public final class AppmFItemWorkReportingRecordsBedItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t2BedNumTv;

  @NonNull
  public final TextView t2WorkNumTv;

  /**
   * Private; only bind builds instances, after both lookups succeed.
   */
  private AppmFItemWorkReportingRecordsBedItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView t2BedNumTv, @NonNull TextView t2WorkNumTv) {
    this.rootView = rootView;
    this.t2BedNumTv = t2BedNumTv;
    this.t2WorkNumTv = t2WorkNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedItem2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // t2_bed_num_tv is checked before t2_work_num_tv. If both are missing, only t2_bed_num_tv is
    // reported.
    missingId: {
      id = R.id.t2_bed_num_tv;
      TextView t2BedNumTv = ViewBindings.findChildViewById(rootView, id);
      if (t2BedNumTv == null) {
        break missingId;
      }

      id = R.id.t2_work_num_tv;
      TextView t2WorkNumTv = ViewBindings.findChildViewById(rootView, id);
      if (t2WorkNumTv == null) {
        break missingId;
      }

      // The cast expects the root of this layout to be a LinearLayout.
      return new AppmFItemWorkReportingRecordsBedItem2Binding((LinearLayout) rootView, t2BedNumTv,
          t2WorkNumTv);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
