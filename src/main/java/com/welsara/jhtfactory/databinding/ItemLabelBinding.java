/*
 * Binds item_label, a layout that is just one TextView, and exposes only that view through
 * getRoot. Inflation ends in bind, which null-checks the root and casts it.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false, so the returned view is the TextView rather than the parent, which is
    // added by hand if requested.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // The cast alone would accept null, so a null root is stopped here instead of producing an
    // empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ItemLabelBinding((TextView) rootView);
  }
}
