/*
 * Holds the views of the dialog_yes_or_no layout: two MTextView buttons, a RadioGroup and two
 * RadioButtons. Both inflate overloads inflate the layout and hand the result to bind, which also
 * serves callers that already have an inflated view. bind looks up every required child by id,
 * then either builds the holder or throws on the first view it cannot find.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class DialogYesOrNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final RadioButton btnNo;

  @NonNull
  public final RadioButton btnYes;

  @NonNull
  public final RadioGroup group;

  private DialogYesOrNoBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCancel,
      @NonNull MTextView btnCommit, @NonNull RadioButton btnNo, @NonNull RadioButton btnYes,
      @NonNull RadioGroup group) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.group = group;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesOrNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams apply to the root, but attaching is always left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_yes_or_no, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesOrNoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any failed lookup breaks out to the throw below and skips the return. Lookups run in a fixed
    // order, so when several views are absent the first one checked is reported.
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

      id = R.id.btn_no;
      RadioButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      RadioButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new DialogYesOrNoBinding((LinearLayout) rootView, btnCancel, btnCommit, btnNo, btnYes,
          group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
