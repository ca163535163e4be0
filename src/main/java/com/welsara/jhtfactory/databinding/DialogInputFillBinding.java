/*
 * Wraps the dialog_input_fill layout, holding edPrice and edQty as MEditText plus the btnCancel
 * and btnCommit MTextView views, all under a LinearLayout root. inflate hands the new tree to
 * bind, which resolves the four IDs and throws if any is absent, so callers can use the fields
 * without null checks.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class DialogInputFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MEditText edPrice;

  @NonNull
  public final MEditText edQty;

  private DialogInputFillBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCancel,
      @NonNull MTextView btnCommit, @NonNull MEditText edPrice, @NonNull MEditText edQty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.edPrice = edPrice;
    this.edQty = edQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout_ attributes produce no layout params until the root is
   * added to a container.
   */
  @NonNull
  public static DialogInputFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the root's layout params during inflation; the root is
   * attached afterwards only if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogInputFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputFillBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
    // IDs are checked as btn_cancel, btn_commit, ed_price, ed_qty; if both edit texts were absent,
    // only ed_price would be reported, since the first null ends the block.
    missingId: {
      id = R.id.btn_cancel;
      MTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_price;
      MEditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_qty;
      MEditText edQty = ViewBindings.findChildViewById(rootView, id);
      if (edQty == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout.
      return new DialogInputFillBinding((LinearLayout) rootView, btnCancel, btnCommit, edPrice,
          edQty);
    }
    // id is the ID whose lookup failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
