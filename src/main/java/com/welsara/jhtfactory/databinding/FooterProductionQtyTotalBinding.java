/*
 * Holds the views of the footer_production_qty_total layout: LinearLayout rows, a MRecycleView2
 * list, a SwipeHorizontalScrollView and several TextViews for totals. The inflate overloads
 * inflate the layout and pass it to bind. bind resolves each child by id in a fixed order, then
 * either returns a fully populated holder or throws on the first absent view. layoutQtyTotal is
 * not looked up: it is the root LinearLayout itself, the same object getRoot returns.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class FooterProductionQtyTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Always the same view as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutQtyTotal;

  @NonNull
  public final MRecycleView2 rvQtyTotal;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvFooterCutOver;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvQtyTotalRecord;

  @NonNull
  public final TextView tvQtyTotalTask;

  /**
   * Typed as LinearLayout despite its tv prefix, so callers get layout methods on it, not TextView
   * ones.
   */
  @NonNull
  public final LinearLayout tvTitleOnway;

  private FooterProductionQtyTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutQtyTotal,
      @NonNull MRecycleView2 rvQtyTotal, @NonNull SwipeHorizontalScrollView swipeHorizontalView,
      @NonNull TextView tvAmountTotal, @NonNull TextView tvFooterCutOver,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvQtyTotalRecord,
      @NonNull TextView tvQtyTotalTask, @NonNull LinearLayout tvTitleOnway) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutQtyTotal = layoutQtyTotal;
    this.rvQtyTotal = rvQtyTotal;
    this.swipeHorizontalView = swipeHorizontalView;
    this.tvAmountTotal = tvAmountTotal;
    this.tvFooterCutOver = tvFooterCutOver;
    this.tvPriceTotal = tvPriceTotal;
    this.tvQtyTotalRecord = tvQtyTotalRecord;
    this.tvQtyTotalTask = tvQtyTotalTask;
    this.tvTitleOnway = tvTitleOnway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterProductionQtyTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterProductionQtyTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's LayoutParams without attaching it.
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams.
    View root = inflater.inflate(R.layout.footer_production_qty_total, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterProductionQtyTotalBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by a cast.
      // id is not updated here, so a root of another type fails with ClassCastException rather
      // than naming an id.
      LinearLayout layoutQtyTotal = (LinearLayout) rootView;

      id = R.id.rv_qty_total;
      MRecycleView2 rvQtyTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvQtyTotal == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_footer_cut_over;
      TextView tvFooterCutOver = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterCutOver == null) {
        break missingId;
      }

      id = R.id.tv_price_total;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_qty_total_record;
      TextView tvQtyTotalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotalRecord == null) {
        break missingId;
      }

      id = R.id.tv_qty_total_task;
      TextView tvQtyTotalTask = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotalTask == null) {
        break missingId;
      }

      // Last required lookup: if everything before it exists and this one does not, id still holds
      // tv_title_onway when the break runs, and the message names it.
      id = R.id.tv_title_onway;
      LinearLayout tvTitleOnway = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnway == null) {
        break missingId;
      }

      return new FooterProductionQtyTotalBinding((LinearLayout) rootView, layoutContent,
          layoutQtyTotal, rvQtyTotal, swipeHorizontalView, tvAmountTotal, tvFooterCutOver,
          tvPriceTotal, tvQtyTotalRecord, tvQtyTotalTask, tvTitleOnway);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_amount_total, so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
