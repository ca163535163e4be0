/*
 * Wraps the appm_df_business_advisor_new_product layout, holding an ImageView and a
 * MaxHeightRecyclerView beneath a LinearLayout root in final fields. Both inflate overloads end in
 * bind. bind looks up close_iv and then the recycler id, and builds the holder only when both
 * exist; otherwise it throws with the missing id's resource name.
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

public final class AppmDfBusinessAdvisorNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmDfBusinessAdvisorNewProductBinding(@NonNull LinearLayout rootView,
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
  public static AppmDfBusinessAdvisorNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfBusinessAdvisorNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_business_advisor_new_product, parent, false);
    // A true attachToParent with a null parent fails here, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfBusinessAdvisorNewProductBinding bind(@NonNull View rootView) {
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

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new AppmDfBusinessAdvisorNewProductBinding((LinearLayout) rootView, closeIv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
