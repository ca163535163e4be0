/*
 * Binds item_key_value_room, a layout made of one TextView root. Inflation ends in bind, which
 * rejects a null root and casts it, so tvName and getRoot are one object.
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

public final class ItemKeyValueRoomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemKeyValueRoomBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so that bind is given the TextView
    // and not the parent.
    View root = inflater.inflate(R.layout.item_key_value_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueRoomBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and yield a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the root is the name view, and any other view type throws
    // ClassCastException.
    TextView tvName = (TextView) rootView;

    return new ItemKeyValueRoomBinding((TextView) rootView, tvName);
  }
}
