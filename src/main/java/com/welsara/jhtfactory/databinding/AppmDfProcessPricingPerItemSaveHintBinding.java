/*
 * Wraps the LinearLayout inflated from appm_df_process_pricing_per_item_save_hint and keeps typed
 * references to nine views inside it, found by id. Both inflate overloads end in bind, which is
 * the only caller of the private constructor, so an instance exists only when all nine views were
 * found. bind checks the ids in a fixed order and throws a NullPointerException naming the first
 * one that is missing. Callers read the public fields directly and use getRoot to put the layout
 * on screen.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmDfProcessPricingPerItemSaveHintBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the interface's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and filled from a lookup in bind that has already passed its null
   * check.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final TextView noUpdateDesTv;

  @NonNull
  public final ImageView noUpdateIv;

  @NonNull
  public final RelativeLayout noUpdateRl;

  @NonNull
  public final TextView updateDesTv;

  @NonNull
  public final ImageView updateIv;

  @NonNull
  public final RelativeLayout updateRl;

  @NonNull
  public final TextView updateTimeTv;

  private AppmDfProcessPricingPerItemSaveHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView ensureTv, @NonNull TextView noUpdateDesTv,
      @NonNull ImageView noUpdateIv, @NonNull RelativeLayout noUpdateRl,
      @NonNull TextView updateDesTv, @NonNull ImageView updateIv, @NonNull RelativeLayout updateRl,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.ensureTv = ensureTv;
    this.noUpdateDesTv = noUpdateDesTv;
    this.noUpdateIv = noUpdateIv;
    this.noUpdateRl = noUpdateRl;
    this.updateDesTv = updateDesTv;
    this.updateIv = updateIv;
    this.updateRl = updateRl;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout width and height from the XML are not turned into
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static AppmDfProcessPricingPerItemSaveHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProcessPricingPerItemSaveHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; a
    // non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.appm_df_process_pricing_per_item_save_hint, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProcessPricingPerItemSaveHintBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the missing view's id.
    int id;
    // If several ids are missing, only the first in this order is reported: with ensure_tv and
    // update_iv both absent, the message names ensure_tv.
    missingId: {
      id = R.id.cancel_tv;
      // The generic lookup is cast to TextView at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.no_update_des_tv;
      TextView noUpdateDesTv = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateDesTv == null) {
        break missingId;
      }

      id = R.id.no_update_iv;
      ImageView noUpdateIv = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateIv == null) {
        break missingId;
      }

      id = R.id.no_update_rl;
      RelativeLayout noUpdateRl = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateRl == null) {
        break missingId;
      }

      id = R.id.update_des_tv;
      TextView updateDesTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDesTv == null) {
        break missingId;
      }

      id = R.id.update_iv;
      ImageView updateIv = ViewBindings.findChildViewById(rootView, id);
      if (updateIv == null) {
        break missingId;
      }

      id = R.id.update_rl;
      RelativeLayout updateRl = ViewBindings.findChildViewById(rootView, id);
      if (updateRl == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AppmDfProcessPricingPerItemSaveHintBinding((LinearLayout) rootView, cancelTv,
          ensureTv, noUpdateDesTv, noUpdateIv, noUpdateRl, updateDesTv, updateIv, updateRl,
          updateTimeTv);
    }
    // The name comes in the "package:type/entry" form, e.g. "com.welsara.jhtfactory:id/cancel_tv" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
