/*
 * Wraps one inflated process-type item, a LinearLayout root holding a name label, an amount label,
 * two MaxEditTextView inputs, an enable switch and a title/price row, in an object whose public
 * final fields reach each child directly. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds the instance only when every one is found. Otherwise it
 * throws, naming the first absent id. The fields never change after construction, so an instance
 * describes only the view tree it was bound to.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jelly.thor.maxnumberet.MaxEditTextView;
import com.welsara.jhtfactory.R;

public final class AppmDfItemIidProcessPriceSetProcessTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView processAmountTv;

  @NonNull
  public final MaxEditTextView processCountEt;

  @NonNull
  public final SwitchCompat processEnableSwitch;

  @NonNull
  public final MaxEditTextView processPriceEt;

  @NonNull
  public final LinearLayout processTitlePriceLl;

  private AppmDfItemIidProcessPriceSetProcessTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView processAmountTv,
      @NonNull MaxEditTextView processCountEt, @NonNull SwitchCompat processEnableSwitch,
      @NonNull MaxEditTextView processPriceEt, @NonNull LinearLayout processTitlePriceLl) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.processAmountTv = processAmountTv;
    this.processCountEt = processCountEt;
    this.processEnableSwitch = processEnableSwitch;
    this.processPriceEt = processPriceEt;
    this.processTitlePriceLl = processTitlePriceLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetProcessTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetProcessTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params
    // for the root's layout attributes, and the inflater returns the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.appm_df_item_iid_process_price_set_process_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetProcessTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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

      id = R.id.process_enable_switch;
      SwitchCompat processEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (processEnableSwitch == null) {
        break missingId;
      }

      id = R.id.process_price_et;
      MaxEditTextView processPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (processPriceEt == null) {
        break missingId;
      }

      id = R.id.process_title_price_ll;
      LinearLayout processTitlePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitlePriceLl == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new AppmDfItemIidProcessPriceSetProcessTypeBinding((LinearLayout) rootView, nameTv,
          processAmountTv, processCountEt, processEnableSwitch, processPriceEt, processTitlePriceLl);
    }
    // Reached only through a break, so id still holds the lookup that failed. If both
    // process_count_et and process_price_et are missing, the lookups stop at process_count_et, and
    // only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
