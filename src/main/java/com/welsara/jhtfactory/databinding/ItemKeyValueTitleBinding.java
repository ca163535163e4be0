/*
 * Binds item_key_value_title, whose only view is its TextView root. Both inflate paths reach bind,
 * which checks for null and casts the root; tvName and getRoot share that view.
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

public final class ItemKeyValueTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemKeyValueTitleBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is done manually so that
    // bind sees the TextView itself.
    View root = inflater.inflate(R.layout.item_key_value_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because the casts below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvName; a root that is not a TextView fails the cast.
    TextView tvName = (TextView) rootView;

    return new ItemKeyValueTitleBinding((TextView) rootView, tvName);
  }
}
