/*
 * Binds the appm_df_outsourced_processing_progress layout, which is a LinearLayout root containing
 * a close ImageView and a MaxHeightRecyclerView. inflate inflates the tree and hands it to bind.
 * bind finds both children by id and builds the binding, or throws naming the first child it could
 * not find.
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

public final class AppmDfOutsourcedProcessingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  private AppmDfOutsourcedProcessingProgressBinding(@NonNull LinearLayout rootView,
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
  public static AppmDfOutsourcedProcessingProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfOutsourcedProcessingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. Attaching is then done
    // by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appm_df_outsourced_processing_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfOutsourcedProcessingProgressBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // close_iv is checked before rv, so when both are missing, the message names close_iv.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rv;
      // The found view is assigned as a MaxHeightRecyclerView. A view of another class with this
      // id throws ClassCastException here instead of breaking to the error path.
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new AppmDfOutsourcedProcessingProgressBinding((LinearLayout) rootView, closeIv, rv);
    }
    // The message is built from getResourceName, which yields the full resource name of the failed
    // id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
