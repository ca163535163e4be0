/*
 * Binds the production-order list layout, a LinearLayout root, into typed final fields for its ten
 * required children, among them a CleanEditText search field, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order, and the private constructor only stores what bind found. A missing child makes bind
 * throw with the first absent id's resource name, so no instance ever has a null field.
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

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAProductionOrderListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final LinearLayout overdueSituationLl;

  @NonNull
  public final TextView overdueSituationTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final CleanEditText searchEt;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  /**
   * Private so construction goes through bind, which has already ensured every argument is
   * non-null.
   */
  private AppmAProductionOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterLl, @NonNull LinearLayout overdueSituationLl,
      @NonNull TextView overdueSituationTv, @NonNull RecyclerView rv, @NonNull ImageView scanIv,
      @NonNull CleanEditText searchEt, @NonNull TextView searchTv,
      @NonNull SmartRefreshLayout srl, @NonNull LinearLayout statusLl,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.filterLl = filterLl;
    this.overdueSituationLl = overdueSituationLl;
    this.overdueSituationTv = overdueSituationTv;
    this.rv = rv;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
    this.srl = srl;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProductionOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProductionOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_production_order_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // root is attached before bind runs, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProductionOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.overdue_situation_ll;
      LinearLayout overdueSituationLl = ViewBindings.findChildViewById(rootView, id);
      if (overdueSituationLl == null) {
        break missingId;
      }

      id = R.id.overdue_situation_tv;
      TextView overdueSituationTv = ViewBindings.findChildViewById(rootView, id);
      if (overdueSituationTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      // The found view is assigned to a CleanEditText variable, so a view with the search_et id
      // but another class throws ClassCastException here rather than the missing-view exception.
      CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, such as the
      // three LinearLayouts, so a swap would compile but bind the wrong views.
      return new AppmAProductionOrderListBinding((LinearLayout) rootView, filterLl,
          overdueSituationLl, overdueSituationTv, rv, scanIv, searchEt, searchTv, srl, statusLl,
          statusTv);
    }
    // Example: if filter_ll exists but overdue_situation_ll does not, id is
    // R.id.overdue_situation_ll and the message ends with its full package:id/name; later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
