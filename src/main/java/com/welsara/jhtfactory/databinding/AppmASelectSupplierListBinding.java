/*
 * Binds the supplier selection list layout, a LinearLayout root, into typed final fields for six
 * required children, with the same ids and view types as the simple customer list binding but
 * inflated from its own layout resource. Both inflate overloads end in bind, which resolves each
 * child by id in a fixed order and passes them to the private constructor, or throws naming the
 * first missing id.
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

import com.welsara.basemodule.widget.LetterIndexView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmASelectSupplierListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LetterIndexView letter;

  @NonNull
  public final TextView netSearchTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CleanEditText searchEt;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private so every instance comes from bind, which has verified each argument is non-null before
   * calling it.
   */
  private AppmASelectSupplierListBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv,
      @NonNull LetterIndexView letter, @NonNull TextView netSearchTv, @NonNull RecyclerView rv,
      @NonNull CleanEditText searchEt, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.letter = letter;
    this.netSearchTv = netSearchTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmASelectSupplierListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmASelectSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_select_supplier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmASelectSupplierListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.letter;
      LetterIndexView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.net_search_tv;
      TextView netSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (netSearchTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_et;
      // A view with the search_et id that is not a CleanEditText fails here with
      // ClassCastException, since the generic lookup result is cast to the variable's type.
      CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new AppmASelectSupplierListBinding((LinearLayout) rootView, hintTv, letter, netSearchTv,
          rv, searchEt, srl);
    }
    // Example: if letter is missing, id was last set to R.id.letter, so the message names letter
    // and the later four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
