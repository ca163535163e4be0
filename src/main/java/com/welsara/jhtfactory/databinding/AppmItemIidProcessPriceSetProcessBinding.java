/*
 * Binds the views of the appm_item_iid_process_price_set_process layout to typed fields, so
 * callers can reach its fourteen child views without repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by id and
 * hands all of them to the private constructor. bind can also be called directly on a view that
 * was inflated elsewhere. The root must be a LinearLayout and every listed id must exist beneath
 * it, or bind throws. All fields are final, so a binding keeps referring to the views it was built
 * from.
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

import com.jelly.thor.maxnumberet.MaxEditTextView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmItemIidProcessPriceSetProcessBinding implements ViewBinding {
  /**
   * Root returned by getRoot; typed as LinearLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView processAddIv;

  @NonNull
  public final TextView processAmountTv;

  @NonNull
  public final MaxEditTextView processCountEt;

  @NonNull
  public final ImageView processDeleteIv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final TextView processNumTv;

  @NonNull
  public final LinearLayout processPriceDimensionLl;

  @NonNull
  public final TextView processPriceDimensionTv;

  @NonNull
  public final MaxEditTextView processPriceEt;

  @NonNull
  public final TextView processRangePriceTv;

  @NonNull
  public final LinearLayout processRemarkLl;

  @NonNull
  public final TextView processRemarkTv;

  /**
   * Uses the same id, process_title_price_ll, as a field of the suite binding; each bind searches
   * only beneath the root it is given.
   */
  @NonNull
  public final LinearLayout processTitlePriceLl;

  /**
   * Uses the same id, swipeHorizontalView, as the suite binding's field; the lookup is scoped to
   * this binding's root in the same way.
   */
  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private AppmItemIidProcessPriceSetProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView processAddIv, @NonNull TextView processAmountTv,
      @NonNull MaxEditTextView processCountEt, @NonNull ImageView processDeleteIv,
      @NonNull TextView processNameTv, @NonNull TextView processNumTv,
      @NonNull LinearLayout processPriceDimensionLl, @NonNull TextView processPriceDimensionTv,
      @NonNull MaxEditTextView processPriceEt, @NonNull TextView processRangePriceTv,
      @NonNull LinearLayout processRemarkLl, @NonNull TextView processRemarkTv,
      @NonNull LinearLayout processTitlePriceLl,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.processAddIv = processAddIv;
    this.processAmountTv = processAmountTv;
    this.processCountEt = processCountEt;
    this.processDeleteIv = processDeleteIv;
    this.processNameTv = processNameTv;
    this.processNumTv = processNumTv;
    this.processPriceDimensionLl = processPriceDimensionLl;
    this.processPriceDimensionTv = processPriceDimensionTv;
    this.processPriceEt = processPriceEt;
    this.processRangePriceTv = processRangePriceTv;
    this.processRemarkLl = processRemarkLl;
    this.processRemarkTv = processRemarkTv;
    this.processTitlePriceLl = processTitlePriceLl;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  /**
   * Returns the exact view bind received, which is what a caller must add to a hierarchy when
   * inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout parameters are not
   * generated from any container.
   */
  @NonNull
  public static AppmItemIidProcessPriceSetProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemIidProcessPriceSetProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to that parent type, but
    // attachment is always false here so that the added view is the root itself and attaching
    // happens only in the addView call below.
    View root = inflater.inflate(R.layout.appm_item_iid_process_price_set_process, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemIidProcessPriceSetProcessBinding bind(@NonNull View rootView) {
    // Set before every search so that, after a break, it holds the first id that was not found.
    int id;
    // Each null result breaks out of this labelled block and skips the remaining lookups; reaching
    // the return means all fourteen views were found.
    missingId: {
      id = R.id.process_add_iv;
      // findChildViewById searches the root's children, not the root itself, so each id here must
      // belong to a descendant.
      ImageView processAddIv = ViewBindings.findChildViewById(rootView, id);
      if (processAddIv == null) {
        break missingId;
      }

      id = R.id.process_amount_tv;
      TextView processAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (processAmountTv == null) {
        break missingId;
      }

      id = R.id.process_count_et;
      MaxEditTextView processCountEt = ViewBindings.findChildViewById(rootView, id);
      if (processCountEt == null) {
        break missingId;
      }

      id = R.id.process_delete_iv;
      ImageView processDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (processDeleteIv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.process_num_tv;
      TextView processNumTv = ViewBindings.findChildViewById(rootView, id);
      if (processNumTv == null) {
        break missingId;
      }

      id = R.id.process_price_dimension_ll;
      LinearLayout processPriceDimensionLl = ViewBindings.findChildViewById(rootView, id);
      if (processPriceDimensionLl == null) {
        break missingId;
      }

      id = R.id.process_price_dimension_tv;
      TextView processPriceDimensionTv = ViewBindings.findChildViewById(rootView, id);
      if (processPriceDimensionTv == null) {
        break missingId;
      }

      id = R.id.process_price_et;
      MaxEditTextView processPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (processPriceEt == null) {
        break missingId;
      }

      id = R.id.process_range_price_tv;
      TextView processRangePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (processRangePriceTv == null) {
        break missingId;
      }

      id = R.id.process_remark_ll;
      LinearLayout processRemarkLl = ViewBindings.findChildViewById(rootView, id);
      if (processRemarkLl == null) {
        break missingId;
      }

      id = R.id.process_remark_tv;
      TextView processRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (processRemarkTv == null) {
        break missingId;
      }

      id = R.id.process_title_price_ll;
      LinearLayout processTitlePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitlePriceLl == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every id
      // was found.
      return new AppmItemIidProcessPriceSetProcessBinding((LinearLayout) rootView, processAddIv,
          processAmountTv, processCountEt, processDeleteIv, processNameTv, processNumTv,
          processPriceDimensionLl, processPriceDimensionTv, processPriceEt, processRangePriceTv,
          processRemarkLl, processRemarkTv, processTitlePriceLl, swipeHorizontalView);
    }
    // Example: if process_add_iv, process_amount_tv and process_count_et resolve but
    // process_delete_iv does not, id still holds R.id.process_delete_iv, so the message carries
    // that resource's full name and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
