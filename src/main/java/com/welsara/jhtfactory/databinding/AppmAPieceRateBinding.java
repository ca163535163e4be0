/*
 * Wraps the views of the appm_a_piece_rate layout as typed public fields: two RecyclerViews, a
 * SmartRefreshLayout, a bottom LinearLayout and three total TextViews. Both inflate overloads end
 * in bind, and bind can also be called on a root that is already inflated. bind finds every child
 * before it calls the constructor, so a binding that has been built never holds a null field. If
 * any view is missing, bind throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAPieceRateBinding implements ViewBinding {
  /**
   * The root that bind received. It must be a LinearLayout because bind casts it, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView totalBundleTv;

  @NonNull
  public final TextView totalQtyTv;

  @NonNull
  public final TextView totalSalaryTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AppmAPieceRateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dateRv,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextView totalBundleTv, @NonNull TextView totalQtyTv,
      @NonNull TextView totalSalaryTv) {
    this.rootView = rootView;
    this.dateRv = dateRv;
    this.layoutBottom = layoutBottom;
    this.rv = rv;
    this.srl = srl;
    this.totalBundleTv = totalBundleTv;
    this.totalQtyTv = totalQtyTv;
    this.totalSalaryTv = totalSalaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAPieceRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAPieceRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root and
    // not the parent. A non-null parent still supplies the layout parameters, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.appm_a_piece_rate, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAPieceRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.date_rv;
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.total_bundle_tv;
      TextView totalBundleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBundleTv == null) {
        break missingId;
      }

      id = R.id.total_qty_tv;
      TextView totalQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyTv == null) {
        break missingId;
      }

      id = R.id.total_salary_tv;
      TextView totalSalaryTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSalaryTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new AppmAPieceRateBinding((LinearLayout) rootView, dateRv, layoutBottom, rv, srl,
          totalBundleTv, totalQtyTv, totalSalaryTv);
    }
    // This line is reached only through a break, and id still holds the id of the lookup that
    // failed. getResourceName turns it into a readable package:type/entry name. Lookups run in
    // field order, so if both rv and srl are absent, the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
