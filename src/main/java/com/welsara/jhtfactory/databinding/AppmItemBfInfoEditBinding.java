/*
 * Binds layout appm_item_bf_info_edit: a LinearLayout root holding a MaxEditTextView and a
 * TextView. Inflating through either overload, or calling bind on an existing root, yields a
 * binding whose two fields are both non-null. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

import com.jelly.thor.maxnumberet.MaxEditTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemBfInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaxEditTextView, so the view with id number_set_et must be of that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MaxEditTextView numberSetEt;

  @NonNull
  public final TextView numberSetTv;

  private AppmItemBfInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull MaxEditTextView numberSetEt, @NonNull TextView numberSetTv) {
    this.rootView = rootView;
    this.numberSetEt = numberSetEt;
    this.numberSetTv = numberSetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBfInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBfInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.appm_item_bf_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBfInfoEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // number_set_et is checked before number_set_tv, so when both are missing the message names
    // number_set_et.
    missingId: {
      id = R.id.number_set_et;
      MaxEditTextView numberSetEt = (MaxEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberSetEt == null) {
        break missingId;
      }

      id = R.id.number_set_tv;
      TextView numberSetTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberSetTv == null) {
        break missingId;
      }

      return new AppmItemBfInfoEditBinding((LinearLayout) rootView, numberSetEt, numberSetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
