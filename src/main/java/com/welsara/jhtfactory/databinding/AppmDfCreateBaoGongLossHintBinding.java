/*
 * Wraps the appm_df_create_bao_gong_loss_hint layout, holding five required views (left_tv,
 * right_tv, rv, title_tv, v) under a LinearLayout root as final fields. inflate creates the root
 * detached, adds it to a parent only when asked, and passes it to bind. bind looks the ids up in
 * that order and throws at the first one not found.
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

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfCreateBaoGongLossHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View v;

  /**
   * Only bind calls this, after confirming every view exists, so the non-null annotations hold for
   * each field.
   */
  private AppmDfCreateBaoGongLossHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTv, @NonNull TextView rightTv, @NonNull MaxHeightRecyclerView rv,
      @NonNull TextView titleTv, @NonNull View v) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.rv = rv;
    this.titleTv = titleTv;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfCreateBaoGongLossHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfCreateBaoGongLossHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_create_bao_gong_loss_hint, parent, false);
    // With attachToParent true the parent must not be null. The view is added last, so its layout
    // parameters come from the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfCreateBaoGongLossHintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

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

      id = R.id.v;
      // Declared as a bare View, so any view class under this id is accepted; only absence fails.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      return new AppmDfCreateBaoGongLossHintBinding((LinearLayout) rootView, leftTv, rightTv, rv,
          titleTv, v);
    }
    // If several views are missing, only the first in lookup order is reported; for example,
    // left_tv is named when both left_tv and v are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
