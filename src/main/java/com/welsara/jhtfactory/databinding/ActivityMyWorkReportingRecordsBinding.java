/*
 * Typed bindings for the activity_my_work_reporting_records layout: a LinearLayout root with a
 * CommonTabLayout, a FrameLayout, a LinearLayout under scan_ll and a TopFilterView. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. bind requires all
 * four ids and reports the first missing one by name.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.welsara.basemodule.widget.TopFilterView;
import com.welsara.jhtfactory.R;

public final class ActivityMyWorkReportingRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CommonTabLayout ctl;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final LinearLayout scanLl;
  @NonNull
  public final TopFilterView topFilter;
  private ActivityMyWorkReportingRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout ctl, @NonNull FrameLayout fl, @NonNull LinearLayout scanLl,
      @NonNull TopFilterView topFilter) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fl = fl;
    this.scanLl = scanLl;
    this.topFilter = topFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkReportingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkReportingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done with addView so that bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.activity_my_work_reporting_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkReportingRecordsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookups is ctl, fl, scan_ll, top_filter; if, say, fl and top_filter are both
    // absent, the exception names fl.
    missingId: {
      id = R.id.ctl;
      CommonTabLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = ViewBindings.findChildViewById(rootView, id);
      if (scanLl == null) {
        break missingId;
      }

      // findChildViewById casts to TopFilterView, so a view of another class under top_filter
      // throws ClassCastException rather than breaking out.
      id = R.id.top_filter;
      TopFilterView topFilter = ViewBindings.findChildViewById(rootView, id);
      if (topFilter == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed; the cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivityMyWorkReportingRecordsBinding((LinearLayout) rootView, ctl, fl, scanLl,
          topFilter);
    }
    // The resource name of the failing id goes into the message; the block is left through break
    // only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
