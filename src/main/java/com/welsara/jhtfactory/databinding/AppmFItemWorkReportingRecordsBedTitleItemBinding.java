/*
 * Wraps the LinearLayout row inflated from appm_f_item_work_reporting_records_bed_title_item and
 * exposes its single TextView as a field. Both inflate overloads end in bind, which looks the
 * child up by id, and the private constructor stores the root and that view once.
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

public final class AppmFItemWorkReportingRecordsBedTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleItemNameTv;

  private AppmFItemWorkReportingRecordsBedTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleItemNameTv) {
    this.rootView = rootView;
    this.titleItemNameTv = titleItemNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the row, while false keeps it
    // detached so the branch below decides on attaching; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.appm_f_item_work_reporting_records_bed_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFItemWorkReportingRecordsBedTitleItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.title_item_name_tv;
      TextView titleItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemNameTv == null) {
        break missingId;
      }

      // The cast needs the view handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmFItemWorkReportingRecordsBedTitleItemBinding((LinearLayout) rootView,
          titleItemNameTv);
    }
    // Reached only through the break, so id still names the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
