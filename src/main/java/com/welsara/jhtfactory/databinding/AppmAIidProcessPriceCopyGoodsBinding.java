/*
 * Binds the appm_a_iid_process_price_copy_goods layout, rooted in a LinearLayout, to a holder for
 * eight views, among them a RecyclerView, a SmartRefreshLayout and a CleanEditText search field.
 * Both inflate overloads funnel into bind, which resolves the ids in field order and returns only
 * once all eight are found; the first missing id ends the search and is reported in a
 * NullPointerException.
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

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAIidProcessPriceCopyGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allSelectLl;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CleanEditText searchEt;

  @NonNull
  public final LinearLayout searchGoodsNameTypeLl;

  @NonNull
  public final TextView searchGoodsNameTypeTv;

  @NonNull
  public final TextView searchTv;

  /**
   * srl comes from the SmartRefreshLayout library; the view with id srl must be that class or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Reachable only from bind. Several parameters share a type, three TextViews and two
   * LinearLayouts, so the call in bind must keep the exact order to land each view in its own
   * field.
   */
  private AppmAIidProcessPriceCopyGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allSelectLl, @NonNull TextView ensureTv, @NonNull RecyclerView rv,
      @NonNull CleanEditText searchEt, @NonNull LinearLayout searchGoodsNameTypeLl,
      @NonNull TextView searchGoodsNameTypeTv, @NonNull TextView searchTv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.allSelectLl = allSelectLl;
    this.ensureTv = ensureTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.searchGoodsNameTypeLl = searchGoodsNameTypeLl;
    this.searchGoodsNameTypeTv = searchGoodsNameTypeTv;
    this.searchTv = searchTv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAIidProcessPriceCopyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAIidProcessPriceCopyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_iid_process_price_copy_goods, parent, false);
    // Only here is parent dereferenced; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAIidProcessPriceCopyGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // With search_et and srl both absent, the exception names search_et, since it is looked up
    // first and its break skips the rest.
    missingId: {
      id = R.id.all_select_ll;
      LinearLayout allSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectLl == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      // R.id.rv is the same constant other layouts use; the search is limited to rootView's
      // descendants, so only this tree's rv can match.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_et;
      CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_goods_name_type_ll;
      LinearLayout searchGoodsNameTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodsNameTypeLl == null) {
        break missingId;
      }

      id = R.id.search_goods_name_type_tv;
      TextView searchGoodsNameTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodsNameTypeTv == null) {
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

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AppmAIidProcessPriceCopyGoodsBinding((LinearLayout) rootView, allSelectLl,
          ensureTv, rv, searchEt, searchGoodsNameTypeLl, searchGoodsNameTypeTv, searchTv, srl);
    }
    // getResourceName gives package:id/name, so a missing ensure_tv reads as Missing required view
    // with ID: plus the package and id/ensure_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
