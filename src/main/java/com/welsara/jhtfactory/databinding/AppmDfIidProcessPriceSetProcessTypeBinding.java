/*
 * Binds the appm_df_iid_process_price_set_process_type layout, a LinearLayout root with twelve
 * required children: four TextViews, an ImageView, five LinearLayouts, a MaxHeightRecyclerView and
 * a plain RecyclerView. Both inflate overloads funnel into bind, which resolves the children in a
 * fixed order inside a labeled block. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name. Construction is therefore all-or-nothing,
 * and every public field of a returned binding refers to a view in the inflated tree.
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

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfIidProcessPriceSetProcessTypeBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root; getRoot returns it and no other member changes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView nameStrTv;

  /**
   * This is one of four LinearLayouts whose ids share the process_title prefix. All four are
   * required, so a layout that drops any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout processTitleAmountLl;

  @NonNull
  public final LinearLayout processTitleCountLl;

  @NonNull
  public final LinearLayout processTitleLl;

  @NonNull
  public final LinearLayout processTitlePriceLl;

  @NonNull
  public final MaxHeightRecyclerView rv;

  /**
   * Typed as a plain RecyclerView. A subclass declared under status_rv also satisfies the typed
   * lookup in bind.
   */
  @NonNull
  public final RecyclerView statusRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Thirteen positional parameters, including five LinearLayouts and four TextViews in a row of
   * similar types. The argument order in bind must match this list exactly, or views of the same
   * type end up in the wrong fields without any compile error.
   */
  private AppmDfIidProcessPriceSetProcessTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull TextView ensureTv,
      @NonNull LinearLayout layoutBottom, @NonNull TextView nameStrTv,
      @NonNull LinearLayout processTitleAmountLl, @NonNull LinearLayout processTitleCountLl,
      @NonNull LinearLayout processTitleLl, @NonNull LinearLayout processTitlePriceLl,
      @NonNull MaxHeightRecyclerView rv, @NonNull RecyclerView statusRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.layoutBottom = layoutBottom;
    this.nameStrTv = nameStrTv;
    this.processTitleAmountLl = processTitleAmountLl;
    this.processTitleCountLl = processTitleCountLl;
    this.processTitleLl = processTitleLl;
    this.processTitlePriceLl = processTitlePriceLl;
    this.rv = rv;
    this.statusRv = statusRv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root as a LinearLayout, relying on the cast performed when bind builds the
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfIidProcessPriceSetProcessTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetProcessTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // Attaching, when requested, happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appm_df_iid_process_price_set_process_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetProcessTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Twelve lookups run in the order written, and each null breaks out with id still set to the
    // failing id. For example, if only process_title_price_ll is missing, eight lookups succeed
    // and the ninth breaks, so the exception names process_title_price_ll.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.name_str_tv;
      TextView nameStrTv = ViewBindings.findChildViewById(rootView, id);
      if (nameStrTv == null) {
        break missingId;
      }

      // The four process_title lookups run in the order amount, count, title, price. That order
      // decides which id is reported when several of them are absent.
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

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_rv;
      // A view under status_rv that is not a RecyclerView throws a ClassCastException here, not
      // the missing-view exception.
      RecyclerView statusRv = ViewBindings.findChildViewById(rootView, id);
      if (statusRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root must be a LinearLayout, or
      // this cast throws.
      return new AppmDfIidProcessPriceSetProcessTypeBinding((LinearLayout) rootView, cancelTv,
          closeIv, ensureTv, layoutBottom, nameStrTv, processTitleAmountLl, processTitleCountLl,
          processTitleLl, processTitlePriceLl, rv, statusRv, titleTv);
    }
    // Resolves the last value of id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
