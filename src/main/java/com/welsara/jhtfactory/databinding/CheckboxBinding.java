/*
 * Wraps a layout whose root is itself a single CheckBox, so there are no child lookups. inflate
 * builds the view and bind only checks it for null and casts it to CheckBox.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

public final class CheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private CheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the CheckBox itself, which bind then casts.
    View root = inflater.inflate(R.layout.checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBinding bind(@NonNull View rootView) {
    // This null check stands in for the id search used by the other bindings. The message is just
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException here.
    return new CheckboxBinding((CheckBox) rootView);
  }
}
