/*
 * Binds item_key_value_content, whose root is a single TextView. bind null-checks the root and
 * casts it, and tvName and getRoot both refer to that same view.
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

public final class ItemKeyValueContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemKeyValueContentBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the TextView, not
    // the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.item_key_value_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueContentBinding bind(@NonNull View rootView) {
    // The casts below would accept null silently, so the check is made here so that a null root
    // fails at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself; a root that is not a TextView throws ClassCastException.
    TextView tvName = (TextView) rootView;

    return new ItemKeyValueContentBinding((TextView) rootView, tvName);
  }
}
