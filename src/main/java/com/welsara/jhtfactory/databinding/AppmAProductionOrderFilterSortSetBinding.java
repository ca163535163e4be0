/*
 * Binds the filter-sort setting layout, a LinearLayout root holding one TextView and one
 * RecyclerView, into typed final fields. Both inflate overloads end in bind, which finds ensure_tv
 * and then rv below the root and either builds the binding or throws naming the first id not
 * found.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmAProductionOrderFilterSortSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final RecyclerView rv;

  private AppmAProductionOrderFilterSortSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ensureTv, @NonNull RecyclerView rv) {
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
  public static AppmAProductionOrderFilterSortSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProductionOrderFilterSortSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_production_order_filter_sort_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProductionOrderFilterSortSetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new AppmAProductionOrderFilterSortSetBinding((LinearLayout) rootView, ensureTv, rv);
    }
    // Reached only after a break, so id always holds the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
