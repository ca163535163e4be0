/*
 * Binds a LinearLayout-rooted layout with a close ImageView, an iKnow TextView, a
 * MaxHeightRecyclerView and a title TextView. inflate builds the view tree and passes its root to
 * bind. bind checks the four ids in order (closeIv, iKnowTv, rv, titleTv) and fails on the first
 * one that is absent.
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

public final class AppmDfWorkReportingDetailUserLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only place an instance is made, after every child lookup has
   * succeeded.
   */
  private AppmDfWorkReportingDetailUserLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView iKnowTv, @NonNull MaxHeightRecyclerView rv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iKnowTv = iKnowTv;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfWorkReportingDetailUserLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned root is the layout root rather than the
   * parent. When attachToParent is true, the root is added with addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static AppmDfWorkReportingDetailUserLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_work_reporting_detail_user_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfWorkReportingDetailUserLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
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

      // The declared type is MaxHeightRecyclerView, so the element with this id must be that class
      // or a subclass; otherwise the assignment throws ClassCastException.
      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppmDfWorkReportingDetailUserLogBinding((LinearLayout) rootView, closeIv, iKnowTv,
          rv, titleTv);
    }
    // Reached only after a break, with id on the first missing view. For example, a layout lacking
    // title_tv yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
