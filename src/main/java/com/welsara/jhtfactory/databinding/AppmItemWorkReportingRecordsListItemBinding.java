/*
 * Binds the appm_item_work_reporting_records_list_item layout, a LinearLayout root with two
 * TextViews, into final fields. Both inflate overloads funnel into bind, which can also wrap a
 * view tree inflated elsewhere, applying the same checks.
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

public final class AppmItemWorkReportingRecordsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  private AppmItemWorkReportingRecordsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemWorkReportingRecordsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root is created without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemWorkReportingRecordsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is this layout's root; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_work_reporting_records_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemWorkReportingRecordsListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // If both ids are missing, the message names name_tv, since it is checked first and the
      // chain stops there.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new AppmItemWorkReportingRecordsListItemBinding((LinearLayout) rootView, nameTv,
          valueTv);
    }
    // Only reached by a break, with id holding the view that was not found; the failure is raised
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
