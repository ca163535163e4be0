/*
 * Binds the appm_df_item_tak_back_records layout, exposing a TextView for date_tv and a
 * MaxEditTextView for number_et under a LinearLayout root. Callers use inflate, or bind for a view
 * that is already inflated. Either way, both fields are resolved once, up front, and bind throws
 * before any binding object exists if one of them is absent.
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

public final class AppmDfItemTakBackRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final MaxEditTextView numberEt;

  private AppmDfItemTakBackRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull MaxEditTextView numberEt) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.numberEt = numberEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemTakBackRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemTakBackRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. The manual addView
    // afterwards then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appm_df_item_tak_back_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemTakBackRecordsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the error names only the first missing view. For example,
      // if date_tv is found but number_et is not, the message names number_et.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.number_et;
      MaxEditTextView numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new AppmDfItemTakBackRecordsBinding((LinearLayout) rootView, dateTv, numberEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
