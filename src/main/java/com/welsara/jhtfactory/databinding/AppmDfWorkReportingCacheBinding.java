/*
 * Binds a LinearLayout-rooted layout that holds a close ImageView, two TextViews and a
 * MaxHeightRecyclerView, and exposes them as final fields. inflate creates the views and hands the
 * root to bind. bind looks up each child in a fixed order and stops at the first one that is
 * absent.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfWorkReportingCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmDfWorkReportingCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView ensureTv, @NonNull TextView optionTv,
      @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.optionTv = optionTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfWorkReportingCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfWorkReportingCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_work_reporting_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfWorkReportingCacheBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed.
    // For example, if ensure_tv is absent, closeIv was found, the exception names ensure_tv, and
    // option_tv and rv are never searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmDfWorkReportingCacheBinding((LinearLayout) rootView, closeIv, ensureTv,
          optionTv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
