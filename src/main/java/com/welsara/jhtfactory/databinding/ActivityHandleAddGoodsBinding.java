/*
 * Gives typed access to the views of the activity_handle_add_goods layout, so callers read fields
 * instead of looking up ids again. Both inflate overloads end in bind. bind checks all twelve
 * required ids under the root and builds the object only when every one is found; otherwise it
 * throws, naming the first id that was absent. The root must be a LinearLayout because bind casts
 * it. The object holds no state beyond its final view fields, which the private constructor sets
 * once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHandleAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MTextView btnCommit;
  @NonNull
  public final LinearLayout btnFilter;
  @NonNull
  public final TextView btnSearch;
  @NonNull
  public final MEditText edQtyFill;
  @NonNull
  public final CleanEditText edSearch;
  @NonNull
  public final ImageView ivCheck;
  @NonNull
  public final LinearLayout layoutBottom;
  @NonNull
  public final HorizontalRecyclerView rvContent;
  @NonNull
  public final SmartRefreshLayout srl;
  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;
  @NonNull
  public final MTextView tvFillQtyPrice;
  @NonNull
  public final TextView tvPriceTitle;
  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ActivityHandleAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCommit,
      @NonNull LinearLayout btnFilter, @NonNull TextView btnSearch, @NonNull MEditText edQtyFill,
      @NonNull CleanEditText edSearch, @NonNull ImageView ivCheck, @NonNull LinearLayout layoutBottom,
      @NonNull HorizontalRecyclerView rvContent, @NonNull SmartRefreshLayout srl,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull MTextView tvFillQtyPrice,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.edQtyFill = edQtyFill;
    this.edSearch = edSearch;
    this.ivCheck = ivCheck;
    this.layoutBottom = layoutBottom;
    this.rvContent = rvContent;
    this.srl = srl;
    this.swipeHorizontalView = swipeHorizontalView;
    this.tvFillQtyPrice = tvFillQtyPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed narrower than View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityHandleAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and LayoutInflater builds
    // no parent-derived layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can make layout params for the root, but attaching is
    // done by hand below, because inflating with attach set to true returns the parent rather than
    // the layout root that bind needs; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_handle_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception comes with the view
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHandleAddGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block sends every failed lookup to the single error path after it; only the
    // success path returns from inside.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds exactly the id that failed.
      // For example, if btn_commit and btn_filter are found but btn_search is not, id is
      // R.id.btn_search and the message names it.
      id = R.id.btn_commit;
      // findChildViewById searches the root's descendants by id and casts to the declared type, so
      // a view of a different class under this id fails with ClassCastException rather than
      // reaching the null check.
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed_qty_fill;
      MEditText edQtyFill = ViewBindings.findChildViewById(rootView, id);
      if (edQtyFill == null) {
        break missingId;
      }

      id = R.id.ed_search;
      CleanEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      HorizontalRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.tv_fill_qty_price;
      MTextView tvFillQtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFillQtyPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHandleAddGoodsBinding((LinearLayout) rootView, btnCommit, btnFilter,
          btnSearch, edQtyFill, edSearch, ivCheck, layoutBottom, rvContent, srl,
          swipeHorizontalView, tvFillQtyPrice, tvPriceTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
