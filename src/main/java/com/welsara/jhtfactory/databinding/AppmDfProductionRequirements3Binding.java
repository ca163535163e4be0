/*
 * Wraps the LinearLayout inflated from appm_df_production_requirements3 and keeps typed references
 * to three views found under it by id, one of them a SmartRefreshLayout. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so an instance exists only
 * when all three views were found.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmDfProductionRequirements3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView prv;

  @NonNull
  public final SmartRefreshLayout srl;

  private AppmDfProductionRequirements3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaxHeightRecyclerView prv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.prv = prv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProductionRequirements3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout size is not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProductionRequirements3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_production_requirements3, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProductionRequirements3Binding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.prv;
      // The found view is cast to MaxHeightRecyclerView on assignment, so a different class under
      // this id throws ClassCastException.
      MaxHeightRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new AppmDfProductionRequirements3Binding((LinearLayout) rootView, closeIv, prv, srl);
    }
    // Reached only through a break; with close_iv absent the name is
    // "com.welsara.jhtfactory:id/close_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
