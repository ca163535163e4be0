/*
 * Wraps the dialog_print_tag_order layout, whose LinearLayout tree contains a RelativeLayout
 * bottomLayout, a RecyclerView rvSummary, the btnClear text view, the btnClose image and three
 * MTextView views. Control runs from either inflate overload into bind, which resolves all seven
 * children before the private constructor stores them. Callers then work only through these final
 * references and getRoot. A layout lacking any of the IDs makes bind throw, so a binding is never
 * returned half filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class DialogPrintTagOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * btnClear is a plain TextView while btnCommit is an MTextView; each field type has to match the
   * view class in the layout, or the lookup's assignment throws.
   */
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnKuanQty;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final MTextView tvSkuQty;

  private DialogPrintTagOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView btnClear, @NonNull ImageView btnClose,
      @NonNull MTextView btnCommit, @NonNull MTextView btnKuanQty,
      @NonNull RecyclerView rvSummary, @NonNull MTextView tvSkuQty) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnCommit = btnCommit;
    this.btnKuanQty = btnKuanQty;
    this.rvSummary = rvSummary;
    this.tvSkuQty = tvSkuQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static DialogPrintTagOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent by hand when attachToParent is true; parent
   * must be non-null in that case.
   */
  @NonNull
  public static DialogPrintTagOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print_tag_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintTagOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
    // Checks run from bottom_layout to tv_sku_qty; if btn_close and rv_summary were both absent,
    // the break at btn_close would end the block with id set to R.id.btn_close, and that is the
    // only ID reported.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_kuan_qty;
      MTextView btnKuanQty = ViewBindings.findChildViewById(rootView, id);
      if (btnKuanQty == null) {
        break missingId;
      }

      // Typed as the androidx RecyclerView rather than MaxHeightRecyclerView, so the layout must
      // declare a view assignable to that class under rv_summary.
      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tv_sku_qty;
      MTextView tvSkuQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuQty == null) {
        break missingId;
      }

      // Casting the root throws if the layout's outermost element is not a LinearLayout.
      return new DialogPrintTagOrderBinding((LinearLayout) rootView, bottomLayout, btnClear,
          btnClose, btnCommit, btnKuanQty, rvSummary, tvSkuQty);
    }
    // Only a failed lookup reaches here; the message names that view's resource so the layout can
    // be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
