/*
 * Wraps the appm_df_category_details layout, exposing a TextView and a MaxHeightRecyclerView
 * beneath a LinearLayout root as final fields. inflate produces a detached root, optionally adds
 * it to a parent, and hands it to bind. bind checks ensure_tv and then the recycler id, and either
 * constructs the holder or throws naming the first absent id.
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

public final class AppmDfCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmDfCategoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ensureTv, @NonNull MaxHeightRecyclerView rv) {
    this.rootView = rootView;
    this.ensureTv = ensureTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false whatever the flag says, so the return value is the inflated root instead of
    // the parent.
    View root = inflater.inflate(R.layout.appm_df_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfCategoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Because of the cast, bind accepts only a LinearLayout root; other roots throw
      // ClassCastException once both views are found.
      return new AppmDfCategoryDetailsBinding((LinearLayout) rootView, ensureTv, rv);
    }
    // getResourceName turns the failing numeric id back into its resource name so the message can
    // be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
