/*
 * Wraps a view tree inflated from R.layout.appm_df_iid_process_price_set_select_template, whose
 * LinearLayout root holds seven required children. Two of them are lists: rv is a
 * MaxHeightRecyclerView and tabRv is a plain RecyclerView. Control goes from inflate to bind to
 * the private constructor. bind checks ids in the order cancel_tv, close_iv, ensure_tv,
 * layout_bottom, rv, tab_rv, title_tv and stops at the first one not found, throwing
 * NullPointerException with its resource name.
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

public final class AppmDfIidProcessPriceSetSelectTemplateBinding implements ViewBinding {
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
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final RecyclerView tabRv;

  @NonNull
  public final TextView titleTv;

  private AppmDfIidProcessPriceSetSelectTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull TextView ensureTv,
      @NonNull LinearLayout layoutBottom, @NonNull MaxHeightRecyclerView rv,
      @NonNull RecyclerView tabRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.layoutBottom = layoutBottom;
    this.rv = rv;
    this.tabRv = tabRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfIidProcessPriceSetSelectTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetSelectTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the explicit addView below is the
    // only place the root joins parent.
    View root = inflater.inflate(R.layout.appm_df_iid_process_price_set_select_template, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetSelectTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits either by returning a bound instance or by a break, so falling through to
    // the lines after it always means id holds an unresolved view.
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

      id = R.id.rv;
      // The result must be a MaxHeightRecyclerView; a view with id rv of another class throws
      // ClassCastException here rather than breaking out.
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppmDfIidProcessPriceSetSelectTemplateBinding((LinearLayout) rootView, cancelTv,
          closeIv, ensureTv, layoutBottom, rv, tabRv, titleTv);
    }
    // For a missing tab_rv, getResourceName gives a name ending in id/tab_rv, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
