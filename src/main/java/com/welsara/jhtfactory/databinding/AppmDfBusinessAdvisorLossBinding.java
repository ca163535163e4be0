/*
 * Wraps the appm_df_business_advisor_loss layout, exposing an ImageView and a
 * MaxHeightRecyclerView under a LinearLayout root as final fields. inflate inflates detached,
 * optionally adds the root to a parent, and passes it to bind. bind resolves close_iv and then the
 * recycler id, and throws a NullPointerException naming the first id that is absent.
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

public final class AppmDfBusinessAdvisorLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmDfBusinessAdvisorLossBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfBusinessAdvisorLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfBusinessAdvisorLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the return value the inflated
    // root, which is what bind needs to search from.
    View root = inflater.inflate(R.layout.appm_df_business_advisor_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfBusinessAdvisorLossBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new AppmDfBusinessAdvisorLossBinding((LinearLayout) rootView, closeIv, rv);
    }
    // If close_iv is missing, the second lookup never runs, so the message names close_iv even
    // when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
