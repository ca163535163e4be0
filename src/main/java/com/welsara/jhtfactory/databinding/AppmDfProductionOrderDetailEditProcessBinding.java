/*
 * Wraps the LinearLayout inflated from appm_df_production_order_detail_edit_process and keeps
 * typed references to eight views inside it, found by id. The one-argument inflate delegates to
 * the three-argument form, which inflates the tree detached, attaches it only when asked, then
 * calls bind. bind is the only path to the private constructor, so every instance carries all
 * eight views. A missing id ends in a NullPointerException that names it.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

public final class AppmDfProductionOrderDetailEditProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bV;

  @NonNull
  public final CleanEditText daysEt;

  @NonNull
  public final LinearLayout initialStatusLl;

  @NonNull
  public final CleanTextView initialStatusTv;

  @NonNull
  public final TextView leftButtonTv;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView rightButtonTv;

  @NonNull
  public final View v;

  private AppmDfProductionOrderDetailEditProcessBinding(@NonNull LinearLayout rootView,
      @NonNull View bV, @NonNull CleanEditText daysEt, @NonNull LinearLayout initialStatusLl,
      @NonNull CleanTextView initialStatusTv, @NonNull TextView leftButtonTv,
      @NonNull EditText remarkEt, @NonNull TextView rightButtonTv, @NonNull View v) {
    this.rootView = rootView;
    this.bV = bV;
    this.daysEt = daysEt;
    this.initialStatusLl = initialStatusLl;
    this.initialStatusTv = initialStatusTv;
    this.leftButtonTv = leftButtonTv;
    this.remarkEt = remarkEt;
    this.rightButtonTv = rightButtonTv;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProductionOrderDetailEditProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its XML layout size gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProductionOrderDetailEditProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is always this layout's root; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.appm_df_production_order_detail_edit_process, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProductionOrderDetailEditProcessBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the missing view's id.
    int id;
    // Lookups follow the field order, so with days_et and remark_et both absent the error names
    // days_et.
    missingId: {
      id = R.id.b_v;
      // Typed as plain View, so a view of any class with this id passes; only its absence fails.
      View bV = ViewBindings.findChildViewById(rootView, id);
      if (bV == null) {
        break missingId;
      }

      id = R.id.days_et;
      // The assignment casts the found view to CleanEditText, so an id match of a different class
      // throws ClassCastException instead of leaving the block.
      CleanEditText daysEt = ViewBindings.findChildViewById(rootView, id);
      if (daysEt == null) {
        break missingId;
      }

      id = R.id.initial_status_ll;
      LinearLayout initialStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (initialStatusLl == null) {
        break missingId;
      }

      id = R.id.initial_status_tv;
      CleanTextView initialStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (initialStatusTv == null) {
        break missingId;
      }

      id = R.id.left_button_tv;
      TextView leftButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonTv == null) {
        break missingId;
      }

      id = R.id.remark_et;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.right_button_tv;
      TextView rightButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonTv == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast runs only once all eight lookups have
      // found their views.
      return new AppmDfProductionOrderDetailEditProcessBinding((LinearLayout) rootView, bV, daysEt,
          initialStatusLl, initialStatusTv, leftButtonTv, remarkEt, rightButtonTv, v);
    }
    // For example "com.welsara.jhtfactory:id/b_v" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
