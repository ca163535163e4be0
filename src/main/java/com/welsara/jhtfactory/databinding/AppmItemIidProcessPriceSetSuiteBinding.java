/*
 * Binds the appm_item_iid_process_price_set_suite layout, whose twelve child views include a
 * HorizontalRecyclerView, several LinearLayout title cells, a delete image and a
 * SwipeHorizontalScrollView. inflate creates the layout and passes the root to bind. bind resolves
 * each child by id in a fixed order and passes them to the private constructor, or throws naming
 * the first id it could not find. The root has to be a LinearLayout. Two ids,
 * process_title_price_ll and swipeHorizontalView, are also used by the process binding, and each
 * binding resolves them only beneath its own root.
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

import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmItemIidProcessPriceSetSuiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found by id here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final HorizontalRecyclerView processRv;

  @NonNull
  public final TextView processSortTv;

  @NonNull
  public final LinearLayout processTitleAmountLl;

  @NonNull
  public final LinearLayout processTitleCountLl;

  @NonNull
  public final LinearLayout processTitleLl;

  @NonNull
  public final LinearLayout processTitlePriceLl;

  @NonNull
  public final LinearLayout processTitleRangePriceLl;

  @NonNull
  public final LinearLayout suiteAddProcessLl;

  @NonNull
  public final ImageView suiteDeleteIv;

  /**
   * Found by lookup like the other children, so it must be a descendant of the root; unlike the
   * status binding's container, it is not the root itself.
   */
  @NonNull
  public final LinearLayout suiteLl;

  @NonNull
  public final TextView suiteTv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  /**
   * Private; instances come only from bind, so every field is non-null once constructed.
   */
  private AppmItemIidProcessPriceSetSuiteBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalRecyclerView processRv, @NonNull TextView processSortTv,
      @NonNull LinearLayout processTitleAmountLl, @NonNull LinearLayout processTitleCountLl,
      @NonNull LinearLayout processTitleLl, @NonNull LinearLayout processTitlePriceLl,
      @NonNull LinearLayout processTitleRangePriceLl, @NonNull LinearLayout suiteAddProcessLl,
      @NonNull ImageView suiteDeleteIv, @NonNull LinearLayout suiteLl, @NonNull TextView suiteTv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.processRv = processRv;
    this.processSortTv = processSortTv;
    this.processTitleAmountLl = processTitleAmountLl;
    this.processTitleCountLl = processTitleCountLl;
    this.processTitleLl = processTitleLl;
    this.processTitlePriceLl = processTitlePriceLl;
    this.processTitleRangePriceLl = processTitleRangePriceLl;
    this.suiteAddProcessLl = suiteAddProcessLl;
    this.suiteDeleteIv = suiteDeleteIv;
    this.suiteLl = suiteLl;
    this.suiteTv = suiteTv;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemIidProcessPriceSetSuiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemIidProcessPriceSetSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater create matching layout params while
    // attachment stays in the explicit addView below.
    View root = inflater.inflate(R.layout.appm_item_iid_process_price_set_suite, parent, false);
    // The parent must not be null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemIidProcessPriceSetSuiteBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the value left after a break identifies the failed id.
    int id;
    // Any null lookup breaks out of this block, skipping all later lookups and going straight to
    // the exception.
    missingId: {
      id = R.id.process_rv;
      HorizontalRecyclerView processRv = ViewBindings.findChildViewById(rootView, id);
      if (processRv == null) {
        break missingId;
      }

      id = R.id.process_sort_tv;
      TextView processSortTv = ViewBindings.findChildViewById(rootView, id);
      if (processSortTv == null) {
        break missingId;
      }

      id = R.id.process_title_amount_ll;
      LinearLayout processTitleAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitleAmountLl == null) {
        break missingId;
      }

      id = R.id.process_title_count_ll;
      LinearLayout processTitleCountLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitleCountLl == null) {
        break missingId;
      }

      id = R.id.process_title_ll;
      LinearLayout processTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitleLl == null) {
        break missingId;
      }

      id = R.id.process_title_price_ll;
      LinearLayout processTitlePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitlePriceLl == null) {
        break missingId;
      }

      id = R.id.process_title_range_price_ll;
      LinearLayout processTitleRangePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitleRangePriceLl == null) {
        break missingId;
      }

      id = R.id.suite_add_process_ll;
      LinearLayout suiteAddProcessLl = ViewBindings.findChildViewById(rootView, id);
      if (suiteAddProcessLl == null) {
        break missingId;
      }

      id = R.id.suite_delete_iv;
      ImageView suiteDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (suiteDeleteIv == null) {
        break missingId;
      }

      id = R.id.suite_ll;
      LinearLayout suiteLl = ViewBindings.findChildViewById(rootView, id);
      if (suiteLl == null) {
        break missingId;
      }

      id = R.id.suite_tv;
      TextView suiteTv = ViewBindings.findChildViewById(rootView, id);
      if (suiteTv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppmItemIidProcessPriceSetSuiteBinding((LinearLayout) rootView, processRv,
          processSortTv, processTitleAmountLl, processTitleCountLl, processTitleLl,
          processTitlePriceLl, processTitleRangePriceLl, suiteAddProcessLl, suiteDeleteIv, suiteLl,
          suiteTv, swipeHorizontalView);
    }
    // Example: if process_rv and process_sort_tv are found but process_title_amount_ll is not, id
    // is R.id.process_title_amount_ll here, and the exception message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
