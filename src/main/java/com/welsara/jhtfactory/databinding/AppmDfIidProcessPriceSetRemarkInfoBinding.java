/*
 * Wraps a view tree inflated from R.layout.appm_df_iid_process_price_set_remark_info and holds its
 * LinearLayout root plus ten child views as final fields. Both inflate overloads end in bind. bind
 * finds every child by id in a fixed order, then either builds the instance or throws
 * NullPointerException naming the first id it could not find. The private constructor is reached
 * only from bind, after all lookups succeed, so a returned instance never holds a null field and
 * its fields are never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmDfIidProcessPriceSetRemarkInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it; a root of any
   * other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addRemarkLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout emptyLl;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final ImageView icEmptyStatusIv;

  @NonNull
  public final TextView icEmptyStatusTv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private AppmDfIidProcessPriceSetRemarkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addRemarkLl, @NonNull TextView cancelTv, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout emptyLl, @NonNull TextView ensureTv,
      @NonNull ImageView icEmptyStatusIv, @NonNull TextView icEmptyStatusTv,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addRemarkLl = addRemarkLl;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.emptyLl = emptyLl;
    this.ensureTv = ensureTv;
    this.icEmptyStatusIv = icEmptyStatusIv;
    this.icEmptyStatusTv = icEmptyStatusTv;
    this.layoutBottom = layoutBottom;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfIidProcessPriceSetRemarkInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent container
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetRemarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops the
    // inflater from adding the view; the add is done below, and only when asked.
    View root = inflater.inflate(R.layout.appm_df_iid_process_price_set_remark_info, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if a child is missing the root is already inside parent
    // when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static AppmDfIidProcessPriceSetRemarkInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that failed;
    // only a complete run of lookups reaches the return inside the block.
    missingId: {
      id = R.id.add_remark_ll;
      // findChildViewById searches the descendants of rootView and its result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than a break.
      LinearLayout addRemarkLl = ViewBindings.findChildViewById(rootView, id);
      if (addRemarkLl == null) {
        break missingId;
      }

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

      id = R.id.empty_ll;
      ConstraintLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.ic_empty_status_iv;
      ImageView icEmptyStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyStatusIv == null) {
        break missingId;
      }

      id = R.id.ic_empty_status_tv;
      TextView icEmptyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyStatusTv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppmDfIidProcessPriceSetRemarkInfoBinding((LinearLayout) rootView, addRemarkLl,
          cancelTv, closeIv, emptyLl, ensureTv, icEmptyStatusIv, icEmptyStatusTv, layoutBottom, rv,
          titleTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing close_iv
    // yields a message ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
