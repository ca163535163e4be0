/*
 * Wraps the LinearLayout inflated from appm_df_production_requirements and keeps typed references
 * to four views under it: an ImageView, a TextView, a RecyclerView and a SmartRefreshLayout. The
 * one-argument inflate delegates to the three-argument form, which inflates the tree detached,
 * attaches it only on request, then calls bind. bind finds each id in order and is the only path
 * to the private constructor, so every instance holds all four views.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmDfProductionRequirementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private AppmDfProductionRequirementsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView desTv, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.desTv = desTv;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProductionRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and its XML layout size yields no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProductionRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_production_requirements, parent, false);
    if (attachToParent) {
      // Called on parent directly, so attachToParent true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProductionRequirementsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.rv;
      // The assignment casts to RecyclerView; a view of another class under this id throws
      // ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new AppmDfProductionRequirementsBinding((LinearLayout) rootView, closeIv, desTv, rv,
          srl);
    }
    // Only reached by a break, so id is the first missing one; with des_tv absent the name is
    // "com.welsara.jhtfactory:id/des_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
