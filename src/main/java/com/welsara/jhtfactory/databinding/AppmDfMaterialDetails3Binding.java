/*
 * Binds the appm_df_material_details3 layout, whose LinearLayout root holds a close ImageView, a
 * title LinearLayout and two lists: rv, a MaxHeightRecyclerView, and skuRv, a plain RecyclerView.
 * inflate creates the tree and delegates to bind. bind looks up the four children in turn and
 * builds the binding only when all of them are found, so every public field is non-null for the
 * life of the binding.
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

public final class AppmDfMaterialDetails3Binding implements ViewBinding {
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

  private AppmDfMaterialDetails3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaxHeightRecyclerView rv,
      @NonNull RecyclerView skuRv, @NonNull LinearLayout titleLl) {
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
  public static AppmDfMaterialDetails3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfMaterialDetails3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching waits until the tree
    // exists. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.appm_df_material_details3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfMaterialDetails3Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // The views are checked in the order close_iv, rv, sku_rv, title_ll, and the first one not
      // found stops the sequence.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.rv;
      // The found view must be a MaxHeightRecyclerView. A view of another class under the rv id
      // fails at this assignment with a ClassCastException instead of reaching the null check.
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

      return new AppmDfMaterialDetails3Binding((LinearLayout) rootView, closeIv, rv, skuRv,
          titleLl);
    }
    // This line is reached only through a break. The failure is reported as a NullPointerException
    // whose message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
