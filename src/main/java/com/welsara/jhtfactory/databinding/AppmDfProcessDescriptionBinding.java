/*
 * Binds the appm_df_process_description layout: a LinearLayout root with closeIv, a
 * MaxHeightRecyclerView rv and a SmartRefreshLayout srl. Each inflate overload funnels into bind,
 * which resolves the three children by id. The result is either a binding whose fields are all
 * set, or a NullPointerException naming the first id that was not found.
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

public final class AppmDfProcessDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private AppmDfProcessDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaxHeightRecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProcessDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProcessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params. The addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appm_df_process_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProcessDescriptionBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // The lookups run close_iv, then rv, then srl. Any lookup that returns null ends the
      // sequence, and id is left on that view.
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

      id = R.id.srl;
      // A view with the srl id that is not a SmartRefreshLayout throws ClassCastException at this
      // assignment instead of reaching the null check.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated layout's root is a
      // LinearLayout.
      return new AppmDfProcessDescriptionBinding((LinearLayout) rootView, closeIv, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
