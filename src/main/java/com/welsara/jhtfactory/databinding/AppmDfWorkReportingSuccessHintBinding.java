/*
 * Binds a LinearLayout-rooted layout that holds two ImageViews, an iKnow TextView and a
 * MaxHeightRecyclerView as public final fields. Both inflate overloads end in bind, so the two
 * routes produce the same object and the same failure when a view is missing.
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

/**
 * Every view field is final and set once in the constructor, so a binding stays tied to the tree
 * it was built from; re-inflating needs a new binding.
 */
public final class AppmDfWorkReportingSuccessHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final ImageView titleIv;

  private AppmDfWorkReportingSuccessHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView iKnowTv, @NonNull MaxHeightRecyclerView rv,
      @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iKnowTv = iKnowTv;
    this.rv = rv;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfWorkReportingSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfWorkReportingSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_work_reporting_success_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfWorkReportingSuccessHintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order close_iv, i_know_tv, rv, title_iv. If close_iv and i_know_tv exist
    // but rv does not, id is left at rv and title_iv is never searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.i_know_tv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new AppmDfWorkReportingSuccessHintBinding((LinearLayout) rootView, closeIv, iKnowTv,
          rv, titleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
