/*
 * Binds the item_total_qty layout, whose root is itself the TextView tvQtyTotal, so no child
 * lookup is done. bind rejects a null root, casts it to TextView and passes that one view as both
 * root and field.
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

public final class ItemTotalQtyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting text here changes the root view itself.
   */
  @NonNull
  public final TextView tvQtyTotal;

  private ItemTotalQtyBinding(@NonNull TextView rootView, @NonNull TextView tvQtyTotal) {
    this.rootView = rootView;
    this.tvQtyTotal = tvQtyTotal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalQtyBinding bind(@NonNull View rootView) {
    // Fails with the message rootView for a null argument, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException at this cast.
    TextView rootView_ = (TextView) rootView;

    return new ItemTotalQtyBinding((TextView) rootView, rootView_);
  }
}
