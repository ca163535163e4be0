/*
 * Wraps an inflated item_lrccs row and exposes two MRelativeLayout buttons, an EditText, an
 * ImageView and two TextViews. Callers inflate through either overload or pass an existing root to
 * bind. bind then searches the root's descendants for all six ids in a fixed order. If every view
 * is present, it builds the binding through the private constructor; otherwise it throws, naming
 * the first missing id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MRelativeLayout;
import com.welsara.jhtfactory.R;

public final class ItemLrccsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MRelativeLayout btnAdd;

  @NonNull
  public final MRelativeLayout btnDel;

  @NonNull
  public final EditText edCutbedQty;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSpec;

  private ItemLrccsBinding(@NonNull LinearLayout rootView, @NonNull MRelativeLayout btnAdd,
      @NonNull MRelativeLayout btnDel, @NonNull EditText edCutbedQty, @NonNull ImageView ivGoods,
      @NonNull TextView tvQty, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.edCutbedQty = edCutbedQty;
    this.ivGoods = ivGoods;
    this.tvQty = tvQty;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLrccsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLrccsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind receives
    // this row's LinearLayout and not the parent that inflate would return.
    View root = inflater.inflate(R.layout.item_lrccs, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLrccsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup first stores its id and breaks out of this block on null, so after the block id
    // names the view that was not found.
    missingId: {
      // Lookups follow this order, so with btn_add and tv_spec both absent, only btn_add is
      // reported.
      id = R.id.btn_add;
      // The found view is assigned to a typed local, so a view of the wrong type under this id
      // fails at runtime rather than being silently accepted.
      MRelativeLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_del;
      MRelativeLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ed_cutbed_qty;
      EditText edCutbedQty = ViewBindings.findChildViewById(rootView, id);
      if (edCutbedQty == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Reaching this point means all six views exist; the root must still be a LinearLayout, or
      // the cast throws.
      return new ItemLrccsBinding((LinearLayout) rootView, btnAdd, btnDel, edCutbedQty, ivGoods,
          tvQty, tvSpec);
    }
    // The numeric id is converted to its resource name for the error message, which ends in id/
    // followed by the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
