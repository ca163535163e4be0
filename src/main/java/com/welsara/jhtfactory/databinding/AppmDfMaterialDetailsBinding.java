/*
 * Binds the appm_df_material_details layout: a LinearLayout root holding closeIv, titleLl and two
 * lists, rv (a MaxHeightRecyclerView) and skuRv (a RecyclerView). Both inflate overloads end in
 * bind, which resolves the four children by id in a fixed sequence. A binding object exists only
 * when all four were found.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfMaterialDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final RecyclerView skuRv;

  @NonNull
  public final LinearLayout titleLl;

  private AppmDfMaterialDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull MaxHeightRecyclerView rv, @NonNull RecyclerView skuRv,
      @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rv = rv;
    this.skuRv = skuRv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfMaterialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfMaterialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only below, and only when asked.
    // Passing null for parent together with true for attachToParent throws a NullPointerException.
    View root = inflater.inflate(R.layout.appm_df_material_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfMaterialDetailsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so after a break the error path reports that
      // id. If close_iv and rv exist but sku_rv does not, the message names sku_rv, and title_ll
      // is never checked.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rv;
      // A view that has this id but is not a MaxHeightRecyclerView causes a ClassCastException at
      // this assignment.
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sku_rv;
      RecyclerView skuRv = ViewBindings.findChildViewById(rootView, id);
      if (skuRv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top-level view is a
      // LinearLayout.
      return new AppmDfMaterialDetailsBinding((LinearLayout) rootView, closeIv, rv, skuRv,
          titleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
