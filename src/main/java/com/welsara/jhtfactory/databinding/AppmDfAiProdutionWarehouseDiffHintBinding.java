/*
 * Inflates or wraps the appm_df_ai_prodution_warehouse_diff_hint layout and exposes its five
 * required child views as typed final fields under a LinearLayout root. Both inflate overloads
 * lead into bind. bind looks each id up below the root in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. Nothing
 * changes after construction, so an instance keeps referring to the view tree it was bound to.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfAiProdutionWarehouseDiffHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  private AppmDfAiProdutionWarehouseDiffHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView iKnowTv, @NonNull MaxHeightRecyclerView rv,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iKnowTv = iKnowTv;
    this.rv = rv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfAiProdutionWarehouseDiffHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container;
    // callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfAiProdutionWarehouseDiffHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflating with attach true would
    // return the parent rather than the new root, and bind must search from the root.
    View root = inflater.inflate(R.layout.appm_df_ai_prodution_warehouse_diff_hint, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfAiProdutionWarehouseDiffHintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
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

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppmDfAiProdutionWarehouseDiffHintBinding((LinearLayout) rootView, closeIv,
          iKnowTv, rv, titleRl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
