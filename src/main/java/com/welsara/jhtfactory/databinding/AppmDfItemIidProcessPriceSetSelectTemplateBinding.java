/*
 * Binds the select-template item layout, a LinearLayout root holding a RecyclerView of processes,
 * a process title row, and a suite row with its label. inflate creates the tree and passes it to
 * bind. bind finds process_rv, process_title_ll, suite_ll and suite_tv in that order, and either
 * returns a binding holding all four or throws, naming the first id it could not find. Only the
 * RecyclerView is located here; no adapter or layout manager is set on it.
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

import com.welsara.jhtfactory.R;

public final class AppmDfItemIidProcessPriceSetSelectTemplateBinding implements ViewBinding {
  /**
   * The item's top-level LinearLayout, shared as-is through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found but not configured; anything that fills it must set it up after binding.
   */
  @NonNull
  public final RecyclerView processRv;

  @NonNull
  public final LinearLayout processTitleLl;

  @NonNull
  public final LinearLayout suiteLl;

  @NonNull
  public final TextView suiteTv;

  private AppmDfItemIidProcessPriceSetSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView processRv, @NonNull LinearLayout processTitleLl,
      @NonNull LinearLayout suiteLl, @NonNull TextView suiteTv) {
    this.rootView = rootView;
    this.processRv = processRv;
    this.processTitleLl = processTitleLl;
    this.suiteLl = suiteLl;
    this.suiteTv = suiteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root itself, which bind requires,
    // while parent can still supply layout params.
    View root = inflater.inflate(R.layout.appm_df_item_iid_process_price_set_select_template, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemIidProcessPriceSetSelectTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.process_rv;
      RecyclerView processRv = ViewBindings.findChildViewById(rootView, id);
      if (processRv == null) {
        break missingId;
      }

      id = R.id.process_title_ll;
      LinearLayout processTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (processTitleLl == null) {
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

      // Casting requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new AppmDfItemIidProcessPriceSetSelectTemplateBinding((LinearLayout) rootView, processRv,
          processTitleLl, suiteLl, suiteTv);
    }
    // id is the lookup that broke out. A layout missing only suite_tv gets past the first three
    // checks and reports suite_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
