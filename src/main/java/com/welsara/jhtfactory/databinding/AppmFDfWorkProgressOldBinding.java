/*
 * Binds the appm_f_df_work_progress_old layout: a LinearLayout root whose children are an info
 * LinearLayout, two RecyclerViews, a SmartRefreshLayout and a tip TextView. inflate creates the
 * view tree, optionally adds it to a parent, and hands it to bind. bind looks up each child by ID
 * and builds the binding only when none is missing; otherwise it throws with the missing ID's
 * resource name.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmFDfWorkProgressOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoV;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final SmartRefreshLayout sfl;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after all five lookups succeed.
   */
  private AppmFDfWorkProgressOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoV, @NonNull RecyclerView leftRv, @NonNull RecyclerView rightRv,
      @NonNull SmartRefreshLayout sfl, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.infoV = infoV;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
    this.sfl = sfl;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFDfWorkProgressOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFDfWorkProgressOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.appm_f_df_work_progress_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFDfWorkProgressOldBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in order: info_v, left_rv, right_rv, sfl, tv_tip. Each assigns id first, so
    // a break always leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.info_v;
      LinearLayout infoV = ViewBindings.findChildViewById(rootView, id);
      if (infoV == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.sfl;
      SmartRefreshLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root of appm_f_df_work_progress_old to be a LinearLayout, or it
      // throws ClassCastException.
      return new AppmFDfWorkProgressOldBinding((LinearLayout) rootView, infoV, leftRv, rightRv, sfl,
          tvTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable. It throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
