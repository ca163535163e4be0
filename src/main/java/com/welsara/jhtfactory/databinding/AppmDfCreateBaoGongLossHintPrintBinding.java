/*
 * Holds typed references to the views of the appm_df_create_bao_gong_loss_hint_print layout, whose
 * root is a LinearLayout. Both inflate methods build the view tree and end in bind, and a caller
 * that already has the root view can call bind directly. bind looks up nine required children by
 * id and stops at the first one that is absent, throwing an exception that names that id. The
 * private constructor runs only when all nine lookups succeed, so every public field is non-null
 * once a binding exists.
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

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmDfCreateBaoGongLossHintPrintBinding implements ViewBinding {
  /**
   * The layout root; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout printLl;

  @NonNull
  public final LinearLayout printSelectLl;

  @NonNull
  public final TextView printSelectTv;

  @NonNull
  public final TextView printSetTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View v;

  /**
   * Only bind calls this. Arguments are matched by position, and five of them are TextViews and
   * two are LinearLayouts, so swapping two of the same type would still compile but would bind the
   * wrong views.
   */
  private AppmDfCreateBaoGongLossHintPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTv, @NonNull LinearLayout printLl,
      @NonNull LinearLayout printSelectLl, @NonNull TextView printSelectTv,
      @NonNull TextView printSetTv, @NonNull TextView rightTv,
      @NonNull MaxHeightRecyclerView rv, @NonNull TextView titleTv, @NonNull View v) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.printLl = printLl;
    this.printSelectLl = printSelectLl;
    this.printSelectTv = printSelectTv;
    this.printSetTv = printSetTv;
    this.rightTv = rightTv;
    this.rv = rv;
    this.titleTv = titleTv;
    this.v = v;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfCreateBaoGongLossHintPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfCreateBaoGongLossHintPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of the parent,
    // which is what bind needs. A non-null parent still supplies LayoutParams, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.appm_df_create_bao_gong_loss_hint_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfCreateBaoGongLossHintPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Each successful lookup falls through toward the return inside this block. A break skips that
    // return and reaches the throw below, with id still holding the failed id. For example, if
    // print_select_ll is absent, the block exits at the third lookup, and the message names
    // print_select_ll even when later views are also absent.
    missingId: {
      id = R.id.left_tv;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id can never satisfy a lookup.
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.print_ll;
      LinearLayout printLl = ViewBindings.findChildViewById(rootView, id);
      if (printLl == null) {
        break missingId;
      }

      id = R.id.print_select_ll;
      LinearLayout printSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (printSelectLl == null) {
        break missingId;
      }

      id = R.id.print_select_tv;
      TextView printSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (printSelectTv == null) {
        break missingId;
      }

      id = R.id.print_set_tv;
      TextView printSetTv = ViewBindings.findChildViewById(rootView, id);
      if (printSetTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type ends in a ClassCastException
      // here.
      return new AppmDfCreateBaoGongLossHintPrintBinding((LinearLayout) rootView, leftTv, printLl,
          printSelectLl, printSelectTv, printSetTv, rightTv, rv, titleTv, v);
    }
    // getResourceName returns the full package:type/entry name, and that name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
