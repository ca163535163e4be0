/*
 * Holds typed references to the nineteen views that the appm_a_check_product_progress layout
 * places beneath its root LinearLayout, including two RecyclerViews, a CoordinatorLayout, a
 * CleanEditText search field and many TextViews and LinearLayouts. Callers obtain an instance only
 * through inflate or bind: inflate builds the tree, attaches it to a parent only when asked, and
 * forwards the root to bind. bind looks up every id in turn and either returns a holder whose
 * public fields are all non-null or throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmACheckProductProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final CoordinatorLayout infoV;

  @NonNull
  public final RecyclerView kitRv;

  @NonNull
  public final LinearLayout kitV;

  @NonNull
  public final TextView pcidStrTv;

  @NonNull
  public final TextView pcidTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView searchCloseIv;

  @NonNull
  public final TextView searchEnsureTv;

  /**
   * Typed as CleanEditText, so the view with id search_et must be that class or a subclass; bind's
   * assignment otherwise fails with ClassCastException.
   */
  @NonNull
  public final CleanEditText searchEt;

  /**
   * Bound as a plain View, so any view type with id search_mask_v satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View searchMaskV;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final LinearLayout searchTypeStrV;

  @NonNull
  public final TextView searchTypeTv;

  @NonNull
  public final LinearLayout searchV;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final LinearLayout typeOrderLl;

  @NonNull
  public final LinearLayout typeProductLl;

  /**
   * Private, so instances come only from bind after each view passed its null check. Many
   * parameters share a type, TextView or LinearLayout, so reordering them would still compile yet
   * store views in the wrong fields.
   */
  private AppmACheckProductProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView iidTv,
      @NonNull CoordinatorLayout infoV, @NonNull RecyclerView kitRv, @NonNull LinearLayout kitV,
      @NonNull TextView pcidStrTv, @NonNull TextView pcidTv, @NonNull RecyclerView rv,
      @NonNull ImageView searchCloseIv, @NonNull TextView searchEnsureTv,
      @NonNull CleanEditText searchEt, @NonNull View searchMaskV, @NonNull TextView searchTv,
      @NonNull LinearLayout searchTypeStrV, @NonNull TextView searchTypeTv,
      @NonNull LinearLayout searchV, @NonNull LinearLayout topBackBtn, @NonNull TextView topTitle,
      @NonNull LinearLayout typeOrderLl, @NonNull LinearLayout typeProductLl) {
    this.rootView = rootView;
    this.iidTv = iidTv;
    this.infoV = infoV;
    this.kitRv = kitRv;
    this.kitV = kitV;
    this.pcidStrTv = pcidStrTv;
    this.pcidTv = pcidTv;
    this.rv = rv;
    this.searchCloseIv = searchCloseIv;
    this.searchEnsureTv = searchEnsureTv;
    this.searchEt = searchEt;
    this.searchMaskV = searchMaskV;
    this.searchTv = searchTv;
    this.searchTypeStrV = searchTypeStrV;
    this.searchTypeTv = searchTypeTv;
    this.searchV = searchV;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
    this.typeOrderLl = typeOrderLl;
    this.typeProductLl = typeProductLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the view to add to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static AppmACheckProductProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmACheckProductProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_check_product_progress, parent, false);
    // parent is optional only while attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmACheckProductProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the order of the fields, iid_tv first and type_product_ll last; with both
    // search_et and top_title absent, the exception names search_et, because the earlier break
    // skips every later lookup.
    missingId: {
      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      // Like every lookup here, the result is cast to the local's declared type, so a view with id
      // info_v of another class throws ClassCastException rather than giving null.
      id = R.id.info_v;
      CoordinatorLayout infoV = ViewBindings.findChildViewById(rootView, id);
      if (infoV == null) {
        break missingId;
      }

      id = R.id.kit_rv;
      RecyclerView kitRv = ViewBindings.findChildViewById(rootView, id);
      if (kitRv == null) {
        break missingId;
      }

      id = R.id.kit_v;
      LinearLayout kitV = ViewBindings.findChildViewById(rootView, id);
      if (kitV == null) {
        break missingId;
      }

      id = R.id.pcid_str_tv;
      TextView pcidStrTv = ViewBindings.findChildViewById(rootView, id);
      if (pcidStrTv == null) {
        break missingId;
      }

      id = R.id.pcid_tv;
      TextView pcidTv = ViewBindings.findChildViewById(rootView, id);
      if (pcidTv == null) {
        break missingId;
      }

      // R.id.rv is one app-wide constant shared with other layouts; the search covers only this
      // rootView's descendants, so views in other trees never match.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_close_iv;
      ImageView searchCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseIv == null) {
        break missingId;
      }

      id = R.id.search_ensure_tv;
      TextView searchEnsureTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEnsureTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_mask_v;
      View searchMaskV = ViewBindings.findChildViewById(rootView, id);
      if (searchMaskV == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.search_type_str_v;
      LinearLayout searchTypeStrV = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeStrV == null) {
        break missingId;
      }

      id = R.id.search_type_tv;
      TextView searchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeTv == null) {
        break missingId;
      }

      id = R.id.search_v;
      LinearLayout searchV = ViewBindings.findChildViewById(rootView, id);
      if (searchV == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      LinearLayout topBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.type_order_ll;
      LinearLayout typeOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (typeOrderLl == null) {
        break missingId;
      }

      id = R.id.type_product_ll;
      LinearLayout typeProductLl = ViewBindings.findChildViewById(rootView, id);
      if (typeProductLl == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new AppmACheckProductProgressBinding((LinearLayout) rootView, iidTv, infoV, kitRv,
          kitV, pcidStrTv, pcidTv, rv, searchCloseIv, searchEnsureTv, searchEt, searchMaskV,
          searchTv, searchTypeStrV, searchTypeTv, searchV, topBackBtn, topTitle, typeOrderLl,
          typeProductLl);
    }
    // getResourceName gives the full package:id/name form, so a missing kit_rv reads as Missing
    // required view with ID: followed by the package and id/kit_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
