/*
 * Binds the template-process row layout, a LinearLayout root with five labels for a process's
 * amount, count, name, number and price, exposed as public final fields. Views come from an
 * inflate overload or an existing tree and go through bind. bind looks up the five ids in the
 * order amount, count, name, num, price and constructs the binding only if none is missing.
 * Otherwise it throws with the resource name of the first gap.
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

import com.welsara.jhtfactory.R;

public final class AppmDfItemIidProcessPriceSetSelectTemplateProcessBinding implements ViewBinding {
  /**
   * Same view handed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five children are plain TextViews, so the row shows values without editing them.
   */
  @NonNull
  public final TextView processAmountTv;

  @NonNull
  public final TextView processCountTv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final TextView processNumTv;

  @NonNull
  public final TextView processPriceTv;

  private AppmDfItemIidProcessPriceSetSelectTemplateProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView processAmountTv, @NonNull TextView processCountTv,
      @NonNull TextView processNameTv, @NonNull TextView processNumTv,
      @NonNull TextView processPriceTv) {
    this.rootView = rootView;
    this.processAmountTv = processAmountTv;
    this.processCountTv = processCountTv;
    this.processNameTv = processNameTv;
    this.processNumTv = processNumTv;
    this.processPriceTv = processPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectTemplateProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params until added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectTemplateProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root itself; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.appm_df_item_iid_process_price_set_select_template_process, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectTemplateProcessBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.process_amount_tv;
      TextView processAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (processAmountTv == null) {
        break missingId;
      }

      id = R.id.process_count_tv;
      TextView processCountTv = ViewBindings.findChildViewById(rootView, id);
      if (processCountTv == null) {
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

      id = R.id.process_price_tv;
      TextView processPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (processPriceTv == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new AppmDfItemIidProcessPriceSetSelectTemplateProcessBinding((LinearLayout) rootView,
          processAmountTv, processCountTv, processNameTv, processNumTv, processPriceTv);
    }
    // id still holds the failed lookup. With process_num_tv and process_price_tv both gone, the
    // loop of checks stops at process_num_tv and reports it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
