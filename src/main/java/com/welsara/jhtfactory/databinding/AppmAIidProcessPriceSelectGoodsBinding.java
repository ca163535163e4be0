/*
 * Binds the appm_a_iid_process_price_select_goods layout to a holder for its root LinearLayout and
 * seven child views, two of them RecyclerViews (rv and tab_rv) alongside a SmartRefreshLayout and
 * a CleanEditText search field. inflate creates the tree detached, adds it to a parent only when
 * asked and passes the root to bind. bind returns an instance only after every id resolves and
 * otherwise throws a NullPointerException for the first missing id.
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

public final class AppmAIidProcessPriceSelectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView tabRv;

  /**
   * Only bind calls this. rv and tabRv are both RecyclerViews, and searchGoodsNameTypeTv and
   * searchTv are both TextViews, so swapping either pair in the call would compile and bind the
   * wrong views.
   */
  private AppmAIidProcessPriceSelectGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull CleanEditText searchEt,
      @NonNull LinearLayout searchGoodsNameTypeLl, @NonNull TextView searchGoodsNameTypeTv,
      @NonNull TextView searchTv, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.rv = rv;
    this.searchEt = searchEt;
    this.searchGoodsNameTypeLl = searchGoodsNameTypeLl;
    this.searchGoodsNameTypeTv = searchGoodsNameTypeTv;
    this.searchTv = searchTv;
    this.srl = srl;
    this.tabRv = tabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAIidProcessPriceSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAIidProcessPriceSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_iid_process_price_select_goods, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAIidProcessPriceSelectGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups follow field order, rv first and tab_rv last; if only tab_rv is absent, all six
    // earlier lookups succeed before the break.
    missingId: {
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

      // tab_rv is checked last, so a layout lacking both srl and tab_rv reports srl.
      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      // ClassCastException here means the layout's root is not a LinearLayout.
      return new AppmAIidProcessPriceSelectGoodsBinding((LinearLayout) rootView, rv, searchEt,
          searchGoodsNameTypeLl, searchGoodsNameTypeTv, searchTv, srl, tabRv);
    }
    // The message carries the full package:id/name form, for example ending in id/tab_rv when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
