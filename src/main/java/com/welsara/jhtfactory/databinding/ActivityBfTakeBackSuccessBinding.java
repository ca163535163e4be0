/*
 * Binds the activity_bf_take_back_success layout's scan button, quantity text and root (as main)
 * to typed fields. inflate builds the tree and passes its root to bind, which looks up the two
 * child views and throws a NullPointerException naming the first one missing.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ActivityBfTakeBackSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnScan;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvQty;

  private ActivityBfTakeBackSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnScan, @NonNull LinearLayout main, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.main = main;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBfTakeBackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfTakeBackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bf_take_back_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfTakeBackSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_scan;
      MTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // main is the root itself, cast without a lookup or null check. A root that is not a
      // LinearLayout fails here only after btn_scan has been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // rootView and main are the same object, so getRoot() returns main.
      return new ActivityBfTakeBackSuccessBinding((LinearLayout) rootView, btnScan, main, tvQty);
    }
    // Reached only through a break, with id set to tv_qty or btn_scan depending on which lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
