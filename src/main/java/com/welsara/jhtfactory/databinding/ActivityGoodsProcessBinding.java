/*
 * Binds the activity_goods_process layout. It maps five direct child views and one nested layout,
 * bound through LayoutItemSearchBinding, into non-null fields. inflate passes the new tree to
 * bind. bind looks up the IDs in order and throws with the resource name of the first one missing.
 * The root must be a LinearLayout.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ActivityGoodsProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnCopy;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds a separate binding for the included search layout, whose own children are reached
   * through it rather than through fields on this class.
   */
  @NonNull
  public final LayoutItemSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPriceTotal;

  private ActivityGoodsProcessBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCommit,
      @NonNull MTextView btnCopy, @NonNull LinearLayout layoutContent,
      @NonNull LayoutItemSearchBinding layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPriceTotal) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnCopy = btnCopy;
    this.layoutContent = layoutContent;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.tvPriceTotal = tvPriceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, when given, only provides layout params, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_goods_process, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind below.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Runs before recyclerView and tv_price_total are checked, so a view missing inside the
      // search layout throws from LayoutItemSearchBinding.bind, and a later missing ID here is
      // never reported.
      LayoutItemSearchBinding binding_layoutSearch = LayoutItemSearchBinding.bind(layoutSearch);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups and the nested bind succeeded; the cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityGoodsProcessBinding((LinearLayout) rootView, btnCommit, btnCopy,
          layoutContent, binding_layoutSearch, recyclerView, tvPriceTotal);
    }
    // id holds the last ID tried: with btn_copy absent, the block exits there and the message
    // names btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
