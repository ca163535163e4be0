/*
 * Binds the record_item_hjhzs layout: an MLinearLayout root with a plain TextView click_tv and an
 * MTextView value_tv. Both inflate overloads funnel into bind, which looks up the two children in
 * turn. It builds the binding only when both exist and otherwise throws, naming the first one
 * missing.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * A view Binding class for the resource record_item_hjhzs.xml
 */
@SuppressWarnings("ALL")
public final class RecordItemHjhzsBinding implements ViewBinding {
  @NonNull
  private final MLinearLayout rootView;

  @NonNull
  public final TextView clickTv;

  @NonNull
  public final MTextView valueTv;

  private RecordItemHjhzsBinding(@NonNull MLinearLayout rootView, @NonNull TextView clickTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.clickTv = clickTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public MLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemHjhzsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemHjhzsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.record_item_hjhzs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemHjhzsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so if click_tv is found but value_tv is not, the error
    // names value_tv; lookups stop at the first missing view.
    int id;
    missingId: {
      id = R.id.click_tv;
      TextView clickTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast expects an MLinearLayout; any other root type fails with ClassCastException
      // rather than the missing-view error.
      return new RecordItemHjhzsBinding((MLinearLayout) rootView, clickTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error text combines a fixed prefix with the resource name resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
