/*
 * Binds item_group_check, whose root view is itself a CheckBox, so no child lookups are needed.
 * Both inflate overloads end in bind, which null-checks and casts the root. getRoot and checkBox
 * then return the same object.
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

public final class ItemGroupCheckBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  private ItemGroupCheckBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the CheckBox, not the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.item_group_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCheckBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts without error and produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CheckBox checkBox = (CheckBox) rootView;

    return new ItemGroupCheckBinding((CheckBox) rootView, checkBox);
  }
}
